/*
 * Registers modules by class, creating each one once and running its setup hooks, and later runs
 * delayInit on every registered module one time. The shared instance holds the modules keyed by
 * class.
 */
package app.module;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import event.EventBus;
import app.log.Logger;

public class ModuleManager {
    public static ModuleManager instance = new ModuleManager();
    /**
     * An entry is added only after all four registration hooks succeed, so a module whose hooks
     * throw is not kept.
     */
    public Map<Class<?>, ModuleLifecycle> modules = new HashMap<>();
    public volatile boolean initialized = false;

    public static ModuleManager getInstance() {
        return instance;
    }


    /**
     * 所有的模块统一延迟初始化
     */
    public synchronized void delayInitAll() {
        // Once the flag is set, later calls return at once, so modules registered afterwards get
        // no delayInit from here.
        if (initialized)
            return;
        for (Map.Entry<Class<?>, ModuleLifecycle> entry : modules.entrySet()) {
            entry.getValue().delayInit();
        }

        initialized = true;
    }

    /**
     * 注册模块
     */
    public final void registerModule(Class<? extends ModuleLifecycle> clazz) {
        if (clazz != null) {
            ModuleLifecycle moduleLifecycle = modules.get(clazz);
            if (moduleLifecycle == null) {
                try {
                    long startTime = SystemClock.elapsedRealtime();

                    // Needs an accessible no-argument constructor; on failure the catch logs it
                    // and the module is not stored.
                    ModuleLifecycle lifecycle = clazz.newInstance();
                    lifecycle.init();
                    lifecycle.registerServices();
                    lifecycle.registerARouter();
                    lifecycle.registerRouterAction();
                    modules.put(clazz, lifecycle);
                    Logger.infoFormatted(this, "moduleInit %s takes :%d ms", clazz.getName(), SystemClock.elapsedRealtime() - startTime);
                } catch (Exception e) {
                    EventBus.logError(e, "registerModule %s fail", clazz.getName());
                }
            } else {
                // A module registered again keeps its instance but runs all four hooks another
                // time.
                moduleLifecycle.init();
                moduleLifecycle.registerServices();
                moduleLifecycle.registerARouter();
                moduleLifecycle.registerRouterAction();
                Logger.warnFormatted(this, "Module (%s) had register", clazz.getName());
            }
        }
    }

    /**
     * 注册模块的名字
     */
    public void registerModuleByName(String moduleName) {
        try {
            // The cast is unchecked. An unknown name throws ClassNotFoundException here. A class
            // that is not a ModuleLifecycle fails the cast after newInstance inside registerModule
            // and is logged there.
            final Class<? extends ModuleLifecycle> clazz = (Class<? extends ModuleLifecycle>) Class.forName(moduleName);
            registerModule(clazz);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warnFormatted(this, "registerModule:%s fail", moduleName);
        }
    }
}
