/*
 * Static entry points that pass the Application to CoreValue, one through init and one through
 * attachApplication.
 */
package app.config;

import android.app.Application;

import com.dalvenix.core.CoreValue;

public class AppCoreInitializer {

    public static void initCoreValues(Application app) {
        CoreValue.init(app);
    }

    public static void initCoreStorage(Application app) {
        CoreValue.attachApplication(app);
    }

}
