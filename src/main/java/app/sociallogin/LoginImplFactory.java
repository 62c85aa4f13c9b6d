/*
 * Maps a login type number to a class name and creates that class by reflection. Types 0 to 6 are
 * mapped, and any other type throws IllegalStateException. A class that cannot be found, built or
 * cast to DialogCallback gives null after its stack trace is printed.
 */
package app.sociallogin;

import androidx.annotation.Nullable;

import app.dialog2.DialogCallback;

/**
 * Creates the login implementation that matches the given login type.
 */
public class LoginImplFactory {
    @Nullable
    public static DialogCallback createLoginImpl(int type) {
        String className;
        switch (type) {
            case 1:
                className = "com.tellalor.login.google.login.LoginGoogle";
                break;
            case 2:
                className = "com.tellalor.login.facebook.login.LoginFacebook";
                break;
            case 3:
                className = "com.tellalor.login.twitter.login.LoginTwitter";
                break;
            case 4:
                className = "com.tellalor.login.line.login.LoginLine";
                break;
            case 0:
                className = "com.tellalor.login.google.login.LoginMobile";
                break;
            case 6:
                className = "com.tellalor.login.tecent.login.wx.LoginWX";
                break;
            case 5:
                className = "com.tellalor.login.tecent.login.qq.LoginQQ";
                break;
            default:
                throw new IllegalStateException("Illegal login type: " + type);
        }
        try {
            // newInstance needs an accessible no-argument constructor. Without one, the exception
            // is caught here and the method returns null.
            Class clz = Class.forName(className);
            return (DialogCallback) clz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
