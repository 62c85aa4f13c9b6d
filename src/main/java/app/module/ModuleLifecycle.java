/*
 * Module hooks that ModuleManager calls at registration and in delayInitAll.
 */
package app.module;

public interface ModuleLifecycle {
    void init();

    void delayInit();

    void registerServices();

    void registerRouterAction();

    void registerARouter();
}
