/*
 * Static shortcuts to the ServiceCenter singleton. Lookups start the service on first use and
 * return null when it cannot be started.
 */
package app.service;

public class ServiceLocator {

    /**
     * 获取已启动的服务实现
     *
     * @param aServiceInterface 服务的interface
     */
    public static <T> T getService(Class<T> aServiceInterface) {
        return ServiceCenter.getInstance().getService(aServiceInterface);
    }

    /**
     * Same lookup as getService.
     */
    public static <T> T get(Class<T> aServiceInterface) {
        return getService(aServiceInterface);
    }

    /**
     * 根据实现类获取已启动的服务
     *
     * @param aBaseService 服务的实现类
     * @param <T>          BaseService的子类
     */
    public static <T extends BaseService> T getBaseService(Class<T> aBaseService) {
        return ServiceCenter.getInstance().getBaseService(aBaseService);
    }

    /**
     * 启动IService
     */
    public static boolean startService(Class<?> service){
        // Returns true when the service started or was already started, and each success adds one
        // to its dependency count.
        return ServiceCenter.getInstance().startService(service);
    }
}
