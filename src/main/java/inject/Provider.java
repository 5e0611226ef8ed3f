package inject;

/** Hands out one instance of what it provides. */
public interface Provider {
    /**
     * Whether each call builds anew is left to the implementation.
     */
    Object get();
}
