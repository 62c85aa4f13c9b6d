/*
 * Drives app upgrade checks. A Builder collects the context, product id and server host, fills the
 * version, device and build fields from app-level sources, and creates the manager, which
 * subscribes to the event bus and to connectivity broadcasts. checkForUpdate sends a device
 * report; the response is saved to shared storage, and types 1 and 2 show an optional or forced
 * update dialog. Type 3 downloads the APK in the background, or shows the dialog when a file with
 * a matching MD5 already exists. On request error the last saved forced upgrade is shown again if
 * it is still newer than the running build. release undoes both registrations and must be called
 * once the manager is no longer used.
 */
package com.tellalor.sing.jdnuwa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalsarel.data.SharedData;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.analytics.AnalyticsHelper;
import com.tellalor.sing.util.ApkFileUtil;
import com.tellalor.sing.util.DeviceUtils;
import com.tellalor.sing.util.NetworkUtils2;

import com.liulishuo.okdownload.core.listener.DownloadListener2;
import event.EventBus;
import app.log.Logger;
import app.policy.DeviceInfo;
import app.policy.UpgradeInfo;
import app.net.request.UpGradeRequest;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

public class NuWaManager {

    //用户监听网络变化的broadcastreceiver
    public NetworkChangeReceiver networkReceiver;

    public PushReceiver tracker = null;
    /**
     * 新版本下载提示弹窗
     */
    public UpdateDialogFragmentV2 updateDialog;

    /**
     * Dialogs only show when this is a live FragmentActivity; release sets it to null, after which
     * showUpdateDialog returns early.
     */
    public Context context;
    /**
     * Sent in version requests only when positive; setUserId can update it after login.
     */
    public long userId;
    /**
     * Set in build from the channel value parsed as an integer, or 0 when that text is not
     * numeric.
     */
    public int versionCode;
    /**
     * Version name already cut at the first '-' by build.
     */
    public String clientVersion;
    /**
     * Holds the value of CoreValue.getVersionCode() as assigned in build.
     */
    public int platformType;
    public String deviceId;
    public int apiLevel;
    public String phoneBrand;
    public int bgDrawableId;
    public int buttonColor;
    public int buttonStartColor;
    public int buttonEndColor;
    public int progressbarColor;
    public ReportManager reportManager;
    public int productId;
    /**
     * downloadDir comes from ApkFileUtil, and apkPath is the fixed file newVersion.apk inside it;
     * the download, the MD5 check and deleteOldApk all use this one path.
     */
    public String downloadDir;
    public String apkPath;
    public String serverHost;

    /**
     * Copies the Builder's values and should be reached through build(), which sets the derived
     * fields and creates the ReportManager; a Builder whose reportManager is null makes the
     * serverUrl assignment below throw NullPointerException.
     */
    public NuWaManager(Builder builder) {
        this.context = Builder.getContext(builder);
        this.productId = Builder.getProductId(builder);
        this.userId = Builder.getUserId(builder);
        this.versionCode = Builder.getVersionCode(builder);
        this.clientVersion = Builder.getClientVersion(builder);
        this.platformType = Builder.getPlatformType(builder);
        this.deviceId = Builder.getDeviceId(builder);
        this.apiLevel = Builder.getApiLevel(builder);
        this.phoneBrand = Builder.getPhoneBrand(builder);

        // Needs a non-null context, so setContext must be called on the Builder before build.
        downloadDir = ApkFileUtil.getDownloadDir(context);
        this.apkPath = downloadDir + File.separator + "newVersion.apk";
        Logger.infoMessage("WOOHOO_APP_UPGRADE---apkPath=" + apkPath);
        this.bgDrawableId = Builder.getBgDrawableId(builder);
        this.buttonColor = Builder.getButtonColor(builder);
        this.buttonStartColor = Builder.getButtonStartColor(builder);
        this.buttonEndColor = Builder.getButtonEndColor(builder);
        this.progressbarColor = Builder.getProgressbarColor(builder);
        this.reportManager = Builder.getReportManager(builder);
        // Passes the same host into the shared ReportManager, so operation reports go where
        // upgrade checks go.
        this.reportManager.serverUrl = Builder.getServerHost(builder);
        this.serverHost = Builder.getServerHost(builder);

        tracker = new PushReceiver();

        // Subscribes this instance to the event bus so updatePush receives messages; it stays
        // subscribed until release.
        EventBus.register(this);

        registerNetworkReceiver();
    }

    /**
     * Only context, productId and serverHost have setters. build overwrites the version, device
     * and build fields, and userId, bgDrawableId and the colour fields stay 0 unless assigned
     * directly through their public fields.
     */
    public static class Builder {
        public Context context;
        public int productId;
        public long userId;
        public int versionCode;
        public String clientVersion;
        public int platformType;
        public String deviceId;
        public int apiLevel;
        public String phoneBrand;
        public String serverHost;
        public int bgDrawableId;
        public int buttonColor;
        public int buttonStartColor;
        public int buttonEndColor;
        public int progressbarColor;
        public ReportManager reportManager;

        public NuWaManager build() {

            try {
                // A channel with any non-digit character, such as letters, falls into the catch
                // and gives 0.
                this.versionCode = Integer.parseInt(CoreValue.getChannel());
            } catch (Exception e) {
                this.versionCode = 0;
            }
            this.clientVersion = CoreValue.getVersionName();
            // Keeps the part before the first '-': "2.3.1-beta" becomes "2.3.1", and "2.3.1" is
            // unchanged.
            if (clientVersion.contains("-")) {
                this.clientVersion = clientVersion.substring(0, clientVersion.indexOf("-"));
            }
            this.platformType = CoreValue.getVersionCode();
            this.deviceId = DeviceUtils.getDeviceId();
            // Falls back to the analytics device id when the utility returns null or empty.
            if (TextUtils.isEmpty(deviceId)) {
                this.deviceId = AnalyticsHelper.INSTANCE.getInstance().getDeviceId();
            }
            this.apiLevel = Build.VERSION.SDK_INT;
            this.phoneBrand = Build.BRAND;
            // A new ReportManager on each build; the manager later hands this same instance to
            // every UpdateBean it creates.
            this.reportManager = new ReportManager();
            return new NuWaManager(this);
        }

        public static Context getContext(Builder b) {
            return b.context;
        }

        public static int getProductId(Builder b) {
            return b.productId;
        }

        public static int getButtonColor(Builder b) {
            return b.buttonColor;
        }

        public static int getButtonStartColor(Builder b) {
            return b.buttonStartColor;
        }

        public static int getButtonEndColor(Builder b) {
            return b.buttonEndColor;
        }

        public static int getProgressbarColor(Builder b) {
            return b.progressbarColor;
        }

        public static ReportManager getReportManager(Builder b) {
            return b.reportManager;
        }

        public static String getServerHost(Builder b) {
            return b.serverHost;
        }

        public static int getBgDrawableId(Builder b) {
            return b.bgDrawableId;
        }

        public static long getUserId(Builder b) {
            return b.userId;
        }

        public static int getVersionCode(Builder b) {
            return b.versionCode;
        }

        public static String getClientVersion(Builder b) {
            return b.clientVersion;
        }

        public static int getPlatformType(Builder b) {
            return b.platformType;
        }

        public static String getDeviceId(Builder b) {
            return b.deviceId;
        }

        public static int getApiLevel(Builder b) {
            return b.apiLevel;
        }

        public static String getPhoneBrand(Builder b) {
            return b.phoneBrand;
        }

        public Builder setProductId(int productId) {
            this.productId = productId;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setServerHost(String serverHost) {
            this.serverHost = serverHost;
            return this;
        }
    }

    /**
     * Registered on the application context, so the receiver outlives any single activity until
     * release unregisters it.
     */
    public final void registerNetworkReceiver() {
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.getApplicationContext().registerReceiver(networkReceiver, filter);
    }

    /**
     * 新版本请求
     */
    public final DeviceInfo createVersionRequest() {
        DeviceInfo versionRequest = new DeviceInfo();
        // build has already cut clientVersion at '-', so this branch changes the value only if the
        // public field was reassigned with a suffix later.
        if (clientVersion.contains("-")) {
            versionRequest.clientVersion = clientVersion.substring(0,clientVersion.indexOf("-"));
        } else {
            versionRequest.clientVersion = clientVersion;
        }
        versionRequest.deviceId = deviceId;
        versionRequest.deviceType = 20;
        versionRequest.network = NetworkUtils2.getNetworkType(context);
        // When userId is 0 or negative, for example before login, uid keeps DeviceInfo's default.
        if (userId > 0) {
            versionRequest.uid = userId;
        }
        versionRequest.apiLevel = apiLevel;
        versionRequest.phoneBrand = phoneBrand;
        return versionRequest;
    }

    /**
     * Joins tips with the literal separator UPDATE_TIPS, which restorePendingUpdate splits on:
     * ["a","b"] gives "aUPDATE_TIPSb", and null or an empty array gives "". No separator is added
     * while the builder is still empty, so ["", "b"] gives just "b".
     */
    public final String joinTips(String[] tips) {
        StringBuilder builder = new StringBuilder("");
        if (tips != null && tips.length > 0) {
            for (int i = 0; i < tips.length; i++) {
                if (builder.length() > 0) {
                    builder.append("UPDATE_TIPS");
                }
                builder.append(tips[i]);
            }
        }

        return builder.toString();
    }

    /**
     * Combines server fields with local paths, the shared ReportManager and styling so the dialog
     * has everything it needs; forcedUpdate comes from the caller, not from the response.
     */
    public final UpdateBean toUpdateBean(UpgradeInfo body, boolean forcedUpdate) {

        UpdateBean updateBean = new UpdateBean();
        updateBean.setContent(body.tips);
        updateBean.setDeviceId(deviceId);
        updateBean.setDownloadUrl(body.downloadUrl);
        updateBean.setForcedUpdate(forcedUpdate);
        updateBean.setMd5(body.checkMd5);
        updateBean.setNewVersion(body.targetVersion);
        updateBean.setUpdateType(body.upgradeType);

        updateBean.setReportManager(reportManager);
        updateBean.setApkPath(apkPath);
        updateBean.setApkParentPath(downloadDir);
        updateBean.setBgDrawableId(bgDrawableId);
        updateBean.setButtonColor(buttonColor);
        updateBean.setButtonStartColor(buttonStartColor);
        updateBean.setButtonEndColor(buttonEndColor);
        updateBean.setProgressbarColor(progressbarColor);
        updateBean.setDialogBgPath(body.bgUrl);
        return updateBean;
    }

    /**
     * 检查有无新版本
     */
    public void checkForUpdate() {
        Logger.info("WOOHOO_APP_UPGRADE", "start check new version v2");
        // hasNewVersion always returns true, so this return is never taken and the server is
        // always asked.
        if (!hasNewVersion()) {
            Logger.info("WOOHOO_APP_UPGRADE", "It's newest version v2");
            return;
        }

        // Built before the request and captured by the callback, which reads its clientVersion
        // when the response arrives.
        DeviceInfo deviceInfo = createVersionRequest();
        UpGradeRequest.GetDeviceReportRequest request = new UpGradeRequest.GetDeviceReportRequest(deviceInfo) {
            @Override
            public void onResponse(final UpgradeInfo response, boolean isFromCache) {
                super.onResponse(response, isFromCache);

                Logger.info("WOOHOO_APP_UPGRADE", "GetDeviceReport success:" + response);

                if (response != null) {
                    // Saved before any dialog is attempted, so restorePendingUpdate can replay a
                    // forced upgrade if this dialog never shows.
                    SharedData.getInstance().putString("APP_UPDATE_TARGET_VERSION", response.targetVersion);
                    SharedData.getInstance().putString("APP_UPDATE_TIPS", joinTips(response.tips));
                    SharedData.getInstance().putInt("APP_UPGRADE_TYPE", response.upgradeType);
                }

                // A null response or any type other than 3 removes the stored APK; type 3 keeps it
                // so an earlier background download can pass the MD5 check below.
                if (response == null || response.upgradeType != 3) {
                    deleteOldApk();
                }

                // Returns before the type handling, so a response with no download URL shows no
                // dialog even though its data was saved above.
                if (response == null || TextUtils.isEmpty(response.downloadUrl)) {
                    Logger.info("WOOHOO_APP_UPGRADE", "GetDeviceReport response == null or downloadUrl is empty");
                    return;
                }

                int oldVersion = Integer.parseInt(deviceInfo.clientVersion.replace(".", ""));
                int newVersion = Integer.parseInt(response.targetVersion.replace(".", ""));
                // Types 1 and 2 differ only in the forced flag; any type other than 1, 2 or 3 does
                // nothing further.
                if (response.upgradeType == 1) {
                    //非强制升级
                    UpdateBean updateBean = toUpdateBean(response, false);
                    showUpdateDialog(updateBean);
                } else if (response.upgradeType == 2) {
                    //强制升级
                    UpdateBean updateBean = toUpdateBean(response, true);
                    showUpdateDialog(updateBean);

                } else if (response.upgradeType == 3) {
                    //后台静默下载 直接下载
                    UpdateBean updateBean = toUpdateBean(response, false);
                    // A file already at apkPath with the expected MD5 means an earlier background
                    // download finished, so the dialog is shown instead of downloading again.
                    if (ApkFileUtil.checkMd5(apkPath, updateBean.getMd5())) {
                        showUpdateDialog(updateBean);
                    } else {
                        // Only http and https URLs are downloaded; anything else ends the handling
                        // silently.
                        if (!URLUtil.isNetworkUrl(updateBean.getDownloadUrl())) return;
                        File apkFile = new File(updateBean.getApkPath());
                        // Removed first, so the task with passIfAlreadyCompleted cannot treat a
                        // stale or mismatched file as already done.
                        if (apkFile.exists()) {
                            apkFile.delete();
                        }
                        // The file name is taken from apkPath, so the download lands exactly where
                        // checkMd5 and deleteOldApk look; progress callbacks come at most once per
                        // second.
                        DownloadTask
                                task = new DownloadTask.Builder(updateBean.getDownloadUrl(),
                                updateBean.getApkParentPath(), new File(updateBean.getApkPath()).getName())
                                .setMinIntervalMillisCallbackProcess(1000).setPassIfAlreadyCompleted(true).build();

                        task.enqueue(new DownloadListener2() {
                            @Override
                            public void taskStart(@NonNull final DownloadTask task) {

                            }


                            @Override
                            public void taskEnd(
                                    @NonNull final DownloadTask task,
                                    @NonNull final EndCause cause,
                                    @Nullable final Exception realCause) {
                                if (EndCause.COMPLETED == cause) {
                                }
                            }

                        });
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                // Error text is empty when the error object is null.
                Logger.errorFormatted(
                        "WOOHOO_APP_UPGRADE",
                        "DeviceReport failed - %s",
                        error == null ? "" : error.toString());

                // 尝试显示未能展示的版本升级强提示
                restorePendingUpdate();
            }
        };
        // The response and error callbacks above run later, when the request finishes.
        request.execute();
    }

    public final void deleteOldApk() {
        File file = new File(apkPath);
        if (file.exists()) {
            file.delete();
        }
    }

    public void release() {
        // Unregistering a receiver that is no longer registered throws IllegalArgumentException,
        // so release must run exactly once per manager.
        this.context.getApplicationContext().unregisterReceiver(networkReceiver);
        EventBus.unregister(this);
        // Dropping the context and dialog stops later showUpdateDialog calls from touching a
        // finished activity.
        this.context = null;
        this.updateDialog = null;
    }

    /**
     * 是否有版本更新
     */
    public final boolean hasNewVersion() {
        // Fixed to true, so every checkForUpdate call sends a request.
        return true;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public final boolean isNewerVersion(String oldVersion, String newVersion) {
        // Either version empty or null counts as not newer.
        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(oldVersion)) {
            return false;
        }

        // Splits on dots and compares segments as integers, with missing segments counted as 0:
        // "1.10" vs "1.9" gives 10 > 9, so true; "2.0" vs "2.0.0" is equal throughout, so false. A
        // non-numeric segment throws NumberFormatException.
        String[] newVersionStr = newVersion.split("\\.");
        String[] oldVersionStr = oldVersion.split("\\.");
        // 段数不同时缺少的段按0比较
        int length = Math.max(newVersionStr.length, oldVersionStr.length);
        for (int i = 0; i < length; i++) {
            int newV = 0;
            int oldV = 0;
            if (i < newVersionStr.length) {
                newV = Integer.parseInt(newVersionStr[i]);
            }

            if (i < oldVersionStr.length) {
                oldV = Integer.parseInt(oldVersionStr[i]);
            }
            if (newV > oldV) {
                return true;
            } else if (newV < oldV) {
                return false;
            }
        }
        return false;
    }

    /**
     * 显示新版本提示
     */
    public final void showUpdateDialog(UpdateBean updateBean) {
        // Returns silently when there is no context, the context is not a FragmentActivity, or the
        // activity is finishing.
        if (context == null || !(context instanceof FragmentActivity) ||((FragmentActivity) context).isFinishing()) {
            return;
        }
        try {
            // Dismisses a dialog that is still attached before creating the next, so at most one
            // update dialog is shown.
            if (updateDialog != null && updateDialog.isAdded()) {
                updateDialog.dismiss();
            }
            Bundle args = new Bundle();
            args.putSerializable("key_update_bean", updateBean);

            updateDialog = UpdateDialogFragmentV2.newInstance(args);
            updateDialog.show(((FragmentActivity) NuWaManager.this.context).getSupportFragmentManager(),
                    "UpdateDialog");
        } catch (Exception e) {
            Logger.error("WOOHOO_APP_UPGRADE", e.getMessage());
        }
    }

    /**
     * 尝试还原因弹窗失败而未能展示的版本强制升级提示信息
     */
    public final void restorePendingUpdate() {
        final String targetVersion = SharedData.getInstance().getString("APP_UPDATE_TARGET_VERSION");
        final String tips = SharedData.getInstance().getString("APP_UPDATE_TIPS");
        final int upgradeType = SharedData.getInstance().getInt("APP_UPGRADE_TYPE");
        // Strips "-snapshot", so "2.3.1-snapshot" is compared as "2.3.1".
        final String currentVersion = CoreValue.getVersionName().replace("-snapshot", "");
        // Replays only forced upgrades (type 2) with saved tips and a target newer than the
        // running build; the rebuilt bean has content, the forced flag and the target version,
        // with no URL, MD5, paths or styling.
        if (!TextUtils.isEmpty(tips) && upgradeType == 2 && isNewerVersion(currentVersion, targetVersion)) {
            // Splits on the same separator joinTips used, so ["a","b"] saved as "aUPDATE_TIPSb"
            // comes back as two tips.
            String[] tip = tips.split("UPDATE_TIPS");
            UpdateBean bean = new UpdateBean();
            bean.setContent(tip);
            bean.setForcedUpdate(true);
            bean.setNewVersion(targetVersion);
            showUpdateDialog(bean);
        }

    }

    /**
     * Delivered on the main thread through the event bus registration made in the constructor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePush(PushMessage message) {
        Logger.infoFormatted("WOOHOO_APP_UPGRADE", "updatePush ", message);
        final int toAppId = message.getMessage().appId;
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on every connectivity broadcast so the network type reflects the current
            // connection.
            NetworkUtils2.refreshNetworkType(context);
        }
    }
}
