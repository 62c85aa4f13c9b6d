/*
 * Carries the resources of an egg theme as nullable strings: image references, color values and
 * three animation package locations. Its image and zip field names match the keys that
 * JMEggConfigInfo places in its theme map, while the color fields have no counterpart there.
 * isDefaultTheme is the only method with logic: it reports a default theme as soon as any one of
 * the three zip locations is null or empty. All other methods store or return a field unchanged,
 * and toString builds a text dump from a hand-written list of fields.
 */
package com.tellalor.sing.app.egg.serviceapi.bean;

import android.text.TextUtils;

public class JMEggThemeBean {

    /**
     * Image references used by the egg screens. Nothing in this class checks their format, and
     * each one is returned exactly as it was set.
     */
    private String eggBg01;
    private String eggProgress;

    private String eggIconTime;
    private String eggIconPurse;
    private String eggIconLucky;
    private String eggIconHelp;
    private String eggIconSetUp;
    private String eggIconTrophy;
    private String eggIconHammer;
    private String eggIconAdd;

    /**
     * The 3, 30 and 300 buttons each have a separate NoChoose field. The two fields of a pair are
     * set and read independently, with no link between them.
     */
    private String eggButton3;
    private String eggButton3NoChoose;

    private String eggButton30;
    private String eggButton30NoChoose;

    private String eggButton300;
    private String eggButton300NoChoose;

    private String eggIconBuy;
    private String eggButtonAutoHit;
    private String eggButtonStopHit;
    private String eggButtonHitOnce;
    private String eggBg02;
    private String eggButtonBuy;
    private String eggIconGold;
    private String eggMinimizeIcon;
    private String eggMiniTextFrom;

    /**
     * Color values kept as raw strings. No parsing happens here, so a malformed value only shows
     * up where the caller converts it.
     */
    private String progressBgColor;
    private String progressContentColor;
    private String progressBorderColor;

    private String switchOnColor;
    private String switchOffColor;
    private String purchaseHammerTitleColor;
    /**
     * The three fields below are the only ones isDefaultTheme looks at. Leaving any one of them
     * unset is enough to make the whole theme count as default.
     */
    private String androidBreakEggNormalZipUrl;
    private String androidBreakEggChangeZipUrl;
    private String androidEggChangeHappeningZipUrl;
    private String eggEntrance;
    private String eggProgressBar;

    /**
     * Returns the stored value directly, which is null if the setter was never called.
     */
    public String getAndroidBreakEggChangeZipUrl() {
        return androidBreakEggChangeZipUrl;
    }

    public String getAndroidBreakEggNormalZipUrl() {
        return androidBreakEggNormalZipUrl;
    }

    public String getAndroidEggChangeHappeningZipUrl() {
        return androidEggChangeHappeningZipUrl;
    }

    public String getEggBg01() {
        return eggBg01;
    }

    public String getEggBg02() {
        return eggBg02;
    }

    public String getEggButton3() {
        return eggButton3;
    }

    public String getEggButton30() {
        return eggButton30;
    }

    public String getEggButton300() {
        return eggButton300;
    }

    public String getEggButton300NoChoose() {
        return eggButton300NoChoose;
    }

    public String getEggButton30NoChoose() {
        return eggButton30NoChoose;
    }

    public String getEggButton3NoChoose() {
        return eggButton3NoChoose;
    }

    public String getEggButtonAutoHit() {
        return eggButtonAutoHit;
    }

    public String getEggButtonBuy() {
        return eggButtonBuy;
    }

    public String getEggButtonHitOnce() {
        return eggButtonHitOnce;
    }

    public String getEggButtonStopHit() {
        return eggButtonStopHit;
    }

    public String getEggEntrance() {
        return eggEntrance;
    }

    public String getEggIconAdd() {
        return eggIconAdd;
    }

    public String getEggIconBuy() {
        return eggIconBuy;
    }

    public String getEggIconGold() {
        return eggIconGold;
    }

    public String getEggIconHammer() {
        return eggIconHammer;
    }

    public String getEggIconHelp() {
        return eggIconHelp;
    }

    public String getEggIconLucky() {
        return eggIconLucky;
    }

    public String getEggIconPurse() {
        return eggIconPurse;
    }

    public String getEggIconSetUp() {
        return eggIconSetUp;
    }

    public String getEggIconTime() {
        return eggIconTime;
    }

    public String getEggIconTrophy() {
        return eggIconTrophy;
    }

    public String getEggMiniTextFrom() {
        return eggMiniTextFrom;
    }

    public String getEggMinimizeIcon() {
        return eggMinimizeIcon;
    }

    public String getEggProgress() {
        return eggProgress;
    }

    public String getEggProgressBar() {
        return eggProgressBar;
    }

    public String getProgressBgColor() {
        return progressBgColor;
    }

    public String getProgressBorderColor() {
        return progressBorderColor;
    }

    public String getProgressContentColor() {
        return progressContentColor;
    }

    public String getPurchaseHammerTitleColor() {
        return purchaseHammerTitleColor;
    }

    public String getSwitchOffColor() {
        return switchOffColor;
    }

    public String getSwitchOnColor() {
        return switchOnColor;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, but a string holding only a space is not
     * empty. Example: with the normal and change locations set and the happening location "", the
     * result is true. The result is false only when all three locations are non-empty.
     */
    public boolean isDefaultTheme() {
        return TextUtils.isEmpty(androidBreakEggNormalZipUrl) || TextUtils.isEmpty(androidBreakEggChangeZipUrl) ||
                TextUtils.isEmpty(androidEggChangeHappeningZipUrl);
    }

    /**
     * Accepts null or an empty string without complaint. Either value makes isDefaultTheme return
     * true.
     */
    public void setAndroidBreakEggChangeZipUrl(String androidBreakEggChangeZipUrl) {
        this.androidBreakEggChangeZipUrl = androidBreakEggChangeZipUrl;
    }

    public void setAndroidBreakEggNormalZipUrl(String androidBreakEggNormalZipUrl) {
        this.androidBreakEggNormalZipUrl = androidBreakEggNormalZipUrl;
    }

    public void setAndroidEggChangeHappeningZipUrl(String androidEggChangeHappeningZipUrl) {
        this.androidEggChangeHappeningZipUrl = androidEggChangeHappeningZipUrl;
    }

    /**
     * The image setters store the value as given and have no effect on isDefaultTheme.
     */
    public void setEggBg01(String eggBg01) {
        this.eggBg01 = eggBg01;
    }

    public void setEggBg02(String eggBg02) {
        this.eggBg02 = eggBg02;
    }

    public void setEggButton3(String eggButton3) {
        this.eggButton3 = eggButton3;
    }

    public void setEggButton30(String eggButton30) {
        this.eggButton30 = eggButton30;
    }

    public void setEggButton300(String eggButton300) {
        this.eggButton300 = eggButton300;
    }

    public void setEggButton300NoChoose(String eggButton300NoChoose) {
        this.eggButton300NoChoose = eggButton300NoChoose;
    }

    public void setEggButton30NoChoose(String eggButton30NoChoose) {
        this.eggButton30NoChoose = eggButton30NoChoose;
    }

    public void setEggButton3NoChoose(String eggButton3NoChoose) {
        this.eggButton3NoChoose = eggButton3NoChoose;
    }

    public void setEggButtonAutoHit(String eggButtonAutoHit) {
        this.eggButtonAutoHit = eggButtonAutoHit;
    }

    public void setEggButtonBuy(String eggButtonBuy) {
        this.eggButtonBuy = eggButtonBuy;
    }

    public void setEggButtonHitOnce(String eggButtonHitOnce) {
        this.eggButtonHitOnce = eggButtonHitOnce;
    }

    public void setEggButtonStopHit(String eggButtonStopHit) {
        this.eggButtonStopHit = eggButtonStopHit;
    }

    public void setEggEntrance(String eggEntrance) {
        this.eggEntrance = eggEntrance;
    }

    public void setEggIconAdd(String eggIconAdd) {
        this.eggIconAdd = eggIconAdd;
    }

    public void setEggIconBuy(String eggIconBuy) {
        this.eggIconBuy = eggIconBuy;
    }

    public void setEggIconGold(String eggIconGold) {
        this.eggIconGold = eggIconGold;
    }

    public void setEggIconHammer(String eggIconHammer) {
        this.eggIconHammer = eggIconHammer;
    }

    public void setEggIconHelp(String eggIconHelp) {
        this.eggIconHelp = eggIconHelp;
    }

    public void setEggIconLucky(String eggIconLucky) {
        this.eggIconLucky = eggIconLucky;
    }

    public void setEggIconPurse(String eggIconPurse) {
        this.eggIconPurse = eggIconPurse;
    }

    public void setEggIconSetUp(String eggIconSetUp) {
        this.eggIconSetUp = eggIconSetUp;
    }

    public void setEggIconTime(String eggIconTime) {
        this.eggIconTime = eggIconTime;
    }

    public void setEggIconTrophy(String eggIconTrophy) {
        this.eggIconTrophy = eggIconTrophy;
    }

    public void setEggMiniTextFrom(String eggMiniTextFrom) {
        this.eggMiniTextFrom = eggMiniTextFrom;
    }

    public void setEggMinimizeIcon(String eggMinimizeIcon) {
        this.eggMinimizeIcon = eggMinimizeIcon;
    }

    public void setEggProgress(String eggProgress) {
        this.eggProgress = eggProgress;
    }

    public void setEggProgressBar(String eggProgressBar) {
        this.eggProgressBar = eggProgressBar;
    }

    /**
     * The color setters perform no conversion, so any string is kept as is.
     */
    public void setProgressBgColor(String progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setProgressBorderColor(String progressBorderColor) {
        this.progressBorderColor = progressBorderColor;
    }

    public void setProgressContentColor(String progressContentColor) {
        this.progressContentColor = progressContentColor;
    }

    public void setPurchaseHammerTitleColor(String purchaseHammerTitleColor) {
        this.purchaseHammerTitleColor = purchaseHammerTitleColor;
    }

    public void setSwitchOffColor(String switchOffColor) {
        this.switchOffColor = switchOffColor;
    }

    /**
     * This is the last setter. The bean has one setter and one getter per field, plus
     * isDefaultTheme and toString.
     */
    public void setSwitchOnColor(String switchOnColor) {
        this.switchOnColor = switchOnColor;
    }

    /**
     * Each field is written into the output by hand, so a new field only appears here if it is
     * added to this method. eggButtonHitOnce and eggProgressBar are currently not included, and
     * the output starts with "EggThemeBean" rather than the class name.
     */
    @Override
    public String toString() {
        return "EggThemeBean{" +
                "eggBg01='" + eggBg01 + '\'' +
                ", eggProgress='" + eggProgress + '\'' +
                ", eggIconTime='" + eggIconTime + '\'' +
                ", eggIconPurse='" + eggIconPurse + '\'' +
                ", eggIconLucky='" + eggIconLucky + '\'' +
                ", eggIconHelp='" + eggIconHelp + '\'' +
                ", eggIconSetUp='" + eggIconSetUp + '\'' +
                ", eggIconTrophy='" + eggIconTrophy + '\'' +
                ", eggIconHammer='" + eggIconHammer + '\'' +
                ", eggIconAdd='" + eggIconAdd + '\'' +
                ", eggButton3='" + eggButton3 + '\'' +
                ", eggButton3NoChoose='" + eggButton3NoChoose + '\'' +
                ", eggButton30='" + eggButton30 + '\'' +
                ", eggButton30NoChoose='" + eggButton30NoChoose + '\'' +
                ", eggButton300='" + eggButton300 + '\'' +
                ", eggButton300NoChoose='" + eggButton300NoChoose + '\'' +
                ", eggIconBuy='" + eggIconBuy + '\'' +
                ", eggButtonAutoHit='" + eggButtonAutoHit + '\'' +
                ", eggButtonStopHit='" + eggButtonStopHit + '\'' +
                ", eggBg02='" + eggBg02 + '\'' +
                ", eggButtonBuy='" + eggButtonBuy + '\'' +
                ", eggIconGold='" + eggIconGold + '\'' +
                ", eggMinimizeIcon='" + eggMinimizeIcon + '\'' +
                ", eggMiniTextFrom='" + eggMiniTextFrom + '\'' +
                ", progressBgColor='" + progressBgColor + '\'' +
                ", progressContentColor='" + progressContentColor + '\'' +
                ", progressBorderColor='" + progressBorderColor + '\'' +
                ", switchOnColor='" + switchOnColor + '\'' +
                ", switchOffColor='" + switchOffColor + '\'' +
                ", purchaseHammerTitleColor='" + purchaseHammerTitleColor + '\'' +
                ", androidBreakEggNormalZipUrl='" + androidBreakEggNormalZipUrl + '\'' +
                ", androidBreakEggChangeZipUrl='" + androidBreakEggChangeZipUrl + '\'' +
                ", androidEggChangeHappeningZipUrl='" + androidEggChangeHappeningZipUrl + '\'' +
                ", eggEntrance='" + eggEntrance + '\'' +
                '}';
    }
}
