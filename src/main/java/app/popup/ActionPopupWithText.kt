/*
 * Builds a card popup carrying an optional message, binding six child views of its layout into a
 * PreviewCardBinding and putting click handlers on the title and subtitle views. createBinding
 * throws on the first missing view. setListeners casts binding back to PreviewCardBinding, relying
 * on createBinding having produced that type.
 */
package app.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media.R
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.PreviewCardBinding
import app.popup.base.BasePopup

class ActionPopupWithText(context: Context, @JvmField val message: String?): BasePopup(context) {

    override fun createBinding(): ViewBinding {
        // Inflated detached with no parent, so the returned view is the layout root itself.
        val root = layoutInflater.inflate(2131558478, null, false)
        // Id of the view looked up last, reported when that view is missing
        var missingId = 2131361952
        // Each lookup runs only if the one before succeeded, so on failure missingId holds the
        // first absent view's id, for example the subtitle id when that view is missing.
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
                        // Fails with ClassCastException if the root is not a ConstraintLayout; the
                        // same root goes in as both the first and sixth constructor argument.
                        val layout = root as ConstraintLayout
                        missingId = 2131362911
                        val closeButtonView = ViewBindings.findChildViewById<TextView>(root, 2131362911)
                        if (closeButtonView != null) {
                            missingId = 2131362927
                            val downloadButtonView = ViewBindings.findChildViewById<TextView>(root, 2131362927)
                            if (downloadButtonView != null) {
                                return PreviewCardBinding(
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
     * Both listeners are built with this popup and 0; either cast throws ClassCastException if
     * binding holds another type.
     */
    override fun setListeners() {
        (binding as PreviewCardBinding).titleView.setOnClickListener(
            FinishShareClickListener(
                this,
                0
            )
        )
        (binding as PreviewCardBinding).subtitleView.setOnClickListener(
            FinishAgainClickListener(
                this,
                0
            )
        )
    }
}
