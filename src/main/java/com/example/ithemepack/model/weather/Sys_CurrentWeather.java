/*
 * Holds a country along with sunrise and sunset seconds; only country has both a getter and a
 * setter.
 */
package com.example.ithemepack.model.weather;

public class Sys_CurrentWeather {
    private String country;
    private long sunrise;
    private long sunset;

    public String getCountry() {
        return this.country;
    }

    public String getSunrise() {
        return "Sys.getSunrise";
    }

    public String getSunset() {
        return "Sys.getSunset";
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
