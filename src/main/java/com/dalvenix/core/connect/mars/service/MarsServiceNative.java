/*
 * Android Service that hosts the Mars networking stack and forwards each MarsService call to a
 * MarsServiceImpl stub. startMars builds the stub and sets up Mars from the profile in the
 * "profile" Intent extra. It runs on the first onBind or onStartCommand that carries such a
 * profile and returns early once initialized is set. Every forwarding method except doConnect uses
 * stub directly, so it needs startMars to have succeeded first. doConnect instead records
 * connectPending, and startMars connects after Mars.onCreate. onDestroy shuts Mars down and clears
 * both flags, so a later start sets everything up again.
 */
package com.dalvenix.core.connect.mars.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dalvenix.core.CoreValue;
import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;

import mars.MarsServiceImpl;
import mars.remote.MarsPushWatcher;
import mars.remote.MarsService;
import mars.remote.IMarsTaskWrapper;
import mars.remote.StnCallback;

import java.util.Arrays;

public class MarsServiceNative extends Service implements MarsService {
    /**
     * Null until startMars succeeds; it is also the binder handed to clients.
     */
    public MarsServiceImpl          stub;
    public IMarsProfile             profile;
    public boolean                  initialized = false;
    public boolean                  connectPending      = false;

    @Override
    public IBinder asBinder() {
        return stub;
    }

    @Override
    public void addTaskListener(IMarsTaskWrapper listener) throws RemoteException {
        stub.addTaskListener(listener);
    }

    @Override
    public void removePushWatcher(MarsPushWatcher watcher) throws RemoteException {
        stub.removePushWatcher(watcher);
    }

    @Override
    public void addPushWatcher(MarsPushWatcher watcher) throws RemoteException {
        stub.addPushWatcher(watcher);
    }

    @Override
    public void removeTaskListener(IMarsTaskWrapper listener) throws RemoteException {
        stub.removeTaskListener(listener);
    }

    @Override
    public void setMessageListener(StnCallback listener) throws RemoteException {
        stub.setMessageListener(listener);
    }

    @Override
    public void setIsAuthed(boolean isAuthed) throws RemoteException {
        stub.setIsAuthed(isAuthed);
    }

    @Override
    public void resetConnection() throws RemoteException {
        stub.resetConnection();
    }

    @Override
    public void setPriority(int priority) throws RemoteException {
        stub.setPriority(priority);
    }

    @Override
    public void triggerHeartBeat() throws RemoteException {
        stub.triggerHeartBeat();
    }

    @Override
    public void setAccount(long uid, String token) {
        stub.setAccount(uid, token);
    }

    @Override
    public void doConnect() {
        if (stub != null) {
            connectNow();
            return;
        }
        connectPending = true;
    }

    public final void connectNow() {
        stub.doConnect();
    }

    @Override
    public void setBackupIps(String[] backupIps) {
        stub.setBackupIps(backupIps);
    }

    @Override
    public void setProcessState(int state) {
        stub.setProcessState(state);
    }

    @Override
    public IBinder onBind(Intent intent) {
        startMars(intent);
        // If no call has yet delivered a profile, stub is null and the binding client receives no
        // binder.
        return stub;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Throwable is caught so that the flags are still reset and super.onDestroy still runs
        // when native shutdown throws.
        try {
            Mars.onDestroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        initialized = false;
        connectPending = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startMars(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    public void startMars(Intent intent) {
        if (initialized) {
            return;
        }
        // onStartCommand may receive a null Intent when the system restarts the service; setup
        // then waits for a later intent.
        if (intent == null) {
            return;
        }
        profile = intent.getParcelableExtra("profile");
        if (profile == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // An empty long-port array throws here, before any Mars setup has begun.
        sb.append("long link:").append(profile.getLongHost()).append(" ").append(profile.getLongPorts()[0]);
        stub = new MarsServiceImpl(this, profile);
        // The same stub receives callbacks from all three Mars logic classes.
        AppLogic.setCallBack(stub);
        StnLogic.setCallBack(stub);
        SdtLogic.setCallBack(stub);
        Mars.init(getApplicationContext(), new Handler(Looper.getMainLooper()));
        // Server addresses and the client version are set between Mars.init and Mars.onCreate, and
        // a deferred connect runs only after onCreate.
        StnLogic.setLonglinkSvrAddr(profile.getLongHost(), profile.getLongPorts());
        StnLogic.setShortlinkSvrAddr(profile.getShortPort());
        StnLogic.setClientVersion(profile.getClientVersion());
        // Backup IPs are applied only when the list is non-empty and the app is outside the test
        // environment; a null list from the profile would throw on length.
        if (profile.getBackupIps().length > 0 && !CoreValue.isTestEnv()) {
            new StringBuilder().append("longLingBackupIps ").append(Arrays.toString(profile.getBackupIps()));
            StnLogic.setBackupIPs(profile.getLongHost(), profile.getBackupIps());
        }
        SdtLogic.setHttpNetcheckCGI(profile.getLongHost());
        Mars.onCreate(true);
        if (connectPending) {
            connectNow();
        }
        // Set last, so any early return above leaves the service able to retry with the next
        // intent.
        initialized = true;
    }
}
