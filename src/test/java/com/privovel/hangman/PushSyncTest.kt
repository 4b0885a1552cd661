/*
 * Exercises the messaging service and the sync worker against the server, using the app's
 * repositories. The first test sets up two users and feeds the service a game word message, a game
 * score message, a message of unknown kind and a new token. Meanwhile it moves the process
 * lifecycle between background and foreground, checking local storage, posted notifications and
 * the server. Bob's moves are made directly on the server, and each of his messages is built to
 * match what he caused. The second test inserts unsynced scores into the local store and runs the
 * worker twice: once with the server up and once after stopping it.
 */
package com.privovel.hangman

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.data.local.LocalDataStore
import app.model.SaveSuccess
import app.repository.CategoryRepository
import app.repository.GameRepository
import app.repository.UserRepository
import com.privovel.hangman.data.model.entities.local.ScoreEntity
import com.privovel.hangman.data.services.DataSynchroniseWorker
import com.privovel.hangman.presentation.data.MessagingService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push messages through the service's library entry point, and the score sync worker. */
class PushSyncTest : AppTest() {
    /**
     * A getter, so each use resolves the application of the running test.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Read fresh on each access from the notification manager's shadow, so size checks see every
     * notification posted since.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Each pair becomes a string extra of an intent with the receive action, which is handed to
     * the service as a delivered data message.
     */
    private fun MessagingService.receive(vararg data: Pair<String, String>) =
        handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { putExtra(it.first, it.second) } })

    /**
     * Saving alice through the repository makes her the current user; the cast fails if the save
     * is not a success, for example when the name is taken.
     */
    private fun alice() = runBlocking { (koin<UserRepository>().saveUsername("alice", null).getOrThrow() as SaveSuccess).user }

    /** Bob starts a game with alice on the server; the game word message he causes, as FCM hands it. */
    private fun gameWordFromBob(service: MessagingService, aliceId: Int, bob: Int): Int {
        // Players are sent bob first, which is the order the game details check expects.
        val game = call("POST", "game", """{"category_id":1,"user_ids":[$bob,$aliceId]}""").asJsonObject["id"].asInt
        // Round 1's word as the server lists it, kept as JSON text so it can be sent as the
        // message payload.
        val word = call("GET", "game_word?game_id=$game", null).asJsonArray[0].toString()
        service.receive("message_code" to "game_word", "payload" to word, "from_user" to """{"id":$bob,"username":"bob","score":0}""")
        return game
    }

    @Test
    fun pushMessagesStoreAndNotify() = runBlocking {
        val aliceId = alice().id
        val bob = call("POST", "user", """{"username":"bob"}""").asJsonObject["id"].asInt
        // Stores the categories locally before any game naming category 1 arrives.
        koin<CategoryRepository>().getCategories()
        // the app's process state as Android drives it (the owner is bound to the first test's app)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // CREATED counts as background here: the test expects a notification in this state and
        // none once the state is STARTED.
        process.currentState = Lifecycle.State.CREATED
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val games = koin<GameRepository>()

        // in the background: the unknown game is fetched, its word stored, a notification posted
        val game = gameWordFromBob(service, aliceId, bob)
        AppTest.waitUntil { notifications.size == 1 }
        // Waits at most ten seconds for the stored word, which must be round 1, the game's first.
        withTimeout(10_000) { assertEquals(1, games.getGameWord(game).first()!!.round) }
        // The player order follows the ids the game was created with.
        assertEquals(listOf("bob", "alice"), games.getGameDetails(game).first().players.map { it.username })

        // a score message fetches the game's scores
        call("POST", "score", """{"game_id":$game,"user_id":$bob,"round":1,"word_id":1,"score":40,"correct":true}""")
        service.receive("message_code" to "game_score", "payload" to """{"game_id":$game,"round":1}""", "from_user" to """{"id":$bob,"username":"bob","score":0}""")
        // Waits until the game's locally stored scores include bob's 40, which were fetched
        // because of the message.
        withTimeout(10_000) { games.getGameScores(game).first { list -> list.any { it.userId == bob && it.score == 40 } } }
        AppTest.waitUntil { notifications.size == 2 }

        // in front: the word is stored, no notification
        process.currentState = Lifecycle.State.STARTED
        val second = gameWordFromBob(service, aliceId, bob)
        withTimeout(10_000) { games.getGameWord(second).first { it != null } }
        // Gives any notification that should not come time to appear before the count is checked.
        Thread.sleep(300)
        assertEquals(2, notifications.size)
        // Back to background, so the third game's word posts a notification again.
        process.currentState = Lifecycle.State.CREATED

        // each game's notification opens its own game
        val third = gameWordFromBob(service, aliceId, bob)
        AppTest.waitUntil { notifications.size == 3 }
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Each game's notification id is its game id times 100 (for example 100 for game 1), and
        // the intent its content opens carries that game id as game_id.
        assertEquals(listOf(game, third), listOf(game, third).map {
            shadowOf(manager.getNotification(it * 100).contentIntent).savedIntents.last().getIntExtra("game_id", 0)
        })

        // a message of unknown kind is dropped without reading its payload
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // A failure on another thread reaches only this handler, so it is swapped for one that
        // collects failures and is restored afterwards.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // The payload is not JSON, so reading it would throw.
        service.receive("message_code" to "game_chat", "payload" to "hello", "from_user" to """{"id":$bob,"username":"bob","score":0}""")
        Thread.sleep(300)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes)
        // Still three, because the unknown message posts nothing.
        assertEquals(3, notifications.size)

        // a new token reaches the server for the current user
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-1"))
        // toString keeps the JSON quotes, hence the comparison with a quoted token.
        AppTest.waitUntil { call("GET", "user?username=alice", null).asJsonArray[0].asJsonObject["token"].toString() == "\"tok-1\"" }
    }

    @Test
    fun syncWorkerPostsUnsyncedScoresOrRetries() = runBlocking {
        val aliceId = alice().id
        val store = koin<LocalDataStore>()
        // Two unsynced scores, 30 and 20, for word ids 3 and 4.
        store.insertScore(ScoreEntity(0, aliceId, 1, 3, 30, true, false))
        store.insertScore(ScoreEntity(0, aliceId, 2, 4, 20, false, false))
        val worker = TestListenableWorkerBuilder.from(context, DataSynchroniseWorker::class.java).build()
        // With the server up, the worker posts both scores and succeeds, leaving nothing unsynced
        // and a server total of 30 + 20 = 50.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(emptyList<ScoreEntity>(), store.getUnsyncedScores())
        assertEquals(50, call("GET", "score?user_id=$aliceId", null).asJsonObject["score"].asInt)

        store.insertScore(ScoreEntity(0, aliceId, 3, 5, 10, true, false))
        server.stop()
        // With the server stopped, the worker asks to retry and the score for word 5 stays
        // unsynced.
        assertEquals(ListenableWorker.Result.retry(), TestListenableWorkerBuilder.from(context, DataSynchroniseWorker::class.java).build().doWork())
        assertEquals(listOf(5), store.getUnsyncedScores().map { it.wordId })
    }
}
