/*
 * Presents a card popup bound to a SaveCardBinding whose title and subtitle views get click
 * handlers from the imagechoose package. createBinding inflates the layout and fetches six views
 * one after another, throwing with the resource name of the first one it cannot find. setListeners
 * casts binding back to SaveCardBinding and passes this popup and 1 to both listeners.
 */
package app.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media.R
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.SaveCardBinding
import app.popup.base.BasePopup
import imagechoose.CameraButtonClickListener
import imagechoose.ConfirmCancelClickListener

class ConfirmPopup(context: Context) : BasePopup(context) {
    companion object {
        const val NONE = 0
    }

    override fun createBinding(): ViewBinding {
        // Inflated without a parent, so the root view comes back unattached.
        val root = layoutInflater.inflate(2131558481, null, false)
        // Id of the view looked up last, reported when that view is missing
        var missingId = 2131361952
        // Since each lookup sits inside the previous success check, missingId on exit names the
        // first missing view; if only the download button view is absent, it holds the download
        // button id.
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
                        // Cast fails with ClassCastException unless the root is a
                        // ConstraintLayout; the binding gets that root in two argument positions.
                        val layout = root as ConstraintLayout
                        missingId = 2131362911
                        val closeButtonView = ViewBindings.findChildViewById<TextView>(root, 2131362911)
                        if (closeButtonView != null) {
                            missingId = 2131362927
                            val downloadButtonView = ViewBindings.findChildViewById<TextView>(root, 2131362927)
                            if (downloadButtonView != null) {
                                return SaveCardBinding(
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
        // The id is turned into its package:type/entry resource name for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @JvmField
    var callback: (() -> Unit)? = null
    override fun setListeners() {
        (binding as SaveCardBinding).titleView.setOnClickListener(
            CameraButtonClickListener(
                this,
                1
            )
        )
        (binding as SaveCardBinding).subtitleView.setOnClickListener(
            ConfirmCancelClickListener(
                this,
                1
            )
        )
    }
}
