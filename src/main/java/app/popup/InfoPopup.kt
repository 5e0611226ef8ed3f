/*
 * Builds a card popup: createBinding inflates its layout and binds six child views into a
 * ShareCardBinding, and setListeners attaches handlers to the title and subtitle views. The
 * binding fails fast with a NullPointerException naming the first view it cannot find.
 * setListeners depends on binding being the ShareCardBinding built here.
 */
package app.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media.R
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ShareCardBinding
import app.popup.base.BasePopup

class InfoPopup(context: Context): BasePopup(context) {
    override fun createBinding(): ViewBinding {
        // Root of the inflated layout, detached because no parent is given.
        val root = layoutInflater.inflate(2131558479, null, false)
        // Id of the view looked up last, reported when that view is missing
        var missingId = 2131361952
        val appIconView = ViewBindings.findChildViewById<ImageView>(root, 2131361952)
        // Every lookup is gated on the previous one, so missingId is left at the id of the first
        // view not found.
        if (appIconView != null) {
            missingId = 2131361963
            val titleView = ViewBindings.findChildViewById<TextView>(root, 2131361963)
            if (titleView != null) {
                // The subtitle view is looked up under an id of its own, differing from the ones
                // the other card popups in this package use.
                missingId = 2131361969
                val subtitleView = ViewBindings.findChildViewById<TextView>(root, 2131361969)
                if (subtitleView != null) {
                    missingId = R.id.icon
                    val checkValueView = ViewBindings.findChildViewById<ImageView>(root, R.id.icon)
                    if (checkValueView != null) {
                        // Requires a ConstraintLayout root or a ClassCastException is thrown; the
                        // root is passed as both first and sixth argument.
                        val layout = root as ConstraintLayout
                        missingId = 2131362911
                        val closeButtonView = ViewBindings.findChildViewById<TextView>(root, 2131362911)
                        if (closeButtonView != null) {
                            missingId = 2131362927
                            val downloadButtonView = ViewBindings.findChildViewById<TextView>(root, 2131362927)
                            if (downloadButtonView != null) {
                                return ShareCardBinding(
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
     * Both handlers are given this popup and 0.
     */
    override fun setListeners() {
        (binding as ShareCardBinding).titleView.setOnClickListener(
            PreviewProcessClickListener(
                this,
                0
            )
        )
        (binding as ShareCardBinding).subtitleView.setOnClickListener(
            GuideAdClickListener(
                this,
                0
            )
        )
    }
}
