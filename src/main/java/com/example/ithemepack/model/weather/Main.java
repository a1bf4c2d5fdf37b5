package com.example.ithemepack.model.weather;

public class Main {
    private float temp;
    private float temp_max;
    private float temp_min;
    private float feels_like;
    private float humidity;

    /**
     * Casts truncate toward zero, as in Temp, e.g. 23.9 gives 23.
     */
    public int getTemp() {
        return (int) this.temp;
    }

    public int getTemp_max() {
        return (int) this.temp_max;
    }

    public int getTemp_min() {
        return (int) this.temp_min;
    }

    public int getFeels_like() {
        return (int) this.feels_like;
    }

    public int getHumidity() {
        return (int) this.humidity;
    }
}
