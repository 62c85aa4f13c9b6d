/*
 * Process-wide holder, reached through getInstance, for a heartbeat counter and two share flags,
 * plus a static helper that maps the default locale's language to an int code.
 */
package com.tellalor.sing.app.me.bean;

import java.util.Locale;

@Deprecated
public class JMPlayerData {
    private static final String TAG = "登录";
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile JMPlayerData instance = null;
    public int heartbeat = 0;
    public boolean isShare    = false;
    public boolean isShareWechat = false;

    public static final JMPlayerData getInstance() {
        if (instance == null) {
            synchronized (JMPlayerData.class) {
                if (instance == null) {
                    instance = new JMPlayerData();
                }
            }
        }
        return instance;
    }

    /**
     * Only the language part is checked: zh gives 2, en 1, vi 3, th 4, and any other language 0,
     * whatever the country.
     */
    public static int getLanguage() {
        Locale l = Locale.getDefault();
        String language = l.getLanguage();
        String country = l.getCountry().toLowerCase();
        if ("zh".equals(language)) {
            return 2;
        }
        if ("en".equals(language)) {
            return 1;
        }
        if ("vi".equals(language)) {
            return 3;
        }
        if ("th".equals(language)) {
            return 4;
        }
        return 0;
    }

    public boolean isShare() {
        return this.isShare;
    }

    public boolean isShareWechat() {
        return this.isShareWechat;
    }


    public void setShare(boolean share) {
        this.isShare = share;
    }

    public void setShareWechat(boolean shareWechat) {
        this.isShareWechat = shareWechat;
    }

}
