package appcontext;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has no other way to reach it.
 */
public class AppContext {

    public static Context context;

    private static final AppContext instance = new AppContext();

    public static AppContext getInstance() {
        return instance;
    }

    public static void setApplication(Application application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }
}
