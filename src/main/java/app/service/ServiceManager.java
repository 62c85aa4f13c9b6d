/*
 * Loads, starts and caches services under the ServiceManager.class lock, keyed by the class they
 * were registered under. A start walks DependsOn annotations depth first, starting each dependency
 * before its dependent and detecting cycles through startStates. It then calls onStart, posts a
 * catch-up lifecycle call to the handler, and retains and caches the service. Cached services also
 * receive foreground, background, login and logout broadcasts, and the current state is kept in
 * inForeground and loggedIn so services started later get it through doCallLifeCycle. setHandler
 * must be called before any start, because postLifeCycle posts on that handler.
 */
package app.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import event.EventBus;
import app.log.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {

    public Handler handler;
    public ServiceRegistry registry;

    public ServiceManager(ServiceRegistry registry){
        this.registry = registry;
    }

    public final void postLifeCycle(final IService aService){
        Logger.info("ServiceMgr","callLifeCycle()");
        handler.post(new Runnable() {
            @Override
            public void run() {
                doCallLifeCycle(aService);
            }
        });
    }

    /**
     * 按当前前后台及登录状态回调服务的生命周期
     * @param aService need callLifeCycle service
     */
    private void doCallLifeCycle(IService aService){
        // Runs on the handler thread after onStart and replays the current state: a service
        // started while in the foreground and logged in gets onForeground, then onLogin.
        long time = SystemClock.elapsedRealtime();

        if (inForeground) {
            aService.onForeground();
        } else {
            aService.onBackground();
        }

        if (loggedIn) {
            Logger.info("ServiceMgr","doCallLifeCycle()---调用Service的onLogin()");
            aService.onLogin();
        }
        long costTime = SystemClock.elapsedRealtime() - time;
        // Only calls slower than 100 ms are logged as warnings.
        if (costTime > 100) {
            Logger.warnFormatted(this, "doCallLifeCycle:%s cost:%d ms", aService, costTime);
        } else {
            Logger.debugFormatted(this, "doCallLifeCycle:%s cost:%d ms", aService, costTime);
        }
    }

    public final Class<?>[] getDependencies(IService aService)
    {
        // getAnnotation also sees a DependsOn inherited from a superclass.
        DependsOn dependsOn = aService.getClass().getAnnotation(DependsOn.class);
        if (dependsOn == null)
        {
            return null;
        } else
        {
            return dependsOn.depend();
        }
    }

    /**
     * 获取已启动的服务，未启动时先加载并启动
     * @param aKey 服务的key
     * @return 已启动的服务，启动失败时返回null
     */
    public IService getStartedService(Class<?> aKey) {
        // Lock-free fast path for a cached, started service; otherwise the load and start happen
        // under the class lock.
        IService service = getCachedService(aKey);
        if (service != null && service.isStarted()) {
            return service;
        }
        synchronized (ServiceManager.class) {
            //我们用aKey来缓存Service
            service = getCachedService(aKey);
            if (service == null) {
                service = registry.loadService(aKey);
            }

            // startServiceInstance retains on success, and releasing right after means a plain
            // lookup leaves the dependency count unchanged. For a null service it returns false,
            // and the check below then returns null.
            if (startServiceInstance(service)) {
                service.release();
            }
            if (service == null || !service.isStarted()) {
                Logger.warnFormatted(this, "service (%s) hadn't started", aKey);
                return null;
            }
        }
        return service;
    }

    public <T extends BaseService> T getService(Class<T> aServiceInterface) {
        Class<?> aClass = serviceClasses.get(aServiceInterface);
        if (aClass == null) {
            aClass = registry.findClassByName(aServiceInterface);
            if (aClass == null) {
                EventBus.reportError("service not exist:%s", aServiceInterface.getName());
                return null;
            }
            serviceClasses.put(aServiceInterface, aClass);
        }
        return (T) getStartedService(aClass);
    }


    /**
     * Keyed by the key each service was loaded with, and a service is put here only once it has
     * started.
     */
    public Map<Class<?>, IService> services = new ConcurrentHashMap<>();
    /**
     * key:实现类, value:对应的接口类
     */
    public Map<Class<?>, Class<?>> serviceClasses = new ConcurrentHashMap<>();


    public volatile boolean loggedIn = false;
    public volatile boolean inForeground = false;

    public void enterBackground() {
        // Repeated calls are ignored, so only a real change is broadcast, and an exception from
        // one service does not stop the rest.
        if (!inForeground) return;
        inForeground = false;

        for (Map.Entry<Class<?>, IService> entry : services.entrySet()) {
            try {
                IService service = entry.getValue();
                service.onBackground();
            } catch (Exception e) {
                EventBus.reportException(e, "onLogin Exception");
            }
        }
    }

    public void enterForeground() {
        // Mirror of enterBackground for the switch to foreground.
        if (inForeground) return;
        inForeground = true;

        for (Map.Entry<Class<?>, IService> entry : services.entrySet()) {
            try {
                IService service = entry.getValue();
                service.onForeground();
            } catch (Exception e) {
                EventBus.reportException(e, "onLogin Exception");
            }
        }
    }

    public void notifyLogin() {
        Logger.info("ServiceMgr","onLogin()---调用各种Service的onLogin()");
        // Set before the loop, so services whose posted lifecycle call runs afterwards see the
        // logged-in state.
        loggedIn = true;
        long x = SystemClock.elapsedRealtime();
        for (Map.Entry<Class<?>, IService> entry : services.entrySet()) {
            try {
                long t = SystemClock.elapsedRealtime();
                IService service = entry.getValue();
                service.onLogin();
                long time = SystemClock.elapsedRealtime() - t;
                Logger.infoFormatted(this, "service %s onLogin takes long time( %d ms)", entry.getValue(),time);
            } catch (Exception e) {
                EventBus.reportException(e, "onLogin Exception");
            }
        }
        Logger.infoFormatted(this, "WOOHOO---onLogin takes long time( %d ms)", SystemClock.elapsedRealtime()-x);
    }

    public void notifyLogout() {
        Logger.warnMessage("ServiceMgr---_onLogout()--->调用各种服务的_onLogout()");
        // Cleared before the loop, so doCallLifeCycle calls that run later skip onLogin.
        loggedIn = false;
        for (Map.Entry<Class<?>, IService> entry : services.entrySet()) {
            try {
                IService service = entry.getValue();
                service.onLogout();
            } catch (Exception e) {
                EventBus.reportException(e, "onLogout Exception");
            }
        }
    }

    /**
     * 根据 aClass 加载服务
     *
     * @param aClass should be interface
     */
    public final IService getOrCreateService(Class<?> aClass) {
        // Returns the cached instance, or a new unstarted one from the registry, or null when the
        // class is unregistered or cannot be constructed; nothing is cached here.
        IService service = getCachedService(aClass);
        if (service == null) {
            // 通过反射实例化服务
            service = registry.loadService(aClass);
        }
        return service;
    }

    public static int STATE_STARTING = -1;
    public static int STATE_STARTED = 1;
    /**
     * Per-start record used to detect cycles; startServiceInstance clears it before and after each
     * top-level start.
     */
    public Map<Class<?>, Integer> startStates = new ConcurrentHashMap<>();

    //仅在startServiceInstance的同步块中调用
    public final boolean startServiceInternal(IService aService) {
        Logger.info("ServiceMgr", "realStartService()");
        // A key still marked STARTING means the walk has come back to a service on the current
        // path. With A depending on B and B on A, A becomes STARTING, then B becomes STARTING,
        // then B's dependency A is found STARTING and the start fails.
        Integer startState = startStates.get(aService.getKey());
        if (startState != null && startState == STATE_STARTING) {
            EventBus.reportError("startService %s fail:Cycle exists", aService);
            return false;
        }
        startStates.put(aService.getKey(), STATE_STARTING);
        IService[] dependServices = new IService[0];
        Class<?>[] dependClasses = getDependencies(aService);
        if (dependClasses != null && dependClasses.length > 0) {
            dependServices = new IService[dependClasses.length];
            for (int i = 0; i < dependClasses.length; i++) {
                IService dependService = getOrCreateService(dependClasses[i]);
                if (dependService == null) {
                    EventBus.reportError("startService %s fail:dependService(%s)==null ", aService, dependClasses[i]);
                    return false;
                }
                //依赖了自身
                if (dependService == aService) {
                    EventBus.reportError("startService %s fail:dependService(%s)==service", aService, dependClasses[i]);
                    return false;
                }
                dependServices[i] = dependService;
                // Dependencies start first and are retained once each time a dependent starts. One
                // that has already started skips onStart but still goes through this call.
                if (!startServiceInternal(dependService)) {//启动依赖服务
                    return false;
                }
            }
        }
        // Marked STARTED once its dependencies are done, so a dependency reached again by another
        // path, such as C under both A and B, is not taken for a cycle.
        startStates.put(aService.getKey(), STATE_STARTED);
        if (!aService.isStarted()) { //onStart
            try {
                long x = SystemClock.elapsedRealtime();
                if (dependServices.length > 0) {
                    aService.onStart(dependServices);
                } else {
                    aService.onStart();
                }
                long takes = SystemClock.elapsedRealtime() - x;
                Logger.infoFormatted(this, "service %s onStart() takes long time( %d ms)", aService,takes);
                // Only the first start posts the catch-up lifecycle call, and the flag is set only
                // after onStart returns.
                postLifeCycle(aService);
            } catch (Exception e) {
                // An exception from onStart is logged and fails the start; the service is not
                // marked started or cached.
                Logger.error("ServiceMgr", e.getMessage());
                return false;
            }
            aService.setStarted(true);
        }
        // Reached on both first and repeat starts, so each successful pass adds one retain.
        aService.retain();

        services.put(aService.getKey(), aService);
        return true;
    }


    public boolean startService(Class<?> aClass, Bundle args) {
        Logger.infoFormatted(this, "Try to start service (%s)", aClass);
        synchronized (ServiceManager.class) {
            // Lookup, argument setting and start share one hold of the lock, so the arguments land
            // on the instance that is started.
            IService service = getOrCreateService(aClass);
            if (service == null) {
                Logger.warnFormatted(this, "start service (%s) fail:service is null", aClass);
                return false;
            }
            if (args != null) {
                // Arguments replace the service's Bundle even when the service has already
                // started.
                service.setArguments(args);
            }
            return startServiceInstance(service);
        }
    }


    public final boolean startServiceInstance(IService aService){
        boolean rst = false;
        synchronized (ServiceManager.class){
            //容错
            if (aService == null){
                Logger.warnFormatted(this, "start service (%s) fail:service is null", aService);
                return false;
            }
            // An already started service is only retained; its dependencies are not walked again.
            if (aService.isStarted()){
                aService.retain();
                rst = true;
            }
            else {
                //记录本次启动过程中的启动状态，用于检测循环依赖
                startStates.clear();
                rst = startServiceInternal(aService);
                // Cleared afterwards as well, including after a failed start that left keys marked
                // STARTING.
                startStates.clear();
            }
        }
        return rst;
    }

    public final IService getCachedService(Class<?> aServiceInterface) {
        // Keyed by the key passed at load time, normally the registered interface.
        return services.get(aServiceInterface);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
