/*
 * Deferred factory for the fragment's view model. invoke passes the fragment, the qualifier and
 * the owner supplier to CoroutineUtils.resolveViewModel and asks for a BaseViewModel. The
 * constructor's state and parameters arguments are not stored, and null is passed in their place.
 */
package app.gamedetail;

import androidx.fragment.app.Fragment;

import app.mvi.BaseViewModel;
import app.ui.hangman.CoroutineUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelResolver extends Lambda implements Function0 {
  public final Fragment fragment;
  public final Qualifier qualifier;
  public final Function0 owner;

  @Override
  public Object invoke() {
    return CoroutineUtils.resolveViewModel(this.fragment, this.qualifier, null, this.owner, Reflection.getOrCreateKotlinClass(BaseViewModel.class), null);
  }

  public ViewModelResolver(Fragment fragment, Qualifier qualifier, Function0 state, Function0 owner, Function0 parameters) {
    super(0);
    this.fragment = fragment;
    this.qualifier = qualifier;
    this.owner = owner;
  }
}
