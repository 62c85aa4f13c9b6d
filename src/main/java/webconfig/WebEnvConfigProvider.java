package webconfig;

import com.dalvenix.core.CoreValue;
import com.lansabex.Hybrid;

import app.core.ConfigProvider;

/**
 * Environment of the hybrid web pages: the engine gets the application before any page loads.
 * Its settings are the same in every environment.
 */
public class WebEnvConfigProvider implements ConfigProvider {

    @Override
    public void onBeforeConfig() {
        Hybrid.init(CoreValue.application);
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
