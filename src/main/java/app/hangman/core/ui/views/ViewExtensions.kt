package app.hangman.core.ui.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import app.ui.hangman.SingleClickFunction
import app.ui.hangman.SingleClickListener
import kotlin.math.max

/** This many dp in pixels on the device's screen. */
val Int.dpToPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** The drawable (a PNG) decoded; null when it can't be decoded. */
fun Context.getBitmap(id: Int): Bitmap? = BitmapFactory.decodeResource(resources, id)

/** The drawable decoded and scaled to the given width, keeping its shape. */
fun Context.getScaledBitmap(id: Int, size: Float): Bitmap? = getBitmap(id)?.let {
    val width = max(size.toInt(), 1)
    Bitmap.createScaledBitmap(it, width, max(it.height * width / it.width, 1), true)
}

/** A copy flipped left to right. */
val Bitmap.mirrored: Bitmap
    get() = Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { preScale(-1f, 1f) }, false)

/** Runs action on a click; clicks within a second of the last one are dropped. */
@Suppress("UNCHECKED_CAST")
fun View.onClick(action: (View) -> Unit) =
    setOnClickListener(SingleClickListener(0, SingleClickFunction(action) as (View) -> Unit, 1))
