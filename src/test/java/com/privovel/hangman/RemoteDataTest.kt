/*
 * Checks the app's Koin-built repositories against both the server and the local store. Each test
 * starts from a server call or a repository save and then reads the results back. Several tests
 * stop the server partway to see what the repositories return offline: stored categories, a false
 * send result with the score kept and a sync job queued, and a null leaderboard. The koin helper
 * resolves a dependency from the global container by its reified type.
 */
package com.privovel.hangman

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.data.local.LocalDataStore
import app.model.LeaderboardPeriod
import app.model.SaveDuplicate
import app.model.SaveSuccess
import app.model.User
import app.repository.CategoryRepository
import app.repository.GameRepository
import app.repository.WordRepository
import app.repository.UserRepository
import app.repository.LeaderboardRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

internal inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/** Issue 5: the repositories the app's modules build, over the Retrofit APIs and the real local store. */
class RemoteDataTest : AppTest() {

    // Registers a user on the server directly rather than through the app, and returns the id the
    // server assigns.
    private fun createUser(name: String) = call("POST", "user", """{"username":"$name"}""").asJsonObject["id"].asInt

    @Test
    fun categoriesAndWordsFetchedAndStored() = runBlocking {
        val categories = koin<CategoryRepository>().getCategories().getOrThrow()
        assertTrue(categories.isNotEmpty())
        assertTrue(koin<WordRepository>().getWords().getOrThrow().isNotEmpty())
        // an unplayed word of the category is drawn from the words just stored
        assertEquals(categories[0], koin<WordRepository>().getNewWord(categories[0].id).getOrThrow()!!.category)
        server.stop()
        // With the server stopped the same categories still come back, so they were stored
        // locally.
        assertEquals(categories, koin<CategoryRepository>().getCategories().getOrThrow())
    }

    @Test
    fun usersCreatedAndFound() = runBlocking {
        val users = koin<UserRepository>()
        val saved = (users.saveUsername("alice", null).getOrThrow() as SaveSuccess).user
        assertEquals(saved, users.getCurrentUser())
        // A name that differs only in case counts as taken and returns the SaveDuplicate singleton
        // rather than a failure.
        assertSame(SaveDuplicate.INSTANCE, users.saveUsername("Alice", null).getOrThrow())
        assertEquals(listOf(saved), users.findUser("alice").getOrThrow())
        // An unknown name gives an empty list, not an error.
        assertEquals(emptyList<User>(), users.findUser("nobody").getOrThrow())
    }

    @Test
    fun multiplayerGameFetchedWithItsRoundsAndScores() = runBlocking {
        // Categories are stored first so that the game's category 1 is known locally.
        koin<CategoryRepository>().getCategories()
        koin<UserRepository>().saveUsername("alice", null)
        val bob = createUser("bob")
        val games = koin<GameRepository>()
        // alice, the current user, is not passed; the player list checked below shows she is still
        // in the game.
        val gameId = games.startMultiplayerGame(1, listOf(User(bob, "bob", 0))).getOrThrow()
        // Only bob is listed as a recent user; the current user is not.
        assertEquals(listOf("bob"), games.getRecentUsers().map { it.username })
        withTimeout(10_000) {
            // the home list gets the game the phone did not know, then its round's word
            val game = games.getGames().first { list -> list.any { it.id == gameId } }.single()
            assertEquals(listOf("alice", "bob"), game.players.map { it.username })
            val word = games.getGameWord(gameId).first { it != null }!!
            assertEquals(1, word.round)
            call("POST", "score", """{"game_id":$gameId,"user_id":$bob,"round":1,"word_id":${word.id},"score":40,"correct":true}""")
            // After bob's score is posted on the server, refreshing the rounds pulls it into the
            // local store.
            games.refreshGameRounds(gameId).getOrThrow()
            val scores = games.getGameScores(gameId).first { list -> list.any { it.score == 40 } }
            // Only bob has a score of 40, and it is for round 1.
            assertEquals(listOf(bob to 1), scores.filter { it.score == 40 }.map { it.userId to it.round })
        }
    }

    @Test
    fun scorePostedOrKeptForSync() = runBlocking {
        koin<UserRepository>().saveUsername("alice", null)
        val games = koin<GameRepository>()
        val store = koin<LocalDataStore>()
        // Online, the score is posted and true is returned, leaving nothing unsynced.
        assertTrue(games.sendScore(true, 60, 0, 1, 1).getOrThrow())
        assertEquals(emptyList<Any>(), store.getUnsyncedScores())
        // Reads the server total for user 1, the id the test expects alice, the only user made
        // here, to have been given.
        assertEquals(60, call("GET", "score?user_id=1", null).asJsonObject["score"].asInt)

        server.stop()
        // Offline, the send returns false instead of failing, and the score for word 2 is kept.
        assertFalse(games.sendScore(false, 5, 0, 2, 2).getOrThrow())
        assertEquals(listOf(2), store.getUnsyncedScores().map { it.wordId })
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext()).getWorkInfosForUniqueWork("sync_data").get()
        // Exactly one unique sync_data work is queued for the kept score.
        assertEquals(1, work.size)
    }

    @Test
    fun leaderboardReadPageByPage() = runBlocking {
        // Three users with single-play scores (game 0) of 30, 50 and 10.
        for ((name, score) in listOf("ann" to 30, "ben" to 50, "cid" to 10)) {
            val id = createUser(name)
            call("POST", "score", """{"game_id":0,"user_id":$id,"round":1,"word_id":1,"score":$score,"correct":true}""")
        }
        val board = koin<LeaderboardRepository>()
        val first = board.getLeaderboard(LeaderboardPeriod.ALL_TIME, 2, null, null).getOrThrow()!!
        // Scores sort highest first, so a page of two is ben with 50, then ann with 30.
        assertEquals(listOf("ben" to 50, "ann" to 30), first.map { it.username to it.score })
        // The next page starts after ann's score of 30 and her id. All the scores were just
        // posted, so the week period holds them all and only cid with 10 remains.
        val next = board.getLeaderboard(LeaderboardPeriod.WEEK, 2, first.last().userId, first.last().score).getOrThrow()!!
        assertEquals(listOf("cid"), next.map { it.username })
        server.stop()
        // Offline, the leaderboard gives a null result rather than a failure.
        assertEquals(null, board.getLeaderboard(LeaderboardPeriod.ALL_TIME, 2, null, null).getOrThrow())
    }
}
