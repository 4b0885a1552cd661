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
 * Holds the leaderboard entries and loads them again when a period is chosen or a refresh is
 * requested.
 */
public final class LeaderboardViewModel extends BaseViewModel<LeaderboardViewState, LeaderboardEvent, LeaderboardEffect> {
    public final GetLeaderboard getLeaderboard;
    public Integer pendingPage;
    public Integer selectedId;
    public LeaderboardPeriod selectedType;

    public LeaderboardViewModel(GetLeaderboard getLeaderboard2) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(getLeaderboard2, "getLeaderboard");
        this.getLeaderboard = getLeaderboard2;
        // The screen starts with an empty entry list, so it has a state before any load finishes.
        setViewState(new LeaderboardViewState(null, 1));
    }

    @Override
    public void handleEvent(LeaderboardEvent leaderboardEvent) {
        Intrinsics.checkNotNullParameter(leaderboardEvent, "event");
        if (leaderboardEvent instanceof LeaderboardEvent.LeaderboardSelected) {
            LeaderboardPeriod type = ((LeaderboardEvent.LeaderboardSelected) leaderboardEvent).type;
            sendEffect(LeaderboardEffect.Idle.INSTANCE);
            // A new period clears the selection and paging fields before the load starts, so
            // nothing from the old period carries over.
            this.selectedId = null;
            this.pendingPage = null;
            this.selectedType = type;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LeaderboardDataLoader(this).create(continuation));
        } else if (leaderboardEvent instanceof LeaderboardEvent.Refresh) {
            // Refresh keeps the current period, selection and paging, and only loads again.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LeaderboardDataLoader(this).create(continuation));
        }
    }
}
