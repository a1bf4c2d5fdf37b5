/*
 * Gives a context whose configuration uses the language saved in SharedPreferencesGlobalUtil and
 * also makes that language the default LocaleList. On failure it logs the error and wraps the
 * unchanged context.
 */
package com.example.ithemepack.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import java.util.Locale;

public class LocaleHelper {
    public static ContextWrapper updateContextLocale(Context context) {
        try {
            Resources res = context.getResources();
            Configuration configuration = res.getConfiguration();
            LocaleList localeList = new LocaleList(new Locale(SharedPreferencesGlobalUtil.getLanguage(context)));
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            // From API 25 a new configuration context is created; older versions update the shared
            // Resources in place instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                context = context.createConfigurationContext(configuration);
            } else {
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
        } catch (Exception e) {
            Log.e("updateContextLocale", e.toString());
        }
        return new ContextWrapper(context);
    }
}
