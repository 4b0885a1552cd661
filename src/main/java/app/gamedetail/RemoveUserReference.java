/*
 * Bound function reference that forwards a user to the fragment's view model as a
 * RemoveUserClicked event. The fragment given to the constructor is the receiver. invoke casts its
 * argument to User and returns Unit.
 */
package app.gamedetail;

import app.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RemoveUserReference extends FunctionReferenceImpl implements Function1 {

  @Override
  public Object invoke(Object p1) {
    this.removeUserClicked((User)p1);
    return Unit.INSTANCE;
  }

  public final void removeUserClicked(User user) {
    ((ChoosePlayersFragment)this.receiver).getViewModel().handleEvent(new GameDetailEvent.RemoveUserClicked(user));
  }

  /**
   * Arity 1, bound to the fragment. The name and signature strings are reference metadata and are
   * not read by invoke here.
   */
  public RemoveUserReference(ChoosePlayersFragment fragment) {
    super(1, fragment, ChoosePlayersFragment.class, "removeUserClicked",
        "removeUserClicked(Lcom/privovel/hangman/domain/entities/User;)V", 0);
  }

}
