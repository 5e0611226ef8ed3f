// Stands in for a provider of Play asset delivery's service graph (see app.download.ServiceFactory).
package instances

import app.download.ServiceFactory

object ExecutorFactories {
    @JvmField val executorFactory = ServiceFactory()
}
