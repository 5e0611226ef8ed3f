package app.headers;

import java.util.List;
import java.util.Map;

/** Response headers by name, each with all its values. */
public final class Headers {
    /**
     * Filled from OkHttp's toMultimap, so names are lowercase and values keep their order.
     */
    public final Map<String, List<String>> values;

    public Headers(Map<String, List<String>> values) {
        this.values = values;
    }
}
