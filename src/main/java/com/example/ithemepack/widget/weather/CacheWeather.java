package com.example.ithemepack.widget.weather;

import android.content.Context;
import android.text.TextUtils;

import com.example.ithemepack.util.CacheUtil;

/**
 * The weather cache, in CacheUtil files: the current data and forecast JSON of each place under
 * the place's key, and the device's last location and its name. A place's key is the sum of its
 * latitude and longitude rounded to 3 decimals, the measure WeatherUtil compares places by.
 */
public class CacheWeather {
    private static final String CURRENT_DATA = "weather_current_";
    private static final String FORECAST = "weather_forecast_";
    private static final String MY_LOCATION = "weather_my_location";
    private static final String MY_LOCATION_NAME = "weather_my_location_name";

    /**
     * Returns null when lat or lon is not a number.
     */
    public static String getSumLatLon(String lat, String lon) {
        try {
            return String.valueOf((double) Math.round((Double.parseDouble(lat) + Double.parseDouble(lon)) * 1000) / 1000);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null while no location is stored.
     */
    public static String getMyLocationSumLatLon(Context context) {
        String[] myLocation = getMyLocation(context);
        return myLocation == null ? null : getSumLatLon(myLocation[0], myLocation[1]);
    }

    public static void saveCurrentData(Context context, String json, String key) {
        CacheUtil.writeToFile(context, CURRENT_DATA + key, json);
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public static String getCurrentData(Context context, String key) {
        return CacheUtil.readFromFile(context, CURRENT_DATA + key).trim();
    }

    public static void saveForecast(Context context, String json, String key) {
        CacheUtil.writeToFile(context, FORECAST + key, json);
    }

    public static String getForecast(Context context, String key) {
        return CacheUtil.readFromFile(context, FORECAST + key).trim();
    }

    public static void saveMyLocation(Context context, double lat, double lon) {
        CacheUtil.writeToFile(context, MY_LOCATION, lat + "," + lon);
    }

    /**
     * Returns {lat, lon}, or null while no location is stored.
     */
    public static String[] getMyLocation(Context context) {
        String myLocation = CacheUtil.readFromFile(context, MY_LOCATION).trim();
        if (TextUtils.isEmpty(myLocation)) {
            return null;
        }
        String[] latLon = myLocation.split(",");
        return latLon.length == 2 ? latLon : null;
    }

    public static void saveMyLocationName(Context context, String name) {
        CacheUtil.writeToFile(context, MY_LOCATION_NAME, name);
    }
}
