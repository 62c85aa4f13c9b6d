/*
 * Holds the registered mapping from a service key, normally an interface, to a fully qualified
 * implementation class name, and builds instances from it by reflection. Registrations come one at
 * a time or per ServiceModule; the first registration of a key wins and later ones fail.
 * loadService returns a fresh, unstarted instance with its key set, or reports the error and
 * returns null.
 */
package app.service;

import event.EventBus;
import app.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 用来管理接口类及其对应实现类的关联关系、
 */
public final class ServiceRegistry {

    public Map<Class<?>,String> services = new HashMap<>();
    //是否同时注册模块的可选服务，由ServiceCenter初始化时传入
    public boolean includeOptional = false;

    public ServiceRegistry(boolean includeOptional){
        this.includeOptional = includeOptional;
    }

    public Class<?> findClassByName(Class<?> aClass){
        // Linear scan that matches the stored name against aClass.getName(); if two keys share one
        // implementation, whichever the HashMap yields first is returned.
        for (Map.Entry<Class<?>,String>entry:services.entrySet()){
            if (entry.getValue().equals(aClass.getName())){
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     *
     * @param aClass 需要的类 一般是interface
     */
    public IService loadService(Class<?> aClass) {
        Logger.infoFormatted(this, "loadService %s", aClass);
        IService service = null;
        String str = getServiceName(aClass);

        if (str != null) {
            // Only the three checked reflection exceptions are caught, and each is reported before
            // the method returns null.
            try {
                Class<?> cls = Class.forName(str);
                // Needs an accessible no-arg constructor, and the class must implement IService or
                // the cast throws.
                service = (IService) cls.newInstance();

                Logger.info(this, "loadService ok " + cls.getName());
                // The key is the requested class, so ServiceManager caches the instance under the
                // interface it was asked for.
                service.setKey(aClass);

            } catch (ClassNotFoundException e) {
                EventBus.reportError("load service fail(classNotFound:%s-%s) ", aClass, str);
            } catch (InstantiationException e) {
                EventBus.reportError("load service fail(InstantiationException:%s-%s) ", aClass, str);
            } catch (IllegalAccessException e) {
                EventBus.reportError("load service fail(IllegalAccessException:%s-%s) ", aClass, str);
            }
        } else {
            EventBus.reportError("load %s service fail:Not Register ", aClass);
        }
        return service;
    }

    public synchronized boolean registerService(Class<?> aClass,String aImplService){
        // Duplicate keys are refused, which keeps the first implementation name.
        if (services.containsKey(aClass)){
            Logger.errorFormatted(this,"registerService fail: %s had register before", aClass);
            return false;
        }
        try {
            services.put(aClass, aImplService);
            return true;
        } catch (Exception e) {
            EventBus.reportException(e, "registerService fail");
        }
        return false;
    }

    public synchronized void registerModule(ServiceModule module) {
        Map<Class<?>, String> mapping = module.getServiceMapping();
        // A null main mapping returns early, so that module's optional services are skipped too.
        if (mapping == null) return;
        Map<Class<?>, String> newMapping = new HashMap<Class<?>, String>();
        // Optional entries go in after the main ones, so an optional entry for the same key
        // replaces the main one before registration.
        newMapping.putAll(mapping);
        if (includeOptional) {
            Map<Class<?>, String> optionalMapping = module.getOptionalServices();
            if (optionalMapping != null)
                newMapping.putAll(optionalMapping);
        }

        if (!newMapping.isEmpty()) {
            for (Map.Entry<Class<?>, String> entry : newMapping.entrySet()) {
                // Each entry's result is reported back to the module, in HashMap order. The
                // synchronized call back into registerService is allowed because Java monitors are
                // reentrant.
                if (registerService(entry.getKey(), entry.getValue())) {
                    module.onServiceRegistered(entry.getKey());
                } else {
                    module.onServiceRegisterFailed(entry.getKey());
                }
            }
        }
    }

    public final String getServiceName(Class<?> serviceInterface) {
        return services.get(serviceInterface);
    }
}
