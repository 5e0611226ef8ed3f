/*
 * Completes a pending result with the file descriptor that the service delivers under
 * "chunk_file_descriptor" in the config bundle.
 */
package app.download;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import tasks.ResultSource;

public final class ChunkDescriptorCallback extends ServiceCallback {
  public ChunkDescriptorCallback(ServiceClient chunkDownloader, ResultSource taskCompletionSource) {
    super(chunkDownloader, taskCompletionSource);
  }

  @Override
  public final void onGetChunkFileDescriptor(Bundle config, Bundle bundle) throws RemoteException {
    this.service.connection.release(this.completionSource);
    ServiceClient.logger.info("onGetChunkFileDescriptor");
    // Bundle.getParcelable gives null when the key is absent or holds another type, so the result
    // is then set to null.
    ParcelFileDescriptor fd =
        config.getParcelable("chunk_file_descriptor");
    this.completionSource.setResult(fd);
  }
}
