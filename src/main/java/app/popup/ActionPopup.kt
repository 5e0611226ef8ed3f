/*
 * Inflates a card layout, binds six of its child views by hand into a CardBinding and attaches
 * click handlers to two text views. createBinding stops at the first view it cannot find and
 * throws. setListeners casts binding back to CardBinding, so it relies on createBinding having
 * built that type.
 */
package app.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media.R
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.CardBinding
import app.popup.base.BasePopup

class ActionPopup(context: Context): BasePopup(context) {

    override fun createBinding(): ViewBinding {
        // A null parent with attachToRoot false returns the layout's root view itself, detached,
        // and its children are searched by id.
        val root = layoutInflater.inflate(2131558477, null, false)
        // Id of the view looked up last, reported when that view is missing
        var missingId = 2131361952
        // Lookups are chained, so missingId ends up naming the first absent view; if the title
        // view is missing, it still holds the title id set just before that lookup.
        val appIconView = ViewBindings.findChildViewById<ImageView>(root, 2131361952)
        if (appIconView != null) {
            missingId = 2131361963
            val titleView = ViewBindings.findChildViewById<TextView>(root, 2131361963)
            if (titleView != null) {
                missingId = 2131361968
                val subtitleView = ViewBindings.findChildViewById<TextView>(root, 2131361968)
                if (subtitleView != null) {
                    missingId = R.id.icon
                    val checkValueView = ViewBindings.findChildViewById<ImageView>(root, R.id.icon)
                    if (checkValueView != null) {
                        // Throws ClassCastException unless the root is a ConstraintLayout; that
                        // one instance fills both the first and sixth CardBinding slots.
                        val layout = root as ConstraintLayout
                        missingId = 2131362911
                        val closeButtonView = ViewBindings.findChildViewById<TextView>(root, 2131362911)
                        if (closeButtonView != null) {
                            missingId = 2131362927
                            val downloadButtonView = ViewBindings.findChildViewById<TextView>(root, 2131362927)
                            if (downloadButtonView != null) {
                                return CardBinding(
                                    layout,
                                    appIconView,
                                    titleView,
                                    subtitleView,
                                    checkValueView,
                                    layout,
                                    closeButtonView,
                                    downloadButtonView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @JvmField
    var callback: (() -> Unit)? = null
    /**
     * Both click handlers receive this popup and the value 0.
     */
    override fun setListeners() {
        (binding as CardBinding).titleView.setOnClickListener(
            FinishHomeClickListener(
                this,
                0
            )
        )
        (binding as CardBinding).subtitleView.setOnClickListener(
            FinishDownloadClickListener(
                this,
                0
            )
        )
    }
}
