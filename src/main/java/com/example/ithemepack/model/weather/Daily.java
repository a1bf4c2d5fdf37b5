/*
 * One day's forecast: a timestamp in seconds, a precipitation probability, temperatures and
 * weather conditions.
 */
package com.example.ithemepack.model.weather;

import java.util.ArrayList;

public class Daily {
    private long dt = 0;
    private float pop = 0.0f;
    private Temp temp = new Temp();
    private ArrayList<Weather> weather = new ArrayList<>();

    public long getDt() {
        return this.dt;
    }

    /**
     * Converts the stored 0–1 probability to a whole percent by truncation, so 0.999 becomes 99
     * rather than 100.
     */
    public int getPop() {
        return (int) (this.pop * 100.0f);
    }

    public Temp getTemp() {
        return this.temp;
    }

    public ArrayList<Weather> getWeather() {
        return this.weather;
    }

    public void setDt(long dt) {
        this.dt = dt;
    }

    public void setTemp(Temp temp) {
        this.temp = temp;
    }

    public void setWeather(ArrayList<Weather> weather) {
        this.weather = weather;
    }
}
