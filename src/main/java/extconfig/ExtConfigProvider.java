package extconfig;

import app.core.ConfigProvider;

/**
 * One of the providers LifecycleDispatcher calls in order; nothing in the app reads a setting of
 * its own, so each environment leaves it unchanged.
 */
public class ExtConfigProvider implements ConfigProvider {

    @Override
    public void onBeforeConfig() {
    }

    @Override
    public void useDebugConfig() {
    }

    @Override
    public void useReleaseConfig() {
    }

    @Override
    public void useTestConfig() {
    }

    @Override
    public void onConfigApplied() {
    }
}
