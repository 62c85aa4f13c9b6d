/*
 * Reporting service that logs analytics events and sends an ad-activation report after login.
 * onStart keeps the user service from its dependencies. A background subscriber to
 * LoginCompleteEvent then sends activation type 1 when the session is logged in. That request
 * carries the channel parsed as an integer plus device identifiers. reportEntry may add a network
 * quality level and passes the event to reportValuesEvent, which logs the name and parameters as
 * JSON.
 */
package com.tellalor.sing.service.report;

import android.content.Context;
import android.os.Bundle;

import app.model2.BindPhoneEvents;
import app.net.request.IndexExtRequest;
import report.ReportEvent;
import report.ReportService;
import app.service.BaseService;
import app.service.DependsOn;
import app.service.IService;
import app.service.ServiceLocator;
import app.log.Logger;

import com.google.gson.Gson;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.connect.service.ConnectApi;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.DeviceUtils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmIndexExt;

/**
 * IJMUserService is the only declared dependency, and onStart reads it as dependencies[0].
 */
@DependsOn(depend = IJMUserService.class)
public class JMReportService extends BaseService implements ReportService {
    public static final String TAG = "ReportService";

    private IJMUserService mUserService;

    /**
     * Id of the logged-in master profile, updated by onLogin; it stays 0 until the first login.
     */
    private long mCurrentUserId;

    public final void logDeviceInfo() {
        // Device info is logged only in the test environment.
        if (CoreValue.isTestEnv()) {
            String deviceInfo = getTestDeviceInfo(CoreValue.application);
            Logger.infoFormatted(TAG, "UM deviceInfo :  %s", deviceInfo);
        }
    }

    @Override
    public void onLogin() {
        super.onLogin();
        long currentUserId = mUserService.getUserSession().getMasterProfile().getId();
        // The stored id changes only when a different user logs in.
        if (mCurrentUserId != currentUserId) {
            mCurrentUserId = currentUserId;
        }
    }

    /**
     * With greenrobot's BACKGROUND mode, the handler runs off the main thread when posted from it,
     * so the network report below does not block the UI.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoginComplete(BindPhoneEvents.LoginCompleteEvent complete) {
        Logger.debug(TAG, "report onProfileSignIn");

        // activity激活上报
        if (mUserService.getUserSession().isLoggedIn()) {
            reportAdActive(1);
        }
    }

    @Override
    public void onLogout() {
        super.onLogout();
        Logger.debug(TAG, "report onProfileSignOff");
    }

    @Override
    public void onStart(IService... dependencies) {
        super.onStart(dependencies);
        mUserService = (IJMUserService) dependencies[0];
        logDeviceInfo();
    }

    /**
     * Sends the activation report asynchronously; both outcomes are only logged.
     */
    @Override
    public void reportAdActive(int eventType) {
        Logger.infoFormatted(TAG, "reportAdActive: eventType = %d", eventType);

        String channelName = CoreValue.getChannel();
        // The channel falls back to 0 when the channel name is not an integer. For example, "12"
        // gives 12, while a non-numeric name gives 0 and logs an error.
        int channel = 0;
        try {
            channel = Integer.parseInt(channelName);
        } catch (Exception ex) {
            Logger.errorFormatted(TAG, "parseInt(channelName) error: channelName is %s.", channelName);
        }
        JmIndexExt.JmGetAdActiveReq req = new JmIndexExt.JmGetAdActiveReq();
        req.adChannel = channel;
        req.androidId = JMReportDeviceUtil.getOriginDeviceId();
        req.imei = JMReportDeviceUtil.getOriginIMEI();
        req.mac = DeviceUtils.getMacAddress(BaseApplication.getApplication());
        req.eventType = eventType;
        new IndexExtRequest.GetAdActiveRequest(req) {

            @Override
            public void onResponse(JmIndexExt.JmGetAdActiveRes data, boolean isCache) {
                super.onResponse(data, isCache);
                Logger.infoFormatted(TAG, "reportAdActive successful androidId: %s", req.androidId);
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                // Failure is only logged and there is no retry.
                Logger.errorFormatted(TAG, "reportAdActive failure: %s", e.getMessage());
            }
        }.execute();
    }

    /**
     * Only logs the event name.
     */
    public void reportEvent(String eventName) {
        Logger.infoFormatted(TAG, "reportEvent:%s", eventName);

    }

    @Override
    public void reportEntry(ReportEvent event) {
        // The "netQ" parameter is written into the event's own parameter map before that map is
        // forwarded.
        if (event.shouldReportNetQuality()) {
            event.putParam("netQ", String.valueOf(
                    ServiceLocator.getService(ConnectApi.class)
                            .getNetworkQuality().level));
        }
        reportValuesEvent(event.getName(), event.getParams());
    }

    public String getTestDeviceInfo(Context context) {
        return "";
    }

    @Override
    public void reportValuesEvent(String eventName, Map<String, String> valuesEvent) {
        // A new Gson serializes the map for the log line, and a null map prints as "null".
        Logger.infoFormatted(TAG, "reportEvent:%s:%s", eventName, new Gson().toJson(valuesEvent));
        if (valuesEvent != null) {
            valuesEvent.size();
        }
    }

    @Override
    public void reportFirebaseSignIn(String playId) {
        // The Bundle is filled with play_id under that key.
        Logger.info(TAG, "reportFirebaseSignIn");
        Bundle bundle = new Bundle();
        bundle.putString("play_id", playId);
    }
}
