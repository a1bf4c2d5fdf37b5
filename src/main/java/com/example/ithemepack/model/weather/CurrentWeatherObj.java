/*
 * Holds the same current-conditions fields as CurrentData but with a Sys_CurrentWeather sys block,
 * each defaulted to a non-null value; toString renders it as JSON with the app's Gson.
 */
package com.example.ithemepack.model.weather;

import com.example.ithemepack.App;

import java.util.ArrayList;

public class CurrentWeatherObj {
    private long dt = 0;
    private Main main = new Main();
    private String name = "";
    private Rain rain = new Rain();
    private Sys_CurrentWeather sys = new Sys_CurrentWeather();
    private int timeZone = 0;
    private int visibility = 0;
    private ArrayList<Weather> weather = new ArrayList<>();
    private Wind wind = new Wind();

    /**
     * Returns the one-hour rain figure cut to whole units, so 0.9 gives 0, and returns 0 when rain
     * is null.
     */
    public int getRainFall() {
        return this.rain != null ? (int) this.rain.getOneH() : 0;
    }

    @Override
    public String toString() {
        // Serializes every field, nested objects included, so the result is a JSON document rather
        // than a short label.
        return App.self().getGson().toJson(this);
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

    public Sys_CurrentWeather getSys() {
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
