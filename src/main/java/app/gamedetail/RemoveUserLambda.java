package app.gamedetail;

import app.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Remove callback handed to the users adapter. It forwards each removed user to the fragment that
 * built the adapter.
 */
public final class RemoveUserLambda extends Lambda implements Function1 {
  public final ChoosePlayersFragment.UsersAdapterFactory usersAdapterFactory;

  @Override
  public Object invoke(Object value) {
    User user = (User)value;
    this.onRemoveUser(user);
    return Unit.INSTANCE;
  }

  /**
   * The fragment is read from usersAdapterFactory at call time, and a new reference is made for
   * each call.
   */
  public final void onRemoveUser(User it) {
    (new RemoveUserReference(this.usersAdapterFactory.fragment)).invoke(it);
  }

  public RemoveUserLambda(ChoosePlayersFragment.UsersAdapterFactory usersAdapterFactory) {
    super(1);
    this.usersAdapterFactory = usersAdapterFactory;
  }
}
