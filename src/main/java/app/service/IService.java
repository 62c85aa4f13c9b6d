/*
 * Lifecycle contract that ServiceManager drives: start with started dependencies, foreground and
 * background notices, login and logout notices, reference counting, arguments, and the key the
 * service is cached under.
 */
package app.service;

import android.os.Bundle;

/**
 * Service接口，所有的类都需要选择实现。
 */
public interface IService {
    void onStart(final IService... services);
    void onForeground();
    void onBackground();
    void onLogin();
    void onLogout();
    void retain();             //增加引用计数
    void release();            //减少引用计数
    void setArguments(Bundle aArguments); //设置参数
    Class<?> getKey();         //获取服务的key（用来管理及缓存）
    void setKey(Class<?> aKey);
    boolean isStarted();
    void setStarted(boolean started);
}
