// Stands in for the factories of Play asset delivery's service graph: each builds its service from
// what its providers give (a delegate provider is handed on as is, since it may lead back here).
package app.download;

import java.util.ArrayList;
import java.util.List;

import inject.DelegateProvider;
import inject.Provider;

public class ServiceFactory implements Provider {
    public final Object[] dependencies;

    public ServiceFactory(Object... dependencies) {
        this.dependencies = dependencies;
    }

    /** The service: the list of its dependencies. */
    @Override
    public Object get() {
        List<Object> service = new ArrayList<>();
        for (Object dependency : dependencies) {
            boolean build = dependency instanceof Provider && !(dependency instanceof DelegateProvider);
            service.add(build ? ((Provider) dependency).get() : dependency);
        }
        return service;
    }
}
