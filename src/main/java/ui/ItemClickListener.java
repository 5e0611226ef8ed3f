package ui;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

import ic.l_2;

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
        SkuAdapter owner = adapter;
        int clickedPosition = position;
        SkuDetails clickedItem = item;
        owner.selectedPosition = clickedPosition;
        owner.notifyDataSetChanged();
        l_2 listener2 = owner.listener2;
        if (listener2 != null) {
            listener2.invoke(clickedItem);
        }
    }
}
