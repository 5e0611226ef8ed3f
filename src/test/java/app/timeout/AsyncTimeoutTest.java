/*
 * Tests AsyncTimeout. enter arms a one-second watchdog, timedOut is called from another thread
 * when it fires, and exit reports whether it fired since the last enter. The second test wraps a
 * Sink: writes reach the delegate split into pieces, and a flush that outlasts the timeout ends in
 * InterruptedIOException. Recording sets a flag in timedOut, which the test thread polls every 20
 * ms, 500 times, for up to ten seconds in all.
 */
package app.timeout;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AsyncTimeoutTest {
    static class Recording extends AsyncTimeout {
        /**
         * The field is volatile so the watchdog thread's write is seen by the polling test thread.
         */
        volatile boolean fired;

        @Override
        public void timedOut() {
            fired = true;
        }
    }

    @Test
    public void exitReportsATimeoutOnceTheWatchdogFired() throws Exception {
        Recording timeout = new Recording();
        timeout.timeout(1, TimeUnit.SECONDS);
        timeout.enter();
        // Exiting before the second has passed reports no timeout.
        assertFalse(timeout.exit());
        timeout.enter();
        // A second enter before exit is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, timeout::enter);
        for (int i = 0; i < 500 && !timeout.fired; i++) Thread.sleep(20);
        assertTrue(timeout.fired);
        assertTrue(timeout.exit());
        // The fired state is reported only once: the next exit returns false.
        assertFalse(timeout.exit());
        // With no timeout set, enter and exit still work, and exit reports false.
        AsyncTimeout unset = new AsyncTimeout();
        unset.enter();
        assertFalse(unset.exit());
    }

    @Test
    public void sinkWritesInTimedChunksAndTurnsSlowCallsIntoTimeouts() throws Exception {
        List<Long> writes = new ArrayList<>();
        Recording timeout = new Recording();
        timeout.timeout(1, TimeUnit.SECONDS);
        Sink delegate = new Sink() {
            @Override public void write(Buffer source, long byteCount) {
                writes.add(byteCount);
                source.skip(byteCount);
            }
            @Override public void flush() throws IOException {
                // outlasts the timeout, however slow the machine
                try { for (int i = 0; i < 500 && !timeout.fired; i++) Thread.sleep(20); } catch (InterruptedException e) { throw new IOException(e); }
            }
            @Override public void close() throws IOException {
                throw new IOException("closed");
            }
            @Override public okio.Timeout timeout() {
                return new okio.Timeout();
            }
        };
        Sink sink = timeout.sink(delegate);
        Buffer buffer = new Buffer();
        for (int i = 0; i < 3; i++) buffer.write(new byte[40000]);
        // The 120000 bytes reach the delegate as 80000 and then 40000, and the buffer is emptied.
        sink.write(buffer, 120000);
        assertEquals(Arrays.asList(80000L, 40000L), writes);
        assertEquals(0, buffer.size);
        // Writing one byte from the now-empty buffer fails with ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> sink.write(buffer, 1));
        // The delegate's flush blocks until the watchdog fires, so the sink raises
        // InterruptedIOException with the message "timeout".
        assertEquals("timeout", assertThrows(InterruptedIOException.class, sink::flush).getMessage());
        // The IOException from the delegate's close passes through with its own message.
        assertEquals("closed", assertThrows(IOException.class, sink::close).getMessage());
    }
}
