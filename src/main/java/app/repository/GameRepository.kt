package app.repository

import app.model.Game
import app.model.Score
import app.model.User
import app.model.Word
import kotlinx.coroutines.flow.Flow
import org.json.JSONException

/**
 * The suspend functions deliver their result when they resume. getSavedGameState, clearGameState,
 * isMultiPlayerDone and saveGameState return directly.
 */
interface GameRepository {
    fun getSavedGameState(gameId: Int, word: String?): String?

    suspend fun getRecentUsers(): List<User>

    suspend fun refreshGameRounds(gameId: Int): Result<Unit>

    suspend fun getGameScores(gameId: Int): Flow<List<Score>>
    suspend fun getGames(): Flow<List<Game>>
    suspend fun getGameDetails(gameId: Int): Flow<Game>
    suspend fun getGameWord(gameId: Int): Flow<Word?>
    /**
     * correct and score are the round's result; gameId, wordId and round name the round being
     * saved.
     */
    suspend fun sendScore(correct: Boolean, score: Int, gameId: Int, wordId: Int, round: Int): Result<Boolean>
    suspend fun startMultiplayerGame(categoryId: Int, players: List<User>): Result<Int>

    fun clearGameState(gameId: Int)

    fun isMultiPlayerDone(): Boolean
    fun saveGameState(gameId: Int, word: String?, gameState: String)

    suspend fun setGameOverMessage(gameId: Int, message: String?)
    /**
     * Throws JSONException when message cannot be parsed.
     */
    @Throws(JSONException::class)
    suspend fun refreshGameScores(message: String?)

    suspend fun saveNewWord(message: String?): Boolean
}
