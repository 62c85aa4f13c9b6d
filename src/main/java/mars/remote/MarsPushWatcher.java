package mars.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What the Mars service tells its watcher: auth changes, pushes and connection status.
 */
public interface MarsPushWatcher extends IInterface {

    void onAuthChanged(boolean authed) throws RemoteException;

    /**
     * True when the push is handled and no later watcher is to see it.
     */
    boolean onPushMessage(int cmdId, byte[] data) throws RemoteException;

    void onTaskProgress(int status, int longLinkStatus) throws RemoteException;

    abstract class Stub extends Binder implements MarsPushWatcher {
        private static final String DESCRIPTOR = "com.dalvenix.core.connect.mars.remote.MarsPushWatcher";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
