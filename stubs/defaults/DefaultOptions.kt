// Stands in for a provider of Play asset delivery's service graph (see app.download.ServiceFactory).
package defaults

import app.download.ServiceFactory

object DefaultOptions {
    @JvmField val optionsFactory = ServiceFactory()
}
