package com.tellalor.sing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tellalor.sing.login.R;
import com.tellalor.sing.widget.verify.VerificationCodeEditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputRoomPasswordDialogFragmentTest {

    /** Each test's application starts Koin again, as the app's one process does once. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }
    @Test
    public void roomPasswordDialogRefusesAShortPasswordAndHandsFourDigitsToItsCaller() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> passwords = new ArrayList<>();
        // as UserProvider.showInputRoomPasswordDialog shows it
        InputRoomPasswordDialogFragment fragment = new InputRoomPasswordDialogFragment();
        fragment.setCallback(pwd -> { passwords.add(pwd); return Unit.INSTANCE; });
        FragmentManager fm = activity.getSupportFragmentManager();
        fragment.show(fm, "InputRoomPasswordDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.getRootView();
        VerificationCodeEditText code = root.findViewById(R.id.verifyCodeView);
        TextView submit = root.findViewById(R.id.tvSubmit);
        assertTrue(root.findViewById(R.id.tvExit) instanceof TextView);

        code.setText("12");
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(passwords.isEmpty());
        assertEquals(activity.getString(R.string.please_input_four_number_password), ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.getDialog().isShowing());

        code.setText("4821");
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("4821"), passwords);
        assertNull(fm.findFragmentByTag("InputRoomPasswordDialogFragment"));
    }
}
