/*
 * Tracks whether the device has a usable network and announces changes. registerNetworkCallback
 * registers a system callback that calls refreshNetworkState when a network becomes available or
 * is lost. checkNetworkState tells the service proxy about every check. It posts a
 * NetworkStateTask on the event bus only on the first check or when availability flips.
 */
package app.module;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.util.NetworkUtils;

import mars.remote.MarsServiceProxy;

import event.EventBus;
import app.log.Logger;

public class NetworkModule {
    /**
     * False until the first check, which forces that check to post an event whatever the result.
     */
    public static boolean sFirstCheck = false;
    public static boolean networkAvailable = false;


    public static void refreshNetworkState() {
        checkNetworkState();
        logNetworkType();
    }

    public static void checkNetworkState() {
        // Read fresh on every call; networkAvailable keeps the previous result for comparison.
        boolean available = NetworkUtils.isNetworkConnected(BaseApplication.getApplication());
        Logger.infoFormatted(NetworkModule.class.getSimpleName(), "sFirstCheck: %b, networkAvailable: %b", sFirstCheck, available);

        // Called on every check, before the change test and regardless of its outcome.
        MarsServiceProxy.getInstance().onNetworkChange();

        // Example: a first check reading false posts; a second false does not; a later true posts
        // again and stores true.
        if (!sFirstCheck || (networkAvailable != available)) {
            sFirstCheck = true;
            networkAvailable = available;
            EventBus.post(new NetworkStateTask());
        }
    }

    public static void logNetworkType() {
        Logger.infoFormatted(NetworkModule.class.getSimpleName(), "networkType: %s", NetworkUtils.getNetworkTypeName(BaseApplication.getApplication()));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void registerNetworkCallback() {
        Logger.info(NetworkModule.class.getSimpleName(), "registerNetworkChange");
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // Uses a request from the default builder. Both callbacks rerun the full refresh
                // and ignore the Network they receive.
                connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {

                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        Logger.info(NetworkModule.class.getSimpleName(), "onAvailable");
                        refreshNetworkState();
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        Logger.info(NetworkModule.class.getSimpleName(), "onLost");
                        refreshNetworkState();
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions from the system service are logged and registration is skipped; no retry
            // follows.
            e.printStackTrace();
            Logger.errorFormatted(NetworkModule.class.getSimpleName(), "registerNetworkChange error %s", e.getMessage());
        }
    }

    /**
     * Carries no data. networkAvailable is updated before the task is posted, so that field
     * already holds the new state.
     */
    public static class NetworkStateTask {
    }
}
