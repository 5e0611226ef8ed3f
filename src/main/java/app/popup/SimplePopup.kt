/*
 * Builds a smaller popup from three child views wrapped in a BadgeBinding and puts a single click
 * handler on one of them. createBinding throws naming the first view it cannot find, and
 * setListeners assumes binding is that BadgeBinding.
 */
package app.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.BadgeBinding
import app.popup.base.BasePopup

class SimplePopup(context: Context) : BasePopup(context) {
    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(2131558483, null, false)
        // Id of the view looked up last, reported when that view is missing
        var missingId = 2131361952
        val appIconView = ViewBindings.findChildViewById<ImageView>(root, 2131361952)
        if (appIconView != null) {
            // This popup binds as titleView the id the card popups use for their subtitle view.
            missingId = 2131361968
            val titleView = ViewBindings.findChildViewById<TextView>(root, 2131361968)
            if (titleView != null) {
                val layout = root as ConstraintLayout
                missingId = 2131362911
                // checkValueView is a TextView found under the id the card popups use for
                // closeButtonView.
                val checkValueView = ViewBindings.findChildViewById<TextView>(root, 2131362911)
                if (checkValueView != null) {
                    return BadgeBinding(
                        layout,
                        appIconView,
                        titleView,
                        layout,
                        checkValueView
                    )
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @JvmField
    var callback: (() -> Unit)? = null
    /**
     * Only titleView gets a listener, built with this popup and 0.
     */
    override fun setListeners() {
        (binding as BadgeBinding).titleView.setOnClickListener(
            SimplePopupClick(
                this,
                0
            )
        )
    }
}
