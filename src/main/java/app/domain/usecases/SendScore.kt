package app.domain.usecases

import app.repository.GameRepository

class SendScore(
    private val repositoryGame: GameRepository
) {
    /**
     * Arguments reach saveScore in this order; swapping the Ints still compiles.
     */
    suspend operator fun invoke (end:Boolean,date: Int, category: Int, gameDifficulty: Int, note:Int): Result<Boolean> =
        repositoryGame.saveScore(end,date,category,gameDifficulty,note)
}
