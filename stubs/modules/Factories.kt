// Stand in for the factories of Play asset delivery's service graph (see app.download.ServiceFactory).
package modules

import app.download.ServiceFactory

class CacheWriterFactory(vararg d: Any) : ServiceFactory(*d)
class StorageVariantFactory(vararg d: Any) : ServiceFactory(*d)
