package app.home;

import com.privovel.hangman.presentation.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InviteSentHandler extends Lambda implements Function1 {
    public final HomeActivity activity;
    public final HomeEffect effect;

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        // Assumes effect is a PromptForUser, otherwise ClassCastException; the prompted event goes
        // back together with the entered username.
        HomeActivity.access$getViewModel(activity).handleEvent(new HomeEvent.UsernameEntered(it, ((HomeEffect.PromptForUser) effect).event));
        return Unit.INSTANCE;
    }

    public InviteSentHandler(HomeActivity activity, HomeEffect effect) {
        super(1);
        this.activity = activity;
        this.effect = effect;
    }
}
