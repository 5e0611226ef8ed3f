package inject;

/** Stands in for a provider set later through delegate, so providers can depend on each other. */
public final class DelegateProvider implements Provider {
    public Provider delegate;

    @Override
    public Object get() {
        // get before delegate is set is a wiring error.
        if (delegate == null) throw new IllegalStateException();
        return delegate.get();
    }
}
