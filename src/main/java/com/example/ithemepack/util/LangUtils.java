package com.example.ithemepack.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class LangUtils {
    // Chức năng: Thiết lập lại ngôn ngữ ứng dụng
    public static void setAppLocale(Activity activity, String languageCode, Class<?> activityClass) {
        // B1: Tạo lại LocaleList cho ngôn ngữ mới
        Locale newLocale = new Locale(languageCode);
        // The list holds only the new locale, so any other user locales are dropped from the
        // process default.
        LocaleList localeList = new LocaleList(newLocale);
        LocaleList.setDefault(localeList);

        // B2: Cập nhật cho context hiện tại
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        config.setLocales(localeList);
        res.updateConfiguration(config, res.getDisplayMetrics());

        // B3: Tạo lại Activity để áp dụng ngay
        Intent refreshIntent = new Intent(activity, activityClass);
        // Clearing the whole task makes every screen recreate with the new configuration.
        activity.finishAffinity(); // Xoá luôn toàn bộ stack các activity cũ
        activity.startActivity(refreshIntent);
    }

    // Chức năng: Cập nhật lại ngôn ngữ cho toàn bộ app khi cần thiết
    /**
     * @return trả về true nếu có cập nhật ngôn ngữ
     */
    public static boolean updateLanguage(Context context, String lang) {
        // A null or empty language falls back to English.
        if (TextUtils.isEmpty(lang))
            lang = "en";
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        return updateResources(context.getApplicationContext(), locale);
    }

    /**
     * Returns false and changes nothing when the current first locale has the same language; only
     * the language is compared, so a region difference counts as equal.
     */
    private static boolean updateResources(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale currentLang = configuration.getLocales().get(0);
        // If there is no current locale, the exception is logged and the update still goes ahead.
        try {
            if (currentLang.getLanguage().equals(locale.getLanguage()))
                return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also records the choice through AppCompat so later activities pick it up.
        AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.create(locale)
        );
        Configuration newConfig = new Configuration(configuration);
        setLocaleApi24(newConfig, locale);
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        return true;
    }

    /**
     * Puts target first, then the default locales; the LinkedHashSet keeps insertion order and
     * skips duplicates, e.g. default [fr, en] with target en gives [en, fr].
     */
    private static void setLocaleApi24(Configuration config, Locale target) {
        LocaleList all = LocaleList.getDefault();
        Set<Locale> set = new LinkedHashSet<>(all.size() + 1);

        // bring the target locale to the front of the list
        set.add(target);

        for (int i = 0; i < all.size(); i++) {
            // append other locales supported by the user
            set.add(all.get(i));
        }

        Locale[] locales = set.toArray(new Locale[0]);
        config.setLocales(new LocaleList(locales));
    }
}
