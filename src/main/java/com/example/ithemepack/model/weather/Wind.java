package com.example.ithemepack.model.weather;

public class Wind {
    private float speed;

    /**
     * The speed as the service sends it, in the units the request asked for.
     */
    public float getSpeed() {
        return this.speed;
    }
}
