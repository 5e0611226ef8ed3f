// Stands in for Play asset delivery's service client: its logger and the connection that holds the
// pending tasks.
package app.download;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import tasks.ResultSource;

public class ServiceClient {
    public static final Logger logger = Logger.getLogger("AssetPackServiceImpl");

    public final Connection connection = new Connection();

    public static final class Connection {
        public final Set<ResultSource> pending = new HashSet<>();

        /** The task no longer waits on the service. */
        public synchronized void release(ResultSource source) {
            pending.remove(source);
        }
    }
}
