/*
 * Sets out local storage for users, games, words, categories, scores and small settings values.
 * Suspend functions read and write entities and return Flows for watching games, one game's word
 * and its player scores. The plain functions get or set single values such as saved game state,
 * keyboard type and flags.
 */
package app.data.local

import app.game.model.GamePlayers
import app.game.model.PlayerScore
import app.game.model.RecentUser
import app.model.CharacterType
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

    /**
     * The game, user and round together name the score to flag, the same three fields a
     * ScoreEntity carries first.
     */
    suspend fun markScoreSynced(gameId: Int, userId: Int, round: Int)

    fun getCharacterTypes(key: Int): List<CharacterType>

    /**
     * Reads by the same game id and word pair that saveGameState writes, and callers must handle a
     * null result.
     */
    fun getSavedGameState(gameId: Int, word: String?): String?

    suspend fun insertGame(gamePlayers: GamePlayers)

    suspend fun insertScore(scoreEntity: ScoreEntity)

    suspend fun getUnsyncedScores(): List<ScoreEntity>

    suspend fun insertScores(scores: List<ScoreEntity>)

    suspend fun insertCategories(categories: List<CategoryEntity>)

    suspend fun insertWords(words: List<WordEntity>)

    /**
     * The result is nullable, so callers need a path for when no word comes back.
     */
    suspend fun getRandomWord(): WordEntity?

    suspend fun observePlayerScores(gameId: Int): Flow<List<PlayerScore>>

    suspend fun getCategories(): List<CategoryEntity>

    /**
     * Resets the words of one category, whereas markAllWordsUnplayed resets every word and
     * markWordUsed flags a single one.
     */
    suspend fun markCategoryWordsUnplayed(categoryId: Int)

    suspend fun setGameOverMessage(gameId: Int, gameOverMessage: String?)

    suspend fun getRecentUsers(): List<RecentUser>

    suspend fun observeGames(): Flow<List<GamePlayers>>

    suspend fun markWordUsed(wordId: Int)

    suspend fun markAllWordsUnplayed()

    suspend fun observeGameWord(gameId: Int): Flow<GameWordEntity?>

    fun saveGameState(gameId: Int, word: String?, gameState: String)

    suspend fun getRandomWordOfCategory(categoryId: Int): WordEntity?

    suspend fun observeGame(gameId: Int): Flow<GamePlayers?>

    fun setUserScore(score: Int)

    suspend fun getGame(gameId: Int): GameEntity?

    suspend fun insertGameWord(gameWordEntity: GameWordEntity)

    fun setMultiPlayerDone()

    suspend fun saveRecentUsers(users: List<UserEntity>)

    suspend fun insertGameWords(gameWords: List<GameWordEntity>)

    suspend fun markGameWordPlayed(gameId: Int, round: Int)

    /**
     * Takes only the game id, while saving and reading state also take a word.
     */
    fun clearGameState(gameId: Int)

    fun getKeyboardType(key: Int): Int

    fun getCurrentUser(): UserEntity?

    fun isSoundsEnabled(key: Int): Boolean

    fun isMultiPlayerDone(): Boolean
}
