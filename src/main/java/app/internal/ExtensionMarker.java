/*
 * Empty marker interface that gives implementers no members to provide.
 */
package app.internal;

public interface ExtensionMarker {}
