/*
 * Logs an account in and keeps it logged in on the long-lived socket. Each short-link login (HTTP
 * endpoint, servant task or third-party token) ends by storing the returned token in the shared
 * UserSessionImpl, usually through loginWithToken, and then starts socket login, which passes the
 * token to ConnectApi and sends the long-link login once the link is connected. The inner
 * ConnectionListener is registered on the EventBus in the constructor. It starts a long-link login
 * on each connect and clears the login flags on each disconnect, while failed long-link logins
 * with a non-positive error code are retried after reconnectDelay through loginStatusHolder.
 * Logout cancels any pending retry, sends a logout request with the current token, clears the
 * session at once and stops the connection when that request completes. Most outcomes are reported
 * to the UI as events posted on the EventBus.
 */
package app.login;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsarel.data.SharedData;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.connect.service.ConnectApi;
import com.dalvenix.core.connect.service.ConnectEvent;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.http.HttpRequestProvider;
import com.tellalor.http.internal.HttpHeaders;
import com.tellalor.login.IThirdLogin;
import com.tellalor.login.facebook.FacebookLogin;
import com.tellalor.login.google.GoogleLogin;
import com.tellalor.login.snapchat.SnapchatLogin;
import com.tellalor.sing.analytics.AnalyticsHelper;
import com.tellalor.sing.analytics.AppsFlyerHelper;
import com.tellalor.sing.app.user.login.login.event.JMLoginEvent;
import com.tellalor.sing.manager.RouterManager;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.user.login.BaseLoginManager;
import com.tellalor.sing.util.DeviceUtils;
import com.dravivo.common.R;

import app.account.UserServiceConstants;
import app.init.AppEnv;
import app.web.config.HostConfig;
import app.model2.BindPhoneEvents;
import app.model2.LoginErrorEvent;
import app.model2.MarkerSix;
import app.model2.ThirdLoginEvent;
import app.model2.ToastEvent;
import app.session.UserSessionImpl;
import app.image.WorkHandlerThread;
import app.display2.ProcessNameHelper;
import app.im.ImContext;
import app.net.request.AssetsRequest;
import app.net.request.AuthServant;
import app.net.request.UserExtRequest;
import app.net.request.UserServant;
import app.net.request.UserStatusServant;
import app.account2.AuthRequest;
import app.account2.GetThirdLoginReq;
import app.account2.GetThirdLoginRsp;
import app.account2.LoginResponse;
import app.account2.RegisterRequest;
import app.account2.SmsLogin;
import app.service.ServiceCenter;
import app.service.ServiceLocator;
import app.log.Logger;
import session.AppSessionProvider;
import report.ReportEvent;
import report.ReportService;
import event.EventBus;
import event.RefreshSelfProfileEvent;
import org.greenrobot.eventbus.Subscribe;
import task.PrioritizedTask;
import callback2.JsonCallback;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import okhttp3.Call;
import okhttp3.Credentials;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pb.nano.JmAssetsExt;
import pb.nano.JmUserExt;
import pb.nano.JmUserStatusExt;

public class JMLoginManager extends BaseLoginManager {

    /**
     * Registered on the EventBus by the constructor. Besides handling connect and disconnect, its
     * lastErrorMessage supplies the failure detail for long-link login timing analytics.
     */
    private JMLoginManager.ConnectionListener connectionListener = new JMLoginManager.ConnectionListener();
    private FacebookLogin facebookLogin;
    private GoogleLogin googleLogin;
    private SnapchatLogin snapchatLogin;
    private UserSessionImpl userSession;
    /**
     * Holds the most recent logout task. login, phoneRegister and nameRegister call cancel on it
     * before they send their own request.
     */
    private UserStatusServant.LogoutTask pendingLogoutCall;
    /**
     * Its handler is where reloginRunnable is posted with a delay. Every path that must stop
     * retrying calls removeCallbacks on it with that runnable.
     */
    private WorkHandlerThread loginStatusHolder;
    /**
     * Fixed delay in milliseconds before a failed long-link login is retried. It does not grow
     * between attempts, so repeated failures retry every 2000 ms.
     */
    private int reconnectDelay = 2000;

    /**
     * Filled lazily by getCountryCode. An empty value means "not read yet", so an empty SIM
     * country result is looked up again on the next call.
     */
    private String countryCodeCache = "";

    /**
     * Reads the token when it runs, not when it is posted, so a token changed in the meantime is
     * the one sent. The only method that clears the token, clearSessionOnLogout, is reached
     * through changeAccountLogout, and changeAccountLogout removes this runnable first.
     */
    private Runnable reloginRunnable = new Runnable() {
        public void run() {
            JMLoginManager.this.doLongLinkLogin(JMLoginManager.this.userSession.getToken());
        }
    };
    /**
     * Set when the server accepts a long-link login and cleared only by a disconnect event. While
     * it is true, connect events skip the login and long-link errors are ignored as stale.
     */
    private boolean longLinkLoginSuccess = false;
    /**
     * Set when a long-link login starts and cleared on its response, on its error, on logout and
     * on disconnect.
     */
    private boolean reconnecting = false;
    /**
     * While true, a long-link error with a non-positive code does not schedule a retry. It is set
     * by logout, by a forced logout on error 37001 or 37002, and also by every long-link login
     * response. Only a disconnect event resets it to false.
     */
    private boolean loggingOut = false;

    /**
     * Registers the listener before calling doStartSocketLogin, so that connection-status events
     * following the connect call can reach it. If the session already holds a token from an
     * earlier run, the socket login starts immediately; with no token, nothing is sent.
     */
    public JMLoginManager(UserSessionImpl userSession) {
        EventBus.register(this.connectionListener);
        this.userSession = userSession;
        this.facebookLogin = new FacebookLogin();
        this.googleLogin = new GoogleLogin();
        this.snapchatLogin = new SnapchatLogin();
        this.loginStatusHolder = new WorkHandlerThread();

        Logger.info(UserServiceConstants.loginTag, "WOOHOO---JMLoginManager构造方法调用doStartSocketLogin()");
        this.doStartSocketLogin(true);
    }

    /**
     * Sends the long-link login over the socket, and only when CoreValue.isPackageMatched() holds;
     * in any other process it returns before touching any state. The request carries the token,
     * this device's id, device type 20 and an empty push token. The response and error handlers
     * below update the shared flags, fetch the player and money, and either schedule a retry or
     * log out.
     */
    private void doLongLinkLogin(String token) {
        boolean isMain = CoreValue.isPackageMatched();
        Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO--- DoLongLinkLogin isMainProcess=%b", isMain);
        if (!isMain) {
            return;
        }
        // Marked before the request goes out and cleared again in both handlers.
        this.reconnecting = true;
        String deviceId = ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO--- current login on DeviceId = %s  , pushToken = %s ", deviceId, "");

        JmUserStatusExt.JmLoginReq req = new JmUserStatusExt.JmLoginReq();
        req.key = token;
        req.deviceId = deviceId;
        req.deviceType = 20;
        req.pushToken = "";
        // Wall-clock start time that tags the log lines and gives the elapsed time logged on
        // success. Analytics instead use requestStartTimeMillis from elapsedRealtime, which system
        // clock changes cannot shift.
        final long currentTimeMillis = System.currentTimeMillis();
        Logger.warnFormatted(UserServiceConstants.loginTag, "WOOHOO---开始长连接登录(" + currentTimeMillis + ") = %s - %s - %d - %s", "***", deviceId, 20, "");
        // Reported as a success only for a non-zero account id. It is reported as a failure only
        // for errors with a non-positive code, so a failure with a positive server code never
        // closes it.
        final ReportEvent event = new ReportEvent("LONGLINK_LOGIN");
        event.start();

        final long requestStartTimeMillis = SystemClock.elapsedRealtime();
        new UserStatusServant.LoginTask(req) {
            public String getToken() {
                return token;
            }

            @Override
            public int getCmdId() {
                return super.getCmdId();
            }

            // Adds the roomid header only when the room session has a positive room id, for
            // example 12345 but not 0. The cc header is always added, taken from the cached SIM
            // country code.
            public Map<String, String> getHeaders() {
                Map<String, String> headers = super.getHeaders();
                long roomId = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId();
                if (roomId > 0L) {
                    headers.put("roomid", String.valueOf(roomId));
                }
                headers.put("cc", JMLoginManager.this.getCountryCode());
                return headers;
            }

            // Runs for every response, including an account id of 0. It therefore always clears
            // reconnecting, sets loggingOut and cancels any pending retry before checking the id.
            public void onResponse(JmUserStatusExt.JmLoginRes response, boolean isCache) {
                JMLoginManager.this.reconnecting = false; //重新登录成功
                // Because this runs on every response, a later long-link error with a non-positive
                // code on the same connection does not schedule a retry. A disconnect event is
                // needed to reset the flag.
                JMLoginManager.this.loggingOut = true;
                AnalyticsHelper.INSTANCE.trackRequestSpendTime("LongLogin", SystemClock.elapsedRealtime() - requestStartTimeMillis, true, "");
                JMLoginManager.this.loginStatusHolder.removeCallbacks(JMLoginManager.this.reloginRunnable);
                AnalyticsHelper.INSTANCE.trackLongLink(1, "");
                long consumeTime = System.currentTimeMillis() - currentTimeMillis;
                Logger.warnFormatted(UserServiceConstants.loginTag, "WOOHOO---长连接登录成功(" + currentTimeMillis + "),accountId = %s--耗时:%s, 进程:%s", "" + response.accountId, "" + consumeTime, ProcessNameHelper.getProcessName());
                // A zero account id counts as a failed login: a toast is posted and a full logout
                // runs, which also opens the login page. longLinkLoginSuccess stays false.
                if (response.accountId == 0L) {
                    JMLoginManager.this.postEvent(new ToastEvent(AppEnv.getString(R.string.user_login_fail)));
                    JMLoginManager.this.logout();
                } else { //this is the log in online uid   response.accountId
                    // Marks success first, so that errors arriving afterwards from older attempts
                    // are ignored. It then writes the account id into both the session profile and
                    // ConnectApi before any follow-up request is sent.
                    JMLoginManager.this.longLinkLoginSuccess = true;
                    JMLoginManager.this.userSession.getMasterProfile().setId(response.accountId);
                    ServiceLocator.getService(ConnectApi.class).setUid(response.accountId);
                    ServiceLocator.getService(ReportService.class).reportEntry(event.success().finish());

                    Logger.infoFormatted("LiveService", "relogin- onlogin call sdk-init  uid = %s", "" + response.accountId);
                    // The player fetch, which also starts the IM login, and the money fetch are
                    // both sent without waiting for each other. Their results land in the session
                    // whenever they arrive.
                    JMLoginManager.this.getLongLinkPlayer(response.accountId);
                    JMLoginManager.this.initMoney(null);

                    // Marks ConnectApi as authed, which is the condition refreshSelfProfile
                    // checks. Profile refreshes therefore only work after this point.
                    JMLoginManager.this.sendLongLinkLoginEvent();
                    // The double negative reduces to: report the sign-in only when a session
                    // exists and it reports being logged in.
                    if (!(JMLoginManager.this.userSession == null || !JMLoginManager.this.userSession.isLoggedIn())) {
                        ServiceLocator.getService(ReportService.class).reportFirebaseSignIn(String.valueOf(response.accountId));
                    }
                }
            }

            // The timing is tracked with whatever long-link error message the listener last saw.
            // That message may come from an earlier error, because the listener only updates it
            // for non-zero codes.
            public void onError(DataException error, boolean cached) {
                AnalyticsHelper.INSTANCE.trackRequestSpendTime("LongLogin", SystemClock.elapsedRealtime() - requestStartTimeMillis, false, JMLoginManager.this.connectionListener.lastErrorMessage);
                // An error arriving after a successful login on this connection belongs to an
                // earlier attempt. It returns before any flag, event or report is touched.
                if (JMLoginManager.this.longLinkLoginSuccess) {
                    Logger.error(UserServiceConstants.loginTag, "WOOHOO---长连接登录失败，这是之前的登录，忽略:" + error.getMessage());
                    return;
                }
                JMLoginManager.this.reconnecting = false;
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---长连接登录失败(" + currentTimeMillis + ") , 尝试重新登录:" + JMLoginManager.this.reconnecting + "- %s", error.toString());
                // Each of these account-level codes first posts an AccountErrorEvent. After that,
                // 37001 and 37002 force a logout with a toast, 37006, 37003 and 37009 post a
                // sticky LoginErrorEvent, and the remaining codes only post a toast. None of these
                // codes are positive-or-zero checks, so none of them lead to a retry below.
                if (error.getErrorCode() == 37001 || error.getErrorCode() == 37004 || error.getErrorCode() == 37003 || error.getErrorCode() == 37002 || error.getErrorCode() == 37006 || error.getErrorCode() == 16666 || error.getErrorCode() == 33001 || error.getErrorCode() == 33002 || error.getErrorCode() == 33003 || error.getErrorCode() == 33005 || error.getErrorCode() == 37005 || error.getErrorCode() == 37009 || error.getErrorCode() == 37010) {
                    JMLoginManager.this.postEvent(new BindPhoneEvents.AccountErrorEvent(error.getErrorCode(), error.getMessage()));
                    // loggingOut is set and the retry removed here as well as inside logout, so no
                    // retry can be posted between these lines and the logout.
                    if (error.getErrorCode() == 37001 || error.getErrorCode() == 37002) {
                        JMLoginManager.this.postEvent(new ToastEvent(true, error.getMessage()));
                        JMLoginManager.this.loggingOut = true;
                        JMLoginManager.this.loginStatusHolder.removeCallbacks(JMLoginManager.this.reloginRunnable);
                        JMLoginManager.this.logout();
                    } else if (error.getErrorCode() == 37006 || error.getErrorCode() == 37003 || error.getErrorCode() == 37009) {
                        // Posted as sticky, so a subscriber that registers later, such as a screen
                        // opened afterwards, still receives the most recent error.
                        EventBus.postSticky(new LoginErrorEvent(error.getMessage(), error.getErrorCode()));
                    } else {
                        JMLoginManager.this.postEvent(new ToastEvent(error.getMessage()));
                    }
                }
                // Only non-positive codes are retried. For example, code -1 with loggingOut false
                // posts reloginRunnable 2000 ms later, while code 37005 only posts its events and
                // is never retried.
                if (error.getErrorCode() <= 0) {
                    AnalyticsHelper.INSTANCE.trackLongLink(2, error.getMessage());
                    // A successful response on this connection earlier will have set loggingOut,
                    // so this retry only happens while no response has arrived since the last
                    // disconnect.
                    if (!JMLoginManager.this.loggingOut) {
                        loginStatusHolder.postDelayed(reloginRunnable, reconnectDelay);
                    }
                    ServiceLocator.getService(ReportService.class).reportEntry(event.fail());
                }
                // Every error that reaches this point is reported with its code, including the
                // ones that are retried.
                ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("LONGLINK_LOGIN_FAIL").markNow().withCode(error.getErrorCode()));
            }
        }.execute();
    }

    /**
     * Sends the login0002 report only for loginForm 1010, 3 and 1013, with k2 set to "1", "2" and
     * "4" respectively. Any other form, for example 1011 or 1012 from login(), reports nothing.
     */
    private void reportLoginType(int loginForm, String code) {
        if (loginForm == 1010) {
            ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", code).putString("k2", "1"));
        } else if (loginForm == 3) {
            ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", code).putString("k2", "2"));
        } else if (loginForm == 1013) {
            ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", code).putString("k2", "4"));
        }
    }

    /**
     * Fetches the player after a successful long-link login, using the request's default headers
     * and transport. On success it updates the profile, tracks login days, starts the IM login
     * with the player id and posts the loaded events. A failure is only logged, so the profile
     * keeps its previous contents.
     */
    private void getLongLinkPlayer(final long userId) {
        JmUserExt.JmPlayerReq req = new JmUserExt.JmPlayerReq();
        req.id = userId;
        new UserExtRequest.GetPlayerRequest(req) {
            public void onError(DataException e, boolean cached) {
                super.onError(e, cached);
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---getLongLinkPlayer getPlayer Failed - %s", e.getMessage());
            }

            public void onResponse(JmUserExt.JmPlayerRes response, boolean cached) {
                super.onResponse(response, cached);
                Logger.info(UserServiceConstants.loginTag, "WOOHOO---getLongLinkPlayer getPlayer Success");
                JMLoginManager.this.userSession.updateProfile(response);
                // Uses the id returned in the player response, not the userId argument;
                // trackLoginDays skips any id that is not positive.
                JMLoginManager.this.trackLoginDays(response.player.id);
                JMLoginManager.this.setImToken("" + response.player.id);
                JMLoginManager.this.postEvent(new BindPhoneEvents.PlayerLoadedEvent(1, response.player));
                JMLoginManager.this.postEvent(new MarkerSix());
            }
        }.execute();
    }

    /**
     * Fetches the player right after a short-link login, before the long link is authed. It
     * therefore forces the short link and sends the stored token in an X-Token header.
     */
    private void getShortLinkPlayer(final long userId) {
        // The uid is written before the request is sent, so the session has it even if the fetch
        // fails.
        this.userSession.setUid(userId);
        JmUserExt.JmPlayerReq req = new JmUserExt.JmPlayerReq();
        req.id = userId;
        new UserExtRequest.GetPlayerRequest(req) {
            public Map<String, String> getHeaders() {
                Map<String, String> headers = super.getHeaders();
                headers.put("X-Token", JMLoginManager.this.userSession.getToken());
                return headers;
            }

            public void onError(DataException e, boolean cached) {
                super.onError(e, cached);
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---getShortLinkPlayer getPlayer Failed - %s", e.getMessage());
            }

            public void onResponse(JmUserExt.JmPlayerRes response, boolean cached) {
                super.onResponse(response, cached);
                Logger.info(UserServiceConstants.loginTag, "WOOHOO---getShortLinkPlayer getPlayer Success");
                JMLoginManager.this.userSession.updateProfile(response);
                // ServiceCenter.onLogin is called on this short-link path only, once the profile
                // has been updated.
                ServiceCenter.getInstance().onLogin();
                JMLoginManager.this.setImToken("" + response.player.id);
                HashMap<String, Object> superProperties = new HashMap<>();
                superProperties.put("Account_Id", response.player.id);
                // Sex 2 maps to the female label. Any other value, including 0, maps to the male
                // label.
                superProperties.put("Account_Gender", response.player.sex == 2 ? "女" : "男");
                // Register way and source are sent empty, and If_NewUser is always false here
                // whatever the login reported.
                superProperties.put("Register_Way", "");
                superProperties.put("Account_Source", "");
                superProperties.put("If_NewUser", false);
                AnalyticsHelper.INSTANCE.setSuperProperties(superProperties);
                JMLoginManager.this.postEvent(new BindPhoneEvents.PlayerLoadedEvent(1, response.player));
                JMLoginManager.this.postEvent(new MarkerSix());
            }

            public boolean shortLinkSupport() {
                return true;
            }

            public boolean longLinkSupport() {
                return false;
            }
        }.execute();
    }

    /**
     * Loads the balance into the session. runOnSucceed runs only after updateAssets succeeds; on
     * error it is skipped and the error is only logged. The single caller in this class passes
     * null.
     */
    private void initMoney(@Nullable final Runnable runOnSucceed) {
        JmAssetsExt.JmAssetsMoneyReq money = new JmAssetsExt.JmAssetsMoneyReq();
        new AssetsRequest.MoneyRequest(money) {
            public void onError(DataException e, boolean cached) {
                super.onError(e, cached);
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---%d--%s", e.getErrorCode(), e.getMessage());
            }

            public void onResponse(JmAssetsExt.JmAssetsMoneyRes response, boolean cached) {
                super.onResponse(response, cached);
                Logger.info(UserServiceConstants.loginTag, "WOOHOO--- initMoney success");
                JMLoginManager.this.userSession.updateAssets(response.money);
                if (runOnSucceed != null) {
                    runOnSucceed.run();
                }
            }
        }.execute();
    }

    /**
     * A null or empty token does nothing. Otherwise it hands the token to ConnectApi, ensures the
     * service is running and asks it to connect. If the link is already up, the long-link login is
     * sent at once; if not, the listener's connected event sends it later.
     */
    private void doStartSocketLogin(boolean isProcessRestart) {
        String token = this.userSession.getToken();
        Logger.info(UserServiceConstants.loginTag, "WOOHOO---start socket");
        if (!TextUtils.isEmpty(token)) {
            ConnectApi connectService = ServiceLocator.getService(ConnectApi.class);
            connectService.setToken(token);
            connectService.checkAndStartService();
            connectService.doConnect();
            Logger.info(UserServiceConstants.loginTag, "WOOHOO---connectService.checkAndStartService()");
            // Checked right after doConnect. A connection that completes later is picked up by
            // ConnectionListener.onConnectChange instead.
            if (connectService.isLongLinkConnected()) {
                Logger.info(UserServiceConstants.loginTag, "WOOHOO--- LongLinkConnected = true - 进行长连接登录");
                doLongLinkLogin(token);
            } else {
                Logger.info(UserServiceConstants.loginTag, "WOOHOO---LongLinkConnected = false - 未进行长连接登录");
            }
        }
    }

    /**
     * Maps the build channel string to a numeric code, for example "offline" to 7. Any channel not
     * listed returns 0, the same value as "official". A switch on a String throws
     * NullPointerException if CoreValue.getChannel() returns null.
     */
    public static int getChannelCode(){
        String channel = CoreValue.getChannel();
        switch (channel) {
            case "official":
                return 0;
            case "360":
                return 1;
            case "oppo":
                return 2;
            case "vivo":
                return 3;
            case "xiaomi":
                return 4;
            case "huawei":
                return 5;
            case "yingyongbao":
                return 6;
            case "offline":
                return 7;
        }
        return 0;
    }


    /**
     * The authed flag set here is read by refreshSelfProfile. A disconnect in the main process
     * clears it again.
     */
    private void sendLongLinkLoginEvent() {
        ConnectApi connectService = ServiceLocator.getService(ConnectApi.class);
        connectService.setIsAuthed(true);
        Logger.debugMessage("send longlinklogin sud event");
        this.postEvent(new BindPhoneEvents.LongLoginEvent());
    }

    /**
     * Asks the server for a new token for userId. With jumpIm, the key is stored and
     * handleBindPhoneCompleted navigates and restarts socket login without logging out first.
     * Otherwise handleNewToken logs the old session out before the new key is used. An error posts
     * NewTokenEvent carrying the code and message.
     */
    @Override
    public void createNewTokenAndLogin(long userId, final boolean jumpIm) {
        JmUserExt.JmCreateNewTokenReq req = new JmUserExt.JmCreateNewTokenReq();
        req.id = userId;
        new UserExtRequest.CreateNewTokenRequest(req) {
            public void onError(DataException e, boolean cached) {
                super.onError(e, cached);
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO--- CreateNewTokenReq failure,error string = %s ", e.toString());
                JMLoginManager.this.postEvent(new BindPhoneEvents.NewTokenEvent(e.getErrorCode(), e.getMessage()));
            }

            public void onResponse(JmUserExt.JmCreateNewTokenRes response, boolean cached) {
                Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO--- CreateNewTokenReq success,response.key = %s ", "***");
                super.onResponse(response, cached);
                if (jumpIm) {
                    JMLoginManager.this.userSession.setToken(response.key);
                    JMLoginManager.this.handleBindPhoneCompleted();
                } else {
                    JMLoginManager.this.handleNewToken(response);
                }
            }
        }.execute();
    }

    /**
     * The order matters here. changeAccountLogout sends the logout with the old token and then
     * clears the session, which sets the token to "". So the new key has to be stored after that
     * step, or it would be wiped. Socket login restarts with the new token once the logout is
     * answered and has stopped the connection, so that this stop cannot end the new link.
     */
    private void handleNewToken(JmUserExt.JmCreateNewTokenRes response) {
        this.changeAccountLogout(this::startSocketLogin);
        this.userSession.setToken(response.key);
        // Posted straight away, before the logout request has been answered and before the socket
        // login restarts.
        this.postEvent(new BindPhoneEvents.NewTokenEvent(response));
    }

    /**
     * Binds or verifies a phone number with an SMS code. bPhone chooses the bind-during-login
     * flow: on success it either completes login or finishes binding, and it reports login0200.
     * With bPhone false, only BindPhoneSuccessEvent is posted with the server's isSucc value.
     * Every error posts a toast, and errors are reported only when bPhone is true.
     */
    @Override
    public void bindPhone(String phoneCode, String phoneNumber, String code, int operationType, boolean bPhone, final boolean isLogin) {
        Logger.info(UserServiceConstants.loginTag, "WOOHOO---bindPhone run!");
        final boolean isBindPhone = bPhone;
        JmUserExt.JmBindPhoneReq req = new JmUserExt.JmBindPhoneReq();
        req.phoneAreaCode = phoneCode;
        req.phone = phoneNumber;
        req.code = code;
        req.opType = operationType;
        new UserExtRequest.BindPhoneRequest(req) {
            public void onError(DataException e, boolean cached) {
                Logger.error(UserServiceConstants.loginTag, "WOOHOO---bindPhone onError: " + e.getMessage());
                super.onError(e, cached);
                JMLoginManager.this.postEvent(new ToastEvent(e.getMessage()));
                if (isBindPhone) {
                    ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0200").putInt("k1", e.getErrorCode()).putString("k2", "2"));
                }
            }

            public void onResponse(JmUserExt.JmBindPhoneRes response, boolean cached) {
                Logger.info(UserServiceConstants.loginTag, "WOOHOO---bindPhone onResponse run!");
                super.onResponse(response, cached);
                if (isBindPhone) {
                    // With isLogin set, the phone number is written to the profile and
                    // LoginCompleteEvent is posted without navigating. Without it,
                    // handleBindPhoneCompleted navigates and also starts socket login.
                    if (isLogin) {
                        ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().setBindphone(response.phone);
                        JMLoginManager.this.postEvent(new BindPhoneEvents.LoginCompleteEvent(true, ""));
                        EventBus.post(new ToastEvent(BaseApplication.getApplication().getString(R.string.bind_phone_success)));
                    } else {
                        JMLoginManager.this.handleBindPhoneCompleted();
                    }
                    ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0200").putInt("k1", 0));
                } else {
                    JMLoginManager.this.postEvent(new BindPhoneEvents.BindPhoneSuccessEvent(response.isSucc, ""));
                }
            }
        }.execute();
    }

    @Override
    public void checkPhoneExist(String countryCode, String phoneNo) {
        JmUserExt.JmGetPhoneUsedReq req = new JmUserExt.JmGetPhoneUsedReq();
        req.countryCode = countryCode;
        req.phoneNo = phoneNo;
        new UserServant.GetPhoneUsedTask(req) {
            @Override
            public void onResponse(JmUserExt.JmGetPhoneUsedRes response, boolean cached) {
                super.onResponse(response, cached);
                Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO---success ,phone is used %b .", response.isUsed);
                JMLoginManager.this.postEvent(new BindPhoneEvents.PhoneUsedEvent(response.isUsed));
            }

            @Override
            public void onError(DataException e, PrioritizedTask<?, ?> prioritizedtask) {
                super.onError(e, prioritizedtask);
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---error ,phone is used %s .", e.toString());
                JMLoginManager.this.postEvent(new ToastEvent(e.getMessage()));
            }
        }.execute();
    }

    /**
     * Shared finish for most short-link logins. It stores the token, saves isNew through
     * setOnline, saves loginType as the index, resets app-session value 47 to 0, hides both
     * loading indicators, and then navigates and starts socket login through
     * handleBindPhoneCompleted.
     */
    public void loginWithToken(int loginType, String loginToken, boolean isNew) {
        this.userSession.setToken(loginToken);
        this.userSession.setOnline(isNew);
        this.userSession.setIndex(loginType);
        // Key 47 is the same value that getBindPhoneIDs sets to 1 or 0 from the server's isOpen
        // flag. Every login through this method starts it from 0.
        ServiceLocator.getService(AppSessionProvider.class).getAppSession().setValue(47, 0);
        EventBus.post(new JMLoginEvent.LoginLoadingEvent(false));
        EventBus.post(new JMLoginEvent.LoginInspectLoadingEvent(false));
        // The token must already be stored at this point, because handleBindPhoneCompleted ends by
        // starting socket login, which reads the token from the session and does nothing if it is
        // empty.
        this.handleBindPhoneCompleted();
        onLoginDone();
    }

    /**
     * The IM login is given the player id as a string, for example "10086" for player id 10086.
     */
    private void setImToken(String imToken) {
        ServiceLocator.getService(ImContext.class).getIImBasicMgr().login(imToken);
    }

    /**
     * When the session reports logged in, the improve-profile page is opened with request code 100
     * and no LoginCompleteEvent is posted. Otherwise the hall is opened and LoginCompleteEvent is
     * posted only when navigation arrives. Both branches then start socket login, which does
     * nothing without a token.
     */
    @Override
    public void handleBindPhoneCompleted() {
        Logger.infoFormatted(this, "handleBindPhoneCompleted: needCompleteUserInfo = %b", needCompleteUserInfo());
        if (this.userSession.isLoggedIn()) {
            int openImproveProfileTag = 100;
            RouterManager.improveProfilePage(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), openImproveProfileTag, new Bundle());
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/HallActivity").navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), new com.alibaba.android.arouter.facade.callback.NavCallback() {
                public void onArrival(com.alibaba.android.arouter.facade.Postcard postcard) {
                    JMLoginManager.this.postEvent(new BindPhoneEvents.LoginCompleteEvent(true, ""));
                }
            });
        }
        this.startSocketLogin();
    }

    /**
     * A null exception is reported as code -1 with the generic login-failure string. The failure
     * event, the loading-indicator reset and the login0002 report with k2 "3" are sent either way.
     */
    @Override
    public void handleLoginError(DataException e) {
        int errCode;
        String errMsg;
        if (e == null) {
            errCode = -1;
        } else {
            errCode = e.getErrorCode();
        }
        if (e == null) {
            errMsg = AppEnv.getString(R.string.user_login_fail);
        } else {
            errMsg = e.getMessage();
        }
        Logger.infoFormatted(UserServiceConstants.loginTag, "loginPhoneSms fail : %d  , %s", errCode, errMsg);
        this.postEvent(new BindPhoneEvents.LoginPhoneFailedEvent(errCode, errMsg));
        EventBus.post(new JMLoginEvent.LoginInspectLoadingEvent(false));
        ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", String.valueOf(errCode)).putString("k2", "3"));
    }

    /**
     * loginWithToken already starts socket login through handleBindPhoneCompleted, and
     * doStartSocketLogin is then called again. When the link is already connected, each call sends
     * its own long-link login.
     */
    @Override
    public void handleLoginResp(@NonNull LoginResponse response) {
        this.loginWithToken(4, response.loginToken, response.isNew);
        this.getShortLinkPlayer(response.userId);
        this.doStartSocketLogin(true);
        Logger.info(UserServiceConstants.loginTag, "WOOHOO---loginPhoneSms response start longLogin  ");
        ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", "0").putString("k2", "3"));
    }

    /**
     * 登出
     */
    @Override
    public void logout() {
        // Navigates to the login page right after the logout request has been sent, without
        // waiting for the server's answer or for the connection to stop.
        Logger.verbose(UserServiceConstants.loginTag, "WOOHOO---LoginManager " + "_logout()" + "--->" + "_changeAccountLogout()");
        this.changeAccountLogout();
        Logger.verbose(UserServiceConstants.loginTag, "WOOHOO---LoginManager " + "_logout()" + "--->" + "RouterManager._loginPage()");
        RouterManager.loginPage();
    }

    /**
     * Same as the callback form, with nothing run after the connection stops.
     */
    private void changeAccountLogout() {
        changeAccountLogout(null);
    }

    /**
     * As changeAccountLogout(), then runs afterStop once the logout is answered and the connection
     * stopped.
     */
    private void changeAccountLogout(@Nullable final Runnable afterStop) {
        Logger.verbose(UserServiceConstants.loginTag, "WOOHOO---LoginManager " + "_changeAccountLogout()" + "--->" + "ServiceCenter.instance().onLogout()");
        // The flags and the pending retry are cleared first, so that a scheduled retry cannot log
        // back in with the token that is about to be cleared.
        this.reconnecting = false;
        this.loggingOut = true;
        this.loginStatusHolder.removeCallbacks(this.reloginRunnable);
        ServiceCenter.getInstance().onLogout();
        JmUserStatusExt.JmLogoutReq req = new JmUserStatusExt.JmLogoutReq();
        // Reads the token before clearSessionOnLogout runs further down, so the logout request
        // still carries the old token.
        req.key = this.userSession.getToken();
        Logger.verbose(UserServiceConstants.loginTag, "WOOHOO---LoginManager " + "_changeAccountLogout()" + "--->" + "调退出登录接口Logout");
        this.pendingLogoutCall = new UserStatusServant.LogoutTask(req) {
            public void onResponse(JmUserStatusExt.JmLogoutRes response, boolean cached) {
                super.onResponse(response, cached);
                Logger.verbose(UserServiceConstants.loginTag, "WOOHOO--- logout success");
                // The connection is stopped on both the response and the error path, so a failed
                // logout request still closes the socket.
                ServiceLocator.getService(ConnectApi.class).stopConnect();
                if (afterStop != null) {
                    afterStop.run();
                }
            }

            public void onError(DataException e, boolean cached) {
                super.onError(e, cached);
                ServiceLocator.getService(ConnectApi.class).stopConnect();
                Logger.error(UserServiceConstants.loginTag, "WOOHOO---logout error" + e.toString());
                if (afterStop != null) {
                    afterStop.run();
                }
            }
        };
        // execute only starts the request. The session is cleared immediately after, while the
        // request is still in flight.
        this.pendingLogoutCall.execute();
        this.clearSessionOnLogout();
        AnalyticsHelper.INSTANCE.logoutThinkingData();
    }

    /**
     * Resets the session to defaults and then explicitly sets the token and index. Once the token
     * is empty, doStartSocketLogin and the connected event both skip the long-link login.
     */
    private void clearSessionOnLogout() {
        Logger.info(UserServiceConstants.loginTag, "WOOHOO--- mUserSession logoutClear()");
        this.userSession.initDefaults();
        this.userSession.setToken("");
        this.userSession.setIndex(0);
    }

    /**
     * Ids of zero or below are skipped, so no login-day tracking is sent for them.
     */
    private void trackLoginDays(long userId) {
        if (userId > 0L) {
            AppsFlyerHelper.tryTrackOver24HLogin("" + userId);
            AppsFlyerHelper.tryTrackDay2Login("" + userId);
        }
    }

    /**
     * Its subscribers run on the EventBus background thread and change the manager's shared login
     * flags from there.
     */
    public class ConnectionListener {
        private String lastErrorMessage = "";

        public ConnectionListener() {
        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onLongLinkError(ConnectEvent.LongLinkError event) {
            // Events with code 0 leave the stored message unchanged. Nothing in this class clears
            // it, so a later failure may be tracked with an older message.
            if (event.errorCode != 0) {
                this.lastErrorMessage = event.errorMessage;
            }

        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onConnectChange(ConnectEvent.LongLinkStatusEvent event) throws InterruptedException {
            // On connect, logs in only when a token exists and no long-link login has succeeded
            // since the last disconnect. Any pending retry is removed first, so it cannot send a
            // second login alongside this one.
            if (event.isConnected()) {
                Logger.verbose(UserServiceConstants.loginTag, "WOOHOO---网络连接成功--进程:" + ProcessNameHelper.getProcessName());
                boolean tokenNotEmpty = !TextUtils.isEmpty(JMLoginManager.this.userSession.getToken());
                if (!tokenNotEmpty || JMLoginManager.this.longLinkLoginSuccess) {
                    Logger.verbose(UserServiceConstants.loginTag, "WOOHOO---网络连接成功--tokenNotEmpty=" + tokenNotEmpty + ", mLongLinkLoginSuccess=" + JMLoginManager.this.longLinkLoginSuccess + ", mReconnecting=" + JMLoginManager.this.reconnecting + "不进行auth操作");
                } else {
                    JMLoginManager.this.reconnecting = true;
                    JMLoginManager.this.loginStatusHolder.removeCallbacks(JMLoginManager.this.reloginRunnable);
                    JMLoginManager.this.doLongLinkLogin(JMLoginManager.this.userSession.getToken());
                }
            } else {
                // On disconnect, all three flags are reset and any pending retry is dropped. As a
                // result, the next connect logs in again and later failures are allowed to retry.
                Logger.verbose(UserServiceConstants.loginTag, "WOOHOO---网络连接断开--进程:" + ProcessNameHelper.getProcessName());
                JMLoginManager.this.reconnecting = false;
                JMLoginManager.this.longLinkLoginSuccess = false;
                JMLoginManager.this.loggingOut = false;
                JMLoginManager.this.loginStatusHolder.removeCallbacks(JMLoginManager.this.reloginRunnable);
                // The authed flag is cleared only in the process where doLongLinkLogin is allowed
                // to run.
                if (CoreValue.isPackageMatched()) {
                    ServiceLocator.getService(ConnectApi.class).setIsAuthed(false);
                }
            }

        }
    }

    /**
     * Posts the reset parameters to the reset endpoint. When the JSON code is 0, it counts the
     * reset in SharedData and logs in with the returned key as type 1012. Any other code posts
     * ShortLinkResetEvent with that code. An empty body or unparsable JSON posts nothing, and
     * transport errors are left to JsonCallback's own handling.
     */
    @Override
    public void shotLinkResetPassword(Map<String, String> params) {
        String url = HostConfig.getApiHost() + "/servlet/user/reset_passwd.go";
        Logger.info(UserServiceConstants.passwordTag, " shotLinkResetPassword ");

        HttpRequestProvider.getInstance();
        HttpRequestProvider.open().params(params).url(url).enqueue(new JsonCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                Logger.infoFormatted(UserServiceConstants.passwordTag, " shotLinkResetPassword callBack %s", "***");
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int retCode = object.getInt("code");
                        boolean isSuccess = retCode == 0;
                        Logger.infoFormatted(UserServiceConstants.passwordTag, " shotLinkResetPassword callBack isSuccess = %b", isSuccess);
                        if (isSuccess) {
                            // ResetTime is written only when the stored count is 0, as the current
                            // time plus 72,000,000 ms. Later successes only increase ResetCount,
                            // and nothing here resets it.
                            int counter = SharedData.getInstance().getInt("ResetCount", 0);
                            long lastTime = System.currentTimeMillis() + 72000000;
                            if (counter == 0) {
                                SharedData.getInstance().putString("ResetTime", "" + lastTime);
                            }
                            SharedData.getInstance().putInt("ResetCount", counter + 1);
                            final String loginToken = object.getString("key");
                            boolean isNew = object.getBoolean("isNew");
                            JMLoginManager.this.loginWithToken(1012, loginToken, isNew);
                        } else {
                            JMLoginManager.this.postEvent(new BindPhoneEvents.ShortLinkResetEvent(false, retCode));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Adds channel, device id and device type 20 to the caller's map, so the passed map is
     * changed. A success counts registrations the same way the reset flow does and logs in as type
     * 1015 with isNew true. Every failure posts PhoneRegisterEvent with false: the server code for
     * a non-zero reply, or -1 for a transport error, an empty body or bad JSON.
     */
    @Override
    @Deprecated
    public void phoneRegister(Map<String, String> params) {
        if (this.pendingLogoutCall != null) {
            this.pendingLogoutCall.cancel();
        }
        params.put("channel", CoreValue.getChannel());
        params.put("device_id", ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId());
        params.put("device_type", String.valueOf(20));
        String url = HostConfig.getApiHost() + "/servlet/user/register.go";
        HttpRequestProvider.getInstance();
        HttpRequestProvider.open().params(params).url(url).enqueue(new JsonCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                String err;
                if (e == null) {
                    err = " null ";
                } else {
                    err = e.getMessage();
                }
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---phoneRegister fail = %s", err);
                JMLoginManager.this.postEvent(new BindPhoneEvents.PhoneRegisterEvent(false, -1));
            }

            @Override
            public void onSuccess(String response, Call call, Response response2) {
                Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO--- phoneRegister data = %s", "***");
                if (TextUtils.isEmpty(response)) {
                    Logger.info(UserServiceConstants.loginTag, "WOOHOO---phoneRegister fail result = null");
                    JMLoginManager.this.postEvent(new BindPhoneEvents.PhoneRegisterEvent(false, -1));
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    int retCode = object.getInt("code");
                    boolean isSuccess = retCode == 0;
                    Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO---phoneRegister callback code = %d ,  %b", retCode, isSuccess);
                    if (isSuccess) {
                        // regTime is written only for the first counted registration. Every
                        // success increases regCount by one, so a count of 2 becomes 3.
                        int counter = SharedData.getInstance().getInt("regCount", 0);
                        long lastTime = System.currentTimeMillis() + 72000000;
                        Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO---phoneRegister count ==== %d", counter);
                        if (counter == 0) {
                            SharedData.getInstance().putString("regTime", "" + lastTime);
                        }
                        SharedData.getInstance().putInt("regCount", counter + 1);
                        final String loginToken = object.getString("key");
                        Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO---phoneRegister success goLongLinkLogin  token = %s", "***");
                        JMLoginManager.this.loginWithToken(1015, loginToken, true);
                    } else {
                        JMLoginManager.this.postEvent(new BindPhoneEvents.PhoneRegisterEvent(false, retCode));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    JMLoginManager.this.postEvent(new BindPhoneEvents.PhoneRegisterEvent(false, -1));
                }
            }
        });
    }

    /**
     * Logs in by name against the login page endpoint using basic authentication. The whole
     * response body is used as the token: a non-empty body logs in as type 1014 with isNew false,
     * and an empty body is ignored without any event. Transport errors post a toast with the
     * message.
     */
    @Override
    public void nameRegister(String name) {
        if (this.pendingLogoutCall != null) {
            this.pendingLogoutCall.cancel();
        }
        String url = HostConfig.getApiHost() + "/dev/login.html";
        Map map = new HashMap();
        map.put("name", name);
        map.put("flash", "true");
        map.put("device_id", ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId());
        map.put("device_type", String.valueOf(20));
        // The endpoint's basic-auth account is a setting shipped beside the code, not in it.
        Properties devLogin = new Properties();
        // A missing resource makes getResourceAsStream return null, so load throws. The exception
        // is caught and the request is still sent, using the getProperty defaults.
        try (InputStream in = JMLoginManager.class.getClassLoader().getResourceAsStream("assets/dev_login.properties")) {
            devLogin.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String basicAut = Credentials.basic(devLogin.getProperty("user", ""), devLogin.getProperty("password", ""));
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("Authorization", basicAut);
        HttpRequestProvider.getInstance();
        HttpRequestProvider.open().params(map).headers(httpHeaders).url(url).enqueue(new JsonCallback() {
            @Override
            public void onSuccess(String token, Call call, Response response) {
                if (!TextUtils.isEmpty(token)) {
                    Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO--- shotlinklogin success token = %s", "***");
                    JMLoginManager.this.loginWithToken(1014, token, false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                String msg;
                if (e == null) {
                    msg = "errMsg is null";
                } else {
                    msg = e.getMessage();
                }
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO--- shotlinklogin failed ", msg);
                JMLoginManager.this.postEvent(new ToastEvent("登录失败 \n" + msg));
            }
        });
    }

    /**
     * loginForm selects the endpoint. Forms 1010 and 1011 add channel and device fields to the
     * caller's map and store pre_login_type 2. Form 1012 saves map's phoneNo to the profile and
     * stores pre_login_type 2. Form 1013 adds nothing. Any other form leaves the URL empty. The
     * session index is set before the request is sent.
     */
    @Override
    public void login(final int loginForm, Map<String, String> map) {
        Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO---start shortlinklogin getToken from = %d   map = ", loginForm, map.toString());
        if (this.pendingLogoutCall != null) {
            this.pendingLogoutCall.cancel();
        }
        String url;
        String phoneNum;
        if (loginForm == 1010) {
            map.put("channel", CoreValue.getChannel());
            map.put("device_id", ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId());
            map.put("device_type", String.valueOf(20));
            url = HostConfig.getApiHost() + "/servlet/user/qq_login.go";
            SharedData.getInstance().putInt("pre_login_type", 2);
        } else if (loginForm == 1011) {
            map.put("channel", CoreValue.getChannel());
            map.put("device_id", ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId());
            map.put("device_type", String.valueOf(20));
            url = HostConfig.getApiHost() + "/servlet/user/weixin_login.go";
            SharedData.getInstance().putInt("pre_login_type", 2);
        } else if (loginForm == 1012) {
            // map.get returns null when phoneNo is absent, and that null is what gets stored as
            // the profile phone number.
            phoneNum = map.get("phoneNo");
            this.userSession.getMasterProfile().setPhoneNum(phoneNum);
            url = HostConfig.getApiHost() + "/servlet/user/login.go";
            SharedData.getInstance().putInt("pre_login_type", 2);
        } else if (loginForm == 1013) {
            url = HostConfig.getApiHost() + "/servlet/user/id-login.go";
        } else {
            // The empty URL is still passed to enqueue; no branch here rejects an unknown form.
            url = "";
        }
        Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO--- login url = %s", url);
        this.userSession.setIndex(loginForm);
        ReportEvent reportEvent = new ReportEvent("SHORTLINK_LOGIN");
        reportEvent.start();
        HttpRequestProvider.open().params(map).url(url).enqueue(new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO--- login result : %s", "***");
                if (TextUtils.isEmpty(s)) {
                    Logger.info(UserServiceConstants.loginTag, "WOOHOO--- login onSuccess result = null");
                    JMLoginManager.this.postEvent(new BindPhoneEvents.ErrorResponse(-1, "login onSuccess result = null", loginForm));
                    ServiceLocator.getService(ReportService.class).reportEntry(reportEvent.fail());
                    return;
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int retCode = object.getInt("code");
                    // With code 0, the key becomes the login token. isNew is read only for forms
                    // 1010 and 1011, and only when the field is present; in every other case it
                    // stays false.
                    if (retCode == 0) {
                        final String loginToken = object.getString("key");
                        boolean isNew = false;
                        if (!(loginForm == 1010 || loginForm == 1011) || !object.has("isNew")) {
                            isNew = false;
                        } else {
                            isNew = object.getBoolean("isNew");
                            JMLoginManager.this.userSession.setOnline(isNew);
                        }
                        // Reporting "0" through reportLoginType emits an event only for forms 1010
                        // and 1013.
                        JMLoginManager.this.reportLoginType(loginForm, "0");
                        JMLoginManager.this.loginWithToken(loginForm, loginToken, isNew);
                        ServiceLocator.getService(ReportService.class).reportEntry(reportEvent.success().finish());
                    } else {
                        JMLoginManager.this.reportLoginType(loginForm, String.valueOf(retCode));
                        JMLoginManager.this.handleShortLinkLoginFailure(retCode, loginForm, "", reportEvent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO--- login failed  params error: ", e.getMessage());
                    JMLoginManager.this.handleShortLinkLoginFailure(-1, loginForm, e.getMessage(), reportEvent);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                String errMsg;
                if (e == null) {
                    errMsg = "errMsg is null";
                } else {
                    errMsg = e.getMessage();
                }
                int errCode;
                // When a response exists, its HTTP status becomes the error code. For example,
                // status 503 with an exception that has no message ends up as the toast "Login
                // failed(503)".
                if (response == null) {
                    errCode = -1;
                } else {
                    errCode = response.code();
                }
                JMLoginManager.this.handleShortLinkLoginFailure(errCode, loginForm, errMsg, reportEvent);
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---thirdlogin failed loginForm = %d , e = %s", loginForm, errMsg);
            }
        });
    }

    /**
     * An empty or null description is replaced by "Login failed(code)" in English, for example
     * "Login failed(-1)". Code 37002 posts no toast but still posts ErrorResponse, and every code
     * is reported as SHORTLINK_LOGIN_FAIL.
     */
    private void handleShortLinkLoginFailure(int errCode, int loginType, String errDesc, ReportEvent reportEvent) {
        String errMsg;
        if (TextUtils.isEmpty(errDesc)) {
            errMsg = String.format(Locale.ENGLISH, "Login failed(%d)", errCode);
        } else {
            errMsg = errDesc;
        }
        Logger.warnFormatted(UserServiceConstants.loginTag, "WOOHOO--- login failed errCode = %d", errCode);
        if (errCode != 37002) {
            this.postEvent(new ToastEvent(errMsg));
        }
        this.postEvent(new BindPhoneEvents.ErrorResponse(errCode, errMsg, loginType));
        ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("SHORTLINK_LOGIN_FAIL").markNow().withCode(errCode));
    }

    /**
     * Logs in with an account id or phone number plus password. On success it records last-login
     * method 5, finishes through loginWithToken and then fetches the player over the short link.
     * On error it posts the failure, hides the loading indicator and reports the code.
     */
    @Override
    public void iDOrPhoneLogin(final int loginForm, final String code, final String accountIdOrPhoneNumber, String password) {
        AuthRequest loginReq = new AuthRequest();
        loginReq.value = accountIdOrPhoneNumber;
        loginReq.password = password;
        loginReq.sign = "";
        // "".endsWith(code) is true only when code is empty, which gives country 0. Any other
        // value goes through Integer.parseInt, so "1" becomes 1 while a non-numeric code throws
        // NumberFormatException before the request is built; a null code throws
        // NullPointerException.
        loginReq.country = "".endsWith(code) ? 0 : Integer.parseInt(code);
        final ReportEvent reportEvent = new ReportEvent("SHORTLINK_LOGIN");
        reportEvent.start();
        Logger.info(UserServiceConstants.loginTag, "start id or phone login===");
        final long requestStartTimeMillis = SystemClock.elapsedRealtime();
        new AuthServant.AuthGetIdOrPhoneLoginTask(loginReq) {
            public void onResponse(LoginResponse response, boolean cached) {
                super.onResponse(response, cached);
                AnalyticsHelper.INSTANCE.trackLogin(String.valueOf(response.userId), false, false, "ID", true, "");
                EventBus.post(new HttpRequestProvider.MarkRequestSpendEvent("ShortLogin_id_phone", SystemClock.elapsedRealtime() - requestStartTimeMillis, true));
                SharedData.getInstance().putInt("MY_LAST_LOGIN_METHOD", 5);
                JMLoginManager.this.loginWithToken(loginForm, response.loginToken, response.isNew);
                // The player fetch is sent after loginWithToken has stored the token, because
                // getShortLinkPlayer reads that token for its X-Token header.
                JMLoginManager.this.getShortLinkPlayer(response.userId);
                JMLoginManager.this.reportLoginType(loginForm, "");
                JMLoginManager.this.reportData();
            }

            public void onError(DataException e, PrioritizedTask<?, ?> prioritizedtask) {
                super.onError(e, prioritizedtask);
                // The failure is tracked with the raw id or phone string the user entered, since
                // no account id is known.
                AnalyticsHelper.INSTANCE.trackLogin(String.valueOf(accountIdOrPhoneNumber), BaseLoginManager.sIsFirstLaunch, false, "ID", false, "code: " + e.getErrorCode() + "message: " + e.getMessage());
                EventBus.post(new HttpRequestProvider.MarkRequestSpendEvent("ShortLogin_id_phone", SystemClock.elapsedRealtime() - requestStartTimeMillis, false));
                JMLoginManager.this.handleShortLinkLoginFailure(e.getErrorCode(), loginForm, e.getMessage(), reportEvent.fail());
                EventBus.post(new JMLoginEvent.LoginLoadingEvent(false));
                JMLoginManager.this.reportLoginType(loginForm, String.valueOf(e.getErrorCode()));
            }
        }.execute();
    }

    /**
     * The country code and the number are joined with no separator, so "1" and "5550100" become
     * "15550100". On success this logs in as type 1012 with isNew false and fetches no player. On
     * error it resets the account info, posts LoginPhoneFailedEvent and reports k2 "6".
     */
    @Override
    public void loginPhonePsw(String code, String phoneNumber, String password) {
        JmUserExt.JmLoginWithPhonePasswordReq req = new JmUserExt.JmLoginWithPhonePasswordReq();
        req.phoneNo = code + phoneNumber;
        req.password = password;
        req.channel = getChannelCode();
        new UserServant.GetLoginWithPhonePasswordTask(req) {
            @Override
            public void onResponse(JmUserExt.JmLoginWithPhonePasswordRes response, boolean cached) {
                super.onResponse(response, cached);
                JMLoginManager.this.loginWithToken(1012, response.loginToken, false);
                ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", "0").putString("k2", "6"));
            }

            @Override
            public void onError(DataException e, PrioritizedTask<?, ?> prioritizedtask) {
                super.onError(e, prioritizedtask);
                int errCode;
                String errMsg;
                if (e == null) {
                    errCode = -1;
                } else {
                    errCode = e.getErrorCode();
                }
                if (e == null) {
                    errMsg = AppEnv.getString(R.string.user_login_fail);
                } else {
                    errMsg = e.getMessage();
                }
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---loginPhonePsw fail : %d  , %s", errCode, errMsg);
                JMLoginManager.this.userSession.getAccountInfo().reset();
                JMLoginManager.this.postEvent(new BindPhoneEvents.LoginPhoneFailedEvent(errCode, errMsg));
                ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", String.valueOf(errCode)).putString("k2", "6"));
            }
        }.execute();
    }

    /**
     * Uses the SMS-login request while the player callback reports active, and the create-with-SMS
     * request otherwise. Both branches build the phone number the same way and share the same
     * handling: success logs in as type 4 and fetches the player, and failure posts
     * LoginPhoneFailedEvent, hides loading and reports k2 "3".
     */
    @Override
    public void loginPhoneSms(String code, String phoneNumber, String smsCode) {
        if (ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getPlayerCallback().isActive()) {
            SmsLogin loginReq = new SmsLogin();
            loginReq.phone = code + phoneNumber;
            loginReq.channel = getChannelCode();
            loginReq.smsCode = smsCode;
            loginReq.deviceId = ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
            loginReq.deviceType = 20;
            Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO---loginPhoneSms start phoneNo: %s  ,smsToken %s", loginReq.phone, loginReq.smsToken);
            new AuthServant.AuthGetLoginWithPhoneSmsTask(loginReq) {
                @Override
                public void onResponse(LoginResponse response, boolean cached) {
                    super.onResponse(response, cached);
                    Logger.info(UserServiceConstants.loginTag, "WOOHOO---loginPhoneSms response start longLogin  ");
                    JMLoginManager.this.loginWithToken(4, response.loginToken, response.isNew);
                    JMLoginManager.this.getShortLinkPlayer(response.userId);
                    ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", "0").putString("k2", "3"));
                }

                @Override
                public void onError(DataException e, PrioritizedTask<?, ?> prioritizedtask) {
                    super.onError(e, prioritizedtask);
                    int errCode;
                    String errMsg;
                    if (e == null) {
                        errCode = -1;
                    } else {
                        errCode = e.getErrorCode();
                    }
                    if (e == null) {
                        errMsg = AppEnv.getString(R.string.user_login_fail);
                    } else {
                        errMsg = e.getMessage();
                    }
                    Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---loginPhoneSms fail : %d  , %s", errCode, errMsg);
                    JMLoginManager.this.postEvent(new BindPhoneEvents.LoginPhoneFailedEvent(errCode, errMsg));
                    EventBus.post(new JMLoginEvent.LoginInspectLoadingEvent(false));
                    ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", String.valueOf(errCode)).putString("k2", "3"));
                }
            }.execute();
        } else {
            RegisterRequest loginReq = new RegisterRequest();
            loginReq.phone = code + phoneNumber;
            loginReq.channel = getChannelCode();
            loginReq.smsCode = smsCode;
            loginReq.deviceId = ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
            loginReq.deviceType = 20;
            Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO---loginPhoneSms start phoneNo: %s", loginReq.phone);
            new AuthServant.AuthGetCreateWithPhoneSmsTask(loginReq) {

                @Override
                public void onResponse(LoginResponse response, boolean cached) {
                    super.onResponse(response, cached);
                    Logger.info(UserServiceConstants.loginTag, "WOOHOO---loginPhoneSms response start longLogin  ");
                    JMLoginManager.this.loginWithToken(4, response.loginToken, response.isNew);
                    JMLoginManager.this.getShortLinkPlayer(response.userId);
                    ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", "0").putString("k2", "3"));
                }

                @Override
                public void onError(DataException e, PrioritizedTask<?, ?> prioritizedtask) {
                    super.onError(e, prioritizedtask);
                    int errCode;
                    String errMsg;
                    if (e == null) {
                        errCode = -1;
                    } else {
                        errCode = e.getErrorCode();
                    }
                    if (e == null) {
                        errMsg = AppEnv.getString(R.string.user_login_fail);
                    } else {
                        errMsg = e.getMessage();
                    }
                    Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---loginPhoneSms fail : %d  , %s", errCode, errMsg);
                    JMLoginManager.this.postEvent(new BindPhoneEvents.LoginPhoneFailedEvent(errCode, errMsg));
                    EventBus.post(new JMLoginEvent.LoginInspectLoadingEvent(false));
                    ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", String.valueOf(errCode)).putString("k2", "3"));
                }
            }.execute();
        }
    }

    /**
     * Sets a password and reports the result as ResetPasswordEvent: code 0 with an empty message
     * on success, or the error's code and message on failure.
     */
    @Override
    public void resetPassword(String password) {
        JmUserExt.JmChangePasswdReq passwdReq = new JmUserExt.JmChangePasswdReq();
        passwdReq.value = password;
        new UserExtRequest.ChangePasswdRequest(passwdReq) {
            public void onError(DataException e, boolean cached) {
                super.onError(e, cached);
                Logger.errorFormatted(UserServiceConstants.passwordTag, "add login_password callback - %s", e.toString());
                JMLoginManager.this.postEvent(new BindPhoneEvents.ResetPasswordEvent(e.getErrorCode(), e.getMessage()));
            }

            public void onResponse(JmUserExt.JmChangePasswdRes response, boolean cached) {
                super.onResponse(response, cached);
                Logger.info(UserServiceConstants.passwordTag, "add login_password callback ");
                JMLoginManager.this.postEvent(new BindPhoneEvents.ResetPasswordEvent(0, ""));
            }
        }.execute();
    }

    /**
     * Changes the password. When an old password was given, success logs out, which opens the
     * login page. When the old password is empty, success only posts UpdatePasswordEvent with code
     * 0. Errors always post the code and message.
     */
    @Override
    public void updatePassword(String oldPasswd, String newPasswd1, String newPasswd2) {
        final String finalOldPasswd = oldPasswd;
        JmUserExt.JmUpdatePasswdReq passwdReq = new JmUserExt.JmUpdatePasswdReq();
        passwdReq.oldPasswd = oldPasswd;
        passwdReq.newPasswd1 = newPasswd1;
        passwdReq.newPasswd2 = newPasswd2;
        new UserExtRequest.UpdatePasswdRequest(passwdReq) {
            public void onError(DataException e, boolean cached) {
                super.onError(e, cached);
                Logger.errorFormatted(UserServiceConstants.passwordTag, "add login_password callback - %s", e.toString());
                JMLoginManager.this.postEvent(new BindPhoneEvents.UpdatePasswordEvent(e.getErrorCode(), e.getMessage()));
            }

            public void onResponse(JmUserExt.JmUpdatePasswdRes response, boolean cached) {
                super.onResponse(response, cached);
                Logger.info(UserServiceConstants.passwordTag, "add login_password callback ");
                if (!TextUtils.isEmpty(finalOldPasswd)) {
                    JMLoginManager.this.logout();
                } else {
                    JMLoginManager.this.postEvent(new BindPhoneEvents.UpdatePasswordEvent(0, ""));
                }
            }
        }.execute();
    }

    /**
     * Quick login with an operator access token. Success logs in as type 1012 with the server's
     * isNew flag and reports k2 "5". A failure, or a null exception reported as -1, posts
     * LoginPhoneFailedEvent.
     */
    @Override
    public void quickChinaTelecomAuth(String accessToken) {
        JmUserExt.JmChinaTelecomAuthReq req = new JmUserExt.JmChinaTelecomAuthReq();
        req.accessToken = accessToken;
        req.channel = getChannelCode();
        req.deviceId = ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        req.deviceType = 20;
        new UserServant.GetChinaTelecomAuthTask(req) {
            @Override
            public void onResponse(JmUserExt.JmChinaTelecomAuthRes response, boolean cached) {
                super.onResponse(response, cached);
                Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO---quickLogin ChinaTelecomAuthRes = %s ", "***");
                JMLoginManager.this.loginWithToken(1012, response.loginToken, response.isNew);
                ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", "0").putString("k2", "5"));
            }

            @Override
            public void onError(DataException e, PrioritizedTask<?, ?> prioritizedtask) {
                super.onError(e, prioritizedtask);
                int errCode;
                String errMsg;
                if (e == null) {
                    errCode = -1;
                } else {
                    errCode = e.getErrorCode();
                }
                if (e == null) {
                    errMsg = AppEnv.getString(R.string.user_login_fail);
                } else {
                    errMsg = e.getMessage();
                }
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---quickChinaTelecomAuth fail : %d  , %s", errCode, errMsg);
                JMLoginManager.this.postEvent(new BindPhoneEvents.LoginPhoneFailedEvent(errCode, errMsg));
                ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", String.valueOf(errCode)).putString("k2", "5"));
            }
        }.execute();
    }

    /**
     * Quick login with an app id and operator token, handled exactly like the other quick login:
     * type 1012 on success and k2 "5" in both reports.
     */
    @Override
    public void quickChinaMobileLogin(String appId, String token) {
        JmUserExt.JmChinaMobileQuickLoginReq mobileQuickLoginReq = new JmUserExt.JmChinaMobileQuickLoginReq();
        mobileQuickLoginReq.appId = appId;
        mobileQuickLoginReq.token = token;
        mobileQuickLoginReq.channel = getChannelCode();
        mobileQuickLoginReq.deviceId = ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        mobileQuickLoginReq.deviceType = 20;
        Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO---quickLogin ChinaTelecomtoken = %s ", "***");
        new UserServant.GetChinaMobileQuickLoginTask(mobileQuickLoginReq) {
            @Override
            public void onResponse(JmUserExt.JmChinaMobileQuickLoginRes response, boolean cached) {
                super.onResponse(response, cached);
                Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO---quickLogin ChinaTelecomAuthRes = %s ", "***");
                JMLoginManager.this.loginWithToken(1012, response.loginToken, response.isNew);
                ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", "0").putString("k2", "5"));
            }

            @Override
            public void onError(DataException e, PrioritizedTask<?, ?> prioritizedtask) {
                super.onError(e, prioritizedtask);
                int errCode;
                String errMsg;
                if (e == null) {
                    errCode = -1;
                } else {
                    errCode = e.getErrorCode();
                }
                if (e == null) {
                    errMsg = AppEnv.getString(R.string.user_login_fail);
                } else {
                    errMsg = e.getMessage();
                }
                Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---quickChinaMobileLogin fail : %d  , %s", errCode, errMsg);
                JMLoginManager.this.postEvent(new BindPhoneEvents.LoginPhoneFailedEvent(errCode, errMsg));
                ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0002").putString("k1", String.valueOf(errCode)).putString("k2", "5"));
            }
        }.execute();
    }

    /**
     * Stores the server's isOpen flag as 1 or 0 in app-session key 47, which loginWithToken resets
     * to 0, and then posts the full response. An error posts a toast formatted as "message(code)".
     */
    @Override
    public void getBindPhoneIDs() {
        JmUserExt.JmShowBindPhoneIdsReq bindPhoneIdsReq = new JmUserExt.JmShowBindPhoneIdsReq();
        new UserExtRequest.ShowBindPhoneIdsRequest(bindPhoneIdsReq) {
            @Override
            public void onResponse(JmUserExt.JmShowBindPhoneIdsRes response, boolean cached) {
                Logger.info(UserServiceConstants.loginTag, "WOOHOO--- GetBindPhoneIds success,response ");
                super.onResponse(response, cached);
                ServiceLocator.getService(AppSessionProvider.class).getAppSession().setValue(47, response.isOpen ? 1 : 0);
                JMLoginManager.this.postEvent(new BindPhoneEvents.BindPhoneIdEvent(response));
            }

            @Override
            public void onError(DataException e, boolean cached) {
                super.onError(e, cached);
                Logger.error("userAstroLogin", "error==" + e.getMessage());
                JMLoginManager.this.postEvent(new ToastEvent(String.format("%s(%d)", e.getMessage(), e.getErrorCode())));
            }
        }.execute();
    }

    /**
     * Posts the kicked-off event and a toast, then runs the full logout, which also opens the
     * login page.
     */
    public void handleKickedOff(JmUserStatusExt.JmBroadcastTakeLeave broadcastTakeLeave) {
        this.postEvent(new BindPhoneEvents.KickedOffEvent());
        this.postEvent(new ToastEvent(AppEnv.getString(R.string.account_been_kicked_off)));
        this.logout();
    }

    /**
     * Broadcasts with device type 80 are ignored. Any other broadcast logs out only when its
     * device id differs from this device's id; a broadcast about this same device changes nothing.
     */
    public void handleRelogin(JmUserStatusExt.JmBroadcastRelogin broadcastRelogin) {
        String deviceId = ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO--- push last login on Device  - %s", broadcastRelogin);
        if (broadcastRelogin.deviceType == 80) {
            return;
        }

        if (!deviceId.equals(broadcastRelogin.deviceId)) {
            Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO--- login on otherDevice  - %s", broadcastRelogin.deviceId);
            this.postEvent(new ToastEvent(AppEnv.getString(R.string.account_is_logged_in_on_other_device)));
            this.logout();
        }
    }

    /**
     * Exchanges a third-party access token for an app login. userId, or an empty string when it is
     * null, is sent as the identity token.
     */
    @Override
    public void thirdLogin(final int loginType, String accessToken, String userId) {
        Logger.infoMessage("loginType:" + loginType + ", userId:" + userId);
        GetThirdLoginReq loginReq = new GetThirdLoginReq();
        loginReq.code = "";
        loginReq.channel = getChannelCode();
        loginReq.appId = "com.example.living";
        loginReq.deviceId = ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        loginReq.deviceType = 20;
        loginReq.loginType = loginType;
        loginReq.accessToken = accessToken;
        loginReq.identityToken = userId != null ? userId : "";
        Logger.info(UserServiceConstants.loginTag, "WOOHOO---thirdLogin start ");
        final long requestStartTimeMillis = SystemClock.elapsedRealtime();
        new AuthServant.AuthGetThirdLoginTask(loginReq) {
            public void onResponse(GetThirdLoginRsp response, boolean cached) {
                // When the response carries no login object, only the success line is logged; no
                // event, navigation or error follows.
                if (response.login != null) {
                    // Writes the token, isNew and index directly instead of calling
                    // loginWithToken, so app-session key 47 and the loading indicators are left as
                    // they are.
                    JMLoginManager.this.userSession.setToken(response.login.loginToken);
                    JMLoginManager.this.userSession.setOnline(response.login.isNew);
                    JMLoginManager.this.userSession.setIndex(loginType);
                    LoginResponse loginResponse = response.login;
                    if (loginResponse.isNew) {
                        AnalyticsHelper.INSTANCE.trackRegister(String.valueOf(loginResponse.userId), 3);
                    }

                    // Type 9 is labelled one provider and every other type the second one.
                    AnalyticsHelper.INSTANCE.trackLogin(String.valueOf(response.login.userId), BaseLoginManager.sIsFirstLaunch, response.login.isNew, loginType == 9 ? "Google" : "Facebook", true, "");
                    EventBus.post(new HttpRequestProvider.MarkRequestSpendEvent("ShortLogin_third", SystemClock.elapsedRealtime() - requestStartTimeMillis, true));
                    // Both calls read the token stored just above. handleBindPhoneCompleted also
                    // starts socket login.
                    JMLoginManager.this.getShortLinkPlayer(response.login.userId);
                    JMLoginManager.this.handleBindPhoneCompleted();
                    JMLoginManager.this.saveLastLoginMethod(loginType);
                    JMLoginManager.this.reportData();
                }

                Logger.infoMessage("WOOHOO_LOGIN---thirdlogin success loginForm = " + loginType);
            }

            // A failure posts ThirdLoginEvent with the error and shows the message as a toast
            // directly, not through a ToastEvent.
            public void onError(DataException e, PrioritizedTask<?, ?> prioritizedtask) {
                super.onError(e, prioritizedtask);
                AnalyticsHelper.INSTANCE.trackLogin(userId == null ? "" : userId, BaseLoginManager.sIsFirstLaunch, false, loginType == 9 ? "Google" : "Facebook", false, "code: " + e.getErrorCode() + "message: " + e.getMessage());
                EventBus.post(new HttpRequestProvider.MarkRequestSpendEvent("ShortLogin_third", SystemClock.elapsedRealtime() - requestStartTimeMillis, false));
                EventBus.post(new ThirdLoginEvent(false, e.getErrorCode(), e.getMessage()));
                com.blankj.utilcode.util.ToastUtils.showShort(e.getMessage());
                Logger.errorMessage("WOOHOO_LOGIN---thirdlogin failed loginForm = " + loginType + " , e = " + e.toString());
            }
        }.execute();
    }

    /**
     * Stores last-login method 0 for third-party type 9 and 3 for type 7. Any other type stores
     * -1, for example a type 8 login.
     */
    private void saveLastLoginMethod(int thirdType) {
        byte loginMethod = -1;
        if (thirdType == 9) {
            loginMethod = 0;
        } else if (thirdType == 7) {
            loginMethod = 3;
        }

        SharedData.getInstance().putInt("MY_LAST_LOGIN_METHOD", loginMethod);
    }

    /**
     * Refreshes the profile only while ConnectApi is authed, which is set after a successful
     * long-link login and cleared on disconnect. When it is not authed, the call only logs, so no
     * RefreshSelfProfileEvent is posted.
     */
    @Override
    public void refreshSelfProfile(long accountId) {
        if (ServiceLocator.getService(ConnectApi.class).isAuthed()) {
            JmUserExt.JmPlayerReq req = new JmUserExt.JmPlayerReq();
            req.id = accountId;
            new UserExtRequest.GetPlayerRequest(req) {
                public void onError(DataException e, boolean cached) {
                    super.onError(e, cached);
                    Logger.errorFormatted(UserServiceConstants.loginTag, "WOOHOO---refreshSelfProfile getPlayer Failed - %s", e.getMessage());
                }

                public void onResponse(JmUserExt.JmPlayerRes response, boolean cached) {
                    super.onResponse(response, cached);
                    Logger.info(UserServiceConstants.loginTag, "WOOHOO---refreshSelfProfile getPlayer Success");
                    JMLoginManager.this.userSession.updateProfile(response);
                    JMLoginManager.this.postEvent(new MarkerSix());
                    JMLoginManager.this.postEvent(new RefreshSelfProfileEvent());
                }
            }.execute();
        } else {
            Logger.info("auth-not", "user not auth, refreshSelfProfile return");
        }
    }

    /**
     * Public entry point into doStartSocketLogin, which sends nothing when the session holds no
     * token.
     */
    @Override
    public void startSocketLogin() {
        this.doStartSocketLogin(false);
    }

    private void onLoginDone() {
    }

    private void postEvent(Object event) {
        EventBus.post(event);
    }

    private boolean needCompleteUserInfo() {
        return this.userSession.isLoggedIn();
    }

    /**
     * The two flags act independently. logoutClear runs the logout request and clears the session
     * without navigating, and jumpToLogin opens the login page without touching the session.
     */
    @Override
    public void logout(boolean logoutClear, boolean jumpToLogin) {
        Logger.infoFormatted(UserServiceConstants.loginTag, "WOOHOO--- Logout with param isChangeAccountLogout = %b ,isJumpToLogin = %b", logoutClear, jumpToLogin);
        if (logoutClear) {
            this.changeAccountLogout();
        }

        if (jumpToLogin) {
            RouterManager.loginPage();
        }

    }

    /**
     * Only types 3000 and 4000 have a helper here; any other type returns null, so callers must
     * handle null.
     */
    @Nullable
    @Override
    public IThirdLogin thirdLogin(int type) {
        if (type == 3000) {
            return this.googleLogin;
        } else if (type == 4000)
            return this.snapchatLogin;
        return null;
    }

    /**
     * Reads the SIM country once and returns the cached value afterwards. An empty result is not
     * cached, so it is read again on each call.
     */
    private String getCountryCode() {
        if (TextUtils.isEmpty(countryCodeCache)) {
            countryCodeCache = DeviceUtils.getSimCountryCode(BaseApplication.getApplication());
            Logger.warnMessage("WOOHOO---获取到的国家码:" + countryCodeCache);
        }
        return countryCodeCache;
    }
}
