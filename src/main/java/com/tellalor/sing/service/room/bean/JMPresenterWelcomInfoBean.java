/*
 * Holds a presenter's welcome settings: whether the welcome text is sent automatically, the text
 * itself, and the nicknames used for the male and female side.
 */
package com.tellalor.sing.service.room.bean;

/**
 * 主持欢迎语和昵称
 */
public class JMPresenterWelcomInfoBean {

    /**
     * Defaults to false, so automatic welcome stays off until setAutoWelcome(true) is called; the
     * three strings stay null until set.
     */
    private boolean mAutoWelcome;//是否自动发送欢迎语
    private String mWelcomeText;//欢迎语
    private String mMalePetName;//男方昵称
    private String mFemalePetName;//女方昵称

    public String getFemalePetName() {
        return mFemalePetName;
    }

    public String getMalePetName() {
        return mMalePetName;
    }

    public String getWelcomeText() {
        return mWelcomeText;
    }

    public boolean isAutoWelcome() {
        return mAutoWelcome;
    }

    public void setAutoWelcome(boolean autoWelcome) {
        this.mAutoWelcome = autoWelcome;
    }

    public void setFemalePetName(String femalePetName) {
        this.mFemalePetName = femalePetName;
    }

    public void setMalePetName(String malePetName) {
        this.mMalePetName = malePetName;
    }

    public void setWelcomeText(String welcomeText) {
        this.mWelcomeText = welcomeText;
    }
}
