// Stand in for the factories of Play asset delivery's service graph (see app.download.ServiceFactory).
package factories

import app.download.ServiceFactory

class DispatcherFactory(vararg d: Any) : ServiceFactory(*d)
class EnqueueFactory(vararg d: Any) : ServiceFactory(*d)
class HttpApiFactory(vararg d: Any) : ServiceFactory(*d)
class PersistentRequestFactory(vararg d: Any) : ServiceFactory(*d)
class StorageTaskFactory(vararg d: Any) : ServiceFactory(*d)
