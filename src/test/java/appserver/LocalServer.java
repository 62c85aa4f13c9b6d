package appserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.connect.ConnectConfigManager;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.mars.service.MarsServiceNative;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.ConfigStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import app.service.ServiceLocator;
import app.session.UserSession;
import mars.remote.MarsServiceProxy;
import webconfig.WebConfigProvider;

/**
 * For tests of the started app: the server stand-in on free ports of this machine, and the app's
 * custom-server setting pointed at it (the hosts are applied again, as a changed setting is). The long
 * link's service, a process of its own on a device, is bound as Android would: Robolectric hands the
 * app no binder by itself. The service gets the profile of the new hosts; the app connects the link
 * itself (ConnectApi.doConnect, which its login does once it has a token).
 */
public final class LocalServer {

    private static ServiceController<MarsServiceNative> service;
    private static AppServer current;

    private LocalServer() {
    }

    public static AppServer start() throws IOException {
        // what Android's runtime gives the app: the HTTP user agent
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        // and room on its storage, which a download checks before it writes a file of a known length
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        AppServer server = new AppServer();
        for (int tries = 1; ; tries++) {
            try {
                server.start(freePort(), freePort());
                break;
            } catch (BindException e) { // another process took a free port before the server bound it
                server.stop();
                if (tries == 3) {
                    throw e;
                }
            }
        }
        ConfigStore settings = ConfigStore.getDefault(CoreValue.application);
        settings.putString("MarsServiceProfile_Host", "127.0.0.1");
        settings.putInt("MarsServiceProfile_port_api", server.httpPort());
        settings.putInt("MarsServiceProfile_port_long", server.longPort());
        WebConfigProvider hosts = new WebConfigProvider();
        hosts.onBeforeConfig();
        hosts.useReleaseConfig();
        hosts.onConfigApplied();

        // what the app does once the hosts have changed: the connection takes the new profile
        ConnectConfigManager.INSTANCE.refreshConfig();

        // The service of the previous test still holds its long link (Mars is one per process).
        // The app's own start lets go of it too (CoreModule), but the app starts once per JVM here.
        if (service != null) {
            MarsServiceProxy.getInstance().stopService();
            service.destroy();
            current.stop();
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MarsServiceNative.class)
                .putExtra("profile", TransmitCenter.getInstance().getProfile());
        service = Robolectric.buildService(MarsServiceNative.class, intent).create();
        current = server;
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MarsServiceNative.class), service.get().onBind(intent));
        MarsServiceProxy.getInstance().checkAndStartService();
        shadowOf(Looper.getMainLooper()).idle();
        return server;
    }

    /**
     * A user of the server, logged in by the app as its account login does (id and password), up
     * to the long link's login with the token: requests that need the login can then be sent.
     */
    public static Accounts.User signIn(AppServer server) throws InterruptedException {
        Accounts.User user = server.accounts.create(Accounts.phoneKey(966, "500000001"));
        user.password = "pass" + user.id;
        ServiceLocator.getService(IJMUserService.class).getLoginManager()
                .iDOrPhoneLogin(1, "", String.valueOf(user.id), user.password);
        UserSession session = ServiceLocator.getService(IJMUserService.class).getUserSession();
        if (!await(() -> server.accounts.byToken(session.getToken()) == user && session.getMasterProfile().getId() == user.id)) {
            throw new AssertionError("the app's login did not reach the long link's login");
        }
        return user;
    }

    /** Runs the main looper until the condition holds, for at most 30 s of the server's answers (shared machines vary). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 30_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    private static int freePort() throws IOException {
        try (ServerSocket probe = new ServerSocket(0)) {
            return probe.getLocalPort();
        }
    }
}
