/*
 * Maps each third-party share platform to a numeric type id and the class name of its share
 * implementation; convertToEnum turns an id back into its constant.
 */
package com.tellalor.sing.share.api;

import com.tellalor.sing.share.platform.JMShareFacebook;

/**
 * 第三方分享平台类型枚举
 */
public enum JMDYSocialSharePlatform {

    /**
     * Only FACEBOOK names its class through a class literal, so only that name is checked by the
     * compiler; the others are plain strings.
     */
    FACEBOOK(2, JMShareFacebook.class.getName()),//2
    TWITTER(3, "com.tellalor.login.twitter.share.ShareTwitter"),//3
    LINE(4, "com.tellalor.login.line.share.ShareLine"),//4
    QQ(5, "com.tellalor.login.tecent.share.qq.ShareQQ"),//5
    WECHAT(6, "com.tellalor.login.tecent.share.wx.ShareWX"),//6
    MESSENGER(7, "com.tellalor.login.facebook.share.ShareMessenger"),//7
    SINAWEIBO(8, "com.tellalor.login.sina.share.sinaweibo.ShareWeiBo");

    private int mPlatformTypeId;

    private String mShareClass;

    JMDYSocialSharePlatform(int platformTypeId, String shareClass) {
        mPlatformTypeId = platformTypeId;
        mShareClass = shareClass;
    }

    /**
     * Scans values() in order; ids 2 to 8 return a constant, and any other id, such as 1 or 9,
     * throws IllegalArgumentException instead of returning null.
     */
    public static JMDYSocialSharePlatform convertToEnum(int typeId) {
        for (JMDYSocialSharePlatform platform : JMDYSocialSharePlatform.values()) {
            if (platform.getPlatformTypeId() == typeId) {
                return platform;
            }
        }
        throw new IllegalArgumentException(String.format("platform type id %d is illegal!", typeId));
    }

    public int getPlatformTypeId() {
        return mPlatformTypeId;
    }

    public String getShareClassName() {
        return mShareClass;
    }
}
