package app.internal;

import java.io.IOException;

/**
 * Per-message operations; message arguments are untyped Objects belonging to this schema.
 */
public interface MessageSchema<T> {

    /** Tests whether the given message is initialized. */
    boolean isInitialized(Object message);

    Object newInstance();

    void mergeFrom(Object message, Object other);

    int getSerializedSize(Object message);

    int getCachedSerializedSize(Object message);

    /**
     * May throw IOException from the writer.
     */
    void writeTo(Object message, ProtoWriter writer) throws IOException;

    /** Merges from a range of a byte array. */
    void mergeFromBytes(Object message, byte[] data, int position, int limit, ExtensionRegistry extensionRegistry)
            throws IOException;
    /**
     * Compares field contents of two messages.
     */
    boolean isEqual(Object message, Object other);

    void makeImmutable(Object message);


}
