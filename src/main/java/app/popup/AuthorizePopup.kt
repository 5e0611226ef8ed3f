/*
 * Shows a card popup that logs an analytics page-view event when its listeners are set up, then
 * wires two click handlers. createBinding inflates the card layout, binds six child views into an
 * ExportCardBinding and throws on the first missing one. setListeners reads the authorize state
 * from MainActivity and sends it with the event. It then casts binding back to ExportCardBinding,
 * so it relies on createBinding's result.
 */
package app.popup

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media.R
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import analytics.Analytics
import app.binding.ExportCardBinding
import app.popup.base.BasePopup
import menu.AuthorizeClickListener
import com.valrenex.toonface.ui.main.MainActivity

class AuthorizePopup(context: Context) : BasePopup(context) {
    companion object {
        const val NONE = 0
    }

    override fun createBinding(): ViewBinding {
        // Detached inflation with no parent returns the layout root directly.
        val root = layoutInflater.inflate(2131558482, null, false)
        // Id of the view looked up last, reported when that view is missing
        var missingId = 2131361952
        // Lookups are chained, so missingId ends at the first absent view.
        val appIconView = ViewBindings.findChildViewById<ImageView>(root, 2131361952)
        if (appIconView != null) {
            missingId = 2131361963
            val titleView = ViewBindings.findChildViewById<TextView>(root, 2131361963)
            if (titleView != null) {
                // The subtitle view is looked up by a different id from the one ActionPopup uses;
                // if this layout lacks it, createBinding throws naming that id.
                missingId = 2131361965
                val subtitleView = ViewBindings.findChildViewById<TextView>(root, 2131361965)
                if (subtitleView != null) {
                    missingId = R.id.icon
                    val checkValueView = ViewBindings.findChildViewById<ImageView>(root, R.id.icon)
                    if (checkValueView != null) {
                        // ClassCastException here if the root is not a ConstraintLayout; the root
                        // fills the first and sixth ExportCardBinding slots.
                        val layout = root as ConstraintLayout
                        missingId = 2131362911
                        val closeButtonView = ViewBindings.findChildViewById<TextView>(root, 2131362911)
                        if (closeButtonView != null) {
                            missingId = 2131362927
                            val downloadButtonView = ViewBindings.findChildViewById<TextView>(root, 2131362927)
                            if (downloadButtonView != null) {
                                return ExportCardBinding(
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
    override fun setListeners() {
        val bundle = Bundle()
        // The state string goes under the key authorizes; the event is sent on every setListeners
        // call, before any handler is attached.
        bundle.putString("authorizes", MainActivity.getAuthorizeState())
        val sessionId = ""
        val eventId = ""
        Analytics.logEvent("AuthorizePopupPageView", bundle, sessionId, eventId)
        (binding as ExportCardBinding).titleView.setOnClickListener(
            AuthorizeClickListener(
                this,
                2
            )
        )
        (binding as ExportCardBinding).subtitleView.setOnClickListener(
            GuideSplashClickListener(
                this,
                0
            )
        )
    }
}
