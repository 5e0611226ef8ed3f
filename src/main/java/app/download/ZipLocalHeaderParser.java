/*
 * Parses one ZIP local file header at a time from input that may arrive in pieces, copying bytes
 * into buffer until the fixed 30-byte part and then the name and extra fields are present. parse
 * consumes input and sets the fields; buildEntry snapshots the header bytes and, once the header
 * is complete, resets so the same parser reads the next header.
 */
package app.download;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ZipLocalHeaderParser {
  /**
   * Starts at 4096 bytes and only grows; reset keeps its size.
   */
  public byte[] buffer = new byte[4096];
  @Nullable public String entryName;
  public long compressedSize;
  public long signature;
  public int compressionMethod;
  public int nameLength;
  public int headerLength;
  public int filled;
  public boolean invalidHeader;

  public ZipLocalHeaderParser() {
    this.reset();
  }

  /**
   * While the header is incomplete this copies the partial bytes, passes true and keeps state so
   * later parse calls continue; with a bad signature headerLength stays 30, so the entry completes
   * after 30 bytes.
   */
  public final ZipEntryHeader buildEntry() {
    if (this.filled < this.headerLength) {
      return new ParsedZipEntryHeader(
          this.entryName,
          this.compressedSize,
          this.compressionMethod,
          true,
          this.invalidHeader,
          Arrays.copyOf(this.buffer, this.filled));
    } else {
      ZipEntryHeader entry =
          new ParsedZipEntryHeader(
              this.entryName,
              this.compressedSize,
              this.compressionMethod,
              false,
              this.invalidHeader,
              Arrays.copyOf(this.buffer, this.headerLength));
      this.reset();
      return entry;
    }
  }

  /**
   * Returns how many of this call's bytes went into the header, or -1 when all length bytes were
   * taken and more are needed. Example: name 10 and extra 4 give headerLength 44; a 20-byte call
   * returns -1, then a 100-byte call takes 10 and 14 and returns 24.
   */
  public final int parse(byte[] contents, int offset, int length) {
    int headerRead = this.fillBuffer(30, contents, offset, length);
    if (headerRead == -1) {
      return -1;
    } else {
      // -1 means the signature is not read yet, so the fixed fields are decoded once per header.
      if (this.signature == -1L) {
        this.signature = com.facebook.internal.e_2.G(this.buffer, 0);
        // Local file header signature "PK\3\4".
        if (this.signature != 67324752L) {
          this.invalidHeader = true;
        } else {
          this.invalidHeader = false;
          // Offsets 18, 8, 26 and 28 are the compressed size, method, name length and extra length
          // fields of the ZIP local file header.
          this.compressedSize = com.facebook.internal.e_2.G(this.buffer, 18);
          this.compressionMethod = com.facebook.internal.e_2.F(this.buffer, 8);
          this.nameLength = com.facebook.internal.e_2.F(this.buffer, 26);
          int extraLength = com.facebook.internal.e_2.F(this.buffer, 28);
          this.headerLength = 30 + this.nameLength + extraLength;
          if (this.buffer.length < this.headerLength) {
            int newCapacity;
            // Doubles until the header fits, e.g. 4096 to 8192 for a 5000-byte header; copyOf
            // keeps the 30 bytes already read.
            for (newCapacity = this.buffer.length;
                newCapacity < this.headerLength;
                newCapacity += newCapacity)
              ;
            this.buffer = Arrays.copyOf(this.buffer, newCapacity);
          }
        }
      }

      int newOffset = offset + headerRead;
      int remainingSize = length - headerRead;
      int remainingRead = this.fillBuffer(this.headerLength, contents, newOffset, remainingSize);
      if (remainingRead == -1) {
        return -1;
      } else {
        headerRead += remainingRead;
        if (!this.invalidHeader && this.entryName == null) {
          // Reached only after the whole header is buffered; the name is decoded with the platform
          // default charset.
          this.entryName = new String(this.buffer, 30, this.nameLength);
        }
        return headerRead;
      }
    }
  }

  /**
   * Copies only what is still missing toward fillTarget; returns the count copied, 0 if already
   * reached, or -1 if still short after using all copyLength bytes.
   */
  public final int fillBuffer(int fillTarget, byte[] contents, int offset, int copyLength) {
    if (this.filled < fillTarget) {
      int copySize = Math.min(copyLength, fillTarget - this.filled);
      System.arraycopy(contents, offset, this.buffer, this.filled, copySize);
      this.filled += copySize;
      return this.filled < fillTarget ? -1 : copySize;
    } else {
      return 0;
    }
  }

  public final void reset() {
    this.filled = 0;
    this.signature = -1L;
    this.nameLength = -1;
    this.entryName = null;
    // 30 is the fixed header size, the first fill target before the name and extra lengths are
    // known.
    this.headerLength = 30;
    this.compressedSize = -1L;
    this.invalidHeader = false;
    this.compressionMethod = -1;
  }
}
