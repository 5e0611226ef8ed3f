/*
 * Passes a service client and result source to ServiceCallback and overrides no callback, so the
 * base class handles every call.
 */
package app.download;

import tasks.ResultSource;

public final class ChunkQueryCallback extends ServiceCallback {
  public ChunkQueryCallback(ServiceClient chunkDownloader, ResultSource taskCompletionSource) {
    super(chunkDownloader, taskCompletionSource);
  }
}
