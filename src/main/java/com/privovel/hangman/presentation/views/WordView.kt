package com.privovel.hangman.presentation.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.game.controller.WordController
import app.ui.hangman.WordViewProperty

/**
 * Shows the word's letters, each as "_" until it is guessed.
 */
class WordView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet), WordController {

    private val guessed = mutableSetOf<Char>()
    private var shownWord: String by WordViewProperty("", "", this)

    override fun setWord(word: String) {
        guessed.clear()
        shownWord = word
    }

    /**
     * True once every letter of the word is shown.
     */
    override fun revealLetter(letter: String): Boolean {
        guessed.add(letter[0])
        update()
        return shownWord.all { it in guessed }
    }

    /**
     * The round is over: the whole word is shown.
     */
    override fun revealWord() {
        guessed.addAll(shownWord.toList())
        update()
    }

    fun update() {
        text = shownWord.map { if (it in guessed) it else '_' }.joinToString(" ")
    }
}
