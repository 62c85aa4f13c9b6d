/*
 * Process-wide entry point that owns one lazily started HandlerThread and the ServiceRegistry and
 * ServiceManager pair built in init. init must run before any registration, lookup, start or login
 * call, because those go straight to registry or manager. Foreground and background changes are
 * posted to the service thread, while login and logout run on the caller's thread.
 */
package app.service;

import android.os.HandlerThread;

import com.tellalor.sing.util.SafeHandler;

import app.log.Logger;

/**
 * 服务管理中心
 */
public final class ServiceCenter {


    /**
     * Service 生命周期线程
     */
    public volatile HandlerThread handlerThread;
    public volatile SafeHandler handler;
    public ServiceRegistry registry;
    public ServiceManager manager;


    public ServiceCenter() {
    }

    public void init(boolean includeOptional) {
        //初始化registry
        registry = new ServiceRegistry(includeOptional);
        //初始化serviceMgr
        manager = new ServiceManager(registry);
        // Calling getHandler here starts the service thread, which the manager needs for its
        // lifecycle callbacks after each start.
        manager.setHandler(getHandler());
    }


    public SafeHandler getHandler() {
        ensureThread();
        return this.handler;
    }

    public final void ensureThread() {
        // Checking handler without the lock and handlerThread under it means only the first caller
        // creates the thread.
        if (handler == null)  /* 第一重检查lock-free */
            synchronized (this) {
                if (handlerThread == null)  /* 第二重检查 */
                    startThread("ServiceThread");
            }
    }

    public final void startThread(String threadName) {
        handlerThread = new HandlerThread(threadName);
        // getLooper waits until the started thread has prepared its Looper, so the handler is
        // bound to a running looper.
        handlerThread.start();

        handler = new SafeHandler(handlerThread.getLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.infoFormatted(this, "ServiceWorker start:%d", Thread.currentThread().getId());
            }
        });
    }

    public void onLogout() {
        Logger.warnMessage("ServiceCenter--->ServiceMgr._onLogout()");
        manager.notifyLogout();
    }

    public static class Holder {
        /**
         * Created when Holder is first initialized, which the JVM does once, under its
         * class-initialization lock.
         */
        public static final ServiceCenter INSTANCE = new ServiceCenter();

        public static ServiceCenter getInstance() {
            return INSTANCE;
        }
    }

    public static ServiceCenter getInstance() {
        return Holder.getInstance();
    }

    public <T> T getService(Class<T> aServiceInterface) {
        // Unchecked cast; this returns null when the service cannot be loaded or started.
        return (T) manager.getStartedService(aServiceInterface);
    }

    public <T extends BaseService> T getBaseService(Class<T> aClass) {
        return manager.getService(aClass);
    }

    public void onBackground() {
        getHandler().postSafe(new Runnable() {
            @Override
            public void run() {
                manager.enterBackground();
            }
        });
    }

    public void onForeground() {
        getHandler().postSafe(new Runnable() {
            @Override
            public void run() {
                manager.enterForeground();
            }
        });
    }

    public void onLogin() {
        manager.notifyLogin();
    }

    public boolean registerService(Class<?> aClass, String aImplServiceName){
        return registry.registerService(aClass,aImplServiceName);
    }

    public void registerModule(ServiceModule serviceModule) {
        registry.registerModule(serviceModule);
    }

    public boolean startService(Class<?> service) {
        // No arguments are passed, so the service keeps its current Bundle.
        return manager.startService(service, null);
    }
}
