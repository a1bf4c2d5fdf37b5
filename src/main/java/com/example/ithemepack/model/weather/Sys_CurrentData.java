/*
 * Country plus sunrise and sunset stored as epoch seconds, with getters that return either the raw
 * seconds or a 24-hour clock string.
 */
package com.example.ithemepack.model.weather;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Locale;

public class Sys_CurrentData {
    private String country;
    private long sunrise;
    private long sunset;

    /**
     * Multiplies seconds by 1000 before formatting as hours and minutes; the device's default time
     * zone is used, not the location's.
     */
    public String getSunrise() {
        return getTime(this.sunrise * 1000, "kk:mm");
    }

    public String getSunset() {
        return getTime(this.sunset * 1000, "kk:mm");
    }

    public static String getTime(long millis, String format) {
        Calendar instance = Calendar.getInstance(Locale.ENGLISH);
        instance.setTimeInMillis(millis);
        return DateFormat.format(format, instance).toString();
    }

    public String getCountry() {
        return this.country;
    }

    public long getSunriseLong() {
        return this.sunrise;
    }

    public long getSunsetLong() {
        return this.sunset;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
