// Stands in for the Facebook SDK's EventDeactivationManager: drops events whose names are deactivated.
package app.filter;

import com.facebook.appevents.d_2;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventFilter {
    public static final Set<String> deactivatedNames = new CopyOnWriteArraySet<>();

    /**
     * Always filters, where the SDK filters only once deactivation is enabled.
     */
    public static void apply(List<d_2> events) {
        events.removeIf(event -> deactivatedNames.contains(event.f));
    }
}
