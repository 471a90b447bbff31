/*
 * Provides a top bar with a left and a right icon button plus either a centred badge image or a
 * title, sized either expanded or collapsed. Each icon slot holds two stacked image views:
 * setContent swaps them at once and updateContent cross-fades them, and the current alpha of the
 * first view decides which of the two is showing. Height changes go through the bar's own layout
 * params, which init sets once and expand, collapse and animateCollapse then edit in place.
 * Whenever the bar's bounds change, onLayout places the icons, title and badge by hand, so the
 * badge scales with the current height.
 */
package com.evlarix.authenticatorapp.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.viewbinding.ViewBindings
import bindings.TopBarViewBinding
import com.evlarix.authenticatorapp.R
import layout.HeightLayoutParams

class TopBarView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: TopBarViewBinding
    /**
     * Both heights come from getDimension, so they are pixel floats; every use truncates them with
     * toInt.
     */
    private val collapsedHeight = resources.getDimension(R.dimen.action_bar_height)
    val expandedHeight = resources.getDimension(R.dimen.action_bar_height_expanded)
    /**
     * Starts true, so init sizes the bar to expandedHeight; expand, collapse and animateCollapse
     * each update it along with the height they request.
     */
    var expanded = true
    /**
     * Badge width divided by badge height; onLayout uses it to derive the badge width from its
     * height, and it stays 1 if the drawable can't be loaded.
     */
    private var badgeAspectRatio = 1f

    /**
     * Every setContent or updateContent call replaces both actions; a null action makes the
     * matching pair of icons ignore taps.
     */
    var leftAction: (() -> Unit)? = null
        private set
    var rightAction: (() -> Unit)? = null
        private set

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.top_bar_view, this, false)
        addView(root)

        // Finds a view of the inflated layout by id and throws with the resource name if it's
        // absent, so a layout missing any of the seven views fails here in the constructor.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        binding = TopBarViewBinding(
            root as FrameLayout,
            requireChild<AppCompatImageView>(R.id.badgeImage),
            requireChild<AppCompatImageView>(R.id.leftIcon_1),
            requireChild<AppCompatImageView>(R.id.leftIcon_2),
            requireChild<DotPatternView>(R.id.pattern_background),
            requireChild<AppCompatImageView>(R.id.rightIcon_1),
            requireChild<AppCompatImageView>(R.id.rightIcon_2),
            requireChild<AppCompatTextView>(R.id.title)
        )

        // The bar owns its layout params from the start; expand, collapse and animateCollapse
        // later mutate this same object instead of creating new ones.
        layoutParams = HeightLayoutParams(if (expanded) expandedHeight.toInt() else collapsedHeight.toInt())
        val badgeDrawable = ContextCompat.getDrawable(context, R.drawable.topbar_badge)
        if (badgeDrawable != null) {
            badgeAspectRatio = badgeDrawable.intrinsicWidth.toFloat() / badgeDrawable.intrinsicHeight
        }

        // Both views of a pair share one listener, so taps work whichever of the two is currently
        // shown.
        binding.leftIcon1.setOnClickListener { leftAction?.invoke() }
        binding.leftIcon2.setOnClickListener { leftAction?.invoke() }
        binding.rightIcon1.setOnClickListener { rightAction?.invoke() }
        binding.rightIcon2.setOnClickListener { rightAction?.invoke() }
        // An empty listener makes the bar clickable, so taps on its empty areas are consumed by
        // the bar instead of reaching views behind it.
        setOnClickListener { }

        // Applies the stored expanded state as a height; during construction the view has not been
        // laid out yet, so this normally waits for the first layout pass.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            doOnNextLayout {
                if (expanded) {
                    expand()
                } else {
                    collapse()
                }
            }
        } else {
            if (expanded) {
                expand()
            } else {
                collapse()
            }
        }

        // Initial content: menu and add icons with no actions, and no title, so the badge shows.
        setContent(leftIcon = R.drawable.ic_hamburger_menu_32, rightIcon = R.drawable.ic_add_32)
    }

    fun setContent(
        leftAction: (() -> Unit)? = null,
        @DrawableRes leftIcon: Int? = null,
        rightAction: (() -> Unit)? = null,
        @DrawableRes rightIcon: Int? = null,
        title: String? = null
    ) {
        this.leftAction = leftAction
        this.rightAction = rightAction
        with(binding) {
            // Each icon slot has two stacked views; the currently hidden one takes the new icon.
            val left1 = if (leftIcon1.alpha < 1f) leftIcon2 else leftIcon1
            // Trace: with both left views fully opaque, left1 is leftIcon1 and left2 is leftIcon2,
            // so leftIcon2 takes the icon and leftIcon1 drops to alpha 0; the next call sees
            // leftIcon1.alpha 0 and picks leftIcon1 as the incoming view, so the two views
            // alternate.
            val left2 = if (leftIcon1.alpha < 1f) leftIcon1 else leftIcon2

            val right1 = if (rightIcon1.alpha < 1f) rightIcon2 else rightIcon1
            val right2 = if (rightIcon1.alpha < 1f) rightIcon1 else rightIcon2

            left2.visibility = View.VISIBLE
            left2.alpha = 1f
            left1.visibility = View.INVISIBLE
            left1.alpha = 0f
            // A null icon clears the image but leaves the incoming view visible, so the slot just
            // shows nothing.
            if (leftIcon == null) {
                left2.setImageDrawable(null)
            } else {
                left2.setImageResource(leftIcon)
            }

            right2.visibility = View.VISIBLE
            right2.alpha = 1f
            right1.visibility = View.INVISIBLE
            right1.alpha = 0f
            if (rightIcon == null) {
                right2.setImageDrawable(null)
            } else {
                right2.setImageResource(rightIcon)
            }

            // A null title shows the badge instead, and the title text is cleared as well.
            if (title == null) {
                badgeImage.visibility = View.VISIBLE
                badgeImage.alpha = 1f
                this.title.text = ""
                this.title.visibility = View.INVISIBLE
                this.title.alpha = 0f
            } else {
                badgeImage.visibility = View.INVISIBLE
                badgeImage.alpha = 0f
                this.title.text = title
                this.title.visibility = View.VISIBLE
                this.title.alpha = 1f
            }
        }
    }

    companion object {
        /**
         * Animated counterpart of setContent. It lives in the companion so it can reach the
         * binding.
         */
        fun updateContent(
            topBarView: TopBarView,
            leftAction: (() -> Unit)? = null,
            @DrawableRes leftIcon: Int? = null,
            rightAction: (() -> Unit)? = null,
            @DrawableRes rightIcon: Int? = null,
            title: String? = null
        ) {
            topBarView.leftAction = leftAction
            topBarView.rightAction = rightAction

            val binding = topBarView.binding

            // The visible view of each icon pair fades out while the hidden one fades in with the new icon.
            val left1 = if (binding.leftIcon1.alpha < 1f) binding.leftIcon2 else binding.leftIcon1
            // Same alternation as setContent, but the alpha is read at call time, so a call made
            // during a running fade treats any view below full opacity as the hidden one.
            val left2 = if (binding.leftIcon1.alpha < 1f) binding.leftIcon1 else binding.leftIcon2

            var outgoingLeft = left1

            val right1 = if (binding.rightIcon1.alpha < 1f) binding.rightIcon2 else binding.rightIcon1
            val right2 = if (binding.rightIcon1.alpha < 1f) binding.rightIcon1 else binding.rightIcon2

            var outgoingRight = right1

            // The new icons are set before any fade starts, so the incoming views already show
            // them as they appear.
            if (leftIcon == null) {
                left2.setImageDrawable(null)
            } else {
                left2.setImageResource(leftIcon)
            }
            if (rightIcon == null) {
                right2.setImageDrawable(null)
            } else {
                right2.setImageResource(rightIcon)
            }

            left2.visibility = View.VISIBLE
            // The fade-in starts from whatever alpha the view has now; it isn't reset to 0 first.
            left2.animate().alpha(1f)

            // The outgoing view becomes INVISIBLE only after its fade to 0 finishes, so until then
            // it still receives taps.
            left1.animate().alpha(0f).withEndAction { outgoingLeft.visibility = View.INVISIBLE }

            right2.visibility = View.VISIBLE
            right2.animate().alpha(1f)
            right1.animate().alpha(0f).withEndAction { outgoingRight.visibility = View.INVISIBLE }

            val badgeImage = binding.badgeImage
            val textView = binding.title

            // Unlike setContent, this branch leaves the old title text in place while it fades
            // out.
            if (title == null) {
                badgeImage.visibility = View.VISIBLE
                badgeImage.animate().alpha(1f)
                textView.animate().alpha(0f).withEndAction {
                    topBarView.binding.title.visibility = View.INVISIBLE
                }
            } else {
                badgeImage.animate().alpha(0f).withEndAction {
                    topBarView.binding.badgeImage.visibility = View.INVISIBLE
                }
                // The text is set before the fade, so the title appears with its new content.
                textView.text = title
                textView.visibility = View.VISIBLE
                textView.animate().alpha(1f)
            }
        }
    }

    /** setContent under the names MainActivity calls it with. */
    fun setContentImmediate(
        leftButtonAction: (() -> Unit)? = null,
        @DrawableRes leftButtonIcon: Int? = null,
        rightButtonAction: (() -> Unit)? = null,
        @DrawableRes rightButtonIcon: Int? = null,
        title: String? = null
    ) = setContent(leftButtonAction, leftButtonIcon, rightButtonAction, rightButtonIcon, title)

    /** The animated updateContent under the names MainActivity calls it with. */
    fun updateContent(
        leftButtonAction: (() -> Unit)? = null,
        @DrawableRes leftButtonIcon: Int? = null,
        rightButtonAction: (() -> Unit)? = null,
        @DrawableRes rightButtonIcon: Int? = null,
        title: String? = null
    ) = updateContent(this, leftButtonAction, leftButtonIcon, rightButtonAction, rightButtonIcon, title)

    fun collapseAnimated() = animateCollapse()

    /**
     * Sets the height at once; reassigning the same params object makes the view request a new
     * layout, and forceLayout also marks it for re-layout.
     */
    fun expand() {
        expanded = true
        val lp = layoutParams
        lp.height = expandedHeight.toInt()
        layoutParams = lp
        forceLayout()
    }

    /**
     * Same steps as expand, using collapsedHeight.
     */
    fun collapse() {
        expanded = false
        val lp = layoutParams
        lp.height = collapsedHeight.toInt()
        layoutParams = lp
        forceLayout()
    }

    /**
     * Animates from the current laid-out height to collapsedHeight over 200 ms, writing each
     * frame's value into the layout params, e.g. 168 px down to 112 px. expanded becomes false at
     * the start, not at the end, and an unlaid-out bar (height 0) grows up to the collapsed height
     * instead.
     */
    fun animateCollapse() {
        expanded = false
        ValueAnimator.ofInt(height, collapsedHeight.toInt()).apply {
            duration = 200
            addUpdateListener { animation ->
                val lp = layoutParams
                lp.height = animation.animatedValue as Int
                layoutParams = lp
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Children are placed only when the bar's own bounds changed; a pass with unchanged bounds
        // keeps the earlier positions.
        if (changed) {
            val maxWidth = width.toFloat()
            // The width of leftIcon1 is used as the title's offset and as the space removed on
            // each side of it.
            val buttonWidth = binding.leftIcon1.width
            val rightButtonX = maxWidth - binding.rightIcon1.width
            val defaultButtonY = 0f
            // The badge is half the bar's height, with its width from the aspect ratio; e.g. a 112
            // px bar with ratio 2 gives a 56 by 112 badge placed at y 28 and x (width − 112) / 2.
            val badgeHeight = 0.5f * height
            val badgeWidth = badgeAspectRatio * badgeHeight

            binding.leftIcon1.x = 0f
            binding.leftIcon1.y = defaultButtonY
            binding.leftIcon2.x = 0f
            binding.leftIcon2.y = defaultButtonY

            binding.rightIcon1.x = rightButtonX
            binding.rightIcon1.y = defaultButtonY
            binding.rightIcon2.x = rightButtonX
            binding.rightIcon2.y = defaultButtonY

            val textView = binding.title
            // E.g. a 1080 px bar with 144 px buttons puts the title at x 144 with width 792.
            textView.x = buttonWidth.toFloat()
            val textViewLp = textView.layoutParams
            // Setting layout params here requests another layout, so the new title and badge sizes
            // take effect on a later pass.
            textViewLp.width = width - buttonWidth * 2
            textView.layoutParams = textViewLp
            textView.postInvalidate()

            binding.badgeImage.x = (width - badgeWidth) / 2.0f
            binding.badgeImage.y = (height - badgeHeight) / 2.0f
            val badgeViewLp = binding.badgeImage.layoutParams
            badgeViewLp.width = badgeWidth.toInt()
            badgeViewLp.height = badgeHeight.toInt()
            binding.badgeImage.layoutParams = badgeViewLp

            binding.badgeImage.postInvalidate()
        }
    }
}
