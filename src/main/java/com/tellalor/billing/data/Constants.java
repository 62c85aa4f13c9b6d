/*
 * Holds two product identifier strings and one static boolean flag. The flag is volatile, so a
 * value written through setUSE_FAKE_SERVER on one thread is seen by getUSE_FAKE_SERVER on any
 * other.
 */
package com.tellalor.billing.data;

import org.jetbrains.annotations.NotNull;

public final class Constants {

    // Google Play product IDs
    @NotNull
    public static final String BASIC_PRODUCT = "com.dravivo.living.sku.coin.10000";
    @NotNull
    public static final String PREMIUM_PRODUCT = "premium_subscription";

    private static volatile boolean USE_FAKE_SERVER;

    @NotNull
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }

    public final boolean getUSE_FAKE_SERVER() {
        return USE_FAKE_SERVER;
    }

    public final void setUSE_FAKE_SERVER(boolean value) {
        USE_FAKE_SERVER = value;
    }

}
