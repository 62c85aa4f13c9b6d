/*
 * Hooks for applying configuration: one before, one per setting, one after.
 */
package app.core;

public interface ConfigProvider {

    public void onBeforeConfig();

    public void useDebugConfig();

    public void useReleaseConfig();

    public void useTestConfig();

    public void onConfigApplied();

}
