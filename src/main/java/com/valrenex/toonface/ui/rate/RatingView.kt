/*
 * Draws a row of star images whose count, size and spacing can come from XML attributes, and pops
 * them in one after another with scale animations. Each star gets a StarTouchListener holding this
 * view and its index. animateStar scales a star, and when a scale back to 1f ends, the stars up to
 * that index turn active. At that point score is set and mOnTouchListener is given the index.
 */
package com.valrenex.toonface.ui.rate

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import com.valrenex.toonface.R
import java.util.ArrayList
import rating.StarAnimationEndListener
import rating.StarTouchListener
import util.DisplayUtils

@SuppressLint("Recycle")
class RatingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, INITIAL_STATE) {

    /**
     * Receives the zero-based star index, so the third star passes 2 while score becomes 3.
     */
    var mOnTouchListener: ((Int) -> Unit)? = null
    private val starAnimations: MutableList<Animation> = ArrayList()

    private var starCount = 5
    private var starSize: Int = DisplayUtils.dpToPx(32f)
    private var starMargin: Int = DisplayUtils.dpToPx(16f)
    /**
     * Starts at 5 whatever starCount is, and only the end of a scale back in animateStar changes
     * it.
     */
    private var score = 5

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingView)
        val numberOfStars = typedArray.getInteger(R.styleable.RatingView_starCount, INITIAL_STATE)
        val marginStars = typedArray.getDimension(R.styleable.RatingView_starSpacing, INITIAL_STATE.toFloat())
        val sizeStars = typedArray.getDimension(R.styleable.RatingView_starSize, INITIAL_STATE.toFloat())
        // Zero serves as the unset marker, so an attribute given as 0 keeps the default.
        if (numberOfStars != INITIAL_STATE) starCount = numberOfStars
        if (marginStars != INITIAL_STATE.toFloat()) starMargin = marginStars.toInt()
        if (sizeStars != INITIAL_STATE.toFloat()) starSize = sizeStars.toInt()
        typedArray.recycle()

        // Only stars after the first get a left margin, so 5 stars of 32dp with 16dp spacing span
        // 5*32+4*16 = 224dp.
        for (start in 0 until starCount) {
            ImageView(context).run {
                setImageResource(R.drawable.ic_starbig_active)
                visibility = View.INVISIBLE
                layoutParams = LinearLayout.LayoutParams(starSize, starSize).apply {
                    if (start != 0) {
                        leftMargin = starMargin
                    }
                }
                addView(this)
            }
        }
        // Each star grows from its centre over 500 ms, delayed 100 ms per index, so the fifth star
        // starts at 400 ms and ends at 900 ms. Only the last star's animation gets the end
        // listener.
        for (start in 0 until starCount) {
            ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply animation@{
                starAnimations.add(this)
                duration = 500
                startOffset = start.toLong() * 100
                getChildAt(start).apply {
                    visibility = View.VISIBLE
                    startAnimation(this@animation)
                    if (start == starCount - 1) {
                        setAnimationListener(StarAnimationEndListener(this@RatingView))
                    }
                }
            }
        }
        for (i in 0 until starCount) {
            getChildAt(i).setOnTouchListener(StarTouchListener(this, i))
        }
    }

    /**
     * Always scales from normal size to the given scale over 200 ms and keeps the end state. Only
     * scale 1f attaches the listener that updates the stars: for example, i = 2 of 5 makes stars 0
     * to 2 active and stars 3 to 4 inactive.
     */
    fun animateStar(star: View, scale: Float, i: Int) {
        ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            starAnimations.add(this)
            duration = 200
            fillAfter = true
            star.startAnimation(this)
            if (scale == 1f) {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        for (x in 0 until starCount) {
                            if (x <= i) {
                                (getChildAt(x) as ImageView).setImageResource(R.drawable.ic_starbig_active)
                            } else {
                                (getChildAt(x) as ImageView).setImageResource(R.drawable.ic_starbig)
                            }
                        }
                        score = i + 1
                        mOnTouchListener?.invoke(i)
                    }
                })
            }
        }
    }

    fun getScore(): Int = score

    companion object {
        private const val INITIAL_STATE = 0
    }
}
