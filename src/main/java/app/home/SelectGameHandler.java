package app.home;

import com.privovel.hangman.presentation.home.HomeActivity;

import app.model.Game;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectGameHandler extends Lambda implements Function1 {
    public final GamesObserver observer;

    @Override
    public Object invoke(Object o) {
        Game game = (Game) o;
        // Forwards the tapped game to the home view model as GameClicked.
        HomeActivity.access$getViewModel(observer.activity).handleEvent(new HomeEvent.GameClicked(game));
        return Unit.INSTANCE;
    }

    public SelectGameHandler(GamesObserver observer) {
        // Arity 1: the single argument is the tapped Game.
        super(1);
        this.observer = observer;
    }
}
