package com.tellalor.sing.util;

import app.util.LocaleUtils;

/**
 * 当前语言判断
 */
public class LocaleHelper {

    /**
     * True when the app runs in Arabic (the chosen language, or the system's if none was chosen).
     */
    public static boolean isLocalAr() {
        return "ar".equals(LocaleUtils.getLanguage());
    }
}
