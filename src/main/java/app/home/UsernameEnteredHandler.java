/*
 * Sends the name the user typed to the home view model as a HomeEvent.UsernameEntered, together
 * with the event held by the PromptForUser effect that asked for it.
 */
package app.home;

import com.privovel.hangman.presentation.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UsernameEnteredHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final HomeActivity activity;
    public final HomeEffect effect;

    @Override
    public Unit invoke(String it) {
        // The cast throws ClassCastException unless the effect passed at construction is a
        // PromptForUser.
        activity.getViewModel().handleEvent(new HomeEvent.UsernameEntered(it, ((HomeEffect.PromptForUser) effect).event));
        return Unit.INSTANCE;
    }

    public UsernameEnteredHandler(HomeActivity activity, HomeEffect effect) {
        super(1);
        this.activity = activity;
        this.effect = effect;
    }
}
