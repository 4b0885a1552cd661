package app.leaderboard;

import com.privovel.hangman.presentation.leaderboard.LeaderboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that asks the activity's view model for the leaderboard's next page. It
 * keeps a reference to the activity for as long as the callback is held.
 */
public final class LoadMoreCallback extends Lambda<Unit> implements Function0<Unit> {
    public final LeaderboardActivity activity;

    public LoadMoreCallback(LeaderboardActivity leaderboardActivity) {
        super(0);
        this.activity = leaderboardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.activity.getViewModel().handleEvent(LeaderboardEvent.LoadMore.INSTANCE);
        return Unit.INSTANCE;
    }
}
