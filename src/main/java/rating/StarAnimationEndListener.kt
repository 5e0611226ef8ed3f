package rating

import android.view.animation.Animation
import com.valrenex.toonface.ui.rate.RatingView

/**
 * Set on the last star's pop-in, which ends when the whole row has shown; the row needs nothing
 * more then.
 */
class StarAnimationEndListener(private val view: RatingView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
