// Stands in for a factory of Play asset delivery's service graph (see app.download.ServiceFactory).
package queues

import app.download.ServiceFactory

class QueueReaderFactory(vararg d: Any) : ServiceFactory(*d)
