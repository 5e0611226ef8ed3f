package app.popup.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * Dialog whose content is the binding the subclass inflates; listeners are set once it is created.
 */
abstract class BasePopup(context: Context) : Dialog(context) {
    val binding: ViewBinding by lazy { createBinding() }

    abstract fun createBinding(): ViewBinding

    abstract fun setListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView; the window refuses a feature requested once its content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // First use of binding, so the subclass's createBinding runs here.
        setContentView(binding.root)
        // The card layout draws its own background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs after setContentView, so every view of the binding exists when listeners attach.
        setListeners()
    }
}
