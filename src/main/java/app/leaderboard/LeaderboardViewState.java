/*
 * Holds the list of leaderboard entries the screen shows. Two states are equal when their lists
 * are equal, so equality and hashing follow the list contents and not the state object.
 */
package app.leaderboard;

import app.model.LeaderboardEntry;
import app.mvi.ViewState;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LeaderboardViewState implements ViewState {
    public final List<LeaderboardEntry> leaderboardEntries;

    public LeaderboardViewState() {
        this(null, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LeaderboardViewState) && Intrinsics.areEqual(this.leaderboardEntries, ((LeaderboardViewState) obj).leaderboardEntries);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<LeaderboardEntry> list = this.leaderboardEntries;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LeaderboardViewState(leaderboardEntries=");
        sb.append(this.leaderboardEntries);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bit 1 of the mask replaces the given list with an empty list, so new
     * LeaderboardViewState(null, 1) starts with no entries. With bit 1 clear, the list is used as
     * passed, and a null list fails the not-null check.
     */
    public LeaderboardViewState(List leaderboardEntries, int mask) {
        leaderboardEntries = (mask & 1) != 0 ? EmptyList.INSTANCE : leaderboardEntries;
        Intrinsics.checkNotNullParameter(leaderboardEntries, "leaderboardEntries");
        this.leaderboardEntries = leaderboardEntries;
    }

    public LeaderboardViewState(List<LeaderboardEntry> leaderboardEntries) {
        Intrinsics.checkNotNullParameter(leaderboardEntries, "leaderboardEntries");
        this.leaderboardEntries = leaderboardEntries;
    }
}
