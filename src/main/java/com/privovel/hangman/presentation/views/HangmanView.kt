/*
 * Draws a gallows figure in stroke lines, showing as many of its ten sections as the inherited
 * sections count allows. A lost round animates animatedOffset from 0 to a tenth of the height.
 * That moves the rope's end, head and body down while the base, pole and beam stay put.
 * onDrawingReset puts the offset back to 0.
 */
package com.privovel.hangman.presentation.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import app.hangman.core.ui.views.dpToPx
import app.ui.hangman.AbstractHangmanView
import app.ui.hangman.HangmanAnimationListener
import app.ui.hangman.ViewInvalidatingProperty
import com.privovel.hangman.R

class HangmanView(context: Context, attributeSet: AttributeSet?) : AbstractHangmanView(context, attributeSet) {

    /**
     * How far the man has dropped after a lost round.
     */
    var animatedOffset: Int by ViewInvalidatingProperty(0, 0, this)

    private val scaffoldPaint = Paint().apply {
        style = Paint.Style.STROKE
        // Widths are in dp, so lines look equally thick at any density; the scaffold is drawn
        // thicker than the body.
        strokeWidth = 8.dpToPx
        color = resources.getColor(R.color.scaffold, null)
    }
    private val bodyPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 5.dpToPx
        color = resources.getColor(R.color.body, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val poleX = width / 4f
        val ropeX = width * 0.6f
        val ground = height - margin
        // Everything below the rope end is measured from it; e.g. height 1000, margin 20 and
        // offset 0 give ropeEnd 120, and after a lost round's offset of 100 it is 220.
        val ropeEnd = margin + height / 10f + animatedOffset
        val neck = ropeEnd + headSize
        val hip = neck + height / 5f
        // One section per wrong guess: base, pole, beam, rope, head, body, two arms, two legs.
        val sectionLines = listOf(
            floatArrayOf(poleX - width / 8f, ground, poleX + width / 8f, ground),
            floatArrayOf(poleX, ground, poleX, margin),
            floatArrayOf(poleX, margin, ropeX, margin),
            floatArrayOf(ropeX, margin, ropeX, ropeEnd),
            null,
            floatArrayOf(ropeX, neck, ropeX, hip),
            floatArrayOf(ropeX, neck + height / 20f, ropeX - width / 10f, neck + height / 8f),
            floatArrayOf(ropeX, neck + height / 20f, ropeX + width / 10f, neck + height / 8f),
            floatArrayOf(ropeX, hip, ropeX - width / 10f, hip + height / 6f),
            floatArrayOf(ropeX, hip, ropeX + width / 10f, hip + height / 6f)
        )
        // A sections count above 10 would index past the list and throw.
        for (i in 0 until sections) {
            val line = sectionLines[i]
            if (line == null) {
                // Index 4 is the head, drawn centred half a head below the rope end.
                drawHead(canvas, ropeX, ropeEnd + headSize / 2)
            } else {
                // Indices 0 to 3 are the scaffold and get its paint.
                canvas.drawLine(line[0], line[1], line[2], line[3], if (i < 4) scaffoldPaint else bodyPaint)
            }
        }
    }

    /**
     * A lost round drops the man by a tenth of the height; a won one only redraws the face.
     */
    override fun onResultChanged(correct: Boolean) {
        if (correct) {
            invalidate()
        } else {
            // Works in integer pixels; e.g. a height of 800 animates from 0 to 80 over 500 ms.
            ValueAnimator.ofInt(0, height / 10).apply {
                duration = 500
                addUpdateListener(HangmanAnimationListener(this@HangmanView))
                start()
            }
        }
    }

    override fun onDrawingReset() {
        animatedOffset = 0
    }
}
