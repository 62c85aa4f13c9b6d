/*
 * Maps wealth, charm and contribution amounts to levels and back through a threshold table loaded
 * from the external JSON config "level", and turns level numbers into title-plus-digit strings.
 * getData reads the table lazily and caches it in a static volatile field, setBean replaces it,
 * and each table lookup returns 0 when no table is available. A level number is split into a tier,
 * the count of digits after the first, and its leading digit; the tier indexes the six-entry title
 * arrays.
 */
package com.tellalor.sing.app.common;

import app.account.UserServiceConstants;

import app.config2.JsonConfigLoader;

import com.tellalor.sing.service.app.JMLevelBean;

import java.util.List;

import app.log.Logger;

/**
 * @Description 经验等级相关数据
 */
public class JMLevelData {
    /**
     * Its length also sets the tier cap in getSmallLevel, getBigLevel and getWealthLevelDesc.
     */
    public static String[] wealthLevelStrs = {"新秀","知名","超凡","王者","至圣","盖世无双",};
    public static String[] charmLevelStrs = {"新星","偶像","巨星","荣耀","传奇","时代经典"};
    private static volatile JMLevelBean bean;

    /**
     * Returns the leading decimal digit: for 345 the loop runs twice and returns 3. Levels with
     * six or more digits after the first return 10.
     */
    public static int getSmallLevel(int level) {
        int k = 0;
        while (level >= 10) {
            level = level / 10;
            k++;
        }
        return k >= wealthLevelStrs.length ? 10 : level;
    }

    /**
     * Returns the count of digits after the first, so 345 gives 2, capped at 5, the last title
     * index; 1234567 also gives 5.
     */
    public static int getBigLevel(int level) {
        int k = 0;
        while (level >= 10) {
            level = level / 10;
            k++;
        }
        return k >= wealthLevelStrs.length ?
                wealthLevelStrs.length - 1 : k;
    }

    /**
     * Works without the table: each factor of ten adds nine levels, up to four factors, plus the
     * leading digit, so 345 gives 2*9+3 = 21. From 100000 up, the quotient after four divisions is
     * 10 to 49, so small is 10 and radix adds quotient/5 - 2: 250000 gives 36+10+3 = 49, and
     * 499999 gives 53.
     */
    public static int getNewLevel(int rawWealth) {
        if (rawWealth <= 0) {
            return 0;
        }
        if (rawWealth >= 500000) {
            return 54;
        }
        int radix = 0;
        int multiple = 10;
        int big = 0;
        while (rawWealth >= multiple && big < 4) {
            rawWealth = rawWealth / multiple;
            big++;
        }
        int small = 0;
        if (rawWealth >= multiple) {
            radix = rawWealth / (multiple / 2) - 2;
            small = multiple;
        }else {
            small = rawWealth;
        }
        return big * 9 + small + radix;
    }

    /**
     * Exact match on level: returns the value of the first entry with that level, or 0 if none
     * matches. Logs the whole table on each call.
     */
    public static int getWealth(int level) {
        JMLevelBean bean = getData();
        if (bean == null) {
            return 0;
        }
        List<JMLevelBean.WealthBean> wealthBeans = bean.getWealth();
        Logger.infoFormatted(UserServiceConstants.userTag, "get master level success , data = %s", bean.toString());
        int count = wealthBeans.size();
        for (int i = 0; i < count; i++) {
            if (level == wealthBeans.get(i).getLevel()) {
                return wealthBeans.get(i).getValue();
            }
        }
        return 0;
    }

    /**
     * Expects entries sorted by ascending value. With values 0, 100, 500 and levels 1, 2, 3, an
     * amount of 250 gives 2 and 600 gives 3. Any amount below the second threshold gets the first
     * entry's level, and a one-entry table gives 0 below its threshold.
     */
    public static int getWealthLevel(long wealth) {
        if (wealth == 0) { return 0; }
        JMLevelBean bean = getData();
        if (bean == null) {
            return 0;
        }
        List<JMLevelBean.WealthBean> wealthBeans = bean.getWealth();
        int count = wealthBeans.size();
        int last = count - 1;
        if (count > 0 && wealth >= wealthBeans.get(last).getValue()) {
            return wealthBeans.get(last).getLevel();
        }
        for (int i = 1; i < count; i++) {
            if (wealth < wealthBeans.get(i).getValue()) {
                return wealthBeans.get(i - 1).getLevel();
            }
        }
        return 0;
    }

    /**
     * Same exact-level lookup as getWealth, on the charm list and without logging.
     */
    public static int getCharm(int level) {
        JMLevelBean bean = getData();
        if (bean == null) {
            return 0;
        }
        List<JMLevelBean.CharmBean> datas = bean.getCharm();
        int count = datas.size();
        for (int i = 0; i < count; i++) {
            if (level == datas.get(i).getLevel()) {
                return datas.get(i).getValue();
            }
        }
        return 0;
    }

    /**
     * Same threshold search as getWealthLevel, on the charm list.
     */
    public static int getCharmLevel(long charm) {
        if (charm == 0) { return 0; }
        JMLevelBean bean = getData();
        if (bean == null) {
            return 0;
        }
        List<JMLevelBean.CharmBean> charmBeans = bean.getCharm();
        int count = charmBeans.size();
        int last = count - 1;
        if (count > 0 && charm >= charmBeans.get(last).getValue()) {
            return charmBeans.get(last).getLevel();
        }
        for (int i = 1; i < count; i++) {
            if (charm < charmBeans.get(i).getValue()) {
                return charmBeans.get(i - 1).getLevel();
            }
        }
        return 0;
    }

    public static int getDevote(int level) {
        JMLevelBean bean = getData();
        if (bean == null) {
            return 0;
        }
        List<JMLevelBean.DevoteBean> datas = bean.getDevote();
        int count = datas.size();
        for (int i = 0; i < count; i++) {
            if (level == datas.get(i).getLevel()) {
                return datas.get(i).getValue();
            }
        }
        return 0;
    }

    /**
     * Same threshold search, on the contribution list.
     */
    public static int getDevoteLevel(int devote) {
        if (devote == 0) {
            return 0;
        }
        JMLevelBean bean = getData();
        if (bean == null) {
            return 0;
        }
        List<JMLevelBean.DevoteBean> devoteBeans = bean.getDevote();
        int count = devoteBeans.size();
        int last = count - 1;
        if (count > 0 && devote >= devoteBeans.get(last).getValue()) {
            return devoteBeans.get(last).getLevel();
        }
        for (int i = 1; i < count; i++) {
            if (devote < devoteBeans.get(i).getValue()) {
                return devoteBeans.get(i - 1).getLevel();
            }
        }
        return 0;
    }

    public static long getOrder(int devote) {
        return 0;
    }

    public static String getOrderIcon(int roomId) {
        return "";
    }

    /**
     * Describes curLevel, not newLevel. The two are compared only by tier and leading digit, so
     * 345 and 367 count as equal and give an empty string. For curLevel 345 and newLevel 5 the
     * result is wealthLevelStrs[2] followed by 3.
     */
    public static String getWealthLevelDesc(int curLevel, int newLevel) {
        if (curLevel == 0) { return ""; }
        int cur_big = 0;
        int cur_small = 0;
        while (curLevel >= 10) {
            curLevel = curLevel / 10;
            cur_big++;
        }
        cur_small = curLevel;

        int new_big = 0;
        int new_small = 0;
        while (newLevel >= 10) {
            newLevel = newLevel / 10;
            new_big++;
        }
        new_small = newLevel;

        if (new_big == cur_big && new_small == cur_small) {
            return "";
        }
        if (cur_big >= wealthLevelStrs.length) {
            cur_big = wealthLevelStrs.length - 1;
            cur_small = 10;
        }
        return wealthLevelStrs[cur_big] + cur_small;
    }

    /**
     * Same as getWealthLevelDesc, using the charm titles.
     */
    public static String getCharmLevelDesc(int curLevel, int newLevel) {
        if (curLevel == 0) { return ""; }
        int cur_big = 0;
        int cur_small = 0;
        while (curLevel >= 10) {
            curLevel = curLevel / 10;
            cur_big++;
        }
        cur_small = curLevel;

        int new_big = 0;
        int new_small = 0;
        while (newLevel >= 10) {
            newLevel = newLevel / 10;
            new_big++;
        }
        new_small = newLevel;

        if (new_big == cur_big && new_small == cur_small) {
            return "";
        }
        if (cur_big >= charmLevelStrs.length) {
            cur_big = charmLevelStrs.length - 1;
            cur_small = 10;
        }
        return charmLevelStrs[cur_big] + cur_small;
    }

    /**
     * A null load result is not cached, so the next call tries the config again.
     */
    public static JMLevelBean getData() {
        if (bean == null) {
            bean = JsonConfigLoader.getInstance().loadFromExternal(JMLevelBean.class, "level");
        }
        return bean;
    }

    /**
     * Replaces the table for every later lookup; passing null makes the next getData reload it
     * from config.
     */
    public static void setBean(JMLevelBean bean) {
        Logger.infoFormatted(UserServiceConstants.SERVICE_NAME, " levelBean = null %b", bean == null);
        JMLevelData.bean = bean;
    }
}
