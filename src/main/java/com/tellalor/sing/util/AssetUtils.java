package com.tellalor.sing.util;

import android.content.Context;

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

    /**
     * The text of the asset file (UTF-8); null when it can't be read.
     */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.error("AssetUtils", "read asset " + fileName + " failed", e);
            return null;
        }
    }
}
