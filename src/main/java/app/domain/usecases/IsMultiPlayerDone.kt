/*
 * Returns the game repository's answer to whether multiplayer play is done.
 */
package app.domain.usecases

import app.repository.GameRepository

class IsMultiPlayerDone(
    private val repositoryGame: GameRepository
) {
    operator fun invoke (): Boolean =
        repositoryGame.isMultiPlayerDone()
}
