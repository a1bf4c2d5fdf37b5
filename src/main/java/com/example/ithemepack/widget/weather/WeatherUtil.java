/*
 * Fetches OpenWeatherMap current conditions and forecasts for the device location, caches them
 * through CacheWeather, and triggers redraws of the weather widgets. The cache readers
 * getCurrentDataCache and getForecastCache return stored data. On a miss or a stale entry they
 * start a background chain: a checkLoad method asks loadMyLocation for a fix, a load method
 * fetches through currentData or forecast and saves the result, and updateWidgetWeather redraws.
 * Static timestamps throttle these server loads, and a static counter caps how many
 * location-update registrations loadMyLocation makes. refreshDataExport copies the cached data for
 * the device location into the two public export fields.
 */
package com.example.ithemepack.widget.weather;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.ithemepack.App;
import com.example.ithemepack.model.weather.CurrentData;
import com.example.ithemepack.model.weather.Daily;
import com.example.ithemepack.model.weather.Forecast;
import com.example.ithemepack.model.weather.Hourly;
import com.example.ithemepack.model.weather.LocationSearchObj;
import com.example.ithemepack.model.weather.LocationWeather;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import theme.ads.MySingleton;

/**
 * Static-only helper whose state lives in static fields that are written both from location
 * callbacks and from the worker threads started here.
 */
public class WeatherUtil {

    /**
     * URL templates: the three tokens are swapped with String.replace for latitude, longitude and
     * the language from SharedPreferencesGlobalUtil, and a units parameter may be appended after
     * that. Each template must keep those exact tokens for the replacement to work.
     */
    private static final String URL_CURRENT_DATA = "https://api.openweathermap.org/data/2.5/weather?lat=xxxLATxxx&lon=yyyLONyyy&lang=xxxLANGxxx&appid=YOUR_OPENWEATHERMAP_APP_ID";
    private static final String URL_FORECAST_HOURLY = "https://pro.openweathermap.org/data/2.5/forecast/hourly?lat=xxxLATxxx&lon=yyyLONyyy&lang=xxxLANGxxx&appid=YOUR_OPENWEATHERMAP_APP_ID";
    private static final String URL_FORECAST_DAILY = "https://api.openweathermap.org/data/2.5/forecast/daily?lat=xxxLATxxx&lon=yyyLONyyy&lang=xxxLANGxxx&appid=YOUR_OPENWEATHERMAP_APP_ID";

    /**
     * In-memory cache of place names keyed by CacheWeather.getSumLatLon. It receives only
     * non-empty names and lasts as long as the process.
     */
    private static HashMap<String, String> listName = new HashMap<>();

    /**
     * Resolves a place name for the coordinates, trying the name cache first and then a
     * synchronous Geocoder lookup limited to one result. Returns null when lat or lon doesn't
     * parse, the geocoder returns null, the list is empty (get(0) throws and the catch absorbs it)
     * or both area fields are empty.
     */
    public static String getAddressString(Context context, String lat, String lon) {
        String result = null;
        try {
            String sumLatLon = CacheWeather.getSumLatLon(lat, lon);
            if (!TextUtils.isEmpty(sumLatLon) && listName != null) {
                String name = listName.get(sumLatLon);
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(lat), Double.parseDouble(lon), 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                // The joined address lines feed only the log message below; the returned value
                // comes from the area fields.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                String city = returnedAddress.getSubAdminArea();
                String state = returnedAddress.getAdminArea();
                String cityState;
                // The sub-admin area is preferred, and the admin area is used only when the
                // sub-admin area is empty or null.
                if (!TextUtils.isEmpty(city)) {
                    cityState = city;
                } else {
                    cityState = state;
                }

                result = cityState;

                // Only non-empty names are cached, so an empty lookup is retried on the next call
                // instead of being remembered.
                if (!TextUtils.isEmpty(cityState)) {
                    if (listName == null) {
                        listName = new HashMap<>();
                    }
                    listName.put(sumLatLon, cityState);
                }
                LogUtil.w("XXX address   " + strReturnedAddress.toString());
            } else {
                LogUtil.w("XXX address   No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("XXX address    Canont get Address!");
        }
        return result;
    }

    /**
     * True only when both coarse and fine location are granted, whereas loadMyLocation proceeds
     * when either one is.
     */
    public static boolean isPermissionLocation(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests current conditions for one location and reports through weatherListener. Missing
     * coordinates fail at once, with a null exception. Otherwise the URL is built and queued
     * inside TasksRun.call, and the Volley callbacks deliver onResult(CurrentData) or onFailure. A
     * successful response also overwrites the name and address on locationWeather.
     */
    private static void currentData(final Context context, final LocationWeather locationWeather,
                                    final WeatherListener weatherListener, final int weatherUnit) {
        if (locationWeather == null || TextUtils.isEmpty(locationWeather.getLatitude()) || TextUtils.isEmpty(locationWeather.getLongitude())) {
            if (weatherListener != null) {
                weatherListener.onFailure("NULL Location", null);
            }
            return;
        }
        TasksRun.call(() -> {
            try {
                String url = URL_CURRENT_DATA.replace("xxxLATxxx", locationWeather.getLatitude())
                        .replace("yyyLONyyy", locationWeather.getLongitude())
                        .replace("xxxLANGxxx", SharedPreferencesGlobalUtil.getLanguage(context));
                // Unit 0 appends metric and 1 appends imperial; any other value adds no units
                // parameter.
                switch (weatherUnit) {
                    case 0:
                        url = url + "&units=metric";
                        break;
                    case 1:
                        url = url + "&units=imperial";
                        break;
                }

                LogUtil.v("url weather: " + url);
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // The body's cod field must be 200; any other value is
                                    // reported as a failure carrying the body's message field.
                                    if (response.getInt("cod") == 200) {
                                        CurrentData currentData = App.self().getGson().fromJson(response.toString(), CurrentData.class);

                                        if (currentData != null) {
                                            locationWeather.setName(currentData.getName());
                                            locationWeather.setAddress(currentData.getName() + " " + currentData.getSys().getCountry());
                                            // The fetch time in epoch seconds replaces the
                                            // response timestamp, so the freshness check in
                                            // getCurrentDataCache measures time since this
                                            // download.
                                            currentData.setDt(System.currentTimeMillis() / 1000);

                                            // Saved under the getSumLatLon key of this location,
                                            // which is the key readers must pass as add to get it
                                            // back.
                                            saveCurrentData(context, currentData, CacheWeather.getSumLatLon(locationWeather.getLatitude(), locationWeather.getLongitude()));

                                            if (weatherListener != null) {
                                                weatherListener.onResult(currentData);
                                            }

                                        } else if (weatherListener != null) {
                                            weatherListener.onFailure("current data null", new Exception("null"));
                                        }
                                    } else if (weatherListener != null) {
                                        weatherListener.onFailure("current api: " + response.getString("message"), new Exception("null"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        LogUtil.i("onErrorResponse  currentData");
                        if (weatherListener != null) {
                            weatherListener.onFailure("current khong isSuccessful", new Exception("null"));
                        }
                    }
                });

                // Nothing is sent until the request is added to the queue from MySingleton.
                MySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
            } catch (Exception e) {
                if (weatherListener != null) {
                    weatherListener.onFailure("current", e);
                }
            }
        });

    }

    /**
     * Latest current data and forecast for the device location, written only by refreshDataExport.
     * Either one is null when no cached entry exists.
     */
    public static CurrentData currentDataExport;
    public static Forecast forecastExport;

    /**
     * Builds one Forecast from two chained requests. The hourly request runs first, and only when
     * its body has cod 200 does it fill the hourlies and queue the daily request, which fills the
     * dailies of the same object. Volley errors on either request also go to forecastEndRun. That
     * method fails unless both lists have entries, so an error in either request ends in
     * onFailure.
     */
    private static void forecast(final Context context, final LocationWeather locationWeather,
                                 final WeatherListener bcResponse, final int weatherUnit) {
        if (locationWeather == null || TextUtils.isEmpty(locationWeather.getLatitude()) || TextUtils.isEmpty(locationWeather.getLongitude())) {
            if (bcResponse != null) {
                bcResponse.onFailure("location null", null);
            }
            return;
        }

        TasksRun.call(() -> {
            try {
                final Forecast forecast = new Forecast();

                String url = URL_FORECAST_HOURLY.replace("xxxLATxxx", locationWeather.getLatitude())
                        .replace("yyyLONyyy", locationWeather.getLongitude())
                        .replace("xxxLANGxxx", SharedPreferencesGlobalUtil.getLanguage(context));
                switch (weatherUnit) {
                    case 0:
                        url = url + "&units=metric";
                        break;
                    case 1:
                        url = url + "&units=imperial";
                        break;
                }
                final String finalUrlForecastHourly = url;
                LogUtil.v("url forecast: " + finalUrlForecastHourly);
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                        finalUrlForecastHourly, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getInt("cod") == 200) {
                                // The timezone is set from each response, and the daily response
                                // arrives later, so its value wins when both requests succeed.
                                forecast.setTimeZone(response.getJSONObject("city").getInt("timezone"));
                                JSONArray list = response.getJSONArray("list");
                                for (int i = 0; i < list.length(); i++) {
                                    Hourly hourly = App.self().getGson().fromJson(list.getString(i), Hourly.class);
                                    forecast.getHourlies().add(hourly);
                                }


                                String url = URL_FORECAST_DAILY.replace("xxxLATxxx", locationWeather.getLatitude())
                                        .replace("yyyLONyyy", locationWeather.getLongitude())
                                        .replace("xxxLANGxxx", SharedPreferencesGlobalUtil.getLanguage(context));
                                switch (weatherUnit) {
                                    case 0:
                                        url = url + "&units=metric";
                                        break;
                                    case 1:
                                        url = url + "&units=imperial";
                                        break;
                                }
                                final String finalUrlForecastDaily = url;
                                LogUtil.v("url forecast DAILY: " + finalUrlForecastDaily);
                                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                                        finalUrlForecastDaily, null, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        try {
                                            if (response.getInt("cod") == 200) {
                                                forecast.setTimeZone(response.getJSONObject("city").getInt("timezone"));
                                                JSONArray list = response.getJSONArray("list");
                                                for (int i = 0; i < list.length(); i++) {
                                                    Daily daily = App.self().getGson().fromJson(list.getString(i), Daily.class);
                                                    forecast.getDailies().add(daily);
                                                }
                                            }
                                            // Reached even when the daily body's cod isn't 200;
                                            // the empty dailies list then makes forecastEndRun
                                            // report failure.
                                            forecastEndRun(context, forecast, locationWeather, bcResponse);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            if (bcResponse != null) {
                                                bcResponse.onFailure("forecast", e);
                                            }
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError arg0) {
                                        LogUtil.i("onErrorResponse  " + finalUrlForecastDaily);
                                        forecastEndRun(context, forecast, locationWeather, bcResponse);
                                    }
                                });

                                MySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (bcResponse != null) {
                                bcResponse.onFailure("forecast", e);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        LogUtil.i("onErrorResponse  " + finalUrlForecastHourly);
                        // The hourly request failed here, so both lists are still empty and
                        // forecastEndRun reports failure.
                        forecastEndRun(context, forecast, locationWeather, bcResponse);
                    }
                });
                MySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
            } catch (Exception e) {
                e.printStackTrace();
                if (bcResponse != null) {
                    bcResponse.onFailure("forecast", e);
                }
            }
        });
    }

    /**
     * Final step shared by every forecast path. A forecast missing either list is rejected.
     * Otherwise it is stamped with the fetch time in epoch seconds, saved under the location's
     * getSumLatLon key, passed through init and handed to the listener.
     */
    private static void forecastEndRun(Context context, Forecast forecast,
                                       LocationWeather locationWeather, final WeatherListener bcResponse) {
        if (forecast.getDailies().size() == 0 || forecast.getHourlies().size() == 0) {
            if (bcResponse != null) {
                bcResponse.onFailure("forecast không có dữ liệu", new Exception("null"));
            }
            return;
        }

        forecast.setDt(System.currentTimeMillis() / 1000);
        saveForecast(context, forecast, CacheWeather.getSumLatLon(locationWeather.getLatitude(), locationWeather.getLongitude()));
        // The string handed to the cache is built before init runs, so the stored copy holds the
        // state from before init.
        forecast.init();

        if (bcResponse != null) {
            bcResponse.onResult(forecast);
        }
    }

    /**
     * Fills the export fields for the device location. An entry inside its freshness window is
     * preferred, and the fallback accepts any cached entry regardless of age. When nothing is
     * cached, both getter calls start a reload; the timestamp gates in the load methods then let
     * only the first through to the server within the throttle window.
     */
    public static void refreshDataExport(Context context) {
        currentDataExport = WeatherUtil.getCurrentDataCache(context, CacheWeather.getMyLocationSumLatLon(context), true);
        if (currentDataExport == null) {
            currentDataExport = WeatherUtil.getCurrentDataCache(context, CacheWeather.getMyLocationSumLatLon(context), false);
        }
        forecastExport = WeatherUtil.getForecastCache(context, CacheWeather.getMyLocationSumLatLon(context), true);
        if (forecastExport == null) {
            forecastExport = WeatherUtil.getForecastCache(context, CacheWeather.getMyLocationSumLatLon(context), false);
        }
    }

    private static void saveCurrentData(Context context, CurrentData currentData, String add) {
        if (currentData != null) {
            CacheWeather.saveCurrentData(context, currentData.toString(), add);
        }
    }

    /**
     * Returns cached current data for key add, or null. Strings of 10 characters or fewer count as
     * absent. With isCheckTime the entry must be 0 to 900 seconds old: saved at dt 1000 and read
     * at 1600 gives 600, which is fresh, while a read at 2000 gives 1000 and is rejected. A
     * negative age, from a clock moved back, is also rejected. Each null return first calls
     * checkLoadWeatherMyLocation, which reloads the device location whatever key was asked for.
     */
    public static CurrentData getCurrentDataCache(Context context, String add, boolean isCheckTime) {
        CurrentData currentData = null;
        try {
            String currentDataString = CacheWeather.getCurrentData(context, add);
            if (currentDataString != null && currentDataString.length() > 10) {
                currentData = App.self().getGson().fromJson(currentDataString, CurrentData.class);
                long currentTime = System.currentTimeMillis() / 1000;
                long dt = currentTime - currentData.getDt();
                if (currentData != null && (isCheckTime == false || (dt >= 0 && dt <= 15 * 60))) {
                    return currentData;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkLoadWeatherMyLocation(context);
        return null;
    }

    private static void saveForecast(Context context, Forecast forecast, String add) {
        if (forecast != null) {
            CacheWeather.saveForecast(context, forecast.toString(), add);
        }
    }

    /**
     * Same rules as getCurrentDataCache, except that the window is 7200 seconds and the entry
     * needs at least one daily and one hourly item. A null return starts
     * checkLoadForecastMyLocation.
     */
    public static Forecast getForecastCache(Context context, String add, boolean isCheckTime) {
        Forecast forecast = null;
        try {
            String forecastString = CacheWeather.getForecast(context, add);
            if (forecastString != null && forecastString.length() > 10) {
                forecast = App.self().getGson().fromJson(forecastString, Forecast.class);

                long currentTime = System.currentTimeMillis() / 1000;
                long dt = currentTime - forecast.getDt();
                if (forecast != null && forecast.getDailies().size() > 0 && forecast.getHourlies().size() > 0 &&
                        (isCheckTime == false || (dt >= 0 && dt <= 2 * 60 * 60))) {
                    return forecast;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkLoadForecastMyLocation(context);
        return null;
    }


    /**
     * Counts loadMyLocation calls that passed the permission check. It is only incremented, so
     * after three such calls every later call skips location work and reports done at once. This
     * caps the number of location-update callbacks registered, because each call registers a new
     * one.
     */
    private static int numberListenerLocation = 0;

    /**
     * Gets a fix in two parallel ways and stores it with CacheWeather.saveMyLocation. A non-null
     * last known location is saved without calling listenerDone, and a null one calls
     * listenerError. If location settings allow a high-accuracy request, updates are also
     * requested; each update saves the fix and calls listenerDone, or calls listenerError when
     * empty. With neither permission granted it returns without calling either listener.
     */
    public static void loadMyLocation(final Context context, final DoneListener listenerDone, final DoneListener listenerError) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (numberListenerLocation > 2) {
            if (listenerDone != null) {
                try {
                    listenerDone.onResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        numberListenerLocation++;

        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            CacheWeather.saveMyLocation(context, location.getLatitude(), location.getLongitude());
                            LogUtil.i("XXX last my local " + location.getLatitude() + "     " + location.getLongitude());
                        } else {
                            LogUtil.i("XXX last my local   NULL");
                            try {
                                if (listenerError != null) {
                                    listenerError.onResult();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                        LogUtil.i("Exception   " + e.toString());
                    }
                });

        SettingsClient settingsClient = LocationServices.getSettingsClient(context);
        final LocationRequest mLocationRequest = new LocationRequest();

        // Updates every 600000 ms, ten minutes, but may arrive as often as every 5000 ms when
        // fixes become available sooner.
        mLocationRequest.setInterval(600000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);

        settingsClient.checkLocationSettings(builder.build())
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse response) {
                        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
                        // Permission is checked again because this runs later, inside a callback,
                        // and requestLocationUpdates needs it at that point.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // Nothing in this class removes this callback, so listenerDone can run
                        // again on each later update.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, new LocationCallback() {

                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                Location location = locationResult.getLastLocation();
                                if (location != null) {
                                    String[] builder = CacheWeather.getMyLocation(context);
                                    // Without a usable stored fix, both throttle timestamps are
                                    // cleared when remote_update_fast_weather is set, so the next
                                    // weather and forecast loads go to the server at once.
                                    if (builder == null || builder.length != 2) {
                                        if (App.self().remote_update_fast_weather) {
                                            timeLoadWeatherServer = 0;
                                            timeLoadForecastServer = 0;
                                        }
                                    } else {
                                        double oldLat = Double.parseDouble(builder[0]);
                                        double oldLon = Double.parseDouble(builder[1]);
                                        // Movement test on lat plus lon rounded to three decimals:
                                        // old 10.1234 + 106.5678 = 116.6912 rounds to 116.691, and
                                        // new 10.1240 + 106.5678 = 116.6918 rounds to 116.692.
                                        // Those differ, so the throttle is cleared when
                                        // remote_update_fast_weather is set. Any move that leaves
                                        // the rounded sum equal is not detected.
                                        double screenValue = (double) (Math.round((oldLat + oldLon) * 1000)) / 1000;
                                        double newLat = (double) (Math.round((location.getLatitude() + location.getLongitude()) * 1000)) / 1000;
                                        if (screenValue != newLat && App.self().remote_update_fast_weather) {
                                            timeLoadWeatherServer = 0;
                                            timeLoadForecastServer = 0;
                                        }
                                    }

                                    // Saved only after the comparison above, so the previous fix
                                    // is still the stored one while it is compared.
                                    CacheWeather.saveMyLocation(context, location.getLatitude(), location.getLongitude());
                                    LogUtil.i("XXX update my local  " + location.getLatitude() + "     " + location.getLongitude());
                                    try {
                                        if (listenerDone != null) {
                                            listenerDone.onResult();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    LogUtil.i("XXX update my local      NULL");
                                    try {
                                        if (listenerError != null) {
                                            listenerError.onResult();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, Looper.myLooper());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                        LogUtil.i("Exception  " + e.toString());
                    }
                });
    }

    /**
     * Epoch ms of the last weather load start or success; 0 lets the next load through at once.
     */
    private static long timeLoadWeatherServer = 0;

    /**
     * Loads current data after a location step and keeps it to one load. The helper thread is
     * named RUN-Weather and is started only by the error listener; after 3 s it loads only if its
     * name is still RUN-Weather. A location update renames it STOP-Weather and loads directly, so
     * a fallback thread that is still sleeping skips its own load.
     */
    private static void checkLoadWeatherMyLocation(Context context) {
        final Thread threadRun = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3 * 1000);
                } catch (Exception e) {
                }
                String name = getName();
                if (name != null && name.equals("RUN-Weather")) {
                    loadWeatherMyLocation(context);
                }
            }
        };
        threadRun.setName("RUN-Weather");
        loadMyLocation(context, new DoneListener() {
            @Override
            public void onResult() {
                threadRun.setName("STOP-Weather");
                loadWeatherMyLocation(context);
            }
        }, new DoneListener() {
            @Override
            public void onResult() {
                threadRun.start();
            }
        });
    }

    /**
     * Allows one load per 25 minutes. The timestamp is set before the request so overlapping calls
     * skip, and set again on success. After a failure or with no stored location, it returns to 0
     * only when remote_update_fast_weather is set; otherwise the next attempt waits out the full
     * 25 minutes.
     */
    private static void loadWeatherMyLocation(final Context context) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - timeLoadWeatherServer > 25 * 60 * 1000) { //25 minutes
            timeLoadWeatherServer = currentTime;

            new Thread() {
                @Override
                public void run() {
                    // Up to three reads of the stored location, sleeping 5 s after each miss,
                    // including the last one, so giving up takes about 15 s.
                    String[] builder = null;
                    // myloaction có thể chưa có, cần chờ vài giây sau
                    for (int i = 0; i < 3; i++) {
                        builder = CacheWeather.getMyLocation(context);
                        if (builder != null) {
                            break;
                        }
                        try {
                            sleep(5 * 1000);
                        } catch (Exception e) {
                        }
                    }

                    if (builder == null) {
                        if (App.self().remote_update_fast_weather) {
                            timeLoadWeatherServer = 0;
                        }
                        return;
                    }
                    // The weatherUnit argument 0 below requests metric units.
                    LocationWeather locationWeather = new LocationWeather("1", null, builder[0], builder[1], null);

                    WeatherUtil.currentData(context, locationWeather, new WeatherUtil.WeatherListener() {
                        @Override
                        public void onResult(CurrentData currentData) {
                            // Stores the returned city name as the device location's name before
                            // redrawing the widgets.
                            CacheWeather.saveMyLocationName(context, currentData.getName());
                            timeLoadWeatherServer = System.currentTimeMillis();

                            LogUtil.d("Result Weather DONE   updateWidgetWeather");
                            updateWidgetWeather(context);
                        }

                        @Override
                        public void onFailure(String message, Exception exception) {
                            if (App.self().remote_update_fast_weather) {
                                timeLoadWeatherServer = 0;
                            }
                            exception.printStackTrace();
                            LogUtil.e("loadWeatherMyLocation   currentData   " + message + "    " + exception.toString());
                        }
                    }, 0);
                }
            }.start();
        }
    }

    /**
     * Same role as timeLoadWeatherServer, for forecast loads.
     */
    private static long timeLoadForecastServer = 0;

    /**
     * Same once-only scheme as checkLoadWeatherMyLocation, using the thread names RUN-Forecast and
     * STOP-Forecast.
     */
    private static void checkLoadForecastMyLocation(Context context) {
        final Thread threadRun = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3 * 1000);
                } catch (Exception e) {
                }
                String name = getName();
                if (name != null && name.equals("RUN-Forecast")) {
                    loadForecastMyLocation(context);
                }
            }
        };
        threadRun.setName("RUN-Forecast");
        loadMyLocation(context, new DoneListener() {
            @Override
            public void onResult() {
                threadRun.setName("STOP-Forecast");
                loadForecastMyLocation(context);
            }
        }, new DoneListener() {
            @Override
            public void onResult() {
                threadRun.start();
            }
        });
    }

    /**
     * Gated by timeLoadForecastServer, with the same set-before, set-on-success and
     * reset-on-failure rules as loadWeatherMyLocation.
     */
    private static void loadForecastMyLocation(final Context context) {
        // 1h try load 1
        long currentTime = System.currentTimeMillis();
        if (currentTime - timeLoadForecastServer > 60 * 60 * 1000) {
            timeLoadForecastServer = currentTime;

            new Thread() {
                @Override
                public void run() {
                    // Each read attempt waits 2 s first and 3 s after a miss, so three misses take
                    // about 15 s.
                    String[] builder = null;
                    // myloaction có thể chưa có, cần chờ vài giây sau
                    for (int i = 0; i < 3; i++) {
                        try {
                            sleep(2 * 1000);
                        } catch (Exception e) {
                        }
                        builder = CacheWeather.getMyLocation(context);
                        if (builder != null) {
                            break;
                        }
                        try {
                            sleep(3 * 1000);
                        } catch (Exception e) {
                        }
                    }

                    if (builder == null) {
                        if (App.self().remote_update_fast_weather) {
                            timeLoadForecastServer = 0;
                        }
                        return;
                    }
                    LocationWeather locationWeather = new LocationWeather("1", null, builder[0], builder[1], null);

                    // The argument 0 requests metric units for both the hourly and the daily
                    // request.
                    WeatherUtil.forecast(context, locationWeather, new WeatherUtil.WeatherListener() {
                        @Override
                        public void onResult(Forecast forecast) {
                            timeLoadForecastServer = System.currentTimeMillis();

                            LogUtil.d("Result Weather DONE   updateWidgetWeather Forecast");
                            updateWidgetWeather(context);
                        }

                        @Override
                        public void onFailure(String message, Exception exception) {
                            if (App.self().remote_update_fast_weather) {
                                timeLoadForecastServer = 0;
                            }
                            exception.printStackTrace();
                            LogUtil.e("loadForecastMyLocation   forecast   " + message + "    " + exception.toString());
                        }
                    }, 0);
                }
            }.start();
        }
    }

    /**
     * Redraws every weather widget at once from the current state, then again later. After a
     * location update, a thread waits 2 s, reloads the export fields from cache, waits 5 s and
     * redraws once more. The location callback can fire on later updates, so this delayed redraw
     * can repeat. No error listener is passed, so a failed fix gets only the immediate redraw.
     */
    public static void updateWidgetWeather(Context context) {
        WeatherUtil.loadMyLocation(context.getApplicationContext(),
                new DoneListener() {
                    @Override
                    public void onResult() {

                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(2000);
                                    WeatherUtil.refreshDataExport(context);

                                    sleep(5000);

                                    // The delayed redraw uses the application instance from
                                    // App.self rather than the passed context.
                                    WeatherWidget22.redrawWidgets(App.self());
                                    WeatherWidget42.redrawWidgets(App.self());
                                    WeatherWidget44.redrawWidgets(App.self());
                                    WeatherClockWidget42.redrawWidgets(App.self());
                                    WeatherWidgetLive42_1.redrawWidgets(App.self());
                                } catch (Exception e) {
                                }
                            }
                        }.start();
                    }
                }, null);

        WeatherWidget22.redrawWidgets(context);
        WeatherWidget42.redrawWidgets(context);
        WeatherWidget44.redrawWidgets(context);
        WeatherClockWidget42.redrawWidgets(context);
        WeatherWidgetLive42_1.redrawWidgets(context);
    }

    /**
     * Zeroing both timestamps lets the next weather and forecast loads reach the server without
     * waiting out the 25-minute or one-hour gap.
     */
    public static void resetTimeLoadDataServer() {
        timeLoadWeatherServer = 0;
        timeLoadForecastServer = 0;
    }


    /**
     * Callback for a list of location search results or a failure message.
     */
    public interface LocationSearchListener {
        void onResult(ArrayList<LocationSearchObj> locationSearchObjs);

        void onFailure(String message);
    }

    /**
     * All methods are empty by default, so callers override only what they use. currentData
     * reports through onResult(CurrentData), and forecast reports through onResult(Forecast) via
     * forecastEndRun. Both use onFailure, whose exception is null when the location lacks
     * coordinates.
     */
    public static abstract class WeatherListener {
        public void onResult(CurrentData currentData) {
        }

        public void onResult(Forecast forecast) {
        }

        public void onFailure(String message, Exception exception) {
        }
    }
}
