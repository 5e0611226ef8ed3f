package rating

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.valrenex.toonface.ui.rate.RatingView

/**
 * Star i shrinks while pressed and springs back on release, which commits the score.
 */
class StarTouchListener(private val view: RatingView, private val index: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.animateStar(v, PRESSED_SCALE, index)
            MotionEvent.ACTION_UP -> view.animateStar(v, 1f, index)
        }
        // Always consumes, so this star receives the UP that follows its DOWN.
        return true
    }

    companion object {
        /**
         * Pressed stars shrink to 80%.
         */
        private const val PRESSED_SCALE = 0.8f
    }
}
