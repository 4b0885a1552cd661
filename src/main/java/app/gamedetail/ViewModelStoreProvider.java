/*
 * Supplies the owner for view model resolution from the host activity: the activity's
 * ViewModelStore and the activity itself, wrapped in a ViewModelOwner. requireActivity throws
 * IllegalStateException when the fragment is not attached, so invoke must only run after
 * attachment.
 */
package app.gamedetail;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    ComponentActivity activity = this.fragment.requireActivity();
    FragmentActivity stateOwner = this.fragment.requireActivity();
    ViewModelStore store = activity.getViewModelStore();
    return new ViewModelOwner(store, stateOwner);
  }

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
