// Stands in for an SDK provider interface: hands out one instance.
package app.provider;

public interface InstanceProvider {
    Object provide();
}
