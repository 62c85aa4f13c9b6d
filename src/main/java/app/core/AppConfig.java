/*
 * Picks one of three configuration sets from CoreValue's URI setting and applies it through a
 * LifecycleDispatcher held in a static field. setProvider must run before init, or init throws.
 * init then calls onBeforeConfig, exactly one of the debug, test or release methods, and
 * onConfigApplied, in that order.
 */
package app.core;

import com.dalvenix.core.CoreValue;
import com.tellalor.sing.app.LifecycleDispatcher;

import app.log.Logger;

public class AppConfig {

    public static LifecycleDispatcher provider;

    public static void init(){
        if (provider == null){
            throw new RuntimeException("you must setProvider first");
        }

        CoreValue.UriSetting setting = CoreValue.getUriSetting();
        Logger.infoFormatted("AppConfig", "init Config:%s", setting);

        provider.onBeforeConfig();
        switch (setting){
            case Debug:
                provider.useDebugConfig();
                break;
            case Test:
                provider.useTestConfig();
                break;
            // Any setting other than Debug and Test gets the release config.
            default:
                provider.useReleaseConfig();
                break;
        }
        provider.onConfigApplied();
    }

    public static LifecycleDispatcher getProvider() {
        return provider;
    }

    public static void setProvider(LifecycleDispatcher provider) {
        AppConfig.provider = provider;
    }
}
