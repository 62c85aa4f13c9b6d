/*
 * Supplies a persisted device identifier and sorts the SIM carrier into a PhoneType. init loads
 * the identifier first, then logs the session's device info and runs carrier detection. The
 * identifier is reused from ConfigStore under deviceIdKey, or generated through DeviceUtils and
 * saved back. Detection reads a JMDeviceBean from the session of the AppSessionProvider service,
 * tries the operator name first and falls back to subscriber ID prefixes. Both results stay in the
 * public deviceId and phoneType fields.
 */
package com.tellalor.sing.service.app.basicmgr;

import android.text.TextUtils;

import core.AppSession;
import session.AppSessionProvider;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.service.app.bean.JMDeviceBean;
import com.tellalor.sing.util.ConfigStore;
import com.tellalor.sing.util.DeviceUtils;

import app.account.UserServiceConstants;
import app.log.Logger;
import app.service.ServiceLocator;

public class DeviceInfoManager implements IJMDeviceManager {
    public String tag = "DeviceManager";

    /**
     * Starts at NULL, and detectPhoneType only assigns it on a match, so it stays NULL when
     * neither the operator name nor the subscriber ID matches.
     */
    public IJMDeviceManager.PhoneType phoneType = IJMDeviceManager.PhoneType.NULL;
    public String deviceId = "";
    public AppSession appSession;
    public JMDeviceBean deviceBean;

    public DeviceInfoManager(AppSession appSession) {
        this.appSession = appSession;
    }

    @Override
    public void init() {
        //init deviceId first.
        loadDeviceId();
        initPhone();

    }

    public PhoneType detectPhoneType() {
        deviceBean = ServiceLocator.getService(AppSessionProvider.class).getAppSession().getDeviceInfo();
        if (deviceBean!=null) {
            String subscriberId = deviceBean.getSubscriberId();// IMSI

            String mSimOperatorName = deviceBean.getSimOperatorName();
            if (!TextUtils.isEmpty(mSimOperatorName)) {
                if (mSimOperatorName.contains("CMCC") || mSimOperatorName.contains("中国移动")) {
                    phoneType = PhoneType.CMCC;
                }else if (mSimOperatorName.contains("CUCC") || mSimOperatorName.contains("中国联通")) {
                    phoneType = PhoneType.CUCC;
                }else if (mSimOperatorName.contains("CTCC") || mSimOperatorName.contains("中国电信")) {
                    phoneType = PhoneType.CTCC;
                }
            }

            // The prefix check runs only while phoneType is still NULL, so a matching operator
            // name takes priority over the subscriber ID.
            if (!TextUtils.isEmpty(subscriberId) && phoneType == PhoneType.NULL) {
                if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")
                        || subscriberId.startsWith("46007") || subscriberId.startsWith("46004")) {
                    phoneType = PhoneType.CMCC;
                } else if (subscriberId.startsWith("46001")) {
                    phoneType = PhoneType.CUCC;
                } else if (subscriberId.startsWith("46003") || subscriberId.startsWith("46005") || subscriberId.startsWith("46011")) {
                    phoneType = PhoneType.CTCC;
                }
            }
        }
        return phoneType;
    }

    public final void loadDeviceId() {
        // The empty-string default makes a missing key fall through to generating a fresh ID,
        // which is then stored for later launches.
        deviceId = ConfigStore.getDefault(BaseApplication.getApplication()).getString(UserServiceConstants.deviceIdKey, "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getDeviceId();
            ConfigStore.getDefault(BaseApplication.getApplication()).putString(UserServiceConstants.deviceIdKey,deviceId);
        }
        Logger.info(tag, "initDeviceId save mDeviceId = " + deviceId);
    }

    @Override
    public String getDeviceId() {
        // Reloads lazily when empty, so callers get an ID even if init has not run yet.
        if (TextUtils.isEmpty(deviceId)) {
            loadDeviceId();
        }
        return deviceId;
    }

    public void initPhone(){

        Logger.info(tag, "start initPhone . ");

        // Any exception while reading or printing the session's device info is only logged, so
        // carrier detection below still runs.
        try {
            Logger.infoFormatted(tag, " device info = %s .", appSession.getDeviceInfo().toString());
        } catch (Exception e) {
            Logger.info(tag, "initDeviceId failed lost promission");
        }
        detectPhoneType();
    }
}
