/*
 * Robolectric tests of the download helpers: MD5 hex digests of strings and files, a stream that
 * reads files back to back, the local-testing directory from manifest metadata, and a provider
 * graph that shares one instance per dependency. They also cover a callback that settles a pending
 * task with a chunk descriptor, and a ZIP local-header parser that must give the same entry
 * however the bytes are split.
 */
package app.download;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import inject.Provider;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.ResultSource;

@RunWith(RobolectricTestRunner.class)
public class AssetDeliveryTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the text as UTF-8 into a new temporary file, which the rule deletes after the test.
     */
    private File file(String text) throws IOException {
        File f = tmp.newFile();
        Files.write(f.toPath(), text.getBytes(UTF_8));
        return f;
    }

    @Test
    public void hashesFilesReadAsOneStreamGraphAndChunkCallback() throws Exception {
        // The expected lower-case hex MD5 digest of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.md5OfString("abc"));
        assertEquals(HashUtil.md5OfString("abc"), HashUtil.md5OfFile(file("abc")));
        // The empty string and a missing file both give null instead of a digest or an exception.
        assertNull(HashUtil.md5OfString(""));
        assertNull(HashUtil.md5OfFile(new File(tmp.getRoot(), "missing")));
        // Each byte becomes two hex digits and keeps its leading zero. 0xa0 is negative as a byte
        // yet prints as a0.
        assertEquals("0fa0", HashUtil.toHex(new byte[] {0x0f, (byte) 0xa0}));

        SequenceFileInputStream in = new SequenceFileInputStream(
                Collections.enumeration(Arrays.asList(file("ab"), file(""), file("cd"))));
        // The empty middle file adds nothing, and the stream moves on to the next file.
        assertEquals("abcd", new String(in.readAllBytes(), UTF_8));
        // Files open one at a time: a missing second file fails only when reached.
        in = new SequenceFileInputStream(
                Collections.enumeration(Arrays.asList(file("ab"), new File(tmp.getRoot(), "gone"))));
        assertEquals('a', in.read());
        assertEquals('b', in.read());
        assertThrows(FileNotFoundException.class, in::read);

        Context context = RuntimeEnvironment.getApplication();
        // Without the metadata key the directory is null.
        assertNull(LocalTestingConfig.readLocalTestingDir(context));
        Bundle metaData = new Bundle();
        metaData.putString("local_testing_dir", "local_testing");
        // Puts the metadata into the shadowed package info, where the next read finds it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("local_testing", LocalTestingConfig.readLocalTestingDir(context));

        ServiceGraph graph = new ServiceGraph(new LocalTestingConfig(context));
        // The entry point is a list of its dependencies: the context at 0, the storage at 1, the
        // persistent queue at 2.
        List<?> enqueue = (List<?>) graph.entryPoint.get();
        // A second get returns the same list, so the entry point is built once.
        assertSame(enqueue, graph.entryPoint.get());
        assertSame(context, enqueue.get(0));
        List<?> persistentQueue = (List<?>) enqueue.get(2);
        // One storage for everyone; the task queue is handed on as its provider.
        assertSame(enqueue.get(1), persistentQueue.get(0));
        assertSame(graph.storageLayer.get(), enqueue.get(1));
        assertSame(graph.taskQueue, persistentQueue.get(1));
        // The provider that is handed on and the graph's taskQueue give the same instance.
        assertSame(((Provider) persistentQueue.get(1)).get(), graph.taskQueue.get());

        ServiceClient client = new ServiceClient();
        ResultSource task = new ResultSource();
        // The task must be pending on the connection for the callback to settle it.
        client.connection.pending.add(task);
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file("chunk"), ParcelFileDescriptor.MODE_READ_ONLY);
        Bundle chunk = new Bundle();
        chunk.putParcelable("chunk_file_descriptor", fd);
        // The descriptor under chunk_file_descriptor becomes the task's result, and the task
        // leaves the pending list.
        new ChunkDescriptorCallback(client, task).onGetChunkFileDescriptor(chunk, new Bundle());
        assertSame(fd, task.result);
        assertTrue(client.connection.pending.isEmpty());
    }

    /**
     * Feeds the bytes in slices of piece bytes, the last slice being whatever remains. Parse
     * returns -1 while it needs more, and each unfinished entry must report partial. With 41 bytes
     * and pieces of 7 the slices are five of 7 and one of 6.
     */
    private static ParsedZipEntryHeader feed(byte[] data, int piece) {
        ZipLocalHeaderParser parser = new ZipLocalHeaderParser();
        for (int off = 0; ; off += piece) {
            if (parser.parse(data, off, Math.min(piece, data.length - off)) != -1) {
                return (ParsedZipEntryHeader) parser.buildEntry();
            }
            assertTrue(((ParsedZipEntryHeader) parser.buildEntry()).partial());
        }
    }

    @Test
    public void zipHeaderSplitIntoPiecesOfAnySize() {
        // Local header: signature, method 8 at 8, compressed size 0xFFFFFFF0 at 18, name "a.txt", 2 extra bytes.
        ByteBuffer header = ByteBuffer.allocate(30 + 5 + 2 + 4).order(ByteOrder.LITTLE_ENDIAN);
        // The buffer is 30 + 5 + 2 + 4 = 41 bytes. The absolute puts leave the position at 4, so
        // position(30) comes before the name, extra and DATA are appended.
        header.putInt(0x04034b50).putShort(8, (short) 8).putInt(18, 0xFFFFFFF0).putShort(26, (short) 5).putShort(28, (short) 2);
        header.position(30);
        header.put("a.txt".getBytes(UTF_8)).put(new byte[] {1, 2}).put("DATA".getBytes(UTF_8));
        byte[] data = header.array();
        // Pieces of 1, 7, 29 and the whole array all split the header at different points.
        for (int piece : new int[] {1, 7, 29, data.length}) {
            ParsedZipEntryHeader entry = feed(data, piece);
            assertEquals("a.txt", entry.name());
            // 0xFFFFFFF0 is negative as an int, but it is read unsigned: 4294967280.
            assertEquals(4294967280L, entry.compressedSize());
            assertEquals(8, entry.method());
            assertFalse(entry.partial() || entry.invalid());
            // The header bytes are 30 + 5 + 2 = 37, without DATA.
            assertArrayEquals(Arrays.copyOf(data, 37), entry.header());
        }
        // A single slice that holds the whole header returns its length, 37.
        assertEquals(37, new ZipLocalHeaderParser().parse(data, 0, data.length));
        data[0] = 'X';
        // A broken signature still completes the parse but marks the entry invalid.
        assertTrue(feed(data, data.length).invalid());
    }
}
