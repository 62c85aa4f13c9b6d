/*
 * Lets an object be given the LifecycleManager it reports to.
 */
package app.lifecycle;

public interface LifecycleBindable {
    /**
     * 设置生命周期管理器
     * @param manager
     */
    void setLifecycleManager(LifecycleManager manager);

}
