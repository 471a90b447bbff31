/*
 * Copies each animated Int value into the top bar's layout height and reassigns the layout params
 * so the view lays out again; both kind values run the same steps, and a non-Int animated value
 * throws ClassCastException.
 */
package app.ui

import android.animation.ValueAnimator
import com.evlarix.authenticatorapp.ui.common.TopBarView

internal class TopBarHeightListener(
    private val topBar: TopBarView,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 0) {
            val height = animation.animatedValue
            val lp = topBar.layoutParams
            lp.height = (height as Int)
            topBar.layoutParams = lp
        } else {
            val height = animation.animatedValue
            val lp = topBar.layoutParams
            lp.height = (height as Int)
            topBar.layoutParams = lp
        }
    }
}
