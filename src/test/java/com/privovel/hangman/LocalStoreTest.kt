/*
 * Tests the app's LocalDataStore directly, inside runBlocking on Dispatchers.IO, so the store's
 * suspend functions and flows run without any activity. The store comes from Koin's global context
 * at each use. Each test inserts rows and reads them back through the store's queries and the
 * first value of its flows. The tests cover drawing and resetting words, games with players,
 * rounds, scores with sync marks, saved play state and the list of recent players.
 */
package com.privovel.hangman

import app.data.local.LocalDataStore
import app.game.model.GamePlayers
import com.privovel.hangman.data.model.entities.local.CategoryEntity
import com.privovel.hangman.data.model.entities.local.GameEntity
import com.privovel.hangman.data.model.entities.local.GameWordEntity
import com.privovel.hangman.data.model.entities.local.PlayerEntity
import com.privovel.hangman.data.model.entities.local.ScoreEntity
import com.privovel.hangman.data.model.entities.local.UserEntity
import com.privovel.hangman.data.model.entities.local.WordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The local store (HangmanLocalDataStore over the Room database DatabaseProvider builds). */
class LocalStoreTest : AppTest() {
    /**
     * A getter, so Koin is asked inside each test rather than when the test instance is
     * constructed.
     */
    private val store get() = GlobalContext.get().get<LocalDataStore>()
    private val animals = CategoryEntity(1, "Animals")

    @Test
    fun wordsAreDrawnMarkedAndReset() = runBlocking(Dispatchers.IO) {
        store.insertCategories(listOf(animals, CategoryEntity(2, "Fruit")))
        // Sorted by id because the order of getCategories is not what this checks.
        assertEquals(listOf(animals, CategoryEntity(2, "Fruit")), store.getCategories().sortedBy { it.id })
        store.insertWords(listOf(WordEntity(10, "CAT", 1, false), WordEntity(11, "DOG", 1, false), WordEntity(20, "APPLE", 2, false)))

        // a drawn word is marked played; a category with none left is reset, and only that one
        assertEquals(WordEntity(20, "APPLE", 2, false), store.getRandomWordOfCategory(2))
        store.markWordUsed(20)
        store.markWordUsed(10)
        // After word 10 is also played, category 2 has no unplayed word and gives null, while
        // category 1 still has 11.
        assertNull(store.getRandomWordOfCategory(2))
        store.markCategoryWordsUnplayed(2)
        // Only category 2 was reset, so word 10 stays played and 11 is the only word category 1
        // can give.
        assertEquals(20, store.getRandomWordOfCategory(2)!!.id)
        assertEquals(11, store.getRandomWordOfCategory(1)!!.id)

        listOf(11, 20).forEach { store.markWordUsed(it) }
        // All three words are played, so a draw from every category gives null.
        assertNull(store.getRandomWord())
        store.markAllWordsUnplayed()
        // Thirty draws must return all three ids. They also show that getRandomWord does not mark
        // words played; otherwise the fourth draw would find none and the !! would throw.
        assertEquals(setOf(10, 11, 20), (1..30).map { store.getRandomWord()!!.id }.toSet())
    }

    @Test
    fun gamesRoundsAndScores() = runBlocking(Dispatchers.IO) {
        store.insertCategories(listOf(animals))
        store.insertGame(GamePlayers(GameEntity(5, 1, "2024-05-01T10:00:00Z"), animals,
            listOf(PlayerEntity(0, 5, 7, "ann"), PlayerEntity(0, 5, 8, "bob"))))
        assertEquals(GameEntity(5, 1, "2024-05-01T10:00:00Z"), store.getGame(5))
        store.setGameOverMessage(5, "ann won")
        // first() takes the flow's current value, which already holds the game-over message set
        // just before.
        val game = store.observeGame(5).first()!!
        assertEquals(listOf("ann", "bob"), game.players.map { it.username })
        assertEquals(animals to "ann won", game.category to game.game.gameOverMessage)
        assertEquals(listOf(game), store.observeGames().first())

        // the flow gives the highest round not yet played
        store.insertGameWords(listOf(GameWordEntity(5, 1, 10, "CAT", 1), GameWordEntity(5, 2, 11, "DOG", 1)))
        // Neither round is played, so the flow gives round 2; once round 2 is marked played it
        // gives round 1.
        assertEquals(2, store.observeGameWord(5).first()!!.round)
        store.markGameWordPlayed(5, 2)
        assertEquals(1, store.observeGameWord(5).first()!!.round)

        store.insertScore(ScoreEntity(5, 7, 1, 10, 40, true, false))
        store.insertScores(listOf(ScoreEntity(5, 8, 1, 10, 0, false, false)))
        assertEquals(listOf(7 to 40, 8 to 0), store.observePlayerScores(5).first().map { it.userId to it.score })
        // Both inserted scores were created with the unsynced flag set to false, so both are
        // pending.
        assertEquals(2, store.getUnsyncedScores().size)
        // A score is found by game, user and round; only user 7's round-1 score is marked, leaving
        // user 8's.
        store.markScoreSynced(5, 7, 1)
        assertEquals(listOf(8), store.getUnsyncedScores().map { it.userId })
    }

    @Test
    fun savedStateAndRecentPlayers() = runBlocking(Dispatchers.IO) {
        store.saveGameState(3, "Apple", "abc")
        // The saved state is found for "apple" although it was saved as "Apple", so the lookup
        // ignores case. A different word or a different game gives null.
        assertEquals("abc", store.getSavedGameState(3, "apple"))
        assertNull(store.getSavedGameState(3, "pear"))
        assertNull(store.getSavedGameState(4, "apple"))

        store.saveRecentUsers((1..12).map { UserEntity(it, "u$it", 0) })
        // Of 12 users, only the 10 saved last are kept, newest first: 12 down to 3.
        assertEquals((12 downTo 3).toList(), store.getRecentUsers().map { it.userId })
        store.saveRecentUsers(listOf(UserEntity(5, "u5", 0)))
        // Saving user 5 again moves it to the front without adding a row, so the list still holds
        // 10 and none is dropped.
        assertEquals(listOf(5, 12, 11, 10, 9, 8, 7, 6, 4, 3), store.getRecentUsers().map { it.userId })
    }
}
