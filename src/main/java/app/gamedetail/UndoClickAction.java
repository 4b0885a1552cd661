/*
 * Snackbar undo action. When clicked, it sends UndoRemoveUserClicked to the fragment's view model
 * for the user captured at construction, so the removal can be reversed. The clicked view passed
 * to invoke is not read, and neither is the message argument.
 */
package app.gamedetail;

import android.view.View;

import app.model.User;
import app.invite.UiText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UndoClickAction extends Lambda implements Function1 {
  public final ChoosePlayersFragment fragment;
  public final User user;

  @Override
  public Object invoke(Object value) {
    View view = (View)value;
    this.undoRemove(view);
    return Unit.INSTANCE;
  }

  public final void undoRemove(View it) {
    this.fragment.getViewModel().handleEvent(new GameDetailEvent.UndoRemoveUserClicked(this.user));
  }

  public UndoClickAction(ChoosePlayersFragment fragment, UiText message, User user) {
    super(1);
    this.fragment = fragment;
    this.user = user;
  }
}
