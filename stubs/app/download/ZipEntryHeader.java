// Stands in for Play asset delivery's ZIP entry header and its parsed form.
package app.download;

public interface ZipEntryHeader {
}

record ParsedZipEntryHeader(String name, long compressedSize, int method, boolean partial, boolean invalid, byte[] header)
        implements ZipEntryHeader {
}
