// Stands in for a factory of Play asset delivery's service graph (see app.download.ServiceFactory).
package network

import app.download.ServiceFactory

class NetworkFactory(vararg d: Any) : ServiceFactory(*d)
