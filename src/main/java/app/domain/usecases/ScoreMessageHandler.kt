/*
 * Exposes the game repository as a public property and declares no functions.
 */
package app.domain.usecases

import app.repository.GameRepository

class ScoreMessageHandler(
    val repositoryGame: GameRepository
)
