/*
 * One hourly forecast entry: a timestamp, main readings, a weather list and a precipitation
 * probability that the constructor leaves at its default of 0.
 */
package com.example.ithemepack.model.weather;

import java.util.ArrayList;

public class Hourly {
    private long dt = 0;
    private Main main = new Main();
    private float pop;
    private ArrayList<Weather> weather = new ArrayList<>();

    public Hourly(long dt, Main main, ArrayList<Weather> weather) {
        this.dt = dt;
        this.main = main;
        this.weather = weather;
    }

    public long getDt() {
        return this.dt;
    }

    public Main getMain() {
        return this.main;
    }

    /**
     * Whole-percent form of pop, truncated, so 0.5 gives 50; an unset pop gives 0.
     */
    public int getPop() {
        return (int) (this.pop * 100.0f);
    }

    public ArrayList<Weather> getWeather() {
        return this.weather;
    }
}
