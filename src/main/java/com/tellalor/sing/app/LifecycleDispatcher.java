/*
 * Fans out every ConfigProvider callback to a fixed list of config providers, in list order.
 * onBeforeConfig fills that list on first use, so it must run before the other callbacks; until
 * then they loop over an empty list. getFirstListener casts index 0 to WebConfigProvider and
 * throws if the list is still empty.
 */
package com.tellalor.sing.app;

import java.util.ArrayList;
import java.util.List;

import app.core.ConfigProvider;
import app.im.ImSessionStatus;
import app.web.config.WebUrlProvider;
import webconfig.WebConfigProvider;
import webconfig.WebEnvConfigProvider;
import extconfig.ExtConfigProvider;
import appconfig.AppConfigProvider;

public class LifecycleDispatcher implements ConfigProvider {
    public List<ConfigProvider> listeners = new ArrayList<>();

    @Override
    public void useTestConfig() {
        for (ConfigProvider listener : listeners) {
            listener.useTestConfig();
        }
    }

    @Override
    public void onConfigApplied() {
        for (ConfigProvider listener : listeners) {
            listener.onConfigApplied();
        }
    }

    @Override
    public void useDebugConfig() {
        for (ConfigProvider listener : listeners) {
            listener.useDebugConfig();
        }
    }

    @Override
    public void onBeforeConfig() {
        initListeners();
        for (ConfigProvider listener : listeners) {
            listener.onBeforeConfig();
        }
    }

    @Override
    public void useReleaseConfig() {
        for (ConfigProvider listener : listeners) {
            listener.useReleaseConfig();
        }
    }

    public final void initListeners() {
        // Fills the list only when empty, so repeated onBeforeConfig calls add no duplicates and
        // keep the same order.
        if (listeners.isEmpty()) {
            listeners.add(new WebConfigProvider());
            listeners.add(new WebEnvConfigProvider());
            listeners.add(new AppConfigProvider());
            listeners.add(new ImSessionStatus());
            listeners.add(new ExtConfigProvider());
            listeners.add(new WebUrlProvider());
        }
    }

    public WebConfigProvider getFirstListener() {
        return (WebConfigProvider) listeners.get(0);
    }
}
