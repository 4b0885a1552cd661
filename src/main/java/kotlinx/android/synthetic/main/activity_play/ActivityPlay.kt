package kotlinx.android.synthetic.main.activity_play

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.privovel.hangman.R
import com.privovel.hangman.presentation.views.BalloonHangView
import com.privovel.hangman.presentation.views.FlowerHangView
import com.privovel.hangman.presentation.views.HangmanView
import com.privovel.hangman.presentation.views.KeyboardView
import com.privovel.hangman.presentation.views.WordView

// Stand-in for the view accessors that the kotlin-android-extensions plugin generated, which this
// Kotlin no longer has: the views of layout activity_play, by id.
val Activity.hangman: HangmanView get() = findViewById(R.id.hangman)
val Activity.balloons: BalloonHangView get() = findViewById(R.id.balloons)
val Activity.flower: FlowerHangView get() = findViewById(R.id.flower)
val Activity.keyboard: KeyboardView get() = findViewById(R.id.keyboard)
val Activity.letters: WordView get() = findViewById(R.id.letters)
val Activity.btnNext: Button get() = findViewById(R.id.btnNext)
val Activity.txtScore: TextView get() = findViewById(R.id.txtScore)
val Activity.txtCategoryName: TextView get() = findViewById(R.id.txtCategoryName)
