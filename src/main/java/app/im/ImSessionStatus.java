/*
 * Holds the IM SDK app id for the selected environment in the static status field, which
 * ImServiceImpl.start reads. status stays 0 until one of the use*Config methods runs, and until
 * then start does nothing.
 */
package app.im;

import app.core.ConfigProvider;

public class ImSessionStatus implements ConfigProvider {
    // IM SDK app ids per environment (placeholders)
    private static final int DEBUG_SDK_APP_ID = 1000000001;
    private static final int TEST_SDK_APP_ID = 1000000002;
    private static final int RELEASE_SDK_APP_ID = 1000000003;

    public static int status = 0;


    @Override
    public void onBeforeConfig() {

    }

    @Override
    public void useDebugConfig() {
        status = DEBUG_SDK_APP_ID;
    }

    @Override
    public void useTestConfig() {
        status = TEST_SDK_APP_ID;
    }

    @Override
    public void useReleaseConfig() {
        status = RELEASE_SDK_APP_ID;
    }

    @Override
    public void onConfigApplied() {

    }
}
