/*
 * Draws a flower whose petals count the remaining guesses: each frame paints two leaves, a tiled
 * grass line, a stem, the petals and then the head. A correct result only triggers a redraw. A
 * wrong result starts an animation whose updates write animateY and scaledDeadLeaf, which onDraw
 * reads, so the stem drops and the dead leaves flatten. The paints, margin, sections and drawHead
 * come from the base view.
 */
package com.privovel.hangman.presentation.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import app.ui.hangman.AbstractHangmanView
import app.hangman.core.ui.views.dpToPx
import app.hangman.core.ui.views.getBitmap
import app.hangman.core.ui.views.getScaledBitmap
import app.hangman.core.ui.views.mirrored
import com.privovel.hangman.R
import kotlin.math.max

class FlowerHangView(context: Context, attributeSet: AttributeSet?) :
    AbstractHangmanView(context, attributeSet, 0, 0) {

    private val petal = context.getScaledBitmap(
        R.drawable.ic_petal_1,
        resources.getDimension(R.dimen.petal_size)
    )

    private val leaf = context.getScaledBitmap(
        R.drawable.ic_leaf,
        resources.getDimension(R.dimen.leaf_size)
    )

    private val deadLeaf = context.getScaledBitmap(
        R.drawable.ic_leaf_dead,
        resources.getDimension(R.dimen.leaf_size)
    )

    private var scaledDeadLeaf: Bitmap? = null

    private val deadStemPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 8.dpToPx
        color = resources.getColor(R.color.scaffold, null)
    }

    private fun getFlowerCentreY() = height / 3f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val flowerCentreX = width / 2f
        val flowerCentreY = getFlowerCentreY()

        val petalCount = maxSections - sections
        // scaledDeadLeaf stays null until the failure animation's first update, so no leaf is
        // drawn in that gap.
        val shownLeaf = if (answerCorrect == false) scaledDeadLeaf else leaf
        shownLeaf?.let { leaf ->
            canvas.drawBitmap(
                leaf,
                flowerCentreX - (leaf.width / 5),
                height - leaf.height - margin,
                null
            )

            // The mirrored copy sits left of centre, overlapping the first leaf by a fifth of its
            // width, so the pair meets at the stem.
            canvas.drawBitmap(
                leaf.mirrored,
                flowerCentreX - leaf.width + leaf.width / 5,
                height - leaf.height - margin,
                null
            )
        }

        val groundLevel = measuredHeight - margin
        canvas.drawLine(
            margin,
            groundLevel,
            measuredWidth - margin,
            groundLevel,
            grassPaint
        )
        try {
            // Tiles run right from the margin; the tile that would pass the right margin is pulled
            // back to end exactly there and stops the loop. With width 300, margin 10 and a 64 px
            // tile, tiles land at 10, 74, 138 and 202, and the fifth moves from 266 to 226. Any
            // exception while loading or drawing skips the grass.
            context.getBitmap(R.drawable.ic_grass)?.let { grass ->
                var x = 0
                var isLast = false
                while (!isLast) {
                    var tileX = x * grass.width + margin
                    if (tileX + grass.width > measuredWidth - margin) {
                        tileX = (measuredWidth - margin) - grass.width
                        isLast = true
                    }
                    val tileY = groundLevel - grass.height
                    canvas.drawBitmap(
                        grass,
                        tileX,
                        tileY + grassPaint.strokeWidth / 2,
                        null
                    )
                    x++
                }
            }
        } catch (ex: Exception) {
            // Do nothing
        }

        // A failure uses the scaffold colour, otherwise the grass paint.
        val stemPaint = if (answerCorrect == false) deadStemPaint else grassPaint
        // animateY pushes the stem's top down; at the animation's end value it reaches height -
        // margin, so the stem has zero length.
        canvas.drawLine(
            flowerCentreX,
            (flowerCentreY + animateY),
            flowerCentreX,
            height - margin,
            stemPaint
        )

        for (i in 0 until petalCount) {
            // Petals are spaced 36 degrees apart, so ten of them close the circle.
            val angle = i * 36f
            petal?.let { petal ->
                canvas.rotate(angle, flowerCentreX, flowerCentreY)
                canvas.drawBitmap(petal, flowerCentreX, flowerCentreY, null)
                // The canvas is rotated back straight away so the next petal and the head are
                // drawn in unrotated coordinates.
                canvas.rotate(-angle, flowerCentreX, flowerCentreY)
            }
        }

        if (answerCorrect == false) {
            // The dead face is set before drawHead so the same frame shows it.
            setFaceDeadImage(R.drawable.ic_flower_face_dead)
        }

        drawHead(canvas, flowerCentreX, flowerCentreY)
    }

    override fun onResultChanged(isCorrect: Boolean) {
        if (isCorrect) {
            invalidate()
        } else {
            // The end value is the distance from the flower centre (a third of the height) down to
            // the ground line. With height 900 and margin 20 it animates 0 to 580 over 750 ms.
            ValueAnimator.ofInt(
                0,
                ((height - getFlowerCentreY()) - margin).toInt()
            ).apply {
                duration = 750
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator?) {
                        animateY = animation?.animatedValue as Int
                        scaledDeadLeaf = deadLeaf?.let { leaf ->
                            var newheight = leaf.height * (1 - this@apply.animatedFraction)
                            Bitmap.createScaledBitmap(
                                leaf,
                                leaf.width,
                                max(newheight.toInt(), 1),
                                false
                            )
                        }
                        invalidate()
                    }
                })
                start()
            }
        }
    }

    override fun onDrawingReset() {
        // Do nothing
    }
}
