package app.web.config;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalvenix.core.CoreValue;
import com.tellalor.sing.service.user.IJMUserService;

import java.util.Locale;

import org.json.JSONObject;

import app.core.ConfigProvider;
import app.service.ServiceLocator;
import session.AppSessionProvider;
import app.util.LocaleUtils;

public class WebUrlProvider implements ConfigProvider {

    public final static Object TAG = "WebUrlProvider";

    @Nullable
    public static String getConfigUrl(String key) {
        // Reads the key from the base section of the session's dynamic config. The value is JSON
        // whose url field holds the address.
        String config = ServiceLocator.getService(AppSessionProvider.class).getDyConfigCtrl().getConfigStr("base", key);
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        try {
            // optString returns an empty string when url is absent, so callers can get an empty
            // string as well as null.
            return new JSONObject(config).optString("url");
        } catch (Exception e) {
            // Malformed JSON is printed and treated like missing config.
            e.printStackTrace();
        }
        return null;
    }

    public static String getWebHost() {
        // A configured host takes precedence over the environment default, which stays null until
        // a use*Config callback has run.
        String configUrl = getConfigUrl("webHost");
        if (configUrl != null) {
            return configUrl;
        }
        return webHost;
    }

    /**
     * Whether url is on the web host's host, the host of the app's own pages.
     */
    public static boolean isWebHostUrl(String url) {
        // Hosts are compared ignoring case. A URL with no host, such as a relative path, never
        // matches.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(String.valueOf(getWebHost())).getHost());
    }

    public static String webHost;

    @Override
    public void onConfigApplied() {

    }

    @Override
    public void useTestConfig() {
        // Test and debug share one plain HTTP host, while release uses HTTPS.
        webHost = "http://pic.staging.example";
    }

    @Override
    public void useDebugConfig() {
        webHost = "http://pic.staging.example";
    }

    @Override
    public void useReleaseConfig() {
        webHost = "https://res.production.example";
    }

    @Override
    public void onBeforeConfig() {

    }

    public static String buildUrl(String path, boolean withTimestamp) {
        // Host and path are joined without a separator, so every path passed in starts with a
        // slash.
        String rawUrl = String.format(Locale.ENGLISH, "%s%s", getWebHost(), path);
        if (withTimestamp) {
            // The timestamp extends an existing query with & or starts one with ?. A path with a #
            // fragment and no ?, such as /x/index.html#/appPage, gets ?t=... after the fragment.
            if (rawUrl.contains("?")) {
                rawUrl += "&t=" + System.currentTimeMillis();
            } else {
                rawUrl += "?t=" + System.currentTimeMillis();
            }
        }
        return rawUrl;
    }

    public static String buildPlainUrl(String path) {
        return buildUrl(path, false);
    }

    public static String getFirstRechargeUrl() {
        return getConfigOrDefault("quickRecharge", buildPlainUrl("/activity/2019/firstRich/index.html#/index"));
    }

    public static String getGameRecordUrl(String xToken) {
        return getConfigOrDefault("gameRecord", buildPlainUrl(String.format("/h5/extra/gameHistory?xToken=%s", xToken)));
    }

    /**
     * 获取语言
     */
    public static String getLanguageCode() {
        // Only Arabic passes through; every other language becomes en.
        String langCode = "en";
        if (LocaleUtils.getLanguage().equals("ar")) {
            langCode = "ar";
        }
        return langCode;
    }

    public static String getRoomLevelUrl(String roomId) {
        String langCode = getLanguageCode();
        return String.format("wh://open?dynamic=211&path=(%s/h5/roomlv/index.html#/?lang=%s&roomId=%s)&heightRatio=3&bg=00000000&useWebColor=1",
                getWebHost(),
                langCode,
                roomId);
    }

    public static String getBarrageGameRuleUrl() {
        // Fixed link with no host or language; its path is a page name, not a URL.
        return "wh://open?dynamic=201&path=(barrageGameRule?whdata=2)&heightRatio=1.3&bg=EE000000&useWebColor=1";
    }

    public static String getGuildUrl() {
        // The guild, logout, teenager and recharge defaults carry a timestamp; the other page
        // defaults are built plain.
        return getConfigOrDefault("guild", buildUrl("/commonality/guild/index.html#/appPage", true));
    }

    public static String getMakeFriendsUrl() {
        return getConfigOrDefault("makeFriends", buildPlainUrl("/commonality/pages/makeFriends.html"));
    }

    public static String getCommunityNormsUrl() {
        return getConfigOrDefault("community", buildPlainUrl("/commonality/pages/communityNorms.html"));
    }

    public static String getCompereUrl() {
        return getConfigOrDefault("compere", buildPlainUrl("/commonality/pages/compere.html"));
    }

    public static String getAttestationUrl() {
        return getConfigOrDefault("attestation", buildPlainUrl("/commonality/attestation/index.html"));
    }

    public static String getBillliardsUrl() {
        String langCode = getLanguageCode();
        return String.format("wh://open?dynamic=201&heightRatio=1.3&path=(" +
                        "%s/h5/rule/billiard/index.html?lang=%s" +
                        ")",
                getWebHost(), langCode
        );
    }

    public static String getRoomRankRuleUrl() {
        return getConfigOrDefault("roomRankRule", buildPlainUrl("/commonality/newRule/#/detail"));
    }

    public static String getLogoutAccountUrl() {
        return getConfigOrDefault("logoutAccount", buildUrl("/commonality/logoutAccount/index.html", true));
    }

    public static String getWeekStarUrl() {
        return getConfigOrDefault("weekStar", buildPlainUrl("/commonality/weeklyStar/index.html"));
    }

    public static String getWithdrawIncomeUrl() {
        // Unofficial flavor builds default to the offline withdraw page.
        return getConfigOrDefault("withdrawIncome", buildPlainUrl(CoreValue.isUnofficialFlavor() ?
                "/commonality/withdrawIncomeOffline/#/index"
                : "/commonality/withdrawIncome/index.html#/index"
        ));
    }

    public static String getDeleteAccountUrl() {
        String xTokenValue = ServiceLocator.getService(IJMUserService.class).getUserSession().getToken();
        // Shares the logoutAccount key with getLogoutAccountUrl, so one configured value replaces
        // both. The token is still read, because the default is built before the lookup.
        return getConfigOrDefault("logoutAccount", buildPlainUrl(String.format("/h5/extra/deleteAccount?xToken=%s", xTokenValue)));
    }

    public static String getTeenagerUrl() {
        return getConfigOrDefault("teenager", buildUrl("/commonality/teenager/index.html", true));
    }

    public static String getOrderUrl() {
        return getConfigOrDefault("order", buildPlainUrl("/commonality/pages/order.html"));
    }

    public static String getBosomFriendUrl() {
        return getConfigOrDefault("bosomFriend", buildPlainUrl("/commonality/pages/bosomFriend.html"));
    }

    public static String getNoviceOrderUrl() {
        return getConfigOrDefault("noviceOrder", buildPlainUrl("/commonality/pages/noviceOrder.html"));
    }

    public static String getCertificationUrl() {
        return getConfigOrDefault("certification", buildPlainUrl("/commonality/pages/certification.html"));
    }

    public static String getRechargeUrl() {
        return getConfigOrDefault("officialAccounts",
                buildUrl((CoreValue.isUnofficialFlavor() ? "/commonality/rechargeOffline/index.html" :
                        "/commonality/recharge/index.html"), true));
    }

    public static String getAboutUrl() {
        return getConfigOrDefault("aboutMe", buildPlainUrl("/commonality/pages/about.html"));
    }

    public static String getHelpUrl() {
        return getConfigOrDefault("fqaUrl", buildPlainUrl("/h5/extra/appHelp"));
    }

    public static String getExchangePwdUrl() {
        return getConfigOrDefault("exchangePwd",
                buildPlainUrl("/commonality/withdrawIncome/index.html#/exchangePwd"));
    }

    public static String getMyLevelUrl(String xToken) {
        return getConfigOrDefault("myLevel", buildPlainUrl("/h5/extra/myLevel?xToken=" + xToken));
    }

    public static String getRegisterPolicyUrl() {
        // Fixed per environment with the language always en; neither webHost nor dynamic config
        // affects it.
        if (CoreValue.isTestEnv()) {
            return "http://pic.staging.example/h5/index.html#/registerPolicy?lang=en";
        }
        return "https://res.production.example/h5/index.html#/registerPolicy?lang=en";
    }

    public static String getPrivacyPolicyUrl() {
        if (CoreValue.isTestEnv()) {
            return "http://pic.staging.example/h5/index.html#/privacyPolicy?lang=en";
        }

        return "https://res.production.example/h5/index.html#/privacyPolicy?lang=en";
    }

    public static String getCustomerServiceUrl() {
        return "https://url.cn/vGsP3BIR?_type=wpa&qidian=true";
    }

    public static String getPayPolicyUrl() {
        // Not configurable: always the web host plus this fixed path.
        return  buildPlainUrl("/h5/extra/payPolicy?xTheme=woohoo");
    }

    public static String getPaySuccessUrl() {
        // Uses the withdrawIncome key, as getWithdrawIncomeUrl and getAliPayUrl also do, so one
        // configured value serves all three.
        return getConfigOrDefault("withdrawIncome", buildPlainUrl("/commonality/pages/paySuccess.html"));
    }

    public static String getAliPayUrl() {
        return getConfigOrDefault("withdrawIncome", buildPlainUrl("/commonality/aliPay/index.html"));
    }

    public static String getCreateGroupUrl() {
        return getConfigOrDefault("creatGroup", buildPlainUrl("/commonality/pages/circleRule.html"));
    }

    public static String getChildrenAgreementUrl() {
        return getConfigOrDefault("childrenAgreement", buildPlainUrl("/commonality/pages/childrenAgreement.html"));
    }

    public static String getInviteUrl() {
        return getConfigOrDefault("invite", buildPlainUrl("/commonality/share/index.html"));
    }

    /**
     * 获取其他外链地址
     *
     * @return 返回拼接连接
     */
    public static String getExtraUrl(String channel, String xToken, String xIMSI, String xTime) {
        // Unlike getLanguageCode, any default-locale language passes through, with en used only
        // when it is empty.
        String language = Locale.getDefault().getLanguage().trim();
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        // The format order differs from the parameter order: xTime fills t and xIMSI fills ver.
        // For example, channel a, token k, time 5 and xIMSI 2 give
        // /h5/extra/a?xToken=k&t=5&ver=2&lang=en.
        return buildUrl(String.format("/h5/extra/%s?xToken=%s&t=%s&ver=%s&lang=%s", channel, xToken, xTime, xIMSI, language), false);
    }

    /**
     * 获取其他外链地址（带unionId）
     *
     * @return 返回拼接连接
     */
    public static String getExtraUrlWithUnion(String channel, String xToken, String xIMSI, String xTime, String unionId) {
        // Without a unionId the result is exactly what getExtraUrl returns.
        if (TextUtils.isEmpty(unionId)) {
            return getExtraUrl(channel, xToken, xIMSI, xTime);
        }
        String language = Locale.getDefault().getLanguage().trim();
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        return buildUrl(String.format("/h5/extra/%s?xToken=%s&t=%s&ver=%s&lang=%s&unionId=%s", channel, xToken, xTime, xIMSI, language, unionId), false);
    }

    /**
     * 获取其他外链地址（带动态参数）
     * @param extraParam 动态参数字符串
     */
    public static String getExtraUrlWithParam(String channel, String extraParam) {
        String language = Locale.getDefault().getLanguage().trim();
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        // extraParam becomes the entire query string exactly as given.
        return buildUrl(String.format("/h5/extra/%s?%s", channel, extraParam), false);
    }

    /**
     * Java evaluates arguments first, so the default URL is always built, even when config
     * replaces it.
     */
    public static String getConfigOrDefault(String key, String defaultValue) {
        String configUrl = getConfigUrl(key);
        if (!TextUtils.isEmpty(configUrl)) {
            return buildPlainUrl(configUrl);
        }
        return defaultValue;
    }

    // 宝箱玩法
    public static String getFitrBoxUrl(long roomId, int level) {
        String langCode = getLanguageCode();
        // Locale.ENGLISH keeps the %d digits ASCII whatever the device locale. Formats without it,
        // such as getRoomLevelUrl, insert only strings.
        return String.format(Locale.ENGLISH, "wh://open?dynamic=211&path=(" +
                        "%s/appres/h5web/fitr/index.html#/box?lang=%s&room_id=%d&level=%d" +
                        ")&heightRatio=3&bg=00000000&useWebColor=1",
                getWebHost(),langCode,roomId,level
        );
    }
    // zp 游戏规则
    public static String getZpRuleUrl() {
        String langCode = getLanguageCode();
        return String.format("wh://open?dynamic=201&heightRatio=1.3&path=(" +
                "%s/h5/rule/zp/index.html#/?lang=%s" +
                ")" +
                "",
                getWebHost(),langCode
        );
    }
    // klq 游戏规则
    public static String getKlqRuleUrl() {
        String langCode = getLanguageCode();
        return String.format("wh://open?dynamic=201&heightRatio=1.3&path=(" +
                "%s/h5/rule/klq/index.html#/?lang=%s" +
                ")" +
                "",
                getWebHost(),langCode
        );
    }

    public static String getReportUrl() {
        String langCode = getLanguageCode();
        // The report and VIP pages use dynamic=111 with no height, background or colour
        // parameters, unlike the rule pages.
        return String.format("wh://open?dynamic=111&path=(%s/h5/report/index.html#/?lang=%s)", getWebHost(),langCode);
    }
    public static String getXiaoxiaoleRuleUrl() {
        String langCode = getLanguageCode();
        return String.format("wh://open?dynamic=201&heightRatio=1.3&path=(" +
                        "%s/h5/xiaoxiaole/index.html?lang=%s" +
                        ")" +
                        "",
                getWebHost(),langCode
        );
    }
    public static String getGoldRecordUrl() {
        String langCode = getLanguageCode();
        // The balance is the session user's gold at call time, so the link must be rebuilt to show
        // a newer value.
        long balance = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getGold();
        String requestStr = String.format(Locale.ENGLISH, "wh://open?dynamic=111&path=(" +
                        "%s/h5/goldRecord/index.html#/?lang=%s&balance=%d" +
                        ")" +
                        "",
                getWebHost(), langCode,balance
        );
        return requestStr;
    }

    // llk 游戏规则
    public static String getLlkRuleUrl() {
        String langCode = getLanguageCode();
        return String.format("wh://open?dynamic=201&heightRatio=1.3&path=(" +
                        "%s/h5/rule/llk/index.html?lang=%s" +
                        ")" +
                        "",
                getWebHost(),langCode
        );
    }

    // 游戏帮助
    public static String getGameHelpUrl() {
        String langCode = getLanguageCode();
        String requestStr = String.format("wh://open?dynamic=201&heightRatio=1.3&path=(" +
                        "%s/appres/h5web/game/helpIndex.html?lang=%s" +
                        ")" +
                        "",
                getWebHost(), langCode
        );
        return requestStr;
    }

    // dfw 游戏规则
    public static String getDfwRuleUrl() {
        String langCode = getLanguageCode();
        return String.format("wh://open?dynamic=201&heightRatio=1.3&path=(" +
                        "%s/h5/rule/dfw/index.html?lang=%s" +
                        ")",
                getWebHost(), langCode
        );
    }

    public static String getSetEmailUrl(String email, long userId) {
        String langCode = getLanguageCode();
        // The email is inserted as given, and the user id is formatted as an ASCII number.
        return String.format(Locale.ENGLISH, "wh://open?dynamic=111&path=(" +
                        "%s/h5/setemail/index.html#/?lang=%s&email=%s&user_id=%d" +
                        ")",
                getWebHost(), langCode, email, userId
        );
    }

    public static String getVipUrl() {
        String langCode = getLanguageCode();
        return String.format("wh://open?dynamic=111&path=(%s/h5/vip/index.html#/?lang=%s)", getWebHost(), langCode);
    }

}
