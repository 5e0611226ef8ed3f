// Stands in for a provider of Play asset delivery's service graph (see app.download.ServiceFactory).
package executors

import app.download.ServiceFactory

object ExecutorFactory {
    @JvmField val loggerFactory = ServiceFactory()
}
