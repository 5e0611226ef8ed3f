package inject;

/** Builds its instance once, on the first get, and returns it from then on. */
public final class CachingProvider implements Provider {
    /**
     * A sentinel, so a null from provider is cached too.
     */
    public static final Object UNINITIALIZED = new Object();

    private Provider provider;
    private Object instance = UNINITIALIZED;

    public CachingProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (instance == UNINITIALIZED) {
            instance = provider.get();
            // Dropped after first use, so the provider and what it holds can be collected.
            provider = null;
        }
        return instance;
    }
}
