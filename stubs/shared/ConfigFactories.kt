// Stands in for a provider of Play asset delivery's service graph (see app.download.ServiceFactory).
package shared

import app.download.ServiceFactory

object ConfigFactories {
    @JvmField val configFactory = ServiceFactory()
}
