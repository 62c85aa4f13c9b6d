/*
 * Serializable holder for one update offer: version, download location and checksum, forced flag,
 * dialog look and a reporter. The update dialog reads it from its arguments under key_update_bean.
 * It uses the bean to fill its views, to decide whether an existing file can be installed or must
 * be downloaded, and to report each step. Color and drawable fields hold resource ids, and zero in
 * any of them means unset, so the dialog keeps its default.
 */
package com.tellalor.sing.jdnuwa;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 更新标题
     */
    private String title;
    /**
     * 更新设备ID
     */
    private String deviceId;
    /**
     * 目标版本
     */
    private String newVersion;
    /**
     * 目标版本号
     */
    private int newVersionCode;
    /**
     * 更新策略ID
     */
    private long policyId;
    /**
     * 对话框背景图片链接
     */
    private String dialogBgPath;
    /**
     * 对话框背景图片
     */
    private int bgDrawableId;
    /**
     * 更新内容
     */
    private String[] content;
    /**
     * 下载链接
     */
    private String downloadUrl;
    /**
     * 是否强制更新
     */
    private boolean isForcedUpdate;
    /**
     * 下载后的保存路径
     */
    private String apkPath;
    /**
     * 下载后的文件夹路径
     */
    private String apkParentPath;
    /**
     * md5
     */
    private String md5;
    /**
     * 进度条颜色
     */
    private int progressbarColor;
    /**
     * 按钮颜色
     */
    private int buttonColor;
    /**
     * 按钮渐变色
     */
    private int buttonStartColor;
    /**
     * End color resource id of the button gradient; the dialog uses the gradient only when this
     * and the start color are both nonzero and no plain button color is set.
     */
    private int buttonEndColor;
    /**
     * 上报策略操作
     */
    private ReportManager reportManager;
    /**
     * 更新类型
     */
    private int updateType;

    /**
     * The dialog treats 3 as install-immediately, which relabels its buttons and makes it
     * cancelable.
     */
    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewVersion() {
        return this.newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public int getNewVersionCode() {
        return this.newVersionCode;
    }

    public void setNewVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public long getPolicyId() {
        return this.policyId;
    }

    public void setPolicyId(long policyId) {
        this.policyId = policyId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * When empty, the dialog uses the drawable id alone; otherwise it loads this path and passes
     * the drawable id as the default image.
     */
    public String getDialogBgPath() {
        return this.dialogBgPath;
    }

    public void setDialogBgPath(String dialogBgPath) {
        this.dialogBgPath = dialogBgPath;
    }

    public int getBgDrawableId() {
        return this.bgDrawableId;
    }

    public void setBgDrawableId(int bgDrawableId) {
        this.bgDrawableId = bgDrawableId;
    }

    public String[] getContent() {
        return this.content;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * When true, the dialog hides its close text, cannot be cancelled, shows download progress in
     * place and stays open after install starts.
     */
    public boolean isForcedUpdate() {
        return this.isForcedUpdate;
    }

    public void setForcedUpdate(boolean isForcedUpdate) {
        this.isForcedUpdate = isForcedUpdate;
    }

    /**
     * Full path of the package file; the dialog checks its MD5 against getMd5 before installing
     * and deletes it on mismatch.
     */
    public String getApkPath() {
        return this.apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    /**
     * Folder handed to the download task as its target.
     */
    public String getApkParentPath() {
        return this.apkParentPath;
    }

    public void setApkParentPath(String apkParentPath) {
        this.apkParentPath = apkParentPath;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Color resource id passed to getResources().getColor, not a packed color value.
     */
    public int getProgressbarColor() {
        return this.progressbarColor;
    }

    public void setProgressbarColor(int progressbarColor) {
        this.progressbarColor = progressbarColor;
    }

    /**
     * Takes precedence over the start and end gradient colors when nonzero.
     */
    public int getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public int getButtonStartColor() {
        return buttonStartColor;
    }

    public void setButtonStartColor(int buttonStartColor) {
        this.buttonStartColor = buttonStartColor;
    }

    public int getButtonEndColor() {
        return buttonEndColor;
    }

    public void setButtonEndColor(int buttonEndColor) {
        this.buttonEndColor = buttonEndColor;
    }

    /**
     * Must be set, since the dialog calls it with operation 1 when its view is set up, 2 on each
     * OK tap and 3 when a download completes.
     */
    public ReportManager getReportManager() {
        return reportManager;
    }

    public void setReportManager(ReportManager reportManager) {
        this.reportManager = reportManager;
    }
}
