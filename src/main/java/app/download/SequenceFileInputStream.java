/*
 * Reads a sequence of files as one continuous stream, opening each File from the enumeration only
 * when the previous one is exhausted and closing that one first. current holds the open file; null
 * means every file has been read or the stream was closed.
 */
package app.download;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class SequenceFileInputStream extends InputStream {
  public final Enumeration files;
  @Nullable public InputStream current;

  /**
   * Opens the first file at once, so a missing first file fails here; each enumeration element
   * must be a File or the cast throws.
   */
  public SequenceFileInputStream(Enumeration files) throws IOException {
    this.files = files;
    advanceToNextFile();
  }

  public final void advanceToNextFile() throws IOException {
    InputStream stream = this.current;
    if (stream != null) {
      stream.close();
    }
    this.current = files.hasMoreElements() ? new FileInputStream((File) files.nextElement()) : null;
  }

  @Override
  public final void close() throws IOException {
    super.close();
    InputStream stream = this.current;
    if (stream != null) {
      stream.close();
      // Clearing current makes later reads return -1; elements still left in the enumeration are
      // never opened.
      this.current = null;
    }
  }

  @Override
  public final int read() throws IOException {
    while (true) {
      InputStream stream = this.current;
      if (stream == null) {
        return -1;
      }
      int read = stream.read();
      if (read != -1) {
        return read;
      }
      advanceToNextFile();
    }
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    while (true) {
      // current is checked before the arguments, so after the last file even a zero-length or
      // invalid request returns -1.
      if (current == null) {
        return -1;
      }

      Objects.requireNonNull(buffer);
      if (offset >= 0 && length >= 0 && length <= buffer.length - offset) {
        if (length != 0) {
          // One call never spans two files: with files of 3 and 2 bytes, reads into a 10-byte
          // buffer return 3, then 2, then -1.
          do {
            int read = current.read(buffer, offset, length);
            if (read > 0) {
              return read;
            }
            advanceToNextFile();
          } while (current != null);
          return -1;
        } else {
          return 0;
        }
      }

      throw new IndexOutOfBoundsException();
    }
  }
}
