/*
 * Holds the timing settings for the egg-breaking animation and a table that maps theme keys to
 * relative file names. The constructor fills that table with path fragments, and each fragment
 * starts with the platform file separator so it can be appended to a directory. setWholeAnimTime
 * keeps the three derived durations consistent with one total. The single-value setters overwrite
 * only their own field and leave the total and the other durations as they were.
 * getEggThemeBeanMap hands out the live map, so any change a caller makes is seen by every later
 * reader of this object.
 */
package com.tellalor.sing.app.egg.serviceapi.bean;

import androidx.collection.ArrayMap;

import java.io.File;

public class JMEggConfigInfo {

    /**
     * Frame counts used in setWholeAnimTime. Each count is divided into count + 1 slots, not into
     * count slots.
     */
    public static final int NORMAL_ANIM_DRAWABLE_COUNT = 10;
    public static final int SPECIAL_ANIM_DRAWABLE_COUNT = 11;

    /**
     * These starting values stay in place until setWholeAnimTime recomputes them. For a total of
     * 2000, setWholeAnimTime would produce 72, 66 and 1000 rather than 80, 50 and 600.
     */
    private long mWholeAnimTime = 2_000;//所有动画时间,ms
    private int mNormalDuration = 80;//普通状态下,每张砸蛋的图片展示的时间ms
    private int mSpecialDuration = 50;//超值状态下,每张砸蛋的图片展示的时间ms
    private int mGiftShowDuration = 600;//礼物展示时间ms

    /**
     * Each key spells the name of an image or zip field of JMEggThemeBean. The color fields of
     * that bean have no entry here.
     */
    private ArrayMap<String, String> mEggThemeBeanMap = new ArrayMap<>();


    public JMEggConfigInfo() {
        // Every value gets this separator as a prefix, so the values are relative fragments rather
        // than full paths.
        String separtor = File.separator;
        mEggThemeBeanMap.put("eggBg01", separtor + "egg_bg_01.png");
        mEggThemeBeanMap.put("eggProgress", separtor + "egg_progress.png");

        mEggThemeBeanMap.put("eggIconTime", separtor + "egg_icon_time.png");
        mEggThemeBeanMap.put("eggIconPurse", separtor + "egg_icon_purse.png");
        mEggThemeBeanMap.put("eggIconLucky", separtor + "egg_icon_lucky.png");
        mEggThemeBeanMap.put("eggIconHelp", separtor + "egg_icon_help.png");
        mEggThemeBeanMap.put("eggIconSetUp", separtor + "egg_icon_set_up.png");
        mEggThemeBeanMap.put("eggIconTrophy", separtor + "egg_icon_trophy.png");
        mEggThemeBeanMap.put("eggIconHammer", separtor + "egg_icon_hammer.png");
        mEggThemeBeanMap.put("eggIconAdd", separtor + "egg_icon_add.png");

        mEggThemeBeanMap.put("eggButton3", separtor + "egg_button_3.png");
        mEggThemeBeanMap.put("eggButton3NoChoose", separtor + "egg_button_3_no_choose.png");

        mEggThemeBeanMap.put("eggButton30", separtor + "egg_button_30.png");
        mEggThemeBeanMap.put("eggButton30NoChoose", separtor + "egg_button_30_no_choose.png");

        mEggThemeBeanMap.put("eggButton300", separtor + "egg_button_300.png");
        mEggThemeBeanMap.put("eggButton300NoChoose", separtor + "egg_button_300_no_choose.png");

        mEggThemeBeanMap.put("eggIconBuy", separtor + "egg_icon_buy.png");
        mEggThemeBeanMap.put("eggButtonAutoHit", separtor + "egg_button_auto_hit.png");
        mEggThemeBeanMap.put("eggButtonStopHit", separtor + "egg_button_stop_hit.png");
        mEggThemeBeanMap.put("eggButtonHitOnce", separtor + "egg_button_hit_once.png");
        mEggThemeBeanMap.put("eggBg02", separtor + "egg_bg_02.png");
        mEggThemeBeanMap.put("eggButtonBuy", separtor + "egg_button_buy.png");
        mEggThemeBeanMap.put("eggIconGold", separtor + "egg_icon_gold.png");
        mEggThemeBeanMap.put("eggMinimizeIcon", separtor + "egg_minimize_icon.png");
        mEggThemeBeanMap.put("eggMiniTextFrom", separtor + "egg_mini_text_from.png");

        mEggThemeBeanMap.put("eggEntrance", separtor + "egg_entrance.png");
        mEggThemeBeanMap.put("eggProgressBar", separtor + "egg_progress_bar.png");


        // These three values have no file extension, unlike the png entries above, and their keys
        // match the zip fields that JMEggThemeBean.isDefaultTheme checks.
        mEggThemeBeanMap.put("androidBreakEggNormalZipUrl", separtor + "breakEggNormal");
        mEggThemeBeanMap.put("androidBreakEggChangeZipUrl", separtor + "breakEggChange");
        mEggThemeBeanMap.put("androidEggChangeHappeningZipUrl", separtor + "eggChangeHappening");
    }

    /**
     * Forty percent of the total is spread across the frame slots, and half of the total goes to
     * the gift display. The remaining ten percent is not assigned to any stored value.
     */
    public void setWholeAnimTime(long wholeAnimTime) {
        mWholeAnimTime = wholeAnimTime;
        // The long is multiplied by a float, so the math is done in float and floor truncates the
        // result. Example: 2000 * 0.4 = 800, and 800 / 11 = 72.7, giving 72. A negative total
        // yields negative durations, and a very large float result saturates at Integer.MAX_VALUE
        // when cast to int.
        setNormalDuration((int) Math.floor((mWholeAnimTime * 0.4f) / (NORMAL_ANIM_DRAWABLE_COUNT + 1)));
        // The special animation has one more frame, so 800 / 12 = 66.6 gives 66.
        setSpecialDuration((int) Math.floor((mWholeAnimTime * 0.4f) / (SPECIAL_ANIM_DRAWABLE_COUNT + 1)));
        // Example: 2000 * 0.5 gives 1000.
        setGiftShowDuration((int) Math.floor(mWholeAnimTime * 0.5f));
    }

    /**
     * Returns the same map instance the constructor filled, not a copy.
     */
    public ArrayMap<String, String> getEggThemeBeanMap() {
        return mEggThemeBeanMap;
    }

    public int getGiftShowDuration() {
        return mGiftShowDuration;
    }

    public int getNormalDuration() {
        return mNormalDuration;
    }

    public int getSpecialDuration() {
        return mSpecialDuration;
    }

    public long getWholeAnimTime() {
        return mWholeAnimTime;
    }

    /**
     * Overwrites only the gift duration. A later call to setWholeAnimTime replaces this value
     * again.
     */
    public void setGiftShowDuration(int giftShowDuration) {
        mGiftShowDuration = giftShowDuration;
    }

    public void setNormalDuration(int normalDuration) {
        mNormalDuration = normalDuration;
    }

    public void setSpecialDuration(int specialDuration) {
        mSpecialDuration = specialDuration;
    }
}
