/*
 * Effects the leaderboard view model emits alongside its view state. ErrorEffect carries an int
 * message id and compares by it. Idle is a single shared instance with no data; the view model
 * sends it when a new period is selected.
 */
package app.leaderboard;

import app.mvi.BaseAction;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LeaderboardEffect implements BaseAction {

    public static final class ErrorEffect extends LeaderboardEffect {
        public final int messageId;

        public ErrorEffect(int messageId) {
            super(null);
            this.messageId = messageId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ErrorEffect) && this.messageId == ((ErrorEffect) obj).messageId;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.messageId);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Error(messageId=");
            sb.append(this.messageId);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Idle extends LeaderboardEffect {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    /**
     * Every subclass calls this with null, and the marker is ignored.
     */
    public LeaderboardEffect(DefaultConstructorMarker marker) {
    }

    public LeaderboardEffect() {
    }
}
