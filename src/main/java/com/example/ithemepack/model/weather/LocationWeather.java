package com.example.ithemepack.model.weather;

/**
 * A place to load weather for. Latitude and longitude are kept as the strings put into the URL.
 */
public class LocationWeather {
    private String id;
    private String name;
    private String latitude;
    private String longitude;
    private String address;

    public LocationWeather(String id, String name, String latitude, String longitude, String address) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
