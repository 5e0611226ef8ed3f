// Stand in for the factories of Play asset delivery's service graph (see ServiceFactory).
package app.download

class StorageFactory(vararg d: Any) : ServiceFactory(*d)
class ChunkDownloaderFactory(vararg d: Any) : ServiceFactory(*d)
class TokenStoreFactory(vararg d: Any) : ServiceFactory(*d)
class SinkFactory(vararg d: Any) : ServiceFactory(*d)
class CachedTaskFactory(vararg d: Any) : ServiceFactory(*d)
class ScheduledTaskFactory(vararg d: Any) : ServiceFactory(*d)
class QueueStateFactory(vararg d: Any) : ServiceFactory(*d)
class ExecutorTaskFactory(vararg d: Any) : ServiceFactory(*d)
class TaskRouterFactory(vararg d: Any) : ServiceFactory(*d)
class TokenFactory(vararg d: Any) : ServiceFactory(*d)
class TokenQueueFactory(vararg d: Any) : ServiceFactory(*d)
class PersistentQueueFactory(vararg d: Any) : ServiceFactory(*d)
