package com.privovel.hangman.presentation.play

import android.content.Context
import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.model.CharacterType
import app.mvi.BaseAction
import app.mvi.ViewModelActivity
import app.mvi.ViewState
import app.play.EndOfGameSoundJob
import app.play.PlayAction
import app.play.PlayResult
import app.play.PlayViewModel
import app.play.PlayViewState
import com.privovel.hangman.R
import kotlinx.android.synthetic.main.activity_play.*
import kotlinx.coroutines.launch

class PlayActivity : ViewModelActivity<PlayViewModel>(PlayViewModel::class.java.name, R.layout.activity_play) {

    val soundPool: SoundPool = SoundPool.Builder().build()
    /**
     * Slots: 0 correct letter, 1 wrong letter (depends on the character), 2 game won, 3 game lost.
     */
    val soundIds: IntArray = IntArray(4)

    private fun setupCharacterView() {
        // Set character
        // The "character" extra must be an Array<CharacterType>, or the cast throws. If it is
        // missing, every type can be picked. An empty array makes random() throw.
        val characters: Array<CharacterType> =
            (intent?.getSerializableExtra("character") ?: CharacterType.values()) as Array<CharacterType>
        // A new character is picked on every call, and NewWordStarted calls this again, so the
        // character can change between rounds.
        val character = characters[characters.indices.random()]

        // Load the wrong-answer sound for the character, in place of the last round's
        soundPool.unload(soundIds[1])
        soundIds[1] = soundPool.load(
            this,
            when (character) {
                CharacterType.FLOWER -> R.raw.answer_incorrect_2
                CharacterType.BALLOONS -> R.raw.balloon_pop
                CharacterType.HANGMAN -> R.raw.answer_incorrect_2
            },
            1
        )

        // Make all character views invisible
        hangman.visibility = View.GONE
        balloons.visibility = View.GONE
        flower.visibility = View.GONE

        // Make selected character view visible
        val characterView = when (character) {
            CharacterType.FLOWER -> flower
            CharacterType.BALLOONS -> balloons
            CharacterType.HANGMAN -> hangman
        }
        characterView.visibility = View.VISIBLE

        // Pass updated controller to viewmodel
        viewModel.handleEvent(
            PlayAction.SetCharacterView(
                characterView
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide the status bar
        val root = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
        if (root != null) {
            WindowInsetsControllerCompat(window, root).hide(WindowInsetsCompat.Type.statusBars())
        }

        // Without extras, play uses category 1, and gameId is NO_ID.
        val categoryId = intent?.getIntExtra("cat_id", 1) ?: 1
        val gameId = intent?.getIntExtra("game_id", NO_ID) ?: NO_ID

        // Load audio
        soundIds[0] = soundPool.load(this, R.raw.answer_correct, 1)
        soundIds[2] = soundPool.load(this, R.raw.game_over_win, 1)
        soundIds[3] = soundPool.load(this, R.raw.game_over_lose, 1)

        viewModel.handleEvent(
            PlayAction.InitialisePlay(
                categoryId,
                gameId,
                keyboard,
                hangman,
                letters
            )
        )

        // Runs after InitialisePlay, so SetCharacterView replaces the hangman controller passed
        // there.
        setupCharacterView()

        keyboard.setOnKeyClickListener { key ->
            viewModel.handleEvent(PlayAction.LetterClicked(key.letter))
        }
        this.btnNext.setOnClickListener {
            viewModel.handleEvent(PlayAction.NextClicked.INSTANCE)
        }

    }

    override fun handleEffect(effect: BaseAction) {
        // Any effect that is not a PlayResult throws ClassCastException here.
        effect as PlayResult
        when (effect) {
            is PlayResult.NewWordStarted -> setupCharacterView()
            is PlayResult.ErrorResult -> Toast.makeText(
                this,
                effect.messageId,
                Toast.LENGTH_SHORT
            ).show()
            is PlayResult.Cancel -> finish()
            is PlayResult.LetterClickResult -> playSound(effect.correct)
            is PlayResult.EndOfGameResult -> {
                // The flag is read before the coroutine starts, so the coroutine does not hold the
                // effect.
                val correct = effect.correct
                lifecycleScope.launch {
                    EndOfGameSoundJob(this@PlayActivity, correct).play()
                }
            }
        }
    }

    override fun handleState(state: ViewState) {
        state as PlayViewState
        txtScore.text = state.score.toString()
        txtCategoryName.text = state.word?.category?.categoryName ?: ""
        btnNext.visibility = if (state.displayNext) View.VISIBLE else View.INVISIBLE
    }

    fun playSound(isCorrectAnswer: Boolean) {
        soundPool.play(
            if (isCorrectAnswer) soundIds[0] else soundIds[1],
            1f,
            1f,
            1,
            0,
            1f
        )
    }

    /**
     * Back always ends play.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * After release the pool cannot play, so it is released only when the activity is gone.
     */
    override fun onDestroy() {
        soundPool.release()
        super.onDestroy()
    }

    /**
     * Paused is sent on every pause, including when the activity is only partly hidden.
     */
    override fun onPause() {
        super.onPause()
        viewModel.handleEvent(PlayAction.Paused.INSTANCE)
    }

    companion object {
        /**
         * Marks that no game was asked for: single play.
         */
        const val NO_ID = 0

        /**
         * The extras onCreate and setupCharacterView read; null characters leave every type
         * possible.
         */
        fun createIntent(context: Context, categoryId: Int, gameId: Int, characters: List<CharacterType>?): Intent =
            Intent(context, PlayActivity::class.java)
                .putExtra("cat_id", categoryId)
                .putExtra("game_id", gameId)
                .putExtra("character", characters?.toTypedArray())
    }

}
