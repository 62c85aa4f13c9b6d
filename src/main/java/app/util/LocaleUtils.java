/*
 * Keeps the app in either Arabic or English. The chosen code is stored in SharedData under
 * CURRENT_LANGUAGE and read back with the system language as fallback. updateLocale applies it by
 * changing the process default locale and updating the Resources configuration, then returns a
 * context built from the new configuration.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.dalsarel.data.SharedData;

import java.util.Locale;

public class LocaleUtils {
    public static final void setLanguage(Context context, String language, String country) {
        if ((context != null) && (!TextUtils.isEmpty(language))) {
            // Any language other than ar selects English, yet the raw code is stored, and
            // getLanguage later folds it to en. country is not used.
            updateLocale(context, "ar".equals(language) ? new Locale("ar", "") : Locale.ENGLISH);
            SharedData.getInstance().putString("CURRENT_LANGUAGE", language);
        }
    }

    public static final String getLanguage() {
        String v = SharedData.getInstance().getString("CURRENT_LANGUAGE", getSystemLocale().getLanguage());
        // For example, a stored or system value of fr returns en.
        return "ar".equals(v) ? v : "en";
    }


    public static Locale getLocale() {
        if ("ar".equals(getLanguage())) {
            return new Locale("ar", "");
        }

        return Locale.ENGLISH;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("ObsoleteSdkInt")
    public static Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("ObsoleteSdkInt")
    public static Context updateLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy, so the Resources configuration is changed only through
        // updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            configuration.setLocale(locale);
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // The layout direction and font-scale reset below come after updateConfiguration, so they
        // reach only the returned context.
        configuration.setLayoutDirection(locale);


        if (configuration.fontScale != 1) {
            configuration.fontScale = (float) 1;
        }

        return context.createConfigurationContext(configuration);
    }

    /**
     * 为context应用当前保存的语言
     */
    public static Context applyCurrentLocale(Context context) {
        return updateLocale(context, getLocale());
    }
}
