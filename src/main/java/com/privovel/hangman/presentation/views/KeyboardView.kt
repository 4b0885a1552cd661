/*
 * Holds a grid of letter keys for the guessing keyboard, in either a QWERTY or an alphabetical
 * layout. rebuildKeys creates one KeyView per letter, tags it with its row index and records the
 * row lengths. onMeasure and onLayout depend on those values and throw if they run before it. Keys
 * are sized as squares from the widest row, and shorter rows are centred. The KeyboardController
 * methods mark guessed letters, lock the keys once a result exists and unlock them on clear.
 */
package com.privovel.hangman.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import app.game.controller.KeyboardController
import app.ui.hangman.KeyBackgroundProperty
import app.ui.hangman.KeyView
import app.ui.hangman.KeyboardTypeProperty
import app.hangman.core.ui.views.dpToPx
import app.hangman.core.ui.views.onClick
import com.privovel.hangman.R
import kotlin.properties.Delegates

class KeyboardView(context: Context, attributeSet: AttributeSet?) :
    ViewGroup(context, attributeSet, 0, 0), KeyboardController {
    private val qwertyRows = listOf(
        listOf("Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"),
        listOf("A", "S", "D", "F", "G", "H", "J", "K", "L"),
        listOf("Z", "X", "C", "V", "B", "N", "M")
    )
    private val alphabetRows = listOf(
        listOf("A", "B", "C", "D", "E", "F", "G", "H", "I"),
        listOf("J", "K", "L", "M", "N", "O", "P", "Q", "R"),
        listOf("S", "T", "U", "V", "W", "X", "Y", "Z")
    )

    /**
     * Each key is inset by this amount on every side, leaving a gap between neighbours.
     */
    private val keyMargin = 1.dpToPx.toInt()

    private lateinit var rowSizes: List<Int>
    /**
     * Set only by rebuildKeys; reading it earlier throws.
     */
    private var maxRowKeys by Delegates.notNull<Int>()

    var keyBackground by KeyBackgroundProperty(null, null, this)
    private var keyboardType: Int by KeyboardTypeProperty(
        0,
        0,
        this
    )

    override fun clear() {
        children.mapNotNull { it as? KeyView }
            .forEach { key ->
                key.resetState()
            }

        // Clickability is restored on every child, not only on KeyView children.
        children.forEach { key ->
            key.isClickable = true
        }
    }

    override fun showLetter(letter: String, correct: Boolean) {

        // Only the first key with a matching letter changes; an unknown letter is ignored.
        children.mapNotNull { it as? KeyView }.find { key -> key.letter == letter }?.let { key ->
            key.setState(correct)
        }
    }

    fun setOnKeyClickListener(listener: (KeyView) -> Unit) {
        // Binds only to keys that exist now; keys made by a later rebuildKeys get no listener.
        children.forEach { key ->
            if (key is KeyView) key.onClick {
                listener(key)
            }
        }
    }

    override fun setResult(result: Boolean?) {
        // Any non-null result, win or lose, disables every key; null leaves them as they are.
        result?.let {
            children.forEach { key ->
                key.isClickable = false
            }
        }
    }

    override fun setKeyboardLayout(layout: Int) {
        keyboardType = layout
    }

    init {
        // Runs before the attributes are read so the lateinit and notNull fields hold values.
        rebuildKeys()
        attributeSet?.let {
            context.obtainStyledAttributes(it, R.styleable.KeyboardView).apply {
                keyboardType = getInt(R.styleable.KeyboardView_keyboardType, 0)
                keyBackground = getDrawable(R.styleable.KeyboardView_keyBackground)
                recycle()
            }
        }
    }

    fun rebuildKeys() {
        removeAllViews()

        // A type of 1 chooses the alphabetical rows; any other value chooses QWERTY.
        val keyboard = if (keyboardType == 1) {
            alphabetRows
        } else {
            qwertyRows
        }

        keyboard.forEachIndexed { index, letters ->
            letters.forEach { letter ->
                addView(
                    KeyView(
                        context
                    ).apply {
                        isClickable = true
                        this.letter = letter
                        tag = index
                    })
            }
        }

        rowSizes = keyboard.map { letters -> letters.size }

        // An empty keyboard falls back to 1, so onMeasure never divides by zero.
        maxRowKeys = rowSizes.maxOrNull() ?: 1
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var row = 0
        // This relies on children being in row order, as rebuildKeys adds them; x returns to 0
        // when the row tag changes.
        children.forEach { key ->
            val index = key.tag as Int
            val rowSize = rowSizes[index]
            val missingKeys = (maxRowKeys - rowSize)
            // Shorter rows are shifted by half their missing width. With QWERTY and 30 px keys,
            // the 7-key row misses 3 keys and starts 45 px in.
            val rowPadding = (missingKeys * key.measuredWidth) / 2

            if (index != row) {
                x = 0
                row = index
            }

            key.layout(
                x + keyMargin + rowPadding,
                index * key.measuredHeight + keyMargin,
                x + key.measuredWidth - keyMargin + rowPadding,
                (index * key.measuredHeight) + key.measuredHeight - keyMargin
            )

            x += key.measuredWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Key width is the available width split by the longest row. With 300 px and QWERTY, keys
        // are 30 px square and the view is 90 px tall.
        val width = (MeasureSpec.getSize(widthMeasureSpec) / maxRowKeys)

        children.forEach { child ->
            child.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            )
        }

        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(width * rowSizes.size, MeasureSpec.EXACTLY)
        )
    }
}
