package app.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.dalsarel.data.DKerry;
import com.dalvenix.core.CoreValue;
import com.tellalor.sing.util.ConfigStore;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import appserver.Accounts;
import appserver.AppServer;
import pb.nano.JmUserStatusExt;
import webconfig.WebConfigProvider;

/**
 * Issue 10: a request of the app's own request classes goes through its connection code (HostConfig
 * from the custom-server setting, AppConfig, the short link over OkHttp) to the server stand-in on
 * this machine, and the answer reaches the request's onResponse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServantRequestToServerTest.ShadowMMKV.class)
public class ServantRequestToServerTest {

    @Test
    public void loginWithATokenIsAnsweredByTheServerOnThisMachine() throws Exception {
        try (ServerSocket probe = new ServerSocket(0)) {
            System.setProperty("appserver.http.port", String.valueOf(probe.getLocalPort()));
        }
        AppServer server = new AppServer();
        server.start(Integer.getInteger("appserver.http.port"), 0);
        try {
            Accounts.User user = server.accounts.create(Accounts.phoneKey(86, "13800000000"));
            String token = server.accounts.newToken(user);

            Application app = RuntimeEnvironment.getApplication();
            // what Android's runtime gives the app: the HTTP user agent
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
            DKerry.init(app);
            CoreValue.attachApplication(app);
            CoreValue.initAppInfo(app);
            ConfigStore settings = ConfigStore.getDefault(app);
            settings.putString("MarsServiceProfile_Host", "127.0.0.1");
            settings.putInt("MarsServiceProfile_port_api", server.httpPort());
            WebConfigProvider hosts = new WebConfigProvider();
            hosts.onBeforeConfig();
            hosts.useReleaseConfig();
            hosts.onConfigApplied();

            JmUserStatusExt.JmLoginReq req = new JmUserStatusExt.JmLoginReq();
            req.key = token;
            AtomicReference<JmUserStatusExt.JmLoginRes> answer = new AtomicReference<>();
            new UserStatusServant.LoginTask(req) {
                @Override
                public void onResponse(JmUserStatusExt.JmLoginRes rsp, boolean fromCache) {
                    answer.set(rsp);
                }
            }.execute();
            for (int i = 0; i < 500 && answer.get() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(answer.get());
            assertEquals(user.id, answer.get().accountId);
        } finally {
            server.stop();
        }
    }

    /**
     * MMKV's store is native code, which doesn't run on the JVM: here each store is the app's
     * SharedPreferences of that name.
     */
    @Implements(MMKV.class)
    public static class ShadowMMKV {
        private SharedPreferences prefs;

        @Implementation
        protected static String initialize(Context context) {
            return context.getFilesDir() + "/mmkv";
        }

        @Implementation
        protected static MMKV mmkvWithID(String id) {
            MMKV mmkv = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 1L));
            ShadowMMKV shadow = Shadow.extract(mmkv);
            shadow.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mmkv." + id, Context.MODE_PRIVATE);
            return mmkv;
        }

        @Implementation
        protected int importFromSharedPreferences(SharedPreferences from) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, ?> e : from.getAll().entrySet()) {
                Object v = e.getValue();
                if (v instanceof Boolean) {
                    editor.putBoolean(e.getKey(), (Boolean) v);
                } else if (v instanceof Integer) {
                    editor.putInt(e.getKey(), (Integer) v);
                } else if (v instanceof String) {
                    editor.putString(e.getKey(), (String) v);
                }
            }
            editor.commit();
            return from.getAll().size();
        }

        @Implementation
        protected boolean decodeBool(String key) {
            return decodeBool(key, false);
        }

        @Implementation
        protected boolean decodeBool(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        @Implementation
        protected int decodeInt(String key, int defaultValue) {
            return prefs.getInt(key, defaultValue);
        }

        @Implementation
        protected String decodeString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }

        @Implementation
        protected boolean encode(String key, boolean value) {
            return prefs.edit().putBoolean(key, value).commit();
        }

        @Implementation
        protected boolean encode(String key, int value) {
            return prefs.edit().putInt(key, value).commit();
        }

        @Implementation
        protected boolean encode(String key, String value) {
            return prefs.edit().putString(key, value).commit();
        }
    }
}
