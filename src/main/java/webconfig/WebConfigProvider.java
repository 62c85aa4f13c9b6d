package webconfig;

import app.core.ConfigProvider;
import app.web.config.HostConfig;

/**
 * Host settings of the long link, the short link and the HTTP base URL: each callback goes to the
 * HostConfig it creates.
 */
public class WebConfigProvider implements ConfigProvider {
    public final HostConfig hostConfig = new HostConfig();

    @Override
    public void onBeforeConfig() {
        hostConfig.onBeforeConfig();
    }

    @Override
    public void useDebugConfig() {
        hostConfig.useDebugConfig();
    }

    @Override
    public void useReleaseConfig() {
        hostConfig.useReleaseConfig();
    }

    @Override
    public void useTestConfig() {
        hostConfig.useTestConfig();
    }

    @Override
    public void onConfigApplied() {
        hostConfig.onConfigApplied();
    }
}
