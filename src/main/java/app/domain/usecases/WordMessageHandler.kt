/*
 * Holds a GameRepository in a public property and has no other members.
 */
package app.domain.usecases

import app.repository.GameRepository

class WordMessageHandler(
    val repositoryGame: GameRepository
)
