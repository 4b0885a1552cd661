/*
 * Collects the game's score lists and, on each emission, uses round numbers and correct flags to
 * judge whether the game is over, then sets and saves a win or draw message. It then updates the
 * current user's out flag and next round, and finally the scores.
 */
package app.gamedetail

import app.mvi.updateViewState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun GameDetailViewModel.summarizeGameResult(gameId: Int) {
    getGameScoresUseCase(gameId).collect { scores ->
        val latestScore = scores.maxByOrNull { it.round }
        val maxRound = latestScore?.round
        // Empty scores or a top round of 0 skip the check; a top round of 3 tests round 2 answers.
        if (maxRound != null && maxRound != 0) {
            val previousRound = maxRound - 1
            val correct = scores.count { it.correct == true && it.round == previousRound }
            if (correct > 0) {
                // A player answered the previous round correctly
            } else if (scores.count { it.correct == null } > 0) {
                // Game is still running
            } else if (scores.count { it.correct ?: true } > 1) {
                // Game is still running
            } else if (scores.count { it.correct ?: true } <= 1) {
                // Game should be over
                val stillIn = scores.count { it.correct ?: true }
                // A null correct flag counts as still in; with nobody in, the top score wins.
                val winner = if (stillIn == 0) {
                    val topScore = scores.maxByOrNull { it.score }?.score
                    val topScorers = scores.filter { it.score == topScore }
                    // Every player tied on the top score means a draw.
                    if (topScorers.size == scores.size)
                        null
                    else topScore?.let { top -> topScorers.first { it.score == top } }?.username
                } else scores.firstOrNull { it.correct == true }?.username

                val message = if (winner != null) "game over won by $winner" else "game drawn"
                updateViewState { copy(gameOverMessage = message) }
                // Launched apart, so saving does not hold up this collect step.
                viewModelScope.launch {
                    saveGameOverMessage(message, scores)
                }
            }
        }
        val me = getUserUseCase()
        if (me != null) {
            val myScore = scores.firstOrNull { it.userId == me.id }
            updateViewState {
                // With no score row, the next round is 0 + 1 = 1.
                copy(amIOut = myScore?.correct == false, myNextRound = (myScore?.round ?: 0) + 1)
            }
        }
        updateViewState { copy(scores = scores) }

    }
}
