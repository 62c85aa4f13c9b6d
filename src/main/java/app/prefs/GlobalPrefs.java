package app.prefs;

import com.dalvenix.core.CoreValue;
import com.tellalor.sing.util.ConfigStore;

/**
 * Settings of the whole app, kept in the app's default ConfigStore.
 */
public class GlobalPrefs {

    public static String getString(String key, String defaultValue) {
        return ConfigStore.getDefault(CoreValue.application).getString(key, defaultValue);
    }
}
