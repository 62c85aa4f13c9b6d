/*
 * Pairs each social login platform with a numeric type id from 1 to 6 and a fully qualified class
 * name stored as text. convertToEnum finds a platform by id. The names are only stored and
 * returned here, never loaded.
 */
package com.tellalor.sing.core.social.api.login;

/**
 * 社交登录平台
 */
public enum JMDYSocialLoginPlatform {

    GOOGLE(1,"com.tellalor.login.google.LoginGoogle"),
    FACEBOOK(2,"com.tellalor.login.facebook.FacebookLogin"),
    TWITTER(3,"com.tellalor.login..twitter.login.LoginTwitter"),
    LINE(4,"com.tellalor.login..line.login.LoginLine"),
    QQ(5,"com.tellalor.login..tecent.login.qq.LoginQQ"),
    WECHAT(6,"com.tellalor.login..tecent.login.wx.LoginWX")
    ;

    /**
     * 类对应的type id 编号
     */
    private int mPlatformTypeId;

    /**
     * 类名
     */
    private String mLoginClass;

    /**
     * 构造函数
     */
    private JMDYSocialLoginPlatform(int platformTypeId, String loginClass) {
        mPlatformTypeId = platformTypeId;
        mLoginClass = loginClass;
    }

    /**
     * 根据type id 编号返回对应的枚举类
     */
    public static JMDYSocialLoginPlatform convertToEnum(final int id) {
        // Linear scan over the six values; each id appears once, so the first match is the only
        // one.
        for (JMDYSocialLoginPlatform platformTypeId : JMDYSocialLoginPlatform.values()) {
            if (platformTypeId.getPlatformTypeId() == id) {
                return platformTypeId;
            }
        }

        // An unknown id such as 0 or 7 throws instead of returning null, so callers holding ids
        // from outside must catch it or check first.
        throw new IllegalArgumentException(String.format("platform type id %d is illegal!", id));
    }

    /**
     * 获取类名称
     */
    public String getLoginClassName() {
        return mLoginClass;
    }

    public int getPlatformTypeId() {
        return mPlatformTypeId;
    }
}
