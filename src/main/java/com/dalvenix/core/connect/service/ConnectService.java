/*
 * Bridges the app to the Mars connection. onStart initializes MarsServiceProxy and refreshes the
 * connection config. initConnection then gives TransmitCenter its profile, transport, account
 * provider, task factory, listeners and a push interceptor before starting it. TransmitCenter
 * reports back through the listener methods, which keep the last value and post an event on
 * EventBus only when it changes. Heartbeat round-trip times and misses are buffered and turned
 * into a NetworkQuality level 2000 ms after the latest report. The token and uid set here are read
 * by the account provider each time it is asked.
 */
package com.dalvenix.core.connect.service;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.connect.ConnectConfigManager;
import com.dalvenix.core.connect.RequestTask;
import com.dalvenix.core.connect.ShortLinkTask;
import com.dalvenix.core.connect.Transport;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.TransmitService;

import mars.remote.MarsServiceProxy;
import network.mars.MarsProfileManager;
import event.EventBus;
import app.log.Logger;
import app.service.BaseService;
import app.service.IService;
import protocol.TransmitRequest;
import protocol.RawResponse;
import task.TaskCallback;
import servant.ServantMessage;

public class ConnectService extends BaseService implements ConnectApi, Transport.StatusListener, TransmitCenter.ReportListener {

    private static final String TAG = "ConnectService";

    /**
     * 解开中继消息包，上层直接拿到真正的命令号。
     */
    public class MessageDecoder implements TransmitService.PushListener {

        @Override
        public void onContext(TransmitService.PushContext context) {
            // The payload is parsed as a ServantMessage whose cmdId, body and opt replace the
            // context's fields, so later push listeners see the inner command and body.
            try {
                ServantMessage msg = MessageNano.mergeFrom(new ServantMessage(), context.payload);
                context.cmdId = msg.cmdId;
                context.payload = msg.body;
                context.extras = msg.opt;
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure only the payload is cleared; cmdId and extras keep their
                // incoming values.
                context.payload = new byte[0];
            }
        }

    }

    /**
     * changeHeartbeatType only ever moves this to a type with a shorter interval.
     */
    private int mCurrentHearbeatType = ConnectService.TYPE_HEART_BEAT_NORMAL;
    private static final int HEART_BEAT_INTERVAL_NORMAL = 50 * 1000;
    /**
     * This is the only type heartbeatIntervalFor knows; any other type maps to 0.
     */
    private static final int TYPE_HEART_BEAT_NORMAL = 1;

    private boolean mConnectServiceInit = false;
    /**
     * The -1 start values make the first real status from TransmitCenter always count as a change,
     * so it gets posted.
     */
    private int mCurStatus = -1;
    private boolean mCurAuthed = false;
    private int mCurLongStatus = -1;
    /**
     * Ensures the normal heartbeat interval is set only on the first connected long-link status.
     */
    private boolean mHeartBeatIntervalInit = false;
    private ConnectEvent.LongLinkError mLongLinkError = new ConnectEvent.LongLinkError();

    private ConnectEvent.NetworkQuality mNetworkQuality = new ConnectEvent.NetworkQuality();
    /**
     * The two most recent heartbeat round-trip times; updateNetworkQuality averages them.
     */
    private int mLastNoopRtt = 0;
    private int mCurNoopRtt = 0;
    private boolean mLastNoopMiss = false;
    private String mToken = "";
    private long mUid = 0;

    public ConnectService() {
    }

    public void changeHeartbeatType(int newType) {
        // Switches only when the new interval is shorter: going from NORMAL to NORMAL, 50000 >
        // 50000 is false and nothing is sent.
        if (heartbeatIntervalFor(mCurrentHearbeatType) > heartbeatIntervalFor(newType)) {
            setNoopInterval(heartbeatIntervalFor(newType));
            mCurrentHearbeatType = newType;
        }
    }

    public final int heartbeatIntervalFor(int type) {
        switch (type) {
            case  TYPE_HEART_BEAT_NORMAL:
                return HEART_BEAT_INTERVAL_NORMAL;
        default:
            return 0;
        }
    }

    /**
     * Posted with a delay so that a burst of heartbeat reports yields one quality calculation.
     */
    private Runnable mCalNetworkQualityRunner = new Runnable() {
        @Override
        public void run() {
            updateNetworkQuality();
        }
    };

    public final void updateNetworkQuality() {
        // Integer average of the last two samples; for example, 80 and 240 give 160, which falls
        // in the 101 to 300 band, level 2.
        int rtt = (mLastNoopRtt + mCurNoopRtt) / 2;
        int quality;
        // Both samples start at 0, so before any report the level is 0.
        if (rtt <= 0) {
            quality = 0;
        }
        else if (rtt <= 100) {
            quality = 1;
        }
        else if (rtt <= 300) {
            quality = 2;
        }
        else if (rtt <= 800) {
            quality = 3;
        }
        else if (rtt <= 3000) {
            quality = 4;
        }
        else if (rtt <= 20000) {
            quality = 5;
        }
        else {
            quality = 0;
        }
        // A missed heartbeat forces level 3, whatever the round-trip time.
        if (mLastNoopMiss) {
            quality = 3;
        }
        mNetworkQuality.level = quality;
        Logger.debugFormatted(this, "NetworkQuality %d", quality);
        // The same object is posted every time and changed in place, so a subscriber that keeps it
        // sees later levels.
        EventBus.post(mNetworkQuality);
    }

    @Override
    public void doConnect() {
        Logger.info(TAG, "doConnect-->" + "MarsServiceProxy.doConnect()");
        MarsServiceProxy.getInstance().doConnect();
    }

    public final void setNoopInterval(int interval) {
        Logger.infoFormatted(TAG, "setNoopInterval %d", interval);
        MarsServiceProxy.getInstance().setNoopInterval(interval);
        MarsServiceProxy.getInstance().triggerHeartBeat();
    }

    public void initConnection() {
        Logger.info(TAG, "ConnectService initConnection()");
        Logger.info(TAG, "ConnectService CoreValue.isMainProcess:" + CoreValue.isPackageMatched());
        // TransmitCenter is fully configured here before start() is called below.
        TransmitCenter.getInstance().setProfile(MarsProfileManager.getProfile());
        TransmitCenter.getInstance().setTransmit(MarsServiceProxy.getInstance());
        // Reads mToken and mUid at call time, so calls to setToken and setUid after init still
        // take effect.
        TransmitCenter.getInstance().setAccountProvider(new TransmitCenter.AccountProvider() {
            @Override
            public String getAccountName() {
                return mToken;
            }

            @Override
            public long getUid() {
                return mUid;
            }
        });
        TransmitCenter.getInstance().setTaskFactory(new TransmitCenter.TaskFactory() {
            @Override
            public RequestTask createTask(TransmitRequest request, TaskCallback<RawResponse> callback) {
                return new ShortLinkTask(request, callback);
            }
        });
        TransmitCenter.getInstance().addStatusListener(this);
        TransmitCenter.getInstance().setReportListener(this);

        TransmitService.getInstance().setInterceptEnabled(true);
        TransmitService.getInstance().setInterceptor(new MessageDecoder());
        TransmitCenter.getInstance().start();

        checkAndStartService();
    }

    public void measureLongConnect() {
        // Resetting to -1 makes the next real status in onLongLinkStatus count as a change and be
        // posted again.
        mCurLongStatus = -1;
        EventBus.post(new ConnectEvent.LongLinkStatusEvent(mCurLongStatus));
    }

    @Override
    public void onConnected(boolean connected) {
        // The flag starts false, so an initial disconnected report posts nothing.
        if (connected != mConnectServiceInit) {
            mConnectServiceInit = connected;
            EventBus.post(new ConnectEvent.ConnectedEvent(mConnectServiceInit));
        }
    }

    @Override
    public void onLongAuthed(boolean authed) {
        if (mCurAuthed != authed) {
            mCurAuthed = authed;
            Logger.debugFormatted(TAG, "onLongAuthed change %b", mCurAuthed);
            EventBus.post(new ConnectEvent.LongAuthedEvent(mCurAuthed));
        }
    }

    @Override
    public void onLongLinkStatus(int status) {
        if (mCurLongStatus == status) {
            Logger.infoFormatted(TAG, "WOOHOO---same long status:%d", status);
            return;
        }
        Logger.infoFormatted(TAG, "WOOHOO---onLongLinkStatus change %d", status);
        mCurLongStatus = status;
        // isLongLinkConnected asks TransmitCenter for its status rather than reading the status
        // argument.
        if (isLongLinkConnected() && !mHeartBeatIntervalInit) {
            mHeartBeatIntervalInit = true;
            setNoopInterval(ConnectService.HEART_BEAT_INTERVAL_NORMAL);
        }
        EventBus.post(new ConnectEvent.LongLinkStatusEvent(status));
    }

    @Override
    public void onStart(IService... dependency) {
        super.onStart();
        Logger.info(TAG, "ConnectService onStart()");
        // The proxy is initialized before initConnection hands it to TransmitCenter as the
        // transport.
        MarsServiceProxy.getInstance().init(CoreValue.application, CoreValue.application.getPackageName());
        ConnectConfigManager.INSTANCE.refreshConfig();
        initConnection();
    }

    @Override
    public void onStatus(int status) {
        if (mCurStatus != status) {
            mCurStatus = status;
            Logger.debugFormatted(TAG, "onStatus change %d", status);
            EventBus.post(new ConnectEvent.StatusEvent(status));
        }
    }

    @Override
    public void reportLongLinkError(int type, int code, String message, int flag, int rtt, int recv) {
        Logger.infoFormatted(TAG, "reportLongLinkError %s-%s-%s-%s,rtt:%s,recv:%s", type + "", code + "", message, flag + "", rtt + "", recv + "");
        // One LongLinkError object is reused for every report; flag is only logged, not stored.
        mLongLinkError.errorType = type;
        mLongLinkError.errorCode = code;
        mLongLinkError.rtt = rtt;
        mLongLinkError.recv = recv;
        mLongLinkError.errorMessage = message;
        EventBus.post(mLongLinkError);
    }

    @Override
    public void reportLongLinkNoopMiss(boolean miss) {
        Logger.debugFormatted(this, "reportLongLinkNoopMiss:%b", miss);
        mLastNoopMiss = miss;
        // Removing the pending runner before reposting means the quality is computed 2000 ms after
        // the last of several reports.
        getHandler().removeCallbacks(mCalNetworkQualityRunner);
        getHandler().postDelayed(mCalNetworkQualityRunner, 2000);
    }

    @Override
    public void reportLongLinkNoopRtt(int rtt) {
        Logger.debugFormatted(this, "reportLongLinkNoopRtt:%s", rtt + "");
        // Shifts the two-sample window: the previous current value becomes the last one.
        mLastNoopRtt = mCurNoopRtt;
        mCurNoopRtt = rtt;
        getHandler().removeCallbacks(mCalNetworkQualityRunner);
        getHandler().postDelayed(mCalNetworkQualityRunner, 2000);
    }

    @Override
    public void setIsAuthed(boolean isAuthed) {
        Logger.infoFormatted(TAG, "setIsAuthed %b", isAuthed());
        MarsServiceProxy.getInstance().setIsAuthed(isAuthed);
        // mCurAuthed is not changed here; it follows only onLongAuthed from TransmitCenter.
        EventBus.post(new ConnectEvent.SetAuthedEvent(isAuthed));
    }

    @Override
    public void stopConnect() {
        Logger.info(TAG, "stopConnect_-->" + "MarsServiceProxy.stopService()");
        // Auth is cleared through the proxy, and its event is posted, before the service is
        // stopped.
        setIsAuthed(false);
        MarsServiceProxy.getInstance().stopService();
    }

    @Override
    public void checkAndStartService() {
        TransmitCenter.getInstance().checkAndStartService();
    }

    @Override
    public ConnectEvent.NetworkQuality getNetworkQuality() {
        return mNetworkQuality;
    }

    @Override
    public boolean isAuthed() {
        return mCurAuthed;
    }

    @Override
    public boolean isLongLinkConnected() {
        // 4：长连接已连接
        return TransmitCenter.getInstance().getStatus() == 4;
    }


    @Override
    public void setToken(String token) {
        mToken = token;
    }

    /**
     * Replaces the provider installed by initConnection, after which setToken and setUid no longer
     * reach TransmitCenter.
     */
    public void setTransmitParamProxy(TransmitCenter.AccountProvider provider) {
        TransmitCenter.getInstance().setAccountProvider(provider);
    }

    @Override
    public void setUid(long uid) {
        mUid = uid;
    }

    @Override
    public void triggerHeartBeat() {
        MarsServiceProxy.getInstance().triggerHeartBeat();
    }

}
