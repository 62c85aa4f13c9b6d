package appserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tellalor.sing.login.R;
import com.tellalor.sing.login.widget.SerialnumberLayout;
import com.tellalor.sing.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A user's walk through the started app: the launcher, the screens the app starts (each created
 * and resumed with the intent the app built, as Android would), and the login screens.
 */
public final class Walk {
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    private Walk() {
    }

    /**
     * The launcher (the server stand-in started first), as the user opens the app: the screen the
     * splash opens.
     */
    public static Activity launch() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // the user opens the app anew: screens started before and not followed are behind him
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        return follow();
    }

    /**
     * From the launcher of a fresh install, the user of this phone (of the app's first zone, 966)
     * signs in with the SMS code the server sent, and goes on to the hall: returns the hall.
     * A new phone is made a user with a complete profile first, as one who signed up before.
     */
    public static Activity signIn(AppServer server, String phone, String nickname) throws Exception {
        Accounts.User user = server.accounts.byPhone(Accounts.phoneKey(966, phone));
        if (user == null) {
            user = server.accounts.create(Accounts.phoneKey(966, phone));
        }
        user.nickname = nickname;
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2)); // the SMS cool-down and click throttles count from boot
        Activity guide = launch();
        guide.findViewById(R.id.flPhoneLogin).performClick();
        Activity input = follow();
        ((EditText) input.findViewById(R.id.etInputPhone)).setText(phone);
        input.findViewById(R.id.llNext).performClick();
        Activity sms = follow();
        String code = server.accounts.sentCode(user.phone);
        assertNotNull("no SMS code was sent to " + user.phone, code);
        ((SerialnumberLayout) sms.findViewById(R.id.mVerifyCodeView)).getFirstEditText().setText(code);
        Accounts.User signedIn = user;
        Activity next = follow();
        assertTrue(LocalServer.await(() -> server.accounts.byToken(app.service.ServiceLocator
                .getService(com.tellalor.sing.service.user.IJMUserService.class).getUserSession().getToken()) == signedIn));
        return next;
    }

    /**
     * The next activity the app starts (waiting up to 30 s for the server's answers), created,
     * started and resumed with the intent the app built.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow() throws InterruptedException {
        assertTrue("no screen was started",
                LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** follow(), checking the screen's class. */
    public static <T extends Activity> T follow(Class<T> expected) throws InterruptedException {
        T next = follow();
        assertEquals(expected, next.getClass());
        return next;
    }

    /**
     * A screen the caller started for a result has finished: its result goes back to the caller,
     * as Android hands it on.
     */
    public static void back(Activity finished, Activity caller) {
        assertTrue("the screen did not finish", finished.isFinishing());
        result(caller, finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * The answer of a screen the caller started for a result (its request intent): the caller is
     * paused while it was away, gets the result and is resumed, as Android does.
     */
    public static void result(Activity caller, Intent request, int resultCode, Intent data) {
        ActivityController<?> controller = CONTROLLERS.get(caller);
        if (controller != null) {
            controller.pause();
        }
        shadowOf(caller).receiveResult(request, resultCode, data);
        if (controller != null) {
            controller.resume();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The system picker's answer to the caller's request (its intent): a small picture the user
     * picked, written to the caller's cache under this name; the file.
     */
    public static File pick(Activity caller, Intent picker, String name) throws IOException {
        File picture = new File(caller.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        result(caller, picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return picture;
    }

    /** A click on the view of this id, as the user taps it, and the main looper run. */
    public static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceName(id), view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap on the middle of this view, shown on screen: the touch goes to its window's root,
     * through every parent that may take it on the way, and the main looper runs.
     */
    public static void finger(View view) {
        assertTrue("not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click on the view under root that shows this text (a tab's title), and the main looper run. */
    public static void tapText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
