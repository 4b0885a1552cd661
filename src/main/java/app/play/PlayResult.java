/*
 * Play results are plain values. Results that carry data compare by that data, while Cancel and
 * NewWordStarted are single shared instances with no data. The two boolean results hash their flag
 * to 1 or 0.
 */
package app.play;

import app.mvi.BaseAction;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Results of the play flow: a letter guess, the end of a game, an error, a cancel, or a new word.
 */
public abstract class PlayResult implements BaseAction {

    public static final class Cancel extends PlayResult {
        public static final Cancel INSTANCE = new Cancel();

        public Cancel() {
            super(null);
        }
    }

    public static final class EndOfGameResult extends PlayResult {
        /**
         * The flag the game ended with; equality and hashing use only this value.
         */
        public final boolean correct;

        public EndOfGameResult(boolean correct) {
            super(null);
            this.correct = correct;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof EndOfGameResult) && this.correct == ((EndOfGameResult) obj).correct;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Returns 1 for true and 0 for false. The last line only runs when correct is false,
            // so its conditional always yields 0.
            boolean correct = this.correct;
            if (correct) {
                return 1;
            }
            return correct ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("EndOfGameResult(correct=");
            sb.append(this.correct);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class ErrorResult extends PlayResult {
        public final int messageId;

        public ErrorResult(int messageId) {
            super(null);
            this.messageId = messageId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ErrorResult) && this.messageId == ((ErrorResult) obj).messageId;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.messageId);
        }

        @Override
        public String toString() {
            // The label Error( is shared with LeaderboardEffect.ErrorEffect, so the two print
            // alike and only their classes tell them apart.
            StringBuilder sb = new StringBuilder("Error(messageId=");
            sb.append(this.messageId);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class LetterClickResult extends PlayResult {
        /**
         * The flag of the letter result. Comparing by value means two results with the same flag
         * are equal.
         */
        public final boolean correct;

        public LetterClickResult(boolean correct) {
            super(null);
            this.correct = correct;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof LetterClickResult) && this.correct == ((LetterClickResult) obj).correct;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same 1-or-0 encoding as EndOfGameResult.hashCode.
            boolean correct = this.correct;
            if (correct) {
                return 1;
            }
            return correct ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("LetterClickResult(correct=");
            sb.append(this.correct);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class NewWordStarted extends PlayResult {
        /**
         * NewWordStarted is stateless, so one shared instance is used and compared by identity.
         */
        public static final NewWordStarted INSTANCE = new NewWordStarted();

        public NewWordStarted() {
            super(null);
        }
    }

    /**
     * Every subtype passes null, and the marker is ignored.
     */
    public PlayResult(DefaultConstructorMarker marker) {
    }

    public PlayResult() {
    }
}
