/*
 * Copies each animation frame's integer into the view's offset and redraws.
 */
package app.ui.hangman

import android.animation.ValueAnimator
import com.privovel.hangman.presentation.views.HangmanView

class HangmanAnimationListener(val view: HangmanView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must emit Int values; otherwise this cast throws.
        view.animatedOffset = animator.animatedValue as Int
        view.invalidate()
    }
}
