/*
 * Draws the balloon version of the hangman figure: a randomly picked set of balloon bitmaps over a
 * rope, a stick figure hanging below it, and grass or sea at the bottom. The superclass supplies
 * maxSections, sections, margin, animateY, answerCorrect and drawHead. As sections grows, onDraw
 * hides more balloons, taking them from the end of balloonOrder. onResultChanged animates
 * animateY, and onDraw adds that offset to the balloons, rope and figure, so the whole scene
 * sinks. getBalloons builds the balloon list at construction, and onDrawingReset refills the same
 * list in place.
 */
package com.privovel.hangman.presentation.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import app.ui.hangman.AbstractHangmanView
import app.ui.hangman.CoroutineUtils
import com.privovel.hangman.R

class BalloonHangView(context: Context, attributeSet: AttributeSet?) : AbstractHangmanView(
    context, attributeSet
) {

    private val balloonSize: Float = resources.getDimension(R.dimen.balloon_size)
    /**
     * A bitmap can be null if loading fails. onDraw draws nothing at all unless all three loaded.
     */
    private val balloon1: Bitmap? =
        CoroutineUtils.loadScaledBitmap(context, R.drawable.ic_ballon_1, balloonSize)
    private val balloon2: Bitmap? =
        CoroutineUtils.loadScaledBitmap(context, R.drawable.ic_ballon_2, balloonSize)
    private val balloon3: Bitmap? =
        CoroutineUtils.loadScaledBitmap(context, R.drawable.ic_ballon_3, balloonSize)

    /**
     * The mirrored balloons are copies at the same indices, so a random index picks a matching
     * pair.
     */
    private val balloonBitmaps: Array<Bitmap?> = arrayOf(balloon1, balloon2, balloon3)
    private val mirroredBalloons: Array<Bitmap?> =
        arrayOf(balloon1?.let { CoroutineUtils.mirror(it) }, balloon2?.let { CoroutineUtils.mirror(it) }, balloon3?.let { CoroutineUtils.mirror(it) })
    private val scaffoldPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = CoroutineUtils.dp(8)
        color = resources.getColor(R.color.scaffold, null)
    }
    private val bodyPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = CoroutineUtils.dp(5)
        color = resources.getColor(R.color.body, null)
    }
    /**
     * Gives the balloon slots in the order they are removed, read from the end. With sections = 3,
     * takeLast gives [2, 0, 3], so slots 2, 0 and 3 are hidden.
     */
    private val balloonOrder: List<Int> = listOf(
        6, 7, 5, 8, 4,
        9, 1, 2, 0, 3
    )

    private val balloons: MutableList<Bitmap> = getBalloons()
    /**
     * This is the rope's y before any animation, two balloon heights minus a third of one, less
     * 4dp. It matches the lower row's offset of 2/3 of a balloon height, plus one full balloon.
     * With a 90px balloon this gives 180 - 30 - dp(4).
     */
    private val ropeStartY: Float =
        (balloon1?.height ?: 0) * 2 - ((balloon1?.height ?: 0) / 3f) - CoroutineUtils.dp(4)

    /**
     * Picks one of the three shapes at random for each slot. Slots 0–1 and 4–6 use the plain
     * shape, and slots 2–3 and 7+ use the mirrored one. A null bitmap is skipped, so the list can
     * end up shorter than maxSections.
     */
    private fun getBalloons(): MutableList<Bitmap> {
        val balloons = mutableListOf<Bitmap>()
        val maxBalloonSectionsOnLeftSide = 4
        for (i in 0 until maxSections) {
            val isLeftSide = i < maxBalloonSectionsOnLeftSide
            val randomIndex = balloonBitmaps.indices.random()
            val balloon = if (isLeftSide) {
                if (i < maxBalloonSectionsOnLeftSide / 2) balloonBitmaps[randomIndex] else mirroredBalloons[randomIndex]
            } else {
                if (i < 7) balloonBitmaps[randomIndex] else mirroredBalloons[randomIndex]
            }
            balloon?.let { balloons.add(it) }
        }
        return balloons
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (balloon1 != null && balloon2 != null && balloon3 != null) {
            // Draw the remaining balloons
            val poppedBalloons: List<Int> = balloonOrder.takeLast(sections)
            val leftX: Float = (width / 2f) - (balloon1.width / 4f)
            val xOffset: Float =
                balloon1.width - (balloon1.width / 2f)
            // Slots 0–3 form the upper row. The others form a lower row, shifted down by 2/3 of a
            // balloon height. With width 1000 and a 100px balloon, leftX = 475 and xOffset = 50.
            // Slot 0 lands at 375 and slot 3 at 525. Slot 4 lands at 325 and slot 9 at 575.
            for (i in 0 until maxSections) {
                if (poppedBalloons.contains(i)) {
                    continue
                }
                val useLeftSide = i < 4
                val x =
                    if (useLeftSide) leftX - (2 * xOffset) - (balloon1.width / 4f) + (i * xOffset) + xOffset / 2f else leftX - (3 * xOffset) + ((i - 4) * xOffset)
                val y =
                    animateY + (if (useLeftSide) 0f else balloon1.height - balloon1.height / 3f)
                // Indexes by slot number, so the list must hold at least maxSections bitmaps.
                canvas.drawBitmap(balloons.get(i), x, y, null)
            }

            // Draw rope
            if (maxSections - sections > 0) {
                canvas.drawLine(
                    margin + (balloon1.width / 2f),
                    animateY + ropeStartY,
                    width - margin - (balloon1.width / 2f),
                    animateY + ropeStartY,
                    scaffoldPaint
                )
            }

            // Draw arm holding the rope
            val ropeStartX = width / 2f
            val startY = ropeStartY
            drawSegment(
                canvas,
                PointF(ropeStartX + width / 12f, startY),
                PointF(ropeStartX + width / 15f, startY + height / 8f),
                bodyPaint
            )
            drawSegment(
                canvas,
                PointF(ropeStartX + width / 15f, startY + height / 8f),
                PointF(ropeStartX, startY + height / 6f),
                bodyPaint
            )

            // Draw other arm
            drawSegment(
                canvas,
                PointF(ropeStartX, startY + height / 6f),
                PointF(ropeStartX - width / 15f, startY + height / 4f),
                bodyPaint
            )

            // Draw body
            drawSegment(
                canvas,
                PointF(ropeStartX, startY + height / 8f),
                PointF(ropeStartX, startY + height / 3.5f),
                bodyPaint
            )

            // Draw head
            drawHead(canvas, ropeStartX, startY + height / 10f)

            // Draw legs
            drawSegment(
                canvas,
                PointF(ropeStartX, startY + height / 3.5f),
                PointF(ropeStartX - width / 15f, startY + height / 2.5f),
                bodyPaint
            )
            drawSegment(
                canvas,
                PointF(ropeStartX, startY + height / 3.5f),
                PointF(ropeStartX + width / 15f, startY + height / 2.5f),
                bodyPaint
            )

            // Draw grass or sea surface
            val src = if (super.answerCorrect == true) {
                R.drawable.ic_grass
            } else {
                R.drawable.ic_sea_surface
            }
            // Places the image centred horizontally, with its bottom edge half a margin above the
            // measured bottom.
            val seaStartY = measuredHeight - (margin / 2f)
            try {
                CoroutineUtils.loadBitmap(context, src)?.let {
                    canvas.drawBitmap(it, (width / 2f) - it.width / 2f, seaStartY - it.height, null)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun drawSegment(canvas: Canvas, start: PointF, end: PointF, paint: Paint) {
        // Only this helper adds animateY to the figure's lines.
        canvas.drawLine(start.x, start.y + animateY, end.x, end.y + animateY, paint)
    }

    /**
     * A correct answer lowers the scene until the legs' end (startY + height / 2.5) sits near
     * height - margin, plus 4dp. A wrong answer lowers the rope to the bottom edge. Example: with
     * height 1000, margin 40 and ropeStartY 160, a correct answer moves 400 + dp(4) and a wrong
     * one moves 840. The animation runs over 500 ms and redraws on every frame.
     */
    override fun onResultChanged(correct: Boolean) {
        invalidate()
        val animateTo = if (correct) {
            val seaHeight = height - margin
            val bodyHeight = seaHeight - (ropeStartY + height / 2.5f)
            bodyHeight + CoroutineUtils.dp(4)
        } else {
            height - ropeStartY
        }
        ValueAnimator.ofInt(0, animateTo.toInt()).apply {
            duration = 500
            addUpdateListener {
                animateY = it.animatedValue as Int
                invalidate()
            }
            start()
        }

    }

    /**
     * Refills the existing list instead of replacing it, since the field is a val. This gives new
     * random shapes for the next word.
     */
    override fun onDrawingReset() {
        balloons.clear()
        balloons.addAll(getBalloons())
    }
}
