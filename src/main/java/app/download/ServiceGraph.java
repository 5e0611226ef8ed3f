/*
 * Builds the download service's object graph by hand: each factory receives the providers it
 * depends on, and each factory is wrapped in CachingProvider unless it already is one.
 * Construction follows dependency order, and two DelegateProvider placeholders, taskQueue and
 * sinkHolder, stand in for providers that are needed before they can be built, getting their
 * delegates near the end. Only the public fields leave the constructor; intermediate factories
 * stay local. entryPoint, the wrapped enqueue factory, is the last provider created.
 */
package app.download;

import defaults.DefaultOptions;
import executors.ExecutorFactory;
import factories.DispatcherFactory;
import factories.EnqueueFactory;
import factories.HttpApiFactory;
import factories.PersistentRequestFactory;
import factories.StorageTaskFactory;
import inject.CachingProvider;
import inject.DelegateProvider;
import inject.Provider;
import instances.ExecutorFactories;
import modules.CacheWriterFactory;
import modules.StorageVariantFactory;
import network.NetworkFactory;
import queues.QueueReaderFactory;
import shared.ConfigFactories;

public final class ServiceGraph {

  /**
   * Built from contextProvider and networkLayer, and passed to most of the factories that follow.
   */
  public final Provider storageLayer;
  public final Provider networkLayer;
  /**
   * The wrapped EnqueueFactory, built from contextProvider, storageLayer, the persistent queue
   * factory and a request client provider.
   */
  public final Provider entryPoint;

  /**
   * Placeholder whose delegate becomes the wrapped HttpApiFactory; SinkFactory, TokenFactory and
   * PersistentQueueFactory receive it, the first before that delegate is set.
   */
  public final Provider sinkHolder;

  public final Provider logger;
  public final Provider dispatcher;
  public final Provider executor;

  public final Provider scheduler;
  /**
   * Placeholder whose delegate becomes the wrapped TokenQueueFactory; most factories here receive
   * it while its delegate is still null.
   */
  public final Provider taskQueue;
  public final Provider cacheWriter;
  public final Provider chunkDownloader;
  public final Provider tokenStore;
  /**
   * Root of the graph, wrapping the LocalTestingConfig; every factory that needs a context is
   * given this provider.
   */
  public final Provider contextProvider;

  public ServiceGraph(LocalTestingConfig config) {
    this.contextProvider = new ContextFactory(config);

    Provider networkFactory = new NetworkFactory(this.contextProvider);
    // The instanceof check avoids wrapping a provider that is already a CachingProvider; the same
    // pattern repeats for every factory below.
    this.networkLayer = networkFactory instanceof CachingProvider ? networkFactory : new CachingProvider(networkFactory);

    Provider storageFactory = new StorageFactory(this.contextProvider, this.networkLayer);
    this.storageLayer = storageFactory instanceof CachingProvider ? storageFactory : new CachingProvider(storageFactory);

    // Logger, executor, scheduler, config and options factories come from static fields, so when
    // one is already a CachingProvider every ServiceGraph shares that same instance.
    Provider loggerFactory = ExecutorFactory.loggerFactory;
    this.logger = loggerFactory instanceof CachingProvider ? loggerFactory : new CachingProvider(loggerFactory);

    Provider executorFactory = ExecutorFactories.executorFactory;
    this.executor = executorFactory instanceof CachingProvider ? executorFactory : new CachingProvider(executorFactory);

    // CacheWriterFactory needs storage, network and executor, so it can only be built after all
    // three.
    Provider cacheWriterFactory =
        new CacheWriterFactory(this.storageLayer, this.networkLayer, this.executor, 1);
    this.cacheWriter = cacheWriterFactory instanceof CachingProvider ? cacheWriterFactory : new CachingProvider(cacheWriterFactory);

    Provider chunkDownloaderFactory =
        new ChunkDownloaderFactory(
            this.contextProvider, this.logger, this.cacheWriter);
    this.chunkDownloader = chunkDownloaderFactory instanceof CachingProvider ? chunkDownloaderFactory : new CachingProvider(chunkDownloaderFactory);

    Provider tokenStoreFactory = new TokenStoreFactory(this.contextProvider);
    this.tokenStore = tokenStoreFactory instanceof CachingProvider ? tokenStoreFactory : new CachingProvider(tokenStoreFactory);

    // Factories below take taskQueue now, but its real delegate, TokenQueueFactory, depends
    // through TokenFactory and sinkHolder on HttpApiFactory, which itself takes taskQueue; the
    // placeholder breaks that cycle.
    this.taskQueue = new DelegateProvider();

    Provider schedulerFactory = HashUtil.schedulerFactory;
    this.scheduler = schedulerFactory instanceof CachingProvider ? schedulerFactory : new CachingProvider(schedulerFactory);

    Provider dispatcherFactory =
        new DispatcherFactory(this.storageLayer, this.taskQueue, this.logger, this.scheduler);
    this.dispatcher = dispatcherFactory instanceof CachingProvider ? dispatcherFactory : new CachingProvider(dispatcherFactory);

    // sinkHolder breaks a second cycle: HttpApiFactory takes TaskRouterFactory, which takes
    // SinkFactory, which needs HttpApiFactory through this placeholder.
    this.sinkHolder = new DelegateProvider();

    Provider sinkFactory =
        new SinkFactory(
            this.storageLayer,
            this.taskQueue,
            this.sinkHolder,
            this.logger,
            this.cacheWriter);
    Provider sinkFactoryWrapped = sinkFactory instanceof CachingProvider ? sinkFactory : new CachingProvider(sinkFactory);

    Provider pingPongFactory =
        new StorageTaskFactory(this.storageLayer);
    Provider pingPongFactoryWrapped =
        pingPongFactory instanceof CachingProvider ? pingPongFactory : new CachingProvider(pingPongFactory);

    Provider authUnauthFactory =
        new StorageVariantFactory(this.storageLayer, 1);
    Provider authUnauthFactoryWrapped =
        authUnauthFactory instanceof CachingProvider ? authUnauthFactory : new CachingProvider(authUnauthFactory);

    Provider cachedTaskFactory =
        new CachedTaskFactory(
            this.storageLayer,
            this.taskQueue,
            this.dispatcher,
            this.scheduler,
            this.logger,
            this.executor,
            this.cacheWriter);
    Provider cachedTaskFactoryWrapped = cachedTaskFactory instanceof CachingProvider ? cachedTaskFactory : new CachingProvider(cachedTaskFactory);

    Provider queueReaderFactory =
        new QueueReaderFactory(this.storageLayer, this.taskQueue);
    Provider queueReaderFactoryWrapped = queueReaderFactory instanceof CachingProvider ? queueReaderFactory : new CachingProvider(queueReaderFactory);

    Provider scheduledTaskFactory =
        new ScheduledTaskFactory(
            this.storageLayer, this.taskQueue, this.dispatcher, this.scheduler, this.logger);
    Provider scheduledTaskFactoryWrapped = scheduledTaskFactory instanceof CachingProvider ? scheduledTaskFactory : new CachingProvider(scheduledTaskFactory);

    // Used only by ExecutorTaskFactory, so it stays a local.
    Provider queueStateFactory = new QueueStateFactory(this.taskQueue);
    Provider queueStateFactoryWrapped = queueStateFactory instanceof CachingProvider ? queueStateFactory : new CachingProvider(queueStateFactory);

    Provider enterFactory =
        new ExecutorTaskFactory(
            this.dispatcher, this.storageLayer, queueStateFactoryWrapped, this.executor);
    Provider enterFactoryWrapped = enterFactory instanceof CachingProvider ? enterFactory : new CachingProvider(enterFactory);

    // Gathers the seven task factories built above, with dispatcher and taskQueue, into one
    // provider that is passed to HttpApiFactory.
    Provider authSwitchFactory =
        new TaskRouterFactory(
            this.dispatcher,
            this.taskQueue,
            sinkFactoryWrapped,
            pingPongFactoryWrapped,
            authUnauthFactoryWrapped,
            cachedTaskFactoryWrapped,
            queueReaderFactoryWrapped,
            scheduledTaskFactoryWrapped,
            enterFactoryWrapped);
    Provider authSwitchFactoryWrapped =
        authSwitchFactory instanceof CachingProvider ? authSwitchFactory : new CachingProvider(authSwitchFactory);

    Provider configFactory = ConfigFactories.configFactory;
    Provider configFactoryWrapped =
        configFactory instanceof CachingProvider ? configFactory : new CachingProvider(configFactory);

    Provider optionsFactory = DefaultOptions.optionsFactory;
    Provider optionsFactoryWrapped =
        optionsFactory instanceof CachingProvider ? optionsFactory : new CachingProvider(optionsFactory);

    Provider httpApiFactory =
        new HttpApiFactory(
            this.contextProvider,
            this.dispatcher,
            authSwitchFactoryWrapped,
            this.taskQueue,
            this.logger,
            configFactoryWrapped,
            this.scheduler,
            optionsFactoryWrapped,
            this.cacheWriter);
    Provider httpApiFactoryWrapped = httpApiFactory instanceof CachingProvider ? httpApiFactory : new CachingProvider(httpApiFactory);

    // A delegate may only be set once.
    if (((DelegateProvider) this.sinkHolder).delegate != null) {
      throw new IllegalStateException();
    }
    ((DelegateProvider) this.sinkHolder).delegate = httpApiFactoryWrapped;

    Provider tokenFactory =
        new TokenFactory(
            this.tokenStore,
            this.sinkHolder,
            this.logger,
            this.contextProvider,
            this.networkLayer,
            this.scheduler,
            this.cacheWriter);
    Provider tokenFactoryWrapped = tokenFactory instanceof CachingProvider ? tokenFactory : new CachingProvider(tokenFactory);
    // TokenQueueFactory combines the chunk downloader with the token factory and becomes
    // taskQueue's delegate, closing the cycle that taskQueue was created for.
    Provider tokenQueueFactory = new TokenQueueFactory(this.contextProvider, this.chunkDownloader, tokenFactoryWrapped);
    Provider tokenQueueFactoryWrapped = tokenQueueFactory instanceof CachingProvider ? tokenQueueFactory : new CachingProvider(tokenQueueFactory);
    if (((DelegateProvider) this.taskQueue).delegate != null) {
      throw new IllegalStateException();
    }
    ((DelegateProvider) this.taskQueue).delegate = tokenQueueFactoryWrapped;

    Provider apiClientFactory =
        new com.facebook.appevents.r_2(this.contextProvider, 2);

    Provider apiClientFactoryWrapped =
        apiClientFactory instanceof CachingProvider ? apiClientFactory : new CachingProvider(apiClientFactory);

    // By now both placeholders have delegates; the config provider here is the same wrapped
    // instance given to HttpApiFactory.
    Provider persistentQueueFactory =
        new PersistentQueueFactory(
            this.storageLayer,
            this.taskQueue,
            this.sinkHolder,
            apiClientFactoryWrapped,
            this.dispatcher,
            this.logger,
            configFactoryWrapped,
            this.scheduler,
            this.executor,
            this.cacheWriter);

    Provider persistentQueueFactoryWrapped =
        persistentQueueFactory instanceof CachingProvider ? persistentQueueFactory : new CachingProvider(persistentQueueFactory);

    Provider persistentHttpRequestFactory =
        new PersistentRequestFactory(persistentQueueFactoryWrapped, this.contextProvider);

    Provider requestClientFactory =
        new com.facebook.appevents.r_2(this.contextProvider, 1);

    Provider requestClientFactoryWrapped =
        requestClientFactory instanceof CachingProvider ? requestClientFactory : new CachingProvider(requestClientFactory);

    Provider enqueueFactory =
        new EnqueueFactory(
            this.contextProvider,
            this.storageLayer,
            persistentQueueFactoryWrapped,
            requestClientFactoryWrapped);

    Provider enqueueFactoryWrapped =
        enqueueFactory instanceof CachingProvider ? enqueueFactory : new CachingProvider(enqueueFactory);

    // Task, token and persistent-queue factories are reachable only through this and the other
    // public providers.
    this.entryPoint = enqueueFactoryWrapped;
  }
}
