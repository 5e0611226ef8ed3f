package components;

/** The components container handed to a factory. */
public interface TransportContext {
}
