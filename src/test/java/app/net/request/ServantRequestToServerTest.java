package app.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalsarel.data.DKerry;
import com.dalvenix.core.CoreValue;
import com.tellalor.sing.util.ConfigStore;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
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
@Config(application = Application.class)
public class ServantRequestToServerTest {

    /** Each test's application starts Koin again, as the app's one process does once. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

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
}
