package app.gamedetail;

import app.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tap callback handed to the recents adapter. It forwards each tapped user to the fragment that
 * built the adapter.
 */
public final class RecentUserLambda extends Lambda implements Function1 {
  public final ChoosePlayersFragment.RecentsAdapterFactory recentsAdapterFactory;

  @Override
  public Object invoke(Object value) {
    User user = (User)value;
    this.onRecentUser(user);
    return Unit.INSTANCE;
  }

  /**
   * The fragment is read from recentsAdapterFactory at call time, and a new reference is made for
   * each call.
   */
  public final void onRecentUser(User it) {
    (new RecentUserReference(this.recentsAdapterFactory.fragment)).invoke(it);
  }

  public RecentUserLambda(ChoosePlayersFragment.RecentsAdapterFactory recentsAdapterFactory) {
    super(1);
    this.recentsAdapterFactory = recentsAdapterFactory;
  }
}
