/*
 * A one-argument click callback that does nothing: it only checks that the entry is not null and
 * then returns Unit. One shared INSTANCE serves every use.
 */
package app.leaderboard;

import app.model.LeaderboardEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpEntryClick extends Lambda<Unit> implements Function1<LeaderboardEntry, Unit> {
    public static final NoOpEntryClick INSTANCE = new NoOpEntryClick();

    public NoOpEntryClick() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(LeaderboardEntry entry) {
        Intrinsics.checkNotNullParameter(entry, "it");
        return Unit.INSTANCE;
    }
}
