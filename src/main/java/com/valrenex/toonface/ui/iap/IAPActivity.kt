/*
 * Shows the subscription screen: init reads the cached product list from BillingManager and, if it
 * has entries, sorts them by price, binds them into a RecyclerView through SkuAdapter and titles
 * the screen from the selected product. If the list is null or empty, it shows a failure toast,
 * hands itself to BillingManager and starts a billing connection, then logs a MainPageView event
 * and closes. The toolbar icons get click listeners in both cases. onStart lays the window out
 * under a transparent status bar.
 */
package com.valrenex.toonface.ui.iap

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import billing.BillingManager
import billing.PurchaseCallback
import app.binding.ToolbarBinding
import com.applovin.exoplayer2.j0_2
import com.valrenex.toonface.R
import com.valrenex.toonface.common.base.VBActivity
import config.AdConfig
import org.json.JSONObject
import app.popup.FinishHomeClickListener
import settings.AppSettings
import toast.ToastUtil
import ui.ClickListener
import ui.SkuAdapter
import ui.SkuSelectListener
import ui.SortComparator

class IAPActivity : VBActivity<ViewBinding>() {
    /**
     * Built on first use and shared by init, which fills it, and bindProductName, which reads its
     * selection.
     */
    val adapter by lazy { SkuAdapter() }
    companion object {
        const val DEFAULT: Int = 0


        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, IAPActivity::class.java))
        }
    }

    /**
     * The cast holds only because createBinding inflates a ToolbarBinding.
     */
    private val activityBinding
        get() = binding as ToolbarBinding

    fun logMainPageView() {
        val bundle = Bundle()
        // Encodes the granted permissions as a bracketed list. With both granted it gives
        // "[camera;file_and_media]", with only storage "[file_and_media]", and with neither an
        // empty string. This is the same mapping as MainActivity.getAuthorizeState.
        val s = if (AppSettings.cameraGranted &&
            AppSettings.storageGranted
        ) {
            "[camera;file_and_media]"
        } else if (AppSettings.storageGranted) {
            "[file_and_media]"
        } else if (AppSettings.cameraGranted) {
            "[camera]"
        } else {
            ""
        }
        bundle.putString("authorizes", s)
        bundle.putString("view", "iap")
        bundle.putString("is_vip", if (AdConfig.isVip()) "1" else "0")
        Analytics.logEvent("MainPageView", bundle, "", "")
        // Closes the screen right after logging, so the empty-list path in init shows its toast
        // and then leaves.
        finish()
    }
    override fun createBinding(): ViewBinding {
        return ToolbarBinding.inflate(layoutInflater)
    }
    fun bindProductName() {
        // Reads the adapter's current selection, so it runs in init only after setSkuList. The
        // second format argument is the "name" field of the JSON parsed from the selection's a, or
        // empty when that field is absent.
        activityBinding.titleView.text = getString(
            R.string.subscribe_title,
            adapter.selectedSku().a(),
            JSONObject(adapter.selectedSku().a).optString("name") ?: ""
        )
    }

    override fun init() {
        val skuDetailsList = BillingManager.skuDetails
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            ToastUtil.show(R.string.iap_failed)
            try {
                val onResult = j0_2.e
                // BillingManager keeps this activity in a shared field before the connection
                // starts.
                BillingManager.activity = this@IAPActivity
                BillingManager.startConnection(PurchaseCallback(onResult))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            logMainPageView()
        } else {
            // Sorts in place, so the index 0 below is the first entry under PRICE_ORDER.
            skuDetailsList.sortWith(SortComparator.PRICE_ORDER)
            activityBinding.recyclerList.layoutManager = LinearLayoutManager(this)
            activityBinding.recyclerList.adapter = adapter
            skuDetailsList[0].b()
            adapter.setSkuList(skuDetailsList)
            bindProductName()

            adapter.selectListener = SkuSelectListener(this)
        }

        activityBinding.iconView.setOnClickListener(ClickListener(this, 0))
        activityBinding.iconRow.setOnClickListener(FinishHomeClickListener(this, 1))

    }

    override fun onStart() {
        super.onStart()
        val window = this.window
        // Lets the content extend under the status bar, which the transparent colour below leaves
        // visible.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

}
