package app.lifecycle;

/**
 * Holds LifecycleView objects added and removed through these paired calls.
 */
public interface LifecycleManager {

    /**
     *  注册
     * @param lifecycleView
     */
    void registerLifecycleView(LifecycleView lifecycleView);

    /**
     * 反注册
     * @param lifecycleView
     */
    void unregisterLifecycleView(LifecycleView lifecycleView);
}
