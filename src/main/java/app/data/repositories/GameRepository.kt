/*
 * Connects a remote game API with a local store. Reads come from the local store as Flows mapped
 * to model types. Writes go to the local store first and then to the server. sendScore saves a
 * score locally, posts it, and marks it synced only when the server accepts it; otherwise it
 * enqueues background sync work. saveNewWord and refreshGameScores parse JSON messages into the
 * local store, fetching game players or scores from the server when needed. Most failures are
 * logged and returned as a success Result holding false, -1 or Unit rather than as an error.
 */
package app.data.repositories

import android.util.Log
import app.cache.word.GameApi
import app.data.local.LocalDataStore
import app.data.mappers.toCategory
import app.data.mappers.toGamePlayers
import app.di.toGame
import app.di.toScoreEntity
import app.json.JsonParser
import app.model.Game
import app.model.Score
import app.model.User
import app.model.Word
import com.privovel.hangman.data.model.entities.local.GameWordEntity
import com.privovel.hangman.data.model.entities.local.ScoreEntity
import com.privovel.hangman.data.model.entities.local.UserEntity
import com.privovel.hangman.data.model.entities.remote.ScoreDto
import com.privovel.hangman.data.model.entities.remote.StartGameRequestDto
import com.privovel.hangman.data.services.DataSynchroniseWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import org.json.JSONObject

class GameRepository(
    val remoteDataSource: GameApi,
    val localDataStore: LocalDataStore,
    private val serialiser: JsonParser,
    private val syncScheduler: DataSynchroniseWorker.Scheduler,
) : app.repository.GameRepository {

    /**
     * Every list the local store emits is re-emitted as model Score objects built field by field
     * from the entities.
     */
    override suspend fun getGameScores(gameId: Int): Flow<List<Score>> {
        return localDataStore.observePlayerScores(gameId).transform { scores ->
            emit(scores.map { Score(it.gameId, it.userId, it.username, it.round, it.score, it.correct) })
        }
    }

    override suspend fun sendScore(
        correct: Boolean,
        score: Int,
        gameId: Int,
        wordId: Int,
        round: Int
    ): Result<Boolean> = try {
        // A missing current user throws here; the catch below turns that into success(false) and
        // schedules sync work.
        val user = localDataStore.getCurrentUser() ?: throw IllegalArgumentException("no user defined")
        // The round is marked played before any network call, so it stays played even if posting
        // the score fails.
        localDataStore.markGameWordPlayed(gameId, round)
        val dto = ScoreDto(0, gameId, user.id, round, wordId, score, correct)
        // The local row is written before the post, so the score is kept locally whatever the
        // server answers.
        val entity = ScoreEntity(gameId, user.id, round, wordId, score, correct, false)
        localDataStore.insertScore(entity)
        val result = remoteDataSource.postScore(dto)
        if (result.isSuccessful) {
            // The score is marked synced only after the server accepts it.
            localDataStore.markScoreSynced(gameId, user.id, round)
        } else {
            // A rejected post is logged and sync work is enqueued, and the method returns
            // success(false).
            Log.e(TAG, "not successful sending scores for game $gameId")
            syncScheduler.enqueueSyncWork()
        }
        // The Result is always a success; its Boolean value says whether the server accepted the
        // score.
        Result.success(result.isSuccessful)
    } catch (ex: Throwable) {
        Log.e(TAG, "error sending scores for game $gameId", ex)
        syncScheduler.enqueueSyncWork()
        Result.success(false)
    }

    override suspend fun refreshGameRounds(gameId: Int): Result<Unit> {
        return try {
            // Words are stored before scores are requested, so a failure fetching scores still
            // leaves the words saved; either way the caller gets success(Unit).
            val words = remoteDataSource.getGameWords(gameId)
            localDataStore.insertGameWords(words.map { GameWordEntity(it.gameId, it.round, it.wordId, it.word, it.categoryId) })
            val scores = remoteDataSource.getScores(gameId)
            localDataStore.insertScores(scores.map { toScoreEntity(it) })
            Result.success(Unit)
        } catch (ex: Throwable) {
            Log.e(TAG, "error getting scores for game $gameId", ex)
            Result.success(Unit)
        }
    }

    override fun getSavedGameState(gameId: Int, word: String?): String? {
        return localDataStore.getSavedGameState(gameId, word)
    }

    /**
     * Returns true only when the word's game was unknown locally and had to be fetched first. A
     * null message returns false.
     */
    override suspend fun saveNewWord(message: String?): Boolean {
        // The message is parsed as a GameWordEntity, so a malformed message throws from the parser
        // to the caller.
        message?.let {
            val gameWord: GameWordEntity = serialiser.fromJson(it, GameWordEntity::class.java)
            // For an unknown game, its players are fetched and the game is inserted before the
            // word is stored.
            return if (localDataStore.getGame(gameWord.gameId) == null) {
                val gamePlayers = remoteDataSource.getGamePlayers(gameWord.gameId)
                localDataStore.insertGame(gamePlayers.toGamePlayers())
                localDataStore.insertGameWord(gameWord)
                true
            } else {
                localDataStore.insertGameWord(gameWord)
                false
            }
        }
        return false
    }

    override suspend fun refreshGameScores(message: String?) {
        message?.let {
            // JSONObject.get throws when game_id is missing, and the cast throws when the value is
            // not an Int; both happen outside the try and reach the caller.
            val gameId = JSONObject(message).get("game_id") as Int
            try {
                val scores = remoteDataSource.getScores(gameId)
                localDataStore.insertScores(scores.map { toScoreEntity(it) })
            } catch (ex: Exception) {
                Log.e(TAG, "getting score from message", ex)
            }
        }
    }


    override suspend fun startMultiplayerGame(categoryId: Int, players: List<User>): Result<Int> = try {
        val user = localDataStore.getCurrentUser() ?: throw IllegalArgumentException("user not defined")
        // The current user is put first, so players 7 and 9 with current user 3 give the id list
        // [3, 7, 9].
        val userIds = players.map { it.id }.toMutableList()
        userIds.add(0, user.id)
        val result = remoteDataSource.createGame(StartGameRequestDto(categoryId, userIds))
        // Recent users are saved and the multiplayer flag is set only after createGame returns
        // without throwing.
        localDataStore.saveRecentUsers(players.map { UserEntity(it.id, it.username, it.score) })
        localDataStore.setMultiPlayerDone()
        Result.success(result.id)
    } catch (ex: Throwable) {
        // Any failure, including a missing current user, gives success(-1) without logging.
        Result.success(-1)
    }

    override suspend fun getRecentUsers(): List<User> {
        // Recent users come back with a score of 0 rather than a stored value.
        return localDataStore.getRecentUsers().map { User(it.userId, it.username, 0) }
    }

    override suspend fun getGames(): Flow<List<Game>> {
        // The fetch runs in a new IO scope not tied to the caller, so the games flow below is
        // returned without waiting for it.
        CoroutineScope(Dispatchers.IO).launch {
            val gameIds = GameIdsFetcher(this@GameRepository).fetch()
            // A game counts as lacking words when the first value its word flow yields is null or
            // the flow completes empty.
            val gamesWithoutWords = gameIds.filter { localDataStore.observeGameWord(it).firstOrNull() == null }
            if (gamesWithoutWords.firstOrNull() == null) {
                return@launch
            }
            // Each missing game's rounds are refreshed in its own child coroutine, all running at
            // once, then joined.
            gamesWithoutWords.map { launch { refreshGameRounds(it) } }.map { it.join() }
        }
        return localDataStore.observeGames().transform { games -> emit(games.map { toGame(it) }) }
    }

    override suspend fun getGameWord(gameId: Int): Flow<Word?> {
        return localDataStore.observeGameWord(gameId).transform { gameWord ->
            val category = localDataStore.getCategories().find { gameWord != null && it.id == gameWord.categoryId }
            if (category != null) {
                // The word is upper-cased with the default-locale toUpperCase.
                emit(gameWord?.let { Word(it.wordId, it.word.toUpperCase(), it.round, category.toCategory()) })
            } else {
                emit(null)
            }
        }
    }

    override suspend fun getGameDetails(gameId: Int): Flow<Game> {
        // Null emissions are dropped, so the flow stays silent until the game exists locally.
        return localDataStore.observeGame(gameId).filterNotNull().transform { emit(toGame(it)) }
    }

    override fun isMultiPlayerDone(): Boolean {
        return localDataStore.isMultiPlayerDone()
    }

    override suspend fun setGameOverMessage(gameId: Int, message: String?) {
        return localDataStore.setGameOverMessage(gameId, message)
    }

    override fun clearGameState(gameId: Int) {
        localDataStore.clearGameState(gameId)
    }

    override fun saveGameState(gameId: Int, word: String?, gameState: String) {
        return localDataStore.saveGameState(gameId, word, gameState)
    }
}

private const val TAG = "GameRepository"
