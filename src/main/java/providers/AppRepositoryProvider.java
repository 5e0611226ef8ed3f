/*
 * Provider whose get builds a new AppRepository on each call; Holder.INSTANCE is the one shared
 * provider.
 */
package providers;

public final class AppRepositoryProvider implements inject.Provider {
    @Override
    public Object get() {
        return new AppRepository();
    }

    public static final class Holder {
        public static final AppRepositoryProvider INSTANCE = new AppRepositoryProvider();
    }
}
