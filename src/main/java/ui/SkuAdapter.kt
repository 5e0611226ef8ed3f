/*
 * A RecyclerView adapter renders a list of SkuDetails as single TextView rows and highlights the
 * row at selectedPosition. setSkuList replaces the whole list and rebinds every row. selectedSku
 * reads back the highlighted product. SkuSelectListener and IapListener are the callbacks
 * IAPActivity hands in: one for a selection, one for the billing result.
 */
package ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import billing.BillingResult
import billing.ResultListener
import com.android.billingclient.api.SkuDetails
import com.valrenex.toonface.R
import com.valrenex.toonface.ui.iap.IAPActivity
import org.json.JSONObject

/** The products of the purchase screen (price and name); a click selects one (ItemClickListener). */
class SkuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 and no row binds until setSkuList is called.
     */
    private var skuList: List<SkuDetails> = emptyList()

    /**
     * Index into skuList of the highlighted row. It is not reset when the list is replaced, so
     * callers must keep it below the new size.
     */
    @JvmField
    var selectedPosition = 0

    /**
     * Set from outside, for example to a SkuSelectListener. It stays null until then.
     */
    @JvmField
    var selectListener: ((SkuDetails) -> Unit)? = null

    fun setSkuList(list: List<SkuDetails>) {
        skuList = list
        // Rebinding every row redraws the highlight, since each bind reads selectedPosition again.
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty or selectedPosition is outside 0
     * until size.
     */
    fun selectedSku() = skuList[selectedPosition]

    fun getSelectedDetails() = selectedSku()

    override fun getItemCount() = skuList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_sku, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sku = skuList[position]
        (holder.itemView as TextView).text = sku.a() + " " + JSONObject(sku.a).optString("name")
        // Resource 0 removes the background, so a recycled row that was highlighted before loses
        // the colour.
        holder.itemView.setBackgroundResource(if (position == selectedPosition) R.color.color_33C else 0)
        (holder.itemView as TextView).setTextColor(if (position == selectedPosition) Color.WHITE else Color.DKGRAY)
        // Each bind makes a new listener that holds this row's position and product. A recycled
        // holder therefore never keeps an old position.
        holder.itemView.setOnClickListener(ItemClickListener(this, position, sku))
    }
}

/** A selected product retitles the subscription. */
class SkuSelectListener(private val activity: IAPActivity) : (SkuDetails) -> Unit {
    override fun invoke(sku: SkuDetails) = activity.bindProductName()
}

/** The purchase result: once paid, the purchase screen closes. */
class IapListener(private val activity: IAPActivity) : ResultListener {
    override fun onResult(result: BillingResult) {
        // Any other response code leaves the purchase screen open.
        if (result.responseCode == 0) activity.finish()
    }
}
