// Stands in for Play asset delivery's context provider module: the context of a LocalTestingConfig.
package app.download;

import android.content.Context;

import inject.Provider;

public final class ContextFactory implements Provider, ContextProvider {
    public final LocalTestingConfig config;

    public ContextFactory(LocalTestingConfig config) {
        this.config = config;
    }

    @Override
    public Context getContext() {
        return config.appContext;
    }

    @Override
    public Object get() {
        return getContext();
    }
}
