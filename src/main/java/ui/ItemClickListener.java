/*
 * Row click handler for SkuAdapter. It marks this row's position as selected, refreshes the list,
 * and passes this row's SkuDetails to the adapter's selectListener when one is set.
 */
package ui;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final SkuAdapter adapter;
    public final int position;
    public final SkuDetails item;

    public ItemClickListener(SkuAdapter adapter, int position, SkuDetails item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        // selectedPosition is set first, so rows rebound by notifyDataSetChanged read the new
        // selection.
        adapter.notifyDataSetChanged();
        Function1 selectListener = adapter.selectListener;
        if (selectListener != null) {
            selectListener.invoke(item);
        }
    }
}
