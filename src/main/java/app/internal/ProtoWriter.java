/*
 * Empty interface that MessageSchema.writeTo takes as its output target.
 */
package app.internal;

public interface ProtoWriter {}
