package app.internal;

/** Holder passed through mergeFromBytes; no members. */
public final class ExtensionRegistry {
}
