/*
 * Keeps a cache limit after checking it against a batch-send limit that must be at least as large.
 */
package app.policy;

public class FlushPolicy {
    public final int maxCacheCount;

    public FlushPolicy(int maxCacheCount, int atMostBatchSendCount) {
        // Example: (10, 5) throws, while (10, 10) and the default (1, 100) pass; the batch limit
        // itself is not stored.
        if (atMostBatchSendCount < maxCacheCount) {
            throw new IllegalStateException(
                    "atMostBatchSendCount should meet a condition (atMostBatchSendCount >= maxCacheCount)");
        }

        this.maxCacheCount = maxCacheCount;
    }

    public static FlushPolicy createDefault() {
        return new FlushPolicy(1, 100);
    }
}
