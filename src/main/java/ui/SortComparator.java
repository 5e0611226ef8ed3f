/*
 * Comparator with two shared instances. PRICE_ORDER orders SkuDetails ascending by the long
 * returned from b(). NAME_ORDER orders ProductSorter.Entry objects by the natural order of their
 * keys.
 */
package ui;

import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;

import products.ProductSorter;

public final class SortComparator implements Comparator {
    public static final SortComparator PRICE_ORDER = new SortComparator(0);
    public static final SortComparator NAME_ORDER = new SortComparator(1);
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                SkuDetails first = (SkuDetails) obj;
                SkuDetails second = (SkuDetails) obj2;
                // Long.compare avoids the overflow that subtracting two longs and casting to int
                // could cause.
                return Long.compare(first.b(), second.b());
            }
            default: {
                ProductSorter.Entry first = (ProductSorter.Entry) obj;
                ProductSorter.Entry second = (ProductSorter.Entry) obj2;
                return first.getKey().compareTo(second.getKey());
            }
        }
    }
}
