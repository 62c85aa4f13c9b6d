package com.lansabex.action;

/**
 * The URL scheme of the hybrid engine: links and bridge calls of a page start with
 * "{scheme}://".
 */
public class DispatcherManager {
    private static final String DEFAULT_SCHEME = "hybrid";

    public static String getDefaultScheme() {
        return DEFAULT_SCHEME;
    }
}
