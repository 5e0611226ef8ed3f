/*
 * A public, extensible class with no members or behavior.
 */
package providers;

public class AppRepository {
}
