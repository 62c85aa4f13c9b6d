package com.tellalor.sing.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalvenix.core.module.CoreModule;
import com.tellalor.sing.app.im.ImInit;
import com.tellalor.sing.app.room.JMRoomInit;
import com.tellalor.sing.app.user.JMUserInit;
import com.tellalor.sing.login.ui.LoginGuideActivity;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.module.ModuleManager;
import app.service.ServiceLocator;

/**
 * Robolectric creates the app's Application; its onCreate runs the init chain, which loads
 * the feature modules and makes their services reachable. The launcher's splash sends a fresh install
 * (no token) to the login guide, whose screen is saved to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class XAppStartTest {

    /** Each test's application starts Koin again, as the app's one process does once. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theAppStartsAndLoadsItsModules() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof XApp);
        shadowOf(Looper.getMainLooper()).idle();
        for (Class<?> module : new Class<?>[] {CoreModule.class, JMCommonInit.class, JMUserInit.class,
                JMRoomInit.class, ImInit.class}) {
            assertTrue(module.getName(), ModuleManager.getInstance().modules.containsKey(module));
        }
        assertNotNull(ServiceLocator.getService(IJMUserService.class));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSplashSendsAFreshInstallToLogin() throws Exception {
        // what Android's runtime gives the app: the HTTP user agent its reports send
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        shadowOf(Looper.getMainLooper()).idle();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity first = Robolectric.buildActivity(LoginGuideActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the lab's entry shows on snapshot builds only
        assertEquals(View.GONE, first.findViewById(com.tellalor.sing.login.R.id.gotolab).getVisibility());
        View screen = first.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream png = new FileOutputStream("target/first-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
