package com.tellalor.sing.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.log.Logger;

/**
 * Files packed in the app's assets.
 */
public class AssetUtils {

    private static final String PACKAGE_NAME_ASSET = "assets/package_name";

    /**
     * The package name the app was built for, from its asset "package_name" (read through the
     * class loader, as it is needed before the Application has a context); "" when missing.
     */
    public static String readPackageName() {
        try (InputStream in = AssetUtils.class.getClassLoader().getResourceAsStream(PACKAGE_NAME_ASSET)) {
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            Logger.error("AssetUtils", "read package name failed", e);
            return "";
        }
    }
}
