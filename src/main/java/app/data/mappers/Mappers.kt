package app.data.mappers

import app.game.model.GamePlayers
import app.model.Category
import app.model.Word
import com.privovel.hangman.data.model.entities.local.CategoryEntity
import com.privovel.hangman.data.model.entities.local.GameEntity
import com.privovel.hangman.data.model.entities.local.PlayerEntity
import com.privovel.hangman.data.model.entities.remote.GamePlayerDto
import com.privovel.hangman.data.model.entities.remote.WordDto

fun CategoryEntity.toCategory() = Category(id, categoryName)

// A word drawn outside a multiplayer game has no round.
fun WordDto.toWord(category: Category) = Word(id, word, 0, category)

// Player ids are left 0 so the database numbers the rows.
fun GamePlayerDto.toGamePlayers() = GamePlayers(
    GameEntity(id, categoryId, started),
    CategoryEntity(category.id, category.categoryName),
    players.map { PlayerEntity(0, id, it.userId, it.username) }
)
