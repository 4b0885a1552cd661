/*
 * Click callback for games: each call wraps the game in a HomeEvent.GameClicked and hands it to
 * the home activity's view model.
 */
package app.home;

import com.privovel.hangman.presentation.home.HomeActivity;

import app.model.Game;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectGameHandler extends Lambda<Unit> implements Function1<Game, Unit> {
    public final HomeActivity activity;

    @Override
    public Unit invoke(Game game) {
        activity.getViewModel().handleEvent(new HomeEvent.GameClicked(game));
        return Unit.INSTANCE;
    }

    public SelectGameHandler(HomeActivity activity) {
        // Lambda's constructor argument is the arity, one parameter here.
        super(1);
        this.activity = activity;
    }
}
