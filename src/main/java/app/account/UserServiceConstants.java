/*
 * Shares service tags, storage keys, sentinel strings and numeric defaults as static values. All
 * fields are public, static and non-final, so any code can reassign them. Each derived value is
 * computed once, at class initialization.
 */
package app.account;

import servant.ServantRequest;

public class UserServiceConstants {
    public static String SERVICE_NAME = "UserService";

    /**
     * Tags are SERVICE_NAME plus a suffix, so "UserService" yields "UserService_LoginTAG";
     * reassigning SERVICE_NAME later does not change tags that are already built.
     */
    public static String loginTag = SERVICE_NAME + "_LoginTAG"; //登录TAG
    public static String passwordTag = SERVICE_NAME + "_PasswordTAG";
    public static String moneyTag = SERVICE_NAME + "_MoneyTAG";
    /**
     * The only tag here not prefixed with SERVICE_NAME.
     */
    public static String payTag = "WOOHOO_PAY";
    public static String userTag = SERVICE_NAME + "_UserTAG"; //用户信息TAG
    public static String userHomePageTag = SERVICE_NAME + "_UserHomePageTAG"; //用户个人信息TAG
    public static String smsTag = SERVICE_NAME + "_SMSTAG"; //短信TAG
    public static String photoTag = SERVICE_NAME + "_PhotoTAG";
    public static String pushTag = SERVICE_NAME + "_PushTAG";
    /**
     * These keys capture ServantRequest.getServantHost() when the class first loads; a later host
     * change is not reflected in them.
     */
    public static String tokenKey = ServantRequest.getServantHost() + "_token";
    public static String uidKey = ServantRequest.getServantHost() + "_uid";
    public static String loginTypeKey = ServantRequest.getServantHost() + "_loginType";
    public static String deviceIdKey = ServantRequest.getServantHost() + "_DeviceId";
    public static String goodAccountTag = SERVICE_NAME + "_GOOD_ACCOUNT";

    public static String noValue = "-1";
    public static String invalidValue = "-2";

    public static int statusIdle = 0;
    public static int statusActive = 1;

    public static int maxRetryCount = 6;
    public static int defaultSource = 1;
    public static int defaultOffset = 0;
}
