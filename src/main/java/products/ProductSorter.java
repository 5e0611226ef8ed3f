package products;

/** Products in a sortable order; an entry is ordered by its key. */
public final class ProductSorter {
    public interface Entry {
        /**
         * Raw Comparable, so keys of different types throw ClassCastException when compared.
         */
        Comparable getKey();
    }
}
