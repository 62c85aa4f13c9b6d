/*
 * Defines the login, registration, password and phone-binding operations a login manager offers,
 * plus the integer codes those operations use. Most calls return nothing, so their outcome does
 * not come back through these methods. requestSms, checkLogin and getUserZone are Kotlin suspend
 * functions seen from Java: each takes a Continuation and returns either the result or the
 * suspension marker. Every constant is declared twice, once as an interface field and once on the
 * nested Companion, with equal values.
 */
package com.tellalor.sing.service.user;

import app.account2.CountryList;
import app.account2.LoginResponse;
import app.account2.RegisterStatus;

import com.renvovia.basic.Ret;
import com.tellalor.login.IThirdLogin;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ILoginManager {
    void login(int type, @Nullable Map<String, String> params);
    void iDOrPhoneLogin(int type, @Nullable String account, @Nullable String token, @Nullable String name);
    void quickChinaTelecomAuth(@Nullable String accessToken);
    void quickChinaMobileLogin(@Nullable String accessCode, @Nullable String accessToken);
    void loginPhonePsw(@Nullable String areaCode, @Nullable String account, @Nullable String password);
    void loginPhoneSms(@Nullable String areaCode, @Nullable String account, @Nullable String smsCode);
    void refreshSelfProfile(long playerId);
    void thirdLogin(int type, @Nullable String name, @Nullable String icon);
    void nameRegister(@Nullable String name);
    void createNewTokenAndLogin(long playerId, boolean sex);
    void phoneRegister(@Nullable Map<String, String> params);
    void shotLinkResetPassword(@Nullable Map<String, String> params);
    /**
     * From Java, pass a Continuation that receives a Ret<RegisterStatus>. The returned Object is
     * either that result or Kotlin's COROUTINE_SUSPENDED marker; with the marker, the result
     * arrives later through the continuation.
     */
    @Nullable
    Object requestSms(int type, @NotNull String phone, @NotNull Continuation<? super Ret<RegisterStatus>> continuation);
    void startSocketLogin();
    void getBindPhoneIDs();
    void checkPhoneExist(@Nullable String email, @Nullable String password);
    void resetPassword(@Nullable String smsToken);
    void updatePassword(@Nullable String phone, @Nullable String psw, @Nullable String smsToken);
    void bindPhone(@Nullable String email, @Nullable String password, @Nullable String smsToken, int type, boolean isExit, boolean update);
    @Nullable
    Object checkLogin(int type, @NotNull String account, @NotNull String password, boolean autoLogin, @NotNull Continuation<? super Ret<LoginResponse>> continuation);
    @Nullable
   Object getUserZone(@NotNull Continuation<? super Ret<CountryList>> continuation);
    void logout(boolean needLogoutApi, boolean clearAuthToken);
    void handleBindPhoneCompleted();

    void logout();

    /**
     * Unlike the void thirdLogin above, this overload takes only the type and returns an
     * IThirdLogin, which may be null.
     */
    @Nullable
    IThirdLogin thirdLogin(int type);

    int NOT_LOGOUT = 1;
    int LOGOUT = 2;
    /**
     * Result codes share values with the logout flags: ACC_PWD_ERROR and NOT_LOGOUT are both 1, so
     * an int can only be read as one or the other from the call it came from.
     */
    int SUCCEED_HTTP = 0;
    int ACC_PWD_ERROR = 1;
    int LOGIN_OFTEN = 10;
    int ERROR_TOKEN = 11;

    /**
     * These codes run from 1012 to 1016 and stay apart from the third-party codes below (1010,
     * 1011, 2000, 3000, 4000), so no two type codes collide.
     */
    int Phone = 1012;
    int ID = 1013;
    int IDTest = 1014;

    int REGISTERLOGIN = 1015;
    int Phone_TWO = 1016;

    int QQ = 1010;
    int WeChat = 1011;
    int facebook = 2000;
    int google = 3000;
    int snapchat = 4000;

    /**
     * Companion object to access the constants
     */
    @NotNull
    final ILoginManager.Companion companion = ILoginManager.Companion.$$INSTANCE;


    /**
     * Repeats every interface constant with the same value. The private constructor leaves the
     * static instance, also exposed as the companion field, as the only one.
     */
    final class Companion {
        public static final int NOT_LOGOUT = 1;
        public static final int LOGOUT = 2;
        public static final int SUCCEED_HTTP = 0;
        public static final int ACC_PWD_ERROR = 1;
        public static final int LOGIN_OFTEN = 10;
        public static final int ERROR_TOKEN = 11;

        public static final int Phone = 1012;
        public static final int ID = 1013;
        public static final int IDTest = 1014;

        public static final int REGISTERLOGIN = 1015;
        public static final int Phone_TWO = 1016;


        public static final int QQ = 1010;
        public static final int WeChat = 1011;
        public static final int facebook = 2000;
        public static final int google = 3000;
        public static final int snapchat = 4000;
        public static final ILoginManager.Companion $$INSTANCE = new ILoginManager.Companion();

        // Private constructor to prevent instantiation.
        private Companion() {}
    }
}
