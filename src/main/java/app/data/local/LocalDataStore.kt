package app.data.local

import app.game.model.GamePlayers
import app.game.model.PlayerScore
import app.game.model.RecentUser
import app.model.GameMode
import com.privovel.hangman.data.model.entities.local.CategoryEntity
import com.privovel.hangman.data.model.entities.local.GameEntity
import com.privovel.hangman.data.model.entities.local.GameWordEntity
import com.privovel.hangman.data.model.entities.local.ScoreEntity
import com.privovel.hangman.data.model.entities.local.UserEntity
import com.privovel.hangman.data.model.entities.local.WordEntity
import kotlinx.coroutines.flow.Flow

/**
 * Local persistence for the game. The suspend functions are seen from Java with a trailing
 * Continuation: each returns COROUTINE_SUSPENDED or its result, which is Unit for writes. The
 * others read or write preferences synchronously on the calling thread.
 */
interface LocalDataStore {
    suspend fun saveUser(userEntity: UserEntity)

    suspend fun saveGameProgress(sourceUserId: Int, targetUserId: Int, score: Int)

    fun getGameCategories(categoryId: Int): List<GameMode>

    /**
     * Returns the state saved by saveGameState for this word, or null when nothing is saved or the
     * saved word differs.
     */
    fun getSavedGameState(score: Int, word: String?): String?

    suspend fun insertGame(gamePlayers: GamePlayers)

    suspend fun insertScore(scoreEntity: ScoreEntity)

    suspend fun getAllScores(): List<ScoreEntity>

    suspend fun insertScores(list: List<ScoreEntity>)

    suspend fun insertCategories(list: List<CategoryEntity>)

    suspend fun insertWords(list: List<WordEntity>)

    suspend fun getRandomWord(): WordEntity?

    suspend fun observePlayers(gameId: Int): Flow<List<PlayerScore>>

    suspend fun getCategories(): List<CategoryEntity>

    suspend fun deleteWordById(wordId: Int)

    suspend fun updateGameUser(gameId: Int, username: String?)

    suspend fun getAllPlayers(): List<RecentUser>

    suspend fun observeGameStates(): Flow<List<GamePlayers>>

    suspend fun deleteGame(gameId: Int)

    suspend fun deleteAllWords()

    suspend fun getGameWords(gameId: Int): Flow<GameWordEntity?>

    /**
     * Replaces any earlier state saved for the same gameId; only one state per game is kept.
     */
    fun saveGameState(gameId: Int, word: String?, gameState: String)

    suspend fun getWordById(wordId: Int): WordEntity?

    suspend fun observeGameState(gameId: Int): Flow<GamePlayers?>

    fun setUserScore(score: Int)

    suspend fun getGame(gameId: Int): GameEntity?

    suspend fun insertGameWord(gameWordEntity: GameWordEntity)

    fun setMultiPlayerDone()

    suspend fun insertUsers(list: List<UserEntity>)

    suspend fun insertGameWords(list: List<GameWordEntity>)

    suspend fun updateGameScore(sourceUserId: Int, targetUserId: Int)

    fun clearGameState(gameId: Int)

    fun getScore(gameId: Int): Int

    /**
     * Null when no user has been saved yet.
     */
    fun getCurrentUser(): UserEntity?

    fun isGameActive(score: Int): Boolean

    fun isMultiPlayerDone(): Boolean
}
