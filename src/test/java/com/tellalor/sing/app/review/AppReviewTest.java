package com.tellalor.sing.app.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dravivo.common.R;
import com.tellalor.sing.app.review.widget.JQRatingBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * The server asks a signed-in user in the hall to rate the app; the stars he taps are
 * reported as rated, and the write-a-review button shows; with five stars it starts Play's review
 * flow (the served review library; no Play Store answers here), whose answer closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppReviewTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aRatingIsReported() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AppServer server = LocalServer.start();
        FragmentActivity hall = (FragmentActivity) Walk.signIn(server, "501000050", "Rae");
        long rating = server.account.askRating(server.accounts.byPhone(Accounts.phoneKey(966, "501000050")).id);
        assertTrue(LocalServer.await(() -> hall.getSupportFragmentManager().findFragmentByTag("AppReviewDialog") != null));

        DialogFragment dialog = (DialogFragment) hall.getSupportFragmentManager().findFragmentByTag("AppReviewDialog");
        View stars = dialog.requireView().findViewById(R.id.mRatingBar);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, stars.getHeight() / 2f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, stars.getWidth() - 1, stars.getHeight() / 2f, 0));
        assertTrue(LocalServer.await(() -> server.account.hasRated(rating)));
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.writeReviewNowBtn).getVisibility());
        // five stars ask Play's review flow, which answers (no Play Store here), and the dialog closes
        assertEquals(5f, ((JQRatingBar) stars).getRating(), 0f);
        dialog.requireView().findViewById(R.id.writeReviewNowBtn).performClick();
        assertTrue(LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return hall.getSupportFragmentManager().findFragmentByTag("AppReviewDialog") == null;
        }));
    }
}
