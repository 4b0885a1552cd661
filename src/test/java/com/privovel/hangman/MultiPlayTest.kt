package com.privovel.hangman

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.local.LocalDataStore
import app.data.repositories.GameIdsFetcher
import app.domain.usecases.GetCategories
import app.gamedetail.ChoosePlayersFragment
import app.gamedetail.GameDetailFragment
import app.model.User
import app.repository.GameRepository
import app.ui.hangman.KeyView
import com.privovel.hangman.data.model.entities.local.UserEntity
import com.privovel.hangman.presentation.gamedetail.GameDetailActivity
import com.privovel.hangman.presentation.play.PlayActivity
import com.privovel.hangman.presentation.views.KeyboardView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Choosing players and a game's detail, against the server's stand-in. */
class MultiPlayTest : AppTest() {

    private fun user(name: String) = call("POST", "user", """{"username":"$name"}""").asJsonObject["id"].asInt

    private fun score(game: Int, user: Int, round: Int, score: Int, correct: Boolean) = call("POST", "score",
        """{"game_id":$game,"user_id":$user,"round":$round,"word_id":1,"score":$score,"correct":$correct}""")

    /** The player on this phone, kept in the app's local store. */
    private fun me(name: String): Int = user(name).also { id ->
        runBlocking { get<LocalDataStore>(LocalDataStore::class.java).saveUser(UserEntity(id, name, 0)) }
    }

    /** A game made on the server by its first player, fetched with the categories as home fetches them. */
    private fun game(vararg userIds: Int): Int {
        val id = call("POST", "game", """{"category_id":1,"user_ids":${userIds.toList()}}""").asJsonObject["id"].asInt
        runBlocking(Dispatchers.IO) {
            get<GetCategories>(GetCategories::class.java)()
            GameIdsFetcher(get<GameRepository>(GameRepository::class.java) as app.data.repositories.GameRepository).fetch()
        }
        return id
    }

    private fun open(categoryId: Int, gameId: Int): GameDetailActivity {
        val intent = GameDetailActivity.createIntent(ApplicationProvider.getApplicationContext(), categoryId, gameId, null)
        return Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
    }

    private val GameDetailActivity.shown get() = supportFragmentManager.findFragmentById(R.id.fragment_container)
    private val GameDetailActivity.state get() = viewModel.getViewState()
    private fun <T : View> GameDetailActivity.view(id: Int): T = shown!!.requireView().findViewById(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun GameDetailActivity.text(id: Int) = shown!!.requireView().text(id)
    private fun GameDetailActivity.names(list: Int) =
        (view<RecyclerView>(list).adapter as ListAdapter<*, *>).currentList.map { (it as User).username }

    /** The shown fragment's view destroyed and made again while the fragment stays, as on the back stack. */
    private fun GameDetailActivity.remakeView(whileGone: () -> Unit) {
        val fragment = shown!!
        supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        whileGone()
        supportFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    /** The view in the tree showing the text, e.g. a snackbar's action. */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Clicks closer than a second to the app's start are dropped (View.onClick): the clock moves on. */
    private fun later() = ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)

    private fun GameDetailActivity.find(name: String) {
        view<EditText>(R.id.edtFindUser).setText(name)
        view<View>(R.id.btnFind).performClick()
    }

    @Test
    fun choosePlayersFindsRemovesUndoesAndStarts() {
        val alice = me("alice")
        val bob = user("bob")
        val activity = open(1, 0)
        waitUntil { activity.shown is ChoosePlayersFragment && activity.state.category != null }
        assertEquals(View.VISIBLE, activity.view<View>(R.id.txtInstructions).visibility)
        assertFalse(activity.view<View>(R.id.btnStart).isEnabled)

        // an unknown name shows the find error; a known one is added and the search cleared
        activity.find("nobody")
        waitUntil { activity.text(R.id.txtFindError) == activity.getString(R.string.find_user_error) }
        activity.find("bob")
        waitUntil { activity.names(R.id.recyclerUsers) == listOf("bob") }
        assertEquals("", activity.text(R.id.edtFindUser))
        assertEquals("", activity.text(R.id.txtFindError))
        assertTrue(activity.view<View>(R.id.btnStart).isEnabled)

        // removed, then back with the snackbar's undo
        val users = activity.view<RecyclerView>(R.id.recyclerUsers)
        waitUntil { users.childCount == 1 }
        users.getChildAt(0).findViewById<View>(R.id.txtRemove).performClick()
        val undo = activity.getString(R.string.undo)
        waitUntil { activity.names(R.id.recyclerUsers).isEmpty() && activity.window.decorView.withText(undo) != null }
        assertNotNull(activity.window.decorView.withText(activity.getString(R.string.removing_user, "bob")))
        activity.window.decorView.withText(undo)!!.performClick()
        waitUntil { activity.names(R.id.recyclerUsers) == listOf("bob") }

        // a new view: the lists' adapters let go of the old one, the categories fill the new spinner
        val chosen = activity.view<RecyclerView>(R.id.recyclerUsers).adapter!!
        activity.remakeView { assertFalse(chosen.hasObservers()) }
        waitUntil { activity.view<Spinner>(R.id.spinCategories).adapter != null && activity.names(R.id.recyclerUsers) == listOf("bob") }

        // Start: the game is made on the server with both players, and its detail opens on round 1
        later()
        activity.view<View>(R.id.btnStart).performClick()
        waitUntil { activity.shown is GameDetailFragment }
        val gameId = activity.shown!!.requireArguments().getInt("game_id")
        val game = call("GET", "game?game_id=$gameId", null).asJsonObject
        assertEquals(1, game["category_id"].asInt)
        assertEquals(listOf(alice, bob), game["players"].asJsonArray.map { it.asJsonObject["user_id"].asInt })
        waitUntil { activity.view<View>(R.id.btnPlay).isEnabled }
        assertEquals(activity.getString(R.string.game_play_button_round, 1), activity.text(R.id.btnPlay))

        // the next choice: no instructions after a first game, bob among the recent players (a tap adds him)
        val next = open(1, 0)
        waitUntil { next.shown is ChoosePlayersFragment && next.view<RecyclerView>(R.id.recyclerRecents).childCount == 1 }
        assertEquals(View.GONE, next.view<View>(R.id.txtInstructions).visibility)
        next.view<RecyclerView>(R.id.recyclerRecents).getChildAt(0).performClick()
        waitUntil { next.names(R.id.recyclerUsers) == listOf("bob") }
    }

    /** Each player's row: round, name, score and mark. */
    private fun GameDetailActivity.rows(count: Int): List<String> {
        val scores = view<RecyclerView>(R.id.recyclerScores)
        waitUntil { scores.childCount == count }
        return (0 until count).map { scores.getChildAt(it) }
            .map { "${it.text(R.id.txtRound)} ${it.text(R.id.txtUsername)} ${it.text(R.id.txtScore)} ${it.text(R.id.txtStatus)}" }
            .sorted()
    }

    private fun PlayActivity.key(letter: Char) = findViewById<KeyboardView>(R.id.keyboard).let { keys ->
        (0 until keys.childCount).map { keys.getChildAt(it) }.first { it is KeyView && it.letter == letter.toString() }
    }

    private fun play(intent: Intent): PlayActivity =
        Robolectric.buildActivity(PlayActivity::class.java, intent).setup().get().also { play ->
            waitUntil { play.window.decorView.text(R.id.letters).isNotEmpty() }
        }

    @Test
    fun gameDetailShowsRoundsPlaysARoundAndEndsWithAWinner() {
        val alice = me("alice")
        val bob = user("bob")
        val carol = user("carol")
        val gameId = game(alice, bob, carol)
        score(gameId, bob, 1, 60, true)
        score(gameId, carol, 1, 0, false)

        // each player's round, score and mark: carol is out, bob through, I play round 1
        val detail = open(0, gameId)
        waitUntil { detail.shown is GameDetailFragment && detail.view<View>(R.id.btnPlay).isEnabled }
        waitUntil { detail.rows(3) == listOf("0 alice 0 waiting", "1 bob 60 correct", "1 carol 0 out") } // the scores come after the players
        assertEquals("Animals", detail.text(R.id.txtCategory))
        assertTrue(detail.text(R.id.txtStarted).isNotEmpty())
        assertEquals(detail.getString(R.string.game_play_button_round, 1), detail.text(R.id.btnPlay))
        val word = detail.state.word.word
        assertEquals(call("GET", "game_word?game_id=$gameId", null).asJsonArray[0].asJsonObject["word"].asString.uppercase(), word)

        // "play round 1" opens play on the round's word; leaving mid-word keeps the guessed letter
        later()
        detail.view<View>(R.id.btnPlay).performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(detail).nextStartedActivity
        val first = Robolectric.buildActivity(PlayActivity::class.java, intent).setup()
        waitUntil { first.get().window.decorView.text(R.id.letters).isNotEmpty() }
        later()
        first.get().key(word[0]).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("10", first.get().window.decorView.text(R.id.txtScore))
        first.pause().stop().destroy()
        val play = play(intent)
        waitUntil { play.window.decorView.text(R.id.txtScore) == "10" }
        assertTrue(play.window.decorView.text(R.id.letters).startsWith(word.substring(0, 1)))

        // the word completed: the score reaches the server, which gives round 2's word
        later()
        word.toSet().drop(1).forEach { play.key(it).performClick() }
        waitUntil { call("GET", "game_word?game_id=$gameId", null).asJsonArray.size() == 2 }
        val posted = call("GET", "score?game_id=$gameId", null).asJsonArray.map { it.asJsonObject }.single { it["user_id"].asInt == alice }
        assertTrue(posted["correct"].asBoolean)
        assertEquals(10 * word.toSet().size + 50, posted["score"].asInt)
        val round2 = open(0, gameId)
        waitUntil { round2.shown is GameDetailFragment && round2.text(R.id.btnPlay) == round2.getString(R.string.game_play_button_round, 2) }
        assertEquals(2, round2.state.word.round)

        // round 2: bob wrong, I right: the game is over, won by me, and the message kept on the game
        score(gameId, alice, 2, 50, true)
        score(gameId, bob, 2, 0, false)
        val over = open(0, gameId)
        waitUntil { over.shown is GameDetailFragment && over.state.game.gameOverMessage == "game over won by alice" }
        assertEquals(View.VISIBLE, over.view<View>(R.id.txtGameOver).visibility)
        assertEquals("game over won by alice", over.text(R.id.txtGameOver))
        assertFalse(over.view<View>(R.id.btnPlay).isEnabled)
    }

    @Test
    fun gameDetailShowsADrawWhenEveryoneIsOut() {
        val alice = me("alice")
        val bob = user("bob")
        val gameId = game(alice, bob)
        score(gameId, alice, 1, 0, false)
        score(gameId, bob, 1, 0, false)
        val detail = open(0, gameId)
        waitUntil { detail.shown is GameDetailFragment && detail.state.game.gameOverMessage == "game drawn" }
        waitUntil { detail.rows(2) == listOf("1 alice 0 out", "1 bob 0 out") } // the scores come after the players
        assertTrue(detail.state.amIOut)
        assertEquals("game drawn", detail.text(R.id.txtGameOver))
        assertFalse(detail.view<View>(R.id.btnPlay).isEnabled)
        assertEquals(detail.getString(R.string.game_play_button), detail.text(R.id.btnPlay))

        // a new view: the scores' adapter lets go of the old one and fills the new
        val scores = detail.view<RecyclerView>(R.id.recyclerScores).adapter!!
        detail.remakeView { assertFalse(scores.hasObservers()) }
        assertEquals(listOf("1 alice 0 out", "1 bob 0 out"), detail.rows(2))
    }
}
