package app.leaderboard;

import app.model.LeaderboardPeriod;
import app.mvi.UiEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Events the leaderboard screen sends to its view model: choose a period, or load the next page of
 * the current one.
 */
public abstract class LeaderboardEvent implements UiEvent {

    /**
     * Equality and hash follow the period alone, so two selections of the same period are equal
     * events.
     */
    public static final class LeaderboardSelected extends LeaderboardEvent {
        public final LeaderboardPeriod type;

        public LeaderboardSelected(LeaderboardPeriod leaderboardPeriod) {
            super(null);
            Intrinsics.checkNotNullParameter(leaderboardPeriod, "type");
            this.type = leaderboardPeriod;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof LeaderboardSelected) && Intrinsics.areEqual(this.type, ((LeaderboardSelected) obj).type);
            }
            return true;
        }

        @Override
        public int hashCode() {
            LeaderboardPeriod leaderboardPeriod = this.type;
            if (leaderboardPeriod != null) {
                return leaderboardPeriod.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("LeaderboardSelected(type=");
            sb.append(this.type);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Stateless, so one shared instance is used. The next page is of whatever period is
     * already selected.
     */
    public static final class LoadMore extends LeaderboardEvent {
        public static final LoadMore INSTANCE = new LoadMore();

        public LoadMore() {
            super(null);
        }
    }

    public LeaderboardEvent(DefaultConstructorMarker marker) {
    }

    public LeaderboardEvent() {
    }
}
