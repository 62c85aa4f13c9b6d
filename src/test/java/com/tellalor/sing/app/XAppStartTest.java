package com.tellalor.sing.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvenix.core.module.CoreModule;
import com.tellalor.sing.app.im.ImInit;
import com.tellalor.sing.app.room.JMRoomInit;
import com.tellalor.sing.app.user.JMUserInit;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.module.ModuleManager;
import app.service.ServiceLocator;

/**
 * Issue 2: Robolectric creates the app's Application; its onCreate runs the init chain, which loads
 * the feature modules and makes their services reachable.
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
}
