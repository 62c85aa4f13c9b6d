/*
 * Static helpers that read an Android Uri's host and query values, returning null for a null uri
 * and 0 through toLong for absent or unparsable numbers. The several getters with different names
 * forward to getParam or getLongParam.
 */
package route;

import android.net.Uri;

import java.util.Map;

/**
 * Reads the parts of an in-app uri (scheme://action?name=value): its action and its parameters.
 * A missing or malformed number reads as 0.
 */
public class RouteUtils {

    public static String getAction(Uri uri) {
        return uri == null ? null : uri.getHost();
    }

    public static String getParam(Uri uri, String name) {
        return uri == null ? null : uri.getQueryParameter(name);
    }

    public static String getString(Uri uri, String name) {
        return getParam(uri, name);
    }

    public static String getStringParam(Uri uri, String name) {
        return getParam(uri, name);
    }

    public static long getLongParam(Uri uri, String name) {
        return toLong(getParam(uri, name));
    }

    public static long getQueryParam(Uri uri, String name) {
        return getLongParam(uri, name);
    }

    public static int getQueryIntParam(Uri uri, String name) {
        // The cast keeps the low 32 bits, so "4294967297" reads as 1.
        return (int) toLong(getParam(uri, name));
    }

    public static int getInt(Map<String, String> params, String name) {
        // A null map, or a name missing from it, gives 0.
        return params == null ? 0 : (int) toLong(params.get(name));
    }

    private static long toLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42, while "4.5" throws and is caught
            // below.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
