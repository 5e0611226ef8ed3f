/*
 * Provider whose get returns a new AppService on each call; Holder.INSTANCE is the shared
 * provider.
 */
package providers;

public final class AppServiceProvider implements inject.Provider {
    @Override
    public Object get() {
        return new AppService();
    }

    public static final class Holder {
        public static final AppServiceProvider INSTANCE = new AppServiceProvider();
    }
}
