/*
 * Click listener shared by two controls of the player chooser, with the branch picked by mode.
 * Mode 0 reads the search field and sends FindUserClicked. Mode 1 sends InviteClicked. The owner
 * must be a ChoosePlayersFragment, since both branches cast it.
 */
package app.gamedetail;

import android.view.View;
import android.widget.EditText;

import com.privovel.hangman.R;

import app.mvi.BaseViewModel;

public final class FragmentClickListener implements View.OnClickListener {
  public final int mode;
  public final Object owner;

  @Override
  public final void onClick(View v) {
    switch(mode) {
      case 0:
        BaseViewModel<GameDetailViewState, GameDetailEvent, GameDetailEffect> viewModel = ((ChoosePlayersFragment)owner).getViewModel();
        EditText findUserText = (EditText)((ChoosePlayersFragment)owner).findCachedViewById(R.id.edtFindUser);
        // The text is read at click time exactly as typed, with no trimming, so an empty field
        // sends an empty username.
        String username = findUserText.getText().toString();
        viewModel.handleEvent(new GameDetailEvent.FindUserClicked(username));
        return;
      case 1:
        ((ChoosePlayersFragment)owner).getViewModel().handleEvent(GameDetailEvent.InviteClicked.INSTANCE);
        return;
      default:
        throw null;
    }
  }

  public FragmentClickListener(int mode, Object owner) {
    this.mode = mode;
    this.owner = owner;
  }
}
