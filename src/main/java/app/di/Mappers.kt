package app.di

import app.data.mappers.toCategory
import app.game.model.GamePlayers
import app.model.Game
import com.privovel.hangman.data.model.entities.local.ScoreEntity
import com.privovel.hangman.data.model.entities.remote.ScoreDto

fun toGame(gamePlayers: GamePlayers) = with(gamePlayers) {
    Game(game.id, game.categoryId, game.started, category.toCategory(), players.map { Game.Player(it.userId, it.username) }, game.gameOverMessage)
}

// Scores from the server are stored as already synced, so they are never sent back.
fun toScoreEntity(score: ScoreDto) = with(score) { ScoreEntity(gameId, userId, round, wordId, this.score, correct, true) }
