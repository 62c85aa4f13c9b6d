package mars.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The Mars service as MarsServiceProxy sees it: tasks, push watchers, account and link control.
 * MarsServiceNative hosts it; its binder is the MarsServiceImpl stub.
 */
public interface MarsService extends IInterface {

    void addTaskListener(IMarsTaskWrapper task) throws RemoteException;

    void removeTaskListener(IMarsTaskWrapper task) throws RemoteException;

    void addPushWatcher(MarsPushWatcher watcher) throws RemoteException;

    void removePushWatcher(MarsPushWatcher watcher) throws RemoteException;

    void setMessageListener(StnCallback callback) throws RemoteException;

    void setIsAuthed(boolean isAuthed) throws RemoteException;

    void resetConnection() throws RemoteException;

    void setPriority(int priority) throws RemoteException;

    void triggerHeartBeat() throws RemoteException;

    void setAccount(long uin, String userName) throws RemoteException;

    void doConnect() throws RemoteException;

    void setBackupIps(String[] backupIps) throws RemoteException;

    void setProcessState(int state) throws RemoteException;

    /**
     * The service's binder. The service is bound in the app's own process, so asInterface hands
     * back the stub itself.
     */
    abstract class Stub extends Binder implements MarsService {
        private static final String DESCRIPTOR = "com.dalvenix.core.connect.mars.remote.MarsService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder or one that is not a local MarsService.
         */
        public static MarsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof MarsService ? (MarsService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
