// Stand-in for Google datatransport: SQLiteEventStore, with its row Function and Metadata.
package u6;

public final class q_2 {
    public interface b_2 {
        Object apply(Object obj);
    }

    public static final class c_2 {
        public final String key;
        public final String value;

        public c_2(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
