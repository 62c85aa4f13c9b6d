package com.tellalor.sing.app;

import com.liulishuo.okdownload.OkDownload;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * On a device OkDownload gets the app's context from its library's content provider, which Robolectric
 * doesn't install: here its first use builds it on the test's application, as that provider would.
 */
@Implements(OkDownload.class)
public class ShadowOkDownload {

    @Resetter
    public static void reset() {
        ReflectionHelpers.setStaticField(OkDownload.class, "singleton", null);
    }

    @Implementation
    protected static OkDownload with() {
        synchronized (OkDownload.class) {
            OkDownload okDownload = ReflectionHelpers.getStaticField(OkDownload.class, "singleton");
            if (okDownload == null) {
                okDownload = new OkDownload.Builder(RuntimeEnvironment.getApplication()).build();
                ReflectionHelpers.setStaticField(OkDownload.class, "singleton", okDownload);
            }
            return okDownload;
        }
    }
}
