/*
 * Checks ARouter's generated route tables against ARouter's registry once the Robolectric
 * application has started. Each table class on the class path is instantiated and loaded into a
 * map. Route paths are completed through LogisticsCenter and checked for destination and kind, and
 * providers are fetched by interface. Mismatches are collected as text and asserted empty. A
 * second test sends a path uri through the app's router chain.
 */
package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellalor.sing.mine.wallet.MyWalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import appserver.LocalServer;
import route.RouteRequest;

/**
 * The route tables (the classes of com.alibaba.android.arouter.routes) as the app's own
 * start registers them: every path of every table leads ARouter to its class, of the kind its route
 * type says, and every provider of the app is found by its interface.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    @After
    public void stopKoin() {
        // Stops the global Koin context the test's application started, so the next test's start
        // begins without one.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void everyPathOfTheTablesLeadsToItsClass() throws Exception {
        // Runs what the application's start posted to the main looper before any lookup is made.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> wrong = new ArrayList<>();
        int paths = 0;
        for (Class<?> table : tables()) {
            Map<String, RouteMeta> routes = new HashMap<>();
            // Each table needs a no-argument constructor; a failing reflective call ends the test
            // with an exception.
            Object tableObject = table.getDeclaredConstructor().newInstance();
            // Tables of other kinds, such as roots or interceptor groups, are skipped.
            if (tableObject instanceof IRouteGroup) {
                ((IRouteGroup) tableObject).loadInto(routes);
                for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
                    paths++;
                    Postcard card = ARouter.getInstance().build(route.getKey());
                    try {
                        // Completion fills the postcard's destination and type from the registry;
                        // an unknown path is recorded and the loop moves on.
                        LogisticsCenter.completion(card);
                    } catch (NoRouteFoundException e) {
                        wrong.add(route.getKey() + ": not registered (" + table.getSimpleName() + ")");
                        continue;
                    }
                    Class<?> screen = route.getValue().getDestination();
                    // For example, an activity path must come back with the same class, and kindOf
                    // must give ACTIVITY, its RouteType's name.
                    if (card.getDestination() != screen || !kindOf(screen).equals(route.getValue().getType().name())) {
                        wrong.add(route.getKey() + ": " + card.getDestination() + " " + kindOf(screen));
                    }
                }
            } else if (tableObject instanceof IProviderGroup && !table.getSimpleName().endsWith("arouterapi")) {
                ((IProviderGroup) tableObject).loadInto(routes);
                for (Map.Entry<String, RouteMeta> provider : routes.entrySet()) {
                    // Keys of a provider table are interface names; Class.forName throws for one
                    // not on the class path.
                    Object found = ARouter.getInstance().navigation(Class.forName(provider.getKey()));
                    if (found == null || found.getClass() != provider.getValue().getDestination()) {
                        wrong.add(provider.getKey() + ": " + found);
                    }
                }
            }
        }
        // Guards against a scan that found no tables, which would otherwise pass with nothing
        // checked.
        assertTrue(paths > 100);
        // Comparing with an empty list reports every wrong entry in a single failure message.
        assertEquals(Collections.emptyList(), wrong);
    }

    /** A path uri, which the actions' router passes on, is opened by the next router of the chain. */
    @Test
    public void aPathUriIsOpenedByTheNextRouter() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Router.route(new RouteRequest(RuntimeEnvironment.getApplication(), Uri.parse("/mine/wallet"), null)));
        // Waits for a start to be recorded; peek leaves it in place for the check below.
        assertTrue(LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals(MyWalletActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static String kindOf(Class<?> screen) {
        // The three names match RouteType's; any other class gives its superclass's name, which
        // then shows in the failure text.
        return Activity.class.isAssignableFrom(screen) ? "ACTIVITY"
                : Fragment.class.isAssignableFrom(screen) ? "FRAGMENT"
                : IProvider.class.isAssignableFrom(screen) ? "PROVIDER" : screen.getSuperclass().getName();
    }

    /** The route tables: the classes of ARouter's routes package on the class path. */
    private static Set<Class<?>> tables() throws Exception {
        String pkg = "com.alibaba.android.arouter.routes";
        Set<Class<?>> tables = new LinkedHashSet<>();
        // Lists every class-path root holding the package; the set drops a class found under two
        // roots.
        for (URL dir : Collections.list(RoutesTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
            // Only directory roots are read; list() gives null for a non-directory, taken as no
            // files.
            String[] names = new File(dir.toURI()).list();
            for (String name : names == null ? new String[0] : names) {
                if (name.endsWith(".class")) {
                    // Strips the .class suffix to get the binary name, so nested classes with $
                    // load too.
                    tables.add(Class.forName(pkg + "." + name.substring(0, name.length() - ".class".length())));
                }
            }
        }
        return tables;
    }
}
