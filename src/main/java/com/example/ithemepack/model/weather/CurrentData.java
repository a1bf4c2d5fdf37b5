/*
 * Holds current-conditions data: a timestamp, a place name, main readings, rain, a sys block,
 * wind, visibility and a weather list. Every field starts with a non-null default, so a freshly
 * built object can be read without null checks. toString serializes it through the app's shared
 * Gson, and a static helper formats epoch milliseconds as text.
 */
package com.example.ithemepack.model.weather;

import android.text.format.DateFormat;

import com.example.ithemepack.App;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CurrentData {
    private long dt = 0;
    private Main main = new Main();
    private String name = "";
    private Rain rain = new Rain();
    private Sys_CurrentData sys = new Sys_CurrentData();
    private int timeZone = 0;
    private int visibility = 0;
    private ArrayList<Weather> weather = new ArrayList<>();
    private Wind wind = new Wind();

    /**
     * Truncates the one-hour rain amount toward zero, so 2.7 becomes 2; a null rain block yields
     * 0.
     */
    public int getRainFall() {
        return this.rain != null ? (int) this.rain.getOneH() : 0;
    }

    @Override
    public String toString() {
        return App.self().getGson().toJson(this);
    }

    /**
     * Takes milliseconds, not seconds. The calendar uses the device's default time zone with
     * English formatting, so the output does not follow the timeZone field.
     */
    public static String getTime(long millis, String format) {
        Calendar instance = Calendar.getInstance(Locale.ENGLISH);
        instance.setTimeInMillis(millis);
        return DateFormat.format(format, instance).toString();
    }

    public long getDt() {
        return this.dt;
    }

    public Main getMain() {
        return this.main;
    }

    public String getName() {
        return this.name;
    }

    public Sys_CurrentData getSys() {
        return this.sys;
    }

    public int getTimeZone() {
        return this.timeZone;
    }

    public int getVisibility() {
        return this.visibility;
    }

    public ArrayList<Weather> getWeather() {
        return this.weather;
    }

    public Wind getWind() {
        return this.wind;
    }

    public void setDt(long dt) {
        this.dt = dt;
    }

    public void setMain(Main main) {
        this.main = main;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setWeather(ArrayList<Weather> weather) {
        this.weather = weather;
    }

    public void setWind(Wind wind) {
        this.wind = wind;
    }
}
