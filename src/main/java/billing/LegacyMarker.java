/*
 * Empty deprecated marker interface that declares no methods.
 */
package billing;

@Deprecated
public interface LegacyMarker {
}
