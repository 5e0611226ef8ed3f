package components;

public interface TransportFactory {
    /**
     * Builds a transport from the components container it is given.
     */
    Object transportFactory(TransportContext transportContext);
}
