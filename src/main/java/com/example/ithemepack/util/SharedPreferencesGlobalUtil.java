/*
 * Persists app-wide settings and unlock state as strings in the private "preferences_global"
 * store. getValue and setValue are the base pair, and the long and unlock helpers build on them.
 * Those helpers convert numbers and booleans to and from text, defaulting to 0 or false when a key
 * is missing or unparseable. The icon, widget, wallpaper and battery checks consult the shared
 * PopupNetworkAds.IS_PRO flag first, which setVipSub raises, so a subscriber passes them without
 * any stored unlock keys. The language pair reads and writes the same store directly.
 */
package com.example.ithemepack.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.ithemepack.App;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget22_1;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget22_2;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget42_1;

import java.text.DecimalFormat;

import theme.ads.PopupNetworkAds;

public class SharedPreferencesGlobalUtil {

    public static final String LANGUAGE = "LANGUAGE";

    /**
     * Returns null when the key has never been stored or was removed.
     */
    public static String getValue(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("preferences_global", Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    /**
     * A null value deletes the key instead of storing it, and commit writes synchronously before
     * returning.
     */
    public static void setValue(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("preferences_global", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value != null) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        editor.commit();
    }

    /**
     * Missing, empty and unparseable text all yield 0, so "12abc" reads as 0, the same as an
     * absent key.
     */
    public static long getLongValue(Context context, String key) {
        String value = getValue(context, key);
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Stores the decimal text, so 1500 becomes "1500".
     */
    public static void setLongValue(Context context, String key, long value) {
        setValue(context, key, value + "");
    }

    /**
     * True when the stored number is nonzero; setVipSub writes 1 or 0.
     */
    public static boolean isVipSub() {
        return (int) getLongValue(App.self(), "IS_VIP_SUB") != 0;
    }

    /**
     * Subscribing also raises IS_PRO for the running process; the false branch only stores 0.
     */
    public static void setVipSub(boolean isSub) {
        if (isSub) {
            PopupNetworkAds.IS_PRO = true;
            setLongValue(App.self(), "IS_VIP_SUB", 1);
        } else {
            setLongValue(App.self(), "IS_VIP_SUB", 0);
        }
    }

    /**
     * Defaults to "en" when nothing was saved under LANGUAGE.
     */
    public static final String getLanguage(Context context)
    {
        return context.getSharedPreferences("preferences_global", Context.MODE_PRIVATE).
                getString(LANGUAGE, "en");
    }

    /**
     * The store comes from App.self() and apply writes asynchronously. The app language is then
     * switched, and each of the three clock widget classes clears its minutes bitmap map. Any
     * exception is swallowed, which skips the remaining steps.
     */
    public static final void setLanguage(Context context, String language)
    {
        try {
            App.self().getSharedPreferences("preferences_global", Context.MODE_PRIVATE).edit().
                    putString(LANGUAGE, language).apply();
            App.self().setLanguage(language);
            ClockDigitalWidget22_1.clearMapMinutesBitmap();
            ClockDigitalWidget22_2.clearMapMinutesBitmap();
            ClockDigitalWidget42_1.clearMapMinutesBitmap();
        } catch (Exception e) {}
    }

    /**
     * Pro status and a zero price unlock before any lookup. Otherwise the key is built from value,
     * so "rainbow" gives "Unlock_Icons_rainbow", and only stored text equal to "true", ignoring
     * case, counts.
     */
    public static boolean isUnlock_Icons(Context context, String value, long price) {
        if (PopupNetworkAds.IS_PRO) {
            return true;
        }
        if (price == 0) {
            return true;
        }
        String key = "Unlock_Icons_" + value;
        String v = getValue(context, key);
        if (TextUtils.isEmpty(v)) {
            v = "false";
        }
        try {
            return Boolean.parseBoolean(v);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setUnlock_Icons(Context context, String value) {
        String key = "Unlock_Icons_" + value;
        setValue(context, key, "true");
    }

    /**
     * Same order as the icon check, with the key combining both parts, so t "clock" and value "3"
     * give "Unlock_Widget_clock_3".
     */
    public static boolean isUnlock_Widget(Context context, String t, String value, long price) {
        if (PopupNetworkAds.IS_PRO) {
            return true;
        }
        if (price == 0) {
            return true;
        }
        String key = "Unlock_Widget_" + t + "_" + value;
        String v = getValue(context, key);
        if (TextUtils.isEmpty(v)) {
            v = "false";
        }
        try {
            return Boolean.parseBoolean(v);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setUnlock_Widget(Context context, String t, String value) {
        String key = "Unlock_Widget_" + t + "_" + value;
        setValue(context, key, "true");
    }

    /**
     * There is no price argument, so only IS_PRO or a stored "true" unlocks.
     */
    public static boolean isUnlock_Battery(String value) {
        if (PopupNetworkAds.IS_PRO) {
            return true;
        }
        String key = "Unlock_Battery_" + value;
        String v = getValue(App.self(), key);
        if (TextUtils.isEmpty(v)) {
            v = "false";
        }
        try {
            return Boolean.parseBoolean(v);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes "true" through setValue; nothing in this class stores false again.
     */
    public static void setUnlock_Battery(String value) {
        String key = "Unlock_Battery_" + value;
        setValue(App.self(), key, "true");
    }

    public static boolean isUnlock_Wallpaper(Context context, String value, long price) {
        if (PopupNetworkAds.IS_PRO) {
            return true;
        }
        if (price == 0) {
            return true;
        }
        String key = "Unlock_Wallpaper_" + value;
        String v = getValue(context, key);
        if (TextUtils.isEmpty(v)) {
            v = "false";
        }
        try {
            return Boolean.parseBoolean(v);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setUnlock_Wallpaper(Context context, String value) {
        String key = "Unlock_Wallpaper_" + value;
        setValue(context, key, "true");
    }

    /**
     * Returns 0 until setTimeAutoRate has been called.
     */
    public static long getTimeAutoRate(Context context) {
        return getLongValue(context, "TimeAutoRate");
    }

    /**
     * Stores the current time in epoch milliseconds.
     */
    public static void setTimeAutoRate(Context context) {
        setLongValue(context, "TimeAutoRate", System.currentTimeMillis());
    }

    public static long getCoin(Context context){
        return getLongValue(context, "COIN_TOTAL");
    }

    /**
     * Groups thousands, so 1234567 becomes "1,234,567" using the default locale's separator, and 0
     * gives "0".
     */
    public static String getCoinText(Context context) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(getCoin(context));
    }

    /**
     * Replaces the total rather than adding to it.
     */
    public static void setCoin(Context context,long coin){
        setLongValue(context,"COIN_TOTAL", coin);
    }

}
