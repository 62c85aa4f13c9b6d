/*
 * Keeps this process's link to the remote MarsServiceNative service and forwards tasks, account
 * data and connection settings to it through the MarsService binder interface. It is used as one
 * process-wide instance, and init must run first so that binding has a context.
 * checkAndStartService starts and binds the service. When the bind completes, onServiceConnected
 * stores mService, runs any connect that doConnect deferred, registers pushWatcher and
 * stnCallback, and replays the stored account. Callbacks from the service reach pushWatcher, which
 * passes pushes to watchers and caches auth, status and long-link state before telling the
 * inherited listeners.
 */
package mars.remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.dalvenix.core.connect.TaskHolder;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.Transport;
import com.dalvenix.core.connect.mars.service.MarsServiceNative;
import com.tencent.mars.app.AppLogic;
import com.tellalor.sing.util.SafeHandler;
import app.display2.ProcessNameHelper;
import app.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MarsServiceProxy extends Transport implements ServiceConnection {
    /**
     * Static, so one map is shared by every instance. doSend looks up the task path here and only
     * logs a hit.
     */
    public static final ConcurrentHashMap<String, Integer> taskCmdIds = new ConcurrentHashMap<>();
    public boolean connected;
    public AppLogic.AccountInfo accountInfo;
    public Context context;
    /**
     * Holds the last value given to notifyStatus. pushWatcher only ever passes 4 or 0.
     */
    public int status = 0;
    /**
     * Holds the last value given to notifyLongLinkStatus. It is reset to 0 when the service
     * disconnects.
     */
    public int longLinkStatus = 0;
    /**
     * Written from the pushWatcher auth callback and read through isLongAuthed, so it is volatile
     * to make updates visible across threads.
     */
    public volatile boolean longAuthed = false;
    public String packageName;
    public MarsService mService = null;
    public SafeHandler mainHandler = new SafeHandler(Looper.getMainLooper());
    public StnCallback stnCallback;
    /**
     * Set by checkAndStartService and used by stopService to tell whether this instance started
     * and bound the service. stopService clears it after unbinding.
     */
    public volatile Intent serviceIntent;
    /**
     * A plain ArrayList with no locking. addWatcher keeps out nulls and duplicates, and
     * onPushMessage iterates it.
     */
    public List<MarsPushListener> watchers = new ArrayList<MarsPushListener>();
    /**
     * Binder callback object that the remote service calls into. It is registered on every
     * onServiceConnected and removed on disconnect.
     */
    public MarsPushWatcher pushWatcher = new MarsPushWatcher.Stub() {

        @Override
        public void onAuthChanged(boolean authed) {
            Logger.info("Mars.MarsServiceProxy", "MarsPushWatcher: onAuthChanged()--(authed:" + authed + "), " + ProcessNameHelper.getProcessName());
            notifyAuthed(authed);
        }

        @Override
        public boolean onPushMessage(int port, byte[] buf) {
            Logger.debug(this, "MarsPushWatcher: onRecv()--" + ProcessNameHelper.getProcessName());

            // Every registered watcher receives every push, and the method returns false whatever
            // the watchers do.
            for (MarsPushListener watcher : watchers) {
                watcher.onPush(port, buf);
            }
            return false;
        }

        @Override
        public void onTaskProgress(int status, int longLinkStatus) {
            Logger.info("Mars.MarsServiceProxy", "MarsPushWatcher: onConnectStatusChange()--(status:" + status + ", longLinkStatus:" + longLinkStatus + "), " + ProcessNameHelper.getProcessName());
            // Only code 4 passes through unchanged and any other code collapses to 0, so listeners
            // see two states: for example status 2 arrives as notifyStatus(0).
            if (status == 4) {
                notifyStatus(4);
            } else {
                notifyStatus(0);
            }
            if (longLinkStatus == 4) {
                notifyLongLinkStatus(4);
            } else {
                notifyLongLinkStatus(0);
            }
        }
    };
    /**
     * Set by doConnect while the service is unbound, consumed in onServiceConnected, and cleared
     * by onServiceDisconnected.
     */
    public boolean pendingConnect = false;

    public MarsServiceProxy() {
    }

    /**
     * The holder class is initialised on first use, so the instance is created lazily and only
     * once.
     */
    public static MarsServiceProxy getInstance() {
        return MarsServiceProxy.SingletonHolder.getInstance();
    }

    public final IMarsTaskWrapper convertTask(TaskHolder task) {
        return MarsTaskWrapper.wrap(task);
    }

    @Override
    public synchronized boolean checkAndStartService() {
        if (mService == null) {
            try {
                Logger.debugFormatted("Mars.MarsServiceProxy", "try to bind remote mars service, packageName: %s", new Object[]{this.packageName});
                this.serviceIntent = new Intent(this.context, MarsServiceNative.class);
                // The service receives the current TransmitCenter profile as the "profile" extra.
                this.serviceIntent.putExtra("profile", TransmitCenter.getInstance().getProfile());
                this.context.startService(this.serviceIntent);
                if (!this.context.bindService(this.serviceIntent, this, Context.BIND_AUTO_CREATE)) {
                    Logger.error("Mars.MarsServiceProxy", "remote mars service bind failed");
                }
                return false;
            } catch (Exception e) {
                Logger.error("Mars.MarsServiceProxy", "checkAndStartService Exception:" + Log.getStackTraceString(e));
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        Logger.verbose("Mars.MarsServiceProxy", "WOOHOO---remote mars service connected: " + ProcessNameHelper.getProcessName() + ", iBinder:" + iBinder);
        try {
            this.mService = MarsService.Stub.asInterface(iBinder);
            // Performs the connect that doConnect recorded before the bind finished, then reports
            // connected to listeners.
            if (this.pendingConnect) {
                Logger.info("Mars.MarsServiceProxy", "start connect======");
                this.mService.doConnect();
                this.notifyConnected(true);
            }

            // Removing before adding aims to keep a watcher that the service may still hold from
            // an earlier bind from being registered twice.
            this.mService.removePushWatcher(this.pushWatcher);
            this.mService.addPushWatcher(this.pushWatcher);
            // Replays the callback and account stored while unbound, so setters called before
            // binding still take effect.
            this.mService.setMessageListener(this.stnCallback);
            this.setAccountInfo(this.accountInfo);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormatted(this, "onServiceConnected exception %s", e.getMessage());
            // Clearing mService makes the next checkAndStartService try to bind again.
            this.mService = null;
        }

    }

    /**
     * Caches the flag for isConnected, then informs each listener held by the Transport base
     * class.
     */
    public final void notifyConnected(boolean connected) {
        this.connected = connected;
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            StatusListener listener = (StatusListener) iterator.next();
            listener.onConnected(connected);
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.verbose("Mars.MarsServiceProxy", "remote mars service disconnected");
        if (this.mService != null) {
            try {
                this.mService.removePushWatcher(this.pushWatcher);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.errorFormatted("Mars.MarsServiceProxy", "onServiceDisconnected exception:%s", e.getMessage());
            }
        }

        this.mService = null;
        // Dropping pendingConnect means a connect requested before the drop is not replayed on the
        // next bind.
        this.pendingConnect = false;
        this.notifyConnected(false);
        this.notifyLongLinkStatus(0);
    }

    /**
     * Keeps the application context, which lives as long as the process, because the proxy is a
     * long-lived singleton. A null packageName falls back to the context's own package.
     */
    public void init(Context context, String packageName) {
        Logger.info("Mars.MarsServiceProxy", "Mars init, packageName: " + packageName);
        this.context = context.getApplicationContext();
        this.packageName = packageName == null ? context.getPackageName() : packageName;
    }

    /**
     * While unbound the flag is only logged and not queued, so it is lost.
     */
    public void setIsAuthed(boolean authed) {
        Logger.infoFormatted("Mars.MarsServiceProxy", "setIsAuthed %b", new Object[]{authed});
        if (this.mService == null) {
            Logger.verbose("Mars.MarsServiceProxy", "setIsAuthed fail , mService == null ");
        } else {
            try {
                this.mService.setIsAuthed(authed);
            } catch (RemoteException e) {
                Logger.errorWithException("Mars.MarsServiceProxy", "setIsAuthed error", e);
            }

        }
    }

    @Override
    public void send(TaskHolder task) {
        this.doSend(this.convertTask(task));
    }

    /**
     * If the service is not bound yet, the first call only starts binding and the task is dropped.
     * Otherwise the wrapper is handed to the service through addTaskListener. Both catch blocks
     * swallow failures, so callers never see an exception.
     */
    public final void doSend(IMarsTaskWrapper marsTaskWrapper) {
        Logger.infoFormatted("Mars.MarsServiceProxy", "doSend %s", marsTaskWrapper.toString());

        try {
            if (!this.checkAndStartService()) {
                return;
            }
            try {
                Logger.infoFormatted("Mars.MarsServiceProxy", "sending task = %s,host:%s path:%s cmd:%d", marsTaskWrapper, marsTaskWrapper.getHost(), marsTaskWrapper.getPath(), marsTaskWrapper.getCmdId());
                String key = marsTaskWrapper.getPath();
                Integer dftCmdId = taskCmdIds.get(key);
                if (dftCmdId != null) {
                    Logger.infoFormatted("Mars.MarsServiceProxy", "overwrite cmdID with global cmdID Map: %s -> %d", new Object[]{key, dftCmdId});
                }
                this.mService.addTaskListener(marsTaskWrapper);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void queueTask(TaskHolder ctx) {
        this.cancelTask(this.convertTask(ctx));
    }

    @Override
    public int getStatus() {
        return this.status;
    }

    @Override
    public int getLongLinkStatus() {
        return this.longLinkStatus;
    }

    @Override
    public boolean isLongAuthed() {
        return this.longAuthed;
    }

    @Override
    public boolean isConnected() {
        return this.connected;
    }

    /**
     * A null account is ignored and the stored one stays. A non-null account is stored even while
     * unbound so that onServiceConnected can push it.
     */
    public void setAccountInfo(AppLogic.AccountInfo accountInfo) {
        if (accountInfo != null) {
            try {
                this.accountInfo = accountInfo;
                if (this.mService != null) {
                    this.mService.setAccount(accountInfo.uin, accountInfo.userName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.errorFormatted(this, "setAccountInfo error %s", e.getMessage());
            }

        }
    }

    public void setForeground(boolean isOnForeground) {
        try {
            if (this.mService == null) {
                return;
            }
            // The foreground flag crosses the binder as 1 or 0.
            this.mService.setProcessState(isOnForeground ? 1 : 0);
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.errorFormatted(this, "setForeground error:%s", e.getMessage());
        }

    }

    public void onNetworkChange() {
        try {
            if (this.mService == null) {
                return;
            }
            // Asks the service to reset its connection. It is skipped while unbound.
            this.mService.resetConnection();
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.errorFormatted(this, "onNetworkChange error:%s", e.getMessage());
        }

    }

    /**
     * Like doSend, this can only trigger a bind on the first call and skips the heartbeat until
     * the service is connected.
     */
    public void triggerHeartBeat() {
        try {
            if (!this.checkAndStartService()) {
                return;
            }
            this.mService.triggerHeartBeat();
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.errorFormatted(this, "triggerHeartBeat error:%s", e.getMessage());
        }

    }

    /**
     * The interval is forwarded as setPriority once bound. Until then the call only starts
     * binding.
     */
    public void setNoopInterval(int interval) {
        try {
            if (!this.checkAndStartService()) {
                return;
            }
            this.mService.setPriority(interval);
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.errorFormatted(this, "setNoopInterval error:%s", e.getMessage());
        }

    }

    /**
     * Connects now if bound. Otherwise the request is recorded and onServiceConnected carries it
     * out.
     */
    public void doConnect() {
        try {
            if (this.mService != null) {
                this.mService.doConnect();
                this.notifyConnected(true);
            } else {
                // Connect as soon as the remote service is bound.
                this.pendingConnect = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.errorFormatted(this, "doConnect error:%s", e.getMessage());
        }

    }

    /**
     * Stored before the bound check so that onServiceConnected can install it later.
     */
    public void setStnCallback(StnCallback stnCallback) {
        this.stnCallback = stnCallback;

        try {
            if (this.mService == null) {
                return;
            }
            this.mService.setMessageListener(stnCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.errorFormatted(this, "setStnCallback error:%s", e.getMessage());
        }

    }

    /**
     * Null and already-present watchers are ignored, so each watcher gets a push once.
     */
    public void addWatcher(MarsPushListener watcher) {
        if (watcher == null) {
            return;
        }
        if (!this.watchers.contains(watcher)) {
            this.watchers.add(watcher);
        }
    }

    /**
     * If mService is null, the call throws NullPointerException, which is caught here and only
     * logged as a warning.
     */
    public final void cancelTask(IMarsTaskWrapper marsTaskWrapper) {
        try {
            Logger.debug("Mars.MarsServiceProxy", "cancelSpecifiedTaskWrapper");
            this.mService.removeTaskListener(marsTaskWrapper);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.w("Mars.MarsServiceProxy", "cancel mars task wrapper in remote service failed, I'll make marsTaskWrapper.onTaskEnd");
        }

    }

    public final void notifyStatus(int status) {
        this.status = status;
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            StatusListener listener = (StatusListener) iterator.next();
            listener.onStatus(this.status);
        }

    }

    public final void notifyLongLinkStatus(int status) {
        this.longLinkStatus = status;
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            StatusListener listener = (StatusListener) iterator.next();
            listener.onLongLinkStatus(this.longLinkStatus);
        }

    }

    /**
     * Caches the auth flag for isLongAuthed before informing listeners.
     */
    public final void notifyAuthed(boolean isAuthed) {
        this.longAuthed = isAuthed;
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            StatusListener listener = (StatusListener) iterator.next();
            listener.onLongAuthed(isAuthed);
        }

    }

    /**
     * Synchronized like checkAndStartService, so a bind and a stop on this instance cannot
     * interleave. Unbinding does not make Android deliver onServiceDisconnected, so it is called
     * here to reset state and notify listeners.
     */
    public synchronized void stopService() {
        Logger.info("Mars.MarsServiceProxy", "进入MarsServiceProxy.stopService()");
        if (this.mService != null) {
            if (this.serviceIntent != null) {
                try {
                    Logger.info("Mars.MarsServiceProxy", "mService != null, 先调Service(MarsServiceNative)的unbindService(), 再stopService()");
                    this.context.unbindService(this);
                    this.context.stopService(this.serviceIntent);
                    this.serviceIntent = null;
                    this.mService = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.errorFormatted("Mars.MarsServiceProxy", "stopService exception:%s", e.getMessage());
                }

                this.onServiceDisconnected(null);
            } else {
                // Bound but with no intent recorded: the service is only stopped, and mService and
                // listeners are left as they are.
                this.context.stopService(new Intent(this.context, MarsServiceNative.class));
            }

        }
    }

    /**
     * While unbound the IPs are only logged and not kept for later.
     */
    public void setBackupIps(String[] backUpIps) {
        if (this.mService == null) {
            Logger.verbose("Mars.MarsServiceProxy", "setBackupIps fail , mService == null ");
        } else {
            try {
                this.mService.setBackupIps(backUpIps);
            } catch (RemoteException e) {
                Logger.errorWithException("Mars.MarsServiceProxy", "setBackupIps error", e);
            }

        }
    }

    /**
     * Class initialisation is done once by the JVM, so INSTANCE is created once without explicit
     * locking.
     */
    public static class SingletonHolder {
        public static final MarsServiceProxy INSTANCE = new MarsServiceProxy();

        public static MarsServiceProxy getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
