/*
 * Immutable record of one player's score in one round of one game. Equality and hash code cover
 * all six fields, and toString lists them in constructor order.
 */
package app.game.model;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerScore {
    /**
     * A nullable Boolean, so it holds three states: true, false or null.
     */
    public final Boolean correct;
    public final int gameId;
    public final int round;
    public final int score;
    public final int userId;
    public final String username;

    public PlayerScore(int gameId, int userId, String username, int round, int score, Boolean correct) {
        // username is the only argument checked for null; correct may be null.
        Intrinsics.checkNotNullParameter(username, "username");
        this.gameId = gameId;
        this.userId = userId;
        this.username = username;
        this.round = round;
        this.score = score;
        this.correct = correct;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlayerScore) {
                PlayerScore playerScore = (PlayerScore) obj;
                // correct is compared with null-aware equality, so two null values count as equal.
                if (this.gameId == playerScore.gameId && this.userId == playerScore.userId && Intrinsics.areEqual(this.username, playerScore.username) && this.round == playerScore.round && this.score == playerScore.score && Intrinsics.areEqual(this.correct, playerScore.correct)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 in int arithmetic, which wraps on overflow.
        // For gameId 1, userId 2, username "a" (hash 97), round 3, score 4 and correct null: 31,
        // 1023, 34720, 1076413, 33368927, and then adding 0 gives 33368927.
        int result = Integer.hashCode(this.gameId) * 31;
        result = (result + Integer.hashCode(this.userId)) * 31;
        String username = this.username;
        result = (result + (username != null ? username.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(this.round)) * 31;
        result = (result + Integer.hashCode(this.score)) * 31;
        Boolean isCorrect = this.correct;
        return result + (isCorrect != null ? isCorrect.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PlayerScore(gameId=");
        builder.append(this.gameId);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", round=");
        builder.append(this.round);
        builder.append(", score=");
        builder.append(this.score);
        builder.append(", correct=");
        builder.append(this.correct);
        builder.append(")");
        return builder.toString();
    }
}
