package app.leaderboard;

import app.model.LeaderboardPeriod;
import app.domain.usecases.GetLeaderboard;
import app.mvi.BaseViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the leaderboard entries and loads them again when a period is chosen, and the next page
 * when the end of the list is reached.
 */
public final class LeaderboardViewModel extends BaseViewModel<LeaderboardViewState, LeaderboardEvent, LeaderboardEffect> {
    public final GetLeaderboard getLeaderboard;
    public Integer lastScore;
    public Integer lastUserId;
    public LeaderboardPeriod selectedPeriod;

    public LeaderboardViewModel(GetLeaderboard getLeaderboard) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(getLeaderboard, "getLeaderboard");
        this.getLeaderboard = getLeaderboard;
        // The screen starts with an empty entry list, so it has a state before any load finishes.
        setViewState(new LeaderboardViewState(null, 1));
    }

    @Override
    public void handleEvent(LeaderboardEvent leaderboardEvent) {
        Intrinsics.checkNotNullParameter(leaderboardEvent, "event");
        if (leaderboardEvent instanceof LeaderboardEvent.LeaderboardSelected) {
            LeaderboardPeriod period = ((LeaderboardEvent.LeaderboardSelected) leaderboardEvent).type;
            sendEffect(LeaderboardEffect.Idle.INSTANCE);
            // A new period clears the paging cursor before the load starts, so
            // nothing from the old period carries over.
            this.lastUserId = null;
            this.lastScore = null;
            this.selectedPeriod = period;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LeaderboardDataLoader(this).load(continuation));
        } else if (leaderboardEvent instanceof LeaderboardEvent.LoadMore) {
            // LoadMore keeps the current period and cursor, and loads the next page.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LeaderboardDataLoader(this).load(continuation));
        }
    }
}
