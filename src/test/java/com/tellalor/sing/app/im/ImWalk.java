package com.tellalor.sing.app.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sdk.im.WhaleImSdk;
import com.tellalor.sdk.im.remote.IMServiceImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** For walks of the IM and call screens: the IM service's binder, and what the screens show. */
public final class ImWalk {

    private ImWalk() {
    }

    /**
     * The IM SDK's service, a process of its own on a device, bound as Android would: Robolectric
     * hands the app no binder by itself (WhaleImSdk.initSDK binds it when the IM service starts).
     */
    public static void bindImService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, IMServiceImpl.class);
        IBinder binder = Robolectric.buildService(IMServiceImpl.class, intent).create().get().onBind(intent);
        ComponentName name = new ComponentName(app, IMServiceImpl.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
        if (WhaleImSdk.sdkInited) {
            WhaleImSdk.ServiceHolder.getInstance().onServiceDisconnected(name);
            WhaleImSdk.ServiceHolder.getInstance().onServiceConnected(name, binder);
        }
    }

    /** Whether a view on screen, in the tree under view, shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The row of a list on screen under view (view itself or a list in it) that shows the text, after
     * the next frame (a list lays its rows out then), if any.
     */
    public static View row(View view, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return rowIn(view, text);
    }

    private static View rowIn(View view, String text) {
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View row = ((RecyclerView) view).getChildAt(i);
                if (row.getHeight() > 0 && shows(row, text)) {
                    return row;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this class under view, if any. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An SVGA movie (a zip of its movie.spec) of so many frames, 20 a second. */
    public static byte[] movie(int frames) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            zip.write(("{\"movie\":{\"viewBox\":{\"width\":8,\"height\":8},\"fps\":20,\"frames\":" + frames + "}}").getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
