package app.domain.usecases

import app.repository.GameRepository

class SendScore(
    private val repositoryGame: GameRepository
) {
    /**
     * Arguments reach sendScore in this order; swapping the Ints still compiles.
     */
    suspend operator fun invoke (correct:Boolean,score: Int, gameId: Int, wordId: Int, round:Int): Result<Boolean> =
        repositoryGame.sendScore(correct,score,gameId,wordId,round)
}
