package app.service;

import java.util.Map;

/**
 * 业务服务模块
 */
public abstract class ServiceModule {
    /**
     * 返回接口和实现类的映射关系
     */
    public abstract Map<Class<?>,String> getServiceMapping();

    /**
     * 返回可选的接口和实现类的映射关系
     */
    public abstract Map<Class<?>,String> getOptionalServices();

    /**
     * 注册协议失败, 业务上可以自行处理注册失败部分逻辑
     */
    public abstract void onServiceRegisterFailed(Class<?> aClass);

    /**
     * 注册协议完成, 业务上可以自行处理注册完成部分逻辑
     */
    public abstract void onServiceRegistered(Class<?> aClass);

}
