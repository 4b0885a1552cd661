/*
 * Drives one single-play session from start to finish under Robolectric. A user is registered on
 * the server and stored locally, and preferences choose the keyboard and character. Then the home
 * activity is launched, and the intent its single-play button starts is used to build the play
 * activity. The test plays by clicking key views, reading the word from the view model and the
 * score and letters from the views. The local helpers read through the var play, so after
 * recreation they follow the new activity.
 */
package com.privovel.hangman

import android.view.View
import androidx.core.view.children
import androidx.preference.PreferenceManager
import app.data.local.LocalDataStore
import app.ui.hangman.KeyView
import com.google.gson.JsonParser
import com.privovel.hangman.data.model.entities.local.UserEntity
import com.privovel.hangman.presentation.home.HomeActivity
import com.privovel.hangman.presentation.play.PlayActivity
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_play.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Single play, started as Home starts it, on the first category once Home has stored its words. */
class PlayTest : AppTest() {

    @Test
    fun singlePlayScoresWinsLosesAndSendsTheScore() {
        // The server's answer holds the new user's id, which both the local user below and the
        // score query at the end use.
        val id = call("POST", "user", """{"username":"player"}""").asJsonObject["id"].asInt
        val store = GlobalContext.get().get<LocalDataStore>()
        // Storing the same id locally with score 0 gives the app a current user whose scores go to
        // this server account.
        runBlocking(Dispatchers.IO) { store.saveUser(UserEntity(id, "player", 0)) }
        // settings: alphabet keyboard, the flower only
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("settings_keyboard", "1").putStringSet("settings_character", setOf("2")).commit()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Polls the local store until Home's fetch has saved a word of category 1, so Play has a
        // word to draw when it starts.
        waitUntil { runBlocking(Dispatchers.IO) { store.getRandomWordOfCategory(1) } != null }
        home.findViewById<View>(R.id.btnSinglePlay).performClick()
        // The click may start Play only after asynchronous work, so the test waits for the intent
        // to appear before taking it.
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        // Play is built from the very intent Home started, which keeps its extras;
        // nextStartedActivity also takes that intent off the queue.
        val screen = Robolectric.buildActivity(PlayActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // A var, since recreation below replaces the activity and every helper reads this
        // variable.
        var play = screen.get()
        // Reads the view model of whichever activity play holds now, and gives an empty string
        // until a word has been drawn.
        val word = { play.viewModel.getViewState().word?.word ?: "" }
        waitUntil { word().isNotEmpty() }
        // Read again on each call because recreation builds new key views.
        fun keys() = play.keyboard.children.map { it as KeyView }.toList()
        fun press(letter: Char) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // a key takes one click a second
            keys().first { it.letter == letter.toString() }.performClick()
            // Idling before the click lets the previous key's second pass so that this click
            // counts, and idling after it lets the click's effects reach the views before the
            // caller asserts.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        val score = { play.txtScore.text.toString() }

        assertEquals("Animals", play.txtCategoryName.text.toString())
        // The alphabet keyboard chosen in the preferences lays its keys out from A.
        assertEquals(listOf("A", "B", "C"), keys().take(3).map { it.letter })
        // With only the flower set chosen, the flower is the only figure shown.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(play.hangman, play.balloons, play.flower).map { it.visibility })

        // right +10 (shown in the word), wrong -5, completing the word +50, keys locked, "next" shown
        val first = word()
        // The distinct letters in order of first appearance: for CAT that is C, A, T.
        val letters = first.toSet().toList()
        press(letters[0])
        assertEquals("10", score())
        // Unguessed letters show as underscores and all letters are joined by spaces, so CAT after
        // C reads "C _ _".
        assertEquals(first.map { if (it == letters[0]) it else '_' }.joinToString(" "), play.letters.text.toString())
        // turning the phone keeps the word, its letters and the score
        play = screen.recreate().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(first, word())
        assertEquals("10", score())
        assertEquals(first.map { if (it == letters[0]) it else '_' }.joinToString(" "), play.letters.text.toString())
        // The first letter from A to Z that is absent from the word is wrong, so the score drops
        // from 10 to 5.
        press(('A'..'Z').first { it !in first })
        assertEquals("5", score())
        letters.drop(1).forEach { press(it) }
        // For CAT: 5 after the wrong letter, plus 10 each for A and T, plus 50 for completing the
        // word, gives 75.
        val won = 5 + 10 * (letters.size - 1) + 50
        assertEquals(won.toString(), score())
        assertEquals(first.toList().joinToString(" "), play.letters.text.toString())
        assertTrue(keys().none { it.isClickable })
        assertEquals(View.VISIBLE, play.btnNext.visibility)
        // The shadow of the activity's sound pool records which raw resources were played.
        assertTrue(shadowOf(play.soundPool).wasResourcePlayed(R.raw.game_over_win))
        // The score is sent in the background, so the test polls the server's total for the user
        // until it equals the won score; only this play has scored so far.
        waitUntil { JsonParser.parseString(URL(server.url() + "score?user_id=$id").readText()).asJsonObject["score"].asInt == won }

        // "next": a new unplayed word; ten wrong letters lose with score 0
        play.btnNext.performClick()
        // After next, the new word must differ from the first one and the score must start again
        // at 0.
        waitUntil { word().isNotEmpty() && word() != first && score() == "0" }
        assertTrue(keys().all { it.isClickable })
        val second = word()
        ('A'..'Z').filter { it !in second }.take(10).forEach { press(it) }
        // Ten wrong letters starting from 0 leave the score at 0, so the test expects a wrong
        // letter never to take it below zero.
        assertEquals("0", score())
        assertTrue(keys().none { it.isClickable })
        assertEquals(View.VISIBLE, play.btnNext.visibility)
    }
}
