package app.play

import com.privovel.hangman.presentation.play.PlayActivity
import kotlinx.coroutines.delay

class EndOfGameSoundJob (
    private val activity: PlayActivity,
    private val correct: Boolean
) {

    suspend fun play() {
        activity.playSound(correct)
        delay(200)
        // Index 2 is played when correct is true and index 3 otherwise, so soundIds must hold at
        // least four ids.
        activity.soundPool.play(
            activity.soundIds[if (correct) 2 else 3],
            1f,
            1f,
            1,
            0,
            1f
        )
    }
}
