package app.display2;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;

/**
 * Name of the current process. Secondary processes are named "package:suffix", so the main
 * process is the one without a colon. An unknown name is returned as "" and read again next time.
 */
public final class ProcessNameHelper {
    private static volatile String sProcessName;

    private ProcessNameHelper() {
    }

    public static String getCurrentProcessName() {
        if (TextUtils.isEmpty(sProcessName)) {
            sProcessName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : readCmdline();
        }
        return sProcessName == null ? "" : sProcessName;
    }

    public static String getProcessName() {
        return getCurrentProcessName();
    }

    public static String getProcessName(Context context) {
        return getCurrentProcessName();
    }

    public static boolean isMainProcess() {
        return !getCurrentProcessName().contains(":");
    }

    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            while (length < buffer.length && (read = in.read()) > 0) {
                buffer[length++] = (byte) read;
            }
            return new String(buffer, 0, length, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
