/*
 * Holds the Application and its Resources statically. init fills them and then starts the resource
 * tool, the system environment, the HTTP provider, DKerry and AppContext, in that order. getColor,
 * getContext and getResources throw IllegalStateException until init has run. getString and
 * getFormattedString read the resources field directly. Also tests network availability and passes
 * an SQLite helper to the DKerry instance.
 */
package app.init;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalsarel.core.ResourceTool;
import com.dalsarel.core.SysEnv;
import com.dalsarel.data.DKerry;
import com.tellalor.http.HttpRequestProvider;

import appcontext.AppContext;
import app.log.Logger;

public class AppEnv extends SysEnv {
    public static Application application;
    public static Resources resources;

    public static int getColor(int colorRes) {
        if (resources == null) {
            throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
        }
        return resources.getColor(colorRes);
    }

    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
        }
        return application;
    }

    public static Resources getResources() {
        if (resources == null) {
            throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
        }
        return resources;
    }

    public static void init(Application context) {
        // Order matters here: application must be set before resources are read from it.
        Logger.debugMessage("mak Kerry init....");

        // Application
        AppEnv.application = context;

        // Resources
        resources = application.getResources();

        //Resource
        ResourceTool.init(context);

        // SysEnv
        initSysEnv(application);

        // HttpRequestProvider
        HttpRequestProvider.getInstance();
        HttpRequestProvider.init(context);

        // DKerry
        DKerry.init(context);

        AppContext.getInstance();
        AppContext.setApplication(application);
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise reports
     * NetworkInfo.isAvailable.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        if (mContext != null) {
            // Looks up the connectivity service through the application context rather than the
            // given one.
            ConnectivityManager manager = ((ConnectivityManager) (mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)));
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public static DKerry getKerry() {
        return DKerry.getInstance();
    }

    public static String getString(int resId) {
        return resources.getString(resId);
    }

    public static String getFormattedString(int resId, Object... params) {
        // params fill the format placeholders of the string resource, as in
        // Resources.getString(int, Object...).
        return resources.getString(resId, params);
    }

    public static void setSQLiteHelper(SQLiteOpenHelper mSQLiteHelper) {
        // Hands the helper to the instance returned by getKerry.
        getKerry().setSQLite(mSQLiteHelper);
    }

}
