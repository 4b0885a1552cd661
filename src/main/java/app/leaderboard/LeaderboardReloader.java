package app.leaderboard;

import com.privovel.hangman.presentation.leaderboard.LeaderboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that asks the activity's view model to reload the leaderboard. It keeps a
 * reference to the activity for as long as the callback is held.
 */
public final class LeaderboardReloader extends Lambda<Unit> implements Function0<Unit> {
    public final LeaderboardActivity $activity;

    public LeaderboardReloader(LeaderboardActivity leaderboardActivity) {
        super(0);
        this.$activity = leaderboardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ((LeaderboardViewModel) this.$activity.getViewModel()).handleEvent(LeaderboardEvent.Refresh.INSTANCE);
        return Unit.INSTANCE;
    }
}
