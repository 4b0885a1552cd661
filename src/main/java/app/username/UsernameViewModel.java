/*
 * View model for the username dialog. Each entered name is checked for length and characters, and
 * the result is published as a new view state. A valid name also sends a Submitting effect and
 * starts a coroutine in the view model scope that saves the name through saveUser. Other event
 * types are ignored.
 */
package app.username;

import androidx.lifecycle.ViewModelKt;

import app.domain.usecases.SaveUsername;
import app.invite.TokenProvider;
import app.mvi.BaseViewModel;
import app.ui.hangman.CoroutineUtils;

import com.privovel.hangman.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UsernameViewModel extends BaseViewModel<UsernameDialogViewState, UsernameEvent, UsernameEffect> {

    public final SaveUsername saveUsername;
    public final TokenProvider tokenProvider;
    public UsernameViewModel(SaveUsername saveUsername, TokenProvider tokenProvider) {
        super(null, 1);
        this.saveUsername = saveUsername;
        this.tokenProvider = tokenProvider;
        // The dialog starts with no error shown.
        this.setViewState(new UsernameDialogViewState(null, 1));
    }
    @Override
    public void handleEvent(UsernameEvent event) {
        if (event instanceof UsernameEvent.UsernameEntered) {
            String username = ((UsernameEvent.UsernameEntered)event).username;
            Integer error = null;
            // Length counts UTF-16 units, and only the first failing check is reported. "abc" is
            // too short, 21 units is too long, and a 4 to 20 unit name containing an emoji fails
            // the surrogate check.
            if (username.length() < 4)
                error = R.string.username_too_short_error;
            else {
                if (username.length() > 20)
                    error = R.string.username_too_long_error;
                else {
                    for (char c : username.toCharArray()) {
                        if (Character.isSurrogate(c)) {
                            error = R.string.username_invalid_chars_error;
                            break;
                        }
                    }
                }
            }
            // State is set even when the name is valid, clearing any earlier error.
            this.setViewState(new UsernameDialogViewState(error));
            if (error == null) {
                // Submitting is sent before the save is launched.
                this.sendEffect(UsernameEffect.Submitting.INSTANCE);
                CoroutineUtils.launch(
                        ViewModelKt.getViewModelScope(this),
                        null, null,
                        (scope, continuation) -> SaveUserCoroutineKt.saveUser(this, username, (Continuation<? super Unit>) continuation),
                        3, null
                );
            }
        }
    }
    /**
     * Static access to the view model's current view state.
     */
    public static final UsernameDialogViewState currentState(UsernameViewModel viewModel) {
        return viewModel.getViewState();
    }
}
