/*
 * Process-wide entry point for sending requests and reading connection state: a lazily created
 * singleton that forwards every Transport method to a transport set through setTransmit, returning
 * false, zero or nothing while none is set. Requests go through execute, where a task factory
 * turns them into tasks for a shared static TaskQueue. start must follow setTransmit, since it
 * hands the current transport to the queue, and it then registers account info, the push service
 * and a report callback with the Mars service proxy. Profile, account provider, report listener
 * and factory are plain setters read at call time.
 */
package com.dalvenix.core.connect;

import com.dalvenix.core.connect.mars.service.IMarsProfile;
import com.dalvenix.core.data.exception.TransportException;
import com.tencent.mars.app.AppLogic;

import app.log.Logger;

import java.util.Random;

import protocol.RawResponse;
import protocol.TransmitRequest;
import mars.remote.MarsServiceProxy;
import mars.remote.StnCallback;
import task.TaskCallback;

public class TransmitCenter extends Transport {
    /**
     * A random uid seeded with the current time in seconds under the name "anonymous"; it is fixed
     * when the class loads and is what initMars passes to the service proxy.
     */
    public static AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo(new Random(System.currentTimeMillis()
            / 1000).nextInt(), "anonymous");
    /**
     * Static and public, so every caller shares one queue; it is null until start creates it
     * through TaskQueue.instance(), unless assigned from outside.
     */
    public static TaskQueue taskQueue;
    IMarsProfile profile;
    TaskFactory taskFactory;
    private ReportListener reportListener;
    private Transport transmit = null;
    private AccountProvider accountProvider;

    /**
     * Private so the only instance is the one held by InstanceHolder.
     */
    private TransmitCenter() {
    }

    public static TransmitCenter getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void addStatusListener(Transport.StatusListener statusListener) {
        if (transmit == null) {
            Logger.error(this, "addStatusWatcher Error,mTransmit == null");
            return;
        }
        transmit.addStatusListener(statusListener);
    }

    @Override
    public void queueTask(TaskHolder taskHolder) {
        if (transmit == null) {
            // Without a transport the task is dropped silently, with no callback.
            return;
        }

        transmit.queueTask(taskHolder);
    }

    @Override
    public boolean checkAndStartService() {
        if (transmit == null) {
            Logger.error(this, "checkAndStartService Error,mTransmit == null");
            return false;
        }
        return transmit.checkAndStartService();

    }

    @Override
    public int getStatus() {
        if (transmit == null) {
            return 0;
        }

        return transmit.getStatus();
    }

    public boolean cancel(TransmitRequest request) {
        // Building a TaskImpl copies the request's retry settings, so request must not be null;
        // TaskImpl.matches pairs it with any TaskImpl whose request is equal.
        TaskImpl task = new TaskImpl(request);
        return taskQueue.cancel(task);
    }

    @Override
    public int getLongLinkStatus() {
        if (transmit == null) {
            return 0;
        }

        return transmit.getLongLinkStatus();
    }

    @Override
    public boolean isLongAuthed() {
        if (transmit == null) {
            return false;
        }

        return transmit.isLongAuthed();
    }

    @Override
    public boolean isConnected() {
        if (transmit == null) {
            return false;
        }

        return transmit.isConnected();
    }

    @Override
    public void removeStatusListener(Transport.StatusListener statusListener) {
        if (transmit == null) {
            Logger.error(this, "removeStatusWatcher Error,mTransmit == null");
            return;
        }
        transmit.removeStatusListener(statusListener);
    }

    @Override
    public void send(TaskHolder taskHolder) {
        if (transmit == null) {
            Logger.error(this, "send Error,mTransmit == null");
            return;

        }
        transmit.send(taskHolder);
    }

    public void execute(TransmitRequest request, TaskCallback<RawResponse> callback) {
        if (taskFactory == null) {
            Logger.error("TransmitCenter", "execute error , mTaskFactory == null");
            // Without a factory the request never reaches the queue, and the caller learns of it
            // through a TransportException on its callback.
            callback.onError(new TransportException());
            return;
        }
        RequestTask task = taskFactory.createTask(request, callback);
        taskQueue.add(task);
    }

    public String getUserName() {
        IMarsProfile profile = this.profile;
        // The user name is empty unless both a profile and an account provider are set, even
        // though only the provider supplies the name.
        if (profile == null) {
            return "";
        }
        AccountProvider accountProvider = this.accountProvider;
        return accountProvider == null ? "" : accountProvider.getAccountName();
    }

    public String getDeviceInfo() {
        IMarsProfile profile = this.profile;
        if (profile == null) {
            return "";
        }
        // Device info here is the profile's short host, or empty when no profile is set.
        return profile.getShortHost();
    }

    public void start() {
        if (taskQueue == null) {
            // The queue is created once; later starts reuse it but pass the current transport to
            // it again.
            taskQueue = TaskQueue.instance();
        }
        taskQueue.start(transmit);
        initMars();
    }

    private void initMars() {
        MarsServiceProxy.getInstance().setAccountInfo(accountInfo);
        // Registers the TransmitService singleton as the push watcher, so pushes are dispatched on
        // its own handler thread.
        MarsServiceProxy.getInstance().addWatcher(TransmitService.getInstance());
        MarsServiceProxy.getInstance().setStnCallback(new StnCallback.Stub() {
            @Override
            public void reportLongLinkError(
                    int type,
                    int errCode,
                    String ip,
                    int port,
                    int nettype,
                    int appHttpError) {
                // Each report is forwarded only if a report listener is set at the moment it
                // fires; otherwise it is discarded.
                if (reportListener != null) {
                    reportListener.reportLongLinkError(
                            type,
                            errCode,
                            ip,
                            port,
                            nettype,
                            appHttpError);
                }
            }

            @Override
            public void reportLongLinkNoopMiss(boolean lastStatus) {
                if (reportListener != null) {
                    reportListener.reportLongLinkNoopMiss(lastStatus);
                }
            }

            @Override
            public void reportLongLinkNoopRtt(int rtt) {
                if (reportListener != null) {
                    reportListener.reportLongLinkNoopRtt(rtt);
                }
            }

            @Override
            public String[] onNewDns(String host) {
                // Returns no addresses for any host.
                return null;
            }
        });
    }

    public IMarsProfile getProfile() {
        return profile;
    }


    public AccountProvider getAccountProvider() {
        return accountProvider;
    }

    public void setTransmit(Transport transmit) {
        this.transmit = transmit;
    }

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    public void setProfile(IMarsProfile iMarsProfile) {
        profile = iMarsProfile;
    }

    public void setTaskFactory(TaskFactory taskFactory) {
        this.taskFactory = taskFactory;
    }

    /**
     * Set through setTaskFactory; execute needs it to turn a request and callback into a task.
     */
    public interface TaskFactory {
        RequestTask createTask(TransmitRequest request, TaskCallback<RawResponse> callback);
    }

    public void setAccountProvider(AccountProvider openApi) {
        accountProvider = openApi;
    }

    /**
     * Supplies the name returned by getUserName.
     */
    public interface AccountProvider {
        String getAccountName();

        long getUid();
    }

    /**
     * Receives the long-link reports that initMars forwards from the Mars callback.
     */
    public interface ReportListener {
        void reportLongLinkError(
                int type,
                int errCode,
                String ip,
                int port,
                int netType,
                int appHttpErrorCode);

        void reportLongLinkNoopMiss(boolean isReportInstantly);

        void reportLongLinkNoopRtt(int rtt);
    }


    private static class InstanceHolder {
        /**
         * Created when the holder class is first initialized on the first getInstance call; JVM
         * class initialization runs once, so concurrent first calls see the same instance.
         */
        private static final TransmitCenter INSTANCE = new TransmitCenter();

        private static TransmitCenter getInstance() {
            return TransmitCenter.InstanceHolder.INSTANCE;
        }
    }
}
