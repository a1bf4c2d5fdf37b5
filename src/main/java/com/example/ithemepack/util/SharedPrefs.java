/*
 * Stores the app's settings and widget state in one private SharedPreferences file. Single typed
 * values go through the static get/put pair; everything else is saved as Gson JSON strings under
 * fixed keys. All methods share the static mSharedPreferences field, which init() or the first
 * getInstance() call must fill before any other method runs. Each widget kind (analog clock,
 * calendar, weather, battery, digital clock, photo) has a setter/getter pair for one current
 * ThemeWidget and another pair for a list of them. The JSON getters fall back to an empty list, a
 * fresh ThemeWidget or null when the key is missing or parsing throws. The JSON writers all use
 * commit(), which writes synchronously, while put and clear use apply().
 */
package com.example.ithemepack.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.ithemepack.App;
import com.example.ithemepack.model.BatteryItem;
import com.example.ithemepack.model.ConfigWidgetLive;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.model.WidgetModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPrefs {
    /**
     * Created lazily by getInstance; it holds no state of its own, since the preferences live in
     * the static field below.
     */
    private static SharedPrefs mInstance;
    private static final String PREFS_NAME = "share_prefs";
    /**
     * Shared by every static and instance method and null until init() or the constructor runs, so
     * a static call such as get or put made before either would throw a NullPointerException.
     */
    private static SharedPreferences mSharedPreferences;

    /**
     * Assigns the same static field as init(), so obtaining the instance is enough to make the
     * static methods usable.
     */
    private SharedPrefs() {
        mSharedPreferences = App.self().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Lets static-only callers load the preferences without creating the instance; calling it
     * again just reassigns the field for the same file.
     */
    public static void init() {
        mSharedPreferences = App.self().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance on the first call, which also loads the preferences; later calls return
     * that same object.
     */
    public static SharedPrefs getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefs();
        }
        return mInstance;
    }

    /**
     * Chooses the read by comparing clazz with five boxed types and returns an empty string, false
     * or 0 for an absent key, so a never-written key read as Integer.class gives 0; a key stored
     * with a different type makes the SharedPreferences getter throw ClassCastException.
     */
    public static <T> T get(String key, Class<T> clazz) {
        if (clazz == String.class) {
            return (T) mSharedPreferences.getString(key, "");
        } else if (clazz == Boolean.class) {
            return (T) Boolean.valueOf(mSharedPreferences.getBoolean(key, false));
        } else if (clazz == Float.class) {
            return (T) Float.valueOf(mSharedPreferences.getFloat(key, 0));
        } else if (clazz == Integer.class) {
            return (T) Integer.valueOf(mSharedPreferences.getInt(key, 0));
        } else if (clazz == Long.class) {
            return (T) Long.valueOf(mSharedPreferences.getLong(key, 0));
        } else {
            // Any other class, including primitive literals such as int.class, falls through to
            // null without touching storage.
            return null;
        }
    }


    /**
     * Dispatches on the runtime type of data, so the class later passed to get must match what was
     * written here, for example an Integer written here must be read with Integer.class.
     */
    public static <T> void put(String key, T data) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        }

        // Reached even when data is null or of an unsupported type, in which case nothing was put
        // and an empty edit is applied; apply() writes asynchronously.
        editor.apply();
    }

    /**
     * Removes every key in the file, including the widget JSON and the values written through put.
     */
    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }

    /**
     * Stores caller-supplied JSON under any key and commits synchronously; the boolean result of
     * commit() is ignored.
     */
    public static void setConfigWidget(String key, String json) {
        SharedPreferences.Editor stop = mSharedPreferences.edit();
        stop.putString(key, json);
        stop.commit();
    }

    /**
     * Returns null for a missing key, unlike get(key, String.class), which returns an empty
     * string.
     */
    public static String getConfigWidget(String key) {
        return mSharedPreferences.getString(key, null);
    }

    /**
     * Writes the raw string to the fixed key listWidget, the key getList parses, so it should be a
     * JSON array of WidgetModel.
     */
    public static void set(String json) {
        SharedPreferences.Editor stop = mSharedPreferences.edit();
        stop.putString("listWidget", json);
        stop.commit();
    }

    /**
     * A missing key passes null to Gson, which returns null for null input; malformed JSON throws
     * and the catch also turns that into null.
     */
    public BatteryItem getBatteryItemEffect() {
        try {
            String json = mSharedPreferences.getString("BatteryItemEffect", null);
            BatteryItem object = App.self().getGson().fromJson(json, BatteryItem.class);
            return object;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Serialises with the app's shared Gson instance and commits, replacing any earlier effect.
     */
    public void setBatteryItemEffect(BatteryItem batteryItem) {
        String json = App.self().getGson().toJson(batteryItem);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("BatteryItemEffect", json);
        editor.commit();
    }

    /**
     * Reads the array written by set(json); a missing key or a parse error both give a new empty
     * ArrayList.
     */
    public List<WidgetModel> getList() {
        //or return an empty list if no list is found
        try {
            String json = mSharedPreferences.getString("listWidget", null);
            if (json != null) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // WidgetModel objects instead of generic maps.
                Type type = new TypeToken<List<WidgetModel>>() {
                }.getType();
                List<WidgetModel> object = App.self().getGson().fromJson(json, type);
                return object;
            }
        } catch (Exception e) {
        }

        return new ArrayList<WidgetModel>();

    }

    /**
     * Stores the ids as a JSON array of strings under list_id_widget, which getListIdWidget reads
     * back.
     */
    public void setListIdWidget(ArrayList<String> listWidget) {
        String json = App.self().getGson().toJson(listWidget);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("list_id_widget", json);
        editor.commit();
    }

    /**
     * A missing key or unparsable JSON yields a new empty ArrayList.
     */
    public ArrayList<String> getListIdWidget() {
        //or return an empty list if no list is found
        try {
            String json = mSharedPreferences.getString("list_id_widget", null);
            if (json != null) {
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> object = App.self().getGson().fromJson(json, type);
                return object;
            }
        } catch (Exception e) {

        }
        return new ArrayList<String>();
    }

    /**
     * Passing null removes the entry, because putString with a null value deletes the key;
     * otherwise the widget is stored as JSON.
     */
    public void setAddWidgetClockAnalog(ThemeWidget addWidgetClockAnalog) {
        if (addWidgetClockAnalog == null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetClockAnalog", null);
            editor.commit();
        } else {
            String json = App.self().getGson().toJson(addWidgetClockAnalog);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetClockAnalog", json);
            editor.commit();
        }
    }

    /**
     * Falls back to a fresh ThemeWidget, never null, when the key is missing, parsing fails or the
     * stored code is too short; a null code makes length() throw, which the catch also maps to a
     * fresh ThemeWidget.
     */
    public ThemeWidget getAddWidgetClockAnalog() {
        try {
            String json = mSharedPreferences.getString("AddWidgetClockAnalog", null);
            if (json != null) {
                ThemeWidget object = App.self().getGson().fromJson(json, ThemeWidget.class);
                // A code of three or fewer characters counts as no selection: "abc" is rejected
                // and "abcd" is returned.
                if (object != null && !(object.getCode().length() <= 3)) {
                    return object;
                } else {
                    return new ThemeWidget();
                }
            }
        } catch (Exception e) {
            return new ThemeWidget();
        }
        return new ThemeWidget();
    }

    /**
     * Replaces the whole stored analog-clock list with the given one.
     */
    public void setListWidgetClockAnalog(List<ThemeWidget> listWidget) {
        String json = App.self().getGson().toJson(listWidget);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("ListWidgetClockAnalog", json);
        editor.commit();
    }

    /**
     * A missing key or a parse error gives a new empty list.
     */
    public List<ThemeWidget> getListWidgetClockAnalog() {
        //or return an empty list if no list is found
        try {
            String json = mSharedPreferences.getString("ListWidgetClockAnalog", null);
            if (json != null) {
                Type type = new TypeToken<List<ThemeWidget>>() {
                }.getType();
                List<ThemeWidget> object = App.self().getGson().fromJson(json, type);
                return object;
            }
        } catch (Exception e) {

        }
        return new ArrayList<ThemeWidget>();
    }

    /**
     * Same clear-or-store rule as the analog clock setter, under AddWidgetCalendar.
     */
    public void setAddWidgetCalendar(ThemeWidget addWidgetCalendar) {
        if (addWidgetCalendar == null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetCalendar", null);
            editor.commit();
        } else {
            String json = App.self().getGson().toJson(addWidgetCalendar);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetCalendar", json);
            editor.commit();
        }
    }

    /**
     * Same length rule and fresh-ThemeWidget fallback as getAddWidgetClockAnalog.
     */
    public ThemeWidget getAddWidgetCalendar() {
        try {
            String json = mSharedPreferences.getString("AddWidgetCalendar", null);
            if (json != null) {
                ThemeWidget object = App.self().getGson().fromJson(json, ThemeWidget.class);
                if (object != null && !(object.getCode().length() <= 3)) {
                    return object;
                } else {
                    return new ThemeWidget();
                }
            }
        } catch (Exception e) {
            return new ThemeWidget();
        }
        return new ThemeWidget();
    }

    /**
     * Replaces the whole stored calendar list.
     */
    public void setListWidgetCalendar(List<ThemeWidget> listWidget) {
        String json = App.self().getGson().toJson(listWidget);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("ListWidgetCalendar", json);
        editor.commit();
    }

    /**
     * A missing key or a parse error gives a new empty list.
     */
    public List<ThemeWidget> getListWidgetCalendar() {
        //or return an empty list if no list is found
        try {
            String json = mSharedPreferences.getString("ListWidgetCalendar", null);
            if (json != null) {
                Type type = new TypeToken<List<ThemeWidget>>() {
                }.getType();
                List<ThemeWidget> object = App.self().getGson().fromJson(json, type);
                return object;
            }
        } catch (Exception e) {

        }
        return new ArrayList<ThemeWidget>();
    }

    /**
     * Null removes AddWidgetWeather; anything else is stored as JSON.
     */
    public void setAddWidgetWeather(ThemeWidget addWidgetWeather) {
        if (addWidgetWeather == null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetWeather", null);
            editor.commit();
        } else {
            String json = App.self().getGson().toJson(addWidgetWeather);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetWeather", json);
            editor.commit();
        }
    }

    /**
     * Unlike the clock and calendar getters, each failing case here returns null: missing key,
     * parse error, null code or a code of three characters or fewer.
     */
    public ThemeWidget getAddWidgetWeather() {
        try {
            String json = mSharedPreferences.getString("AddWidgetWeather", null);
            if (json != null) {
                ThemeWidget object = App.self().getGson().fromJson(json, ThemeWidget.class);
                if (object != null && !(object.getCode().length() <= 3)) {
                    return object;
                } else {
                    return null;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Replaces the whole stored weather list.
     */
    public void setListWidgetWeather(List<ThemeWidget> listWidget) {
        String json = App.self().getGson().toJson(listWidget);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("ListWidgetWeather", json);
        editor.commit();
    }

    public List<ThemeWidget> getListWidgetWeather() {
        //or return an empty list if no list is found
        try {
            String json = mSharedPreferences.getString("ListWidgetWeather", null);
            if (json != null) {
                Type type = new TypeToken<List<ThemeWidget>>() {
                }.getType();
                List<ThemeWidget> object = App.self().getGson().fromJson(json, type);
                return object;
            }
        } catch (Exception e) {

        }
        return new ArrayList<ThemeWidget>();
    }

    /**
     * Keys each config by id, so id "5" maps to ConfigWidgetLive_5 and configs for different ids
     * land in different keys; null removes only that id's key.
     */
    public void setConfigWidgetLive(String id, ConfigWidgetLive configWidgetLive) {
        if (configWidgetLive == null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("ConfigWidgetLive_" + id, null);
            editor.commit();
        } else {
            String json = App.self().getGson().toJson(configWidgetLive);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("ConfigWidgetLive_" + id, json);
            editor.commit();
        }
    }

    /**
     * Returns null when no config was saved for this id or its JSON cannot be parsed.
     */
    public ConfigWidgetLive getConfigWidgetLive(String id) {
        try {
            String json = mSharedPreferences.getString("ConfigWidgetLive_" + id, null);
            if (json != null) {
                ConfigWidgetLive object = App.self().getGson().fromJson(json, ConfigWidgetLive.class);
                if (object != null) {
                    return object;
                } else {
                    return null;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Null removes AddWidgetBattery; anything else is stored as JSON.
     */
    public void setAddWidgetBattery(ThemeWidget addWidgetBattery) {
        if (addWidgetBattery == null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetBattery", null);
            editor.commit();
        } else {
            String json = App.self().getGson().toJson(addWidgetBattery);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetBattery", json);
            editor.commit();
        }
    }

    /**
     * Returns null, not a fresh ThemeWidget, for a missing key, a parse error or a code of three
     * characters or fewer.
     */
    public ThemeWidget getAddWidgetBattery() {
        try {
            String json = mSharedPreferences.getString("AddWidgetBattery", null);
            if (json != null) {
                ThemeWidget object = App.self().getGson().fromJson(json, ThemeWidget.class);
                if (object != null && !(object.getCode().length() <= 3)) {
                    return object;
                } else {
                    return null;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    public void setListWidgetBattery(List<ThemeWidget> listWidget) {
        String json = App.self().getGson().toJson(listWidget);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("ListWidgetBattery", json);
        editor.commit();
    }

    /**
     * A missing key or a parse error gives a new empty list.
     */
    public List<ThemeWidget> getListWidgetBattery() {
        //or return an empty list if no list is found
        try {
            String json = mSharedPreferences.getString("ListWidgetBattery", null);
            if (json != null) {
                Type type = new TypeToken<List<ThemeWidget>>() {
                }.getType();
                List<ThemeWidget> object = App.self().getGson().fromJson(json, type);
                return object;
            }
        } catch (Exception e) {

        }
        return new ArrayList<ThemeWidget>();
    }

    /**
     * Null removes AddWidgetClockDigital; anything else is stored as JSON.
     */
    public void setAddWidgetClockDigital(ThemeWidget addWidgetClockDigital) {
        if (addWidgetClockDigital == null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetClockDigital", null);
            editor.commit();
        } else {
            String json = App.self().getGson().toJson(addWidgetClockDigital);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetClockDigital", json);
            editor.commit();
        }
    }

    /**
     * Same null-returning rules as getAddWidgetWeather.
     */
    public ThemeWidget getAddWidgetClockDigital() {
        try {
            String json = mSharedPreferences.getString("AddWidgetClockDigital", null);
            if (json != null) {
                ThemeWidget object = App.self().getGson().fromJson(json, ThemeWidget.class);
                if (object != null && !(object.getCode().length() <= 3)) {
                    return object;
                } else {
                    return null;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    public void setListWidgetClockDigital(List<ThemeWidget> listWidget) {
        String json = App.self().getGson().toJson(listWidget);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("ListWidgetClockDigital", json);
        editor.commit();
    }

    public List<ThemeWidget> getListWidgetClockDigital() {
        //or return an empty list if no list is found
        try {
            String json = mSharedPreferences.getString("ListWidgetClockDigital", null);
            if (json != null) {
                Type type = new TypeToken<List<ThemeWidget>>() {
                }.getType();
                List<ThemeWidget> object = App.self().getGson().fromJson(json, type);
                return object;
            }
        } catch (Exception e) {

        }
        return new ArrayList<ThemeWidget>();
    }

    /**
     * Null removes AddWidgetPhoto; anything else is stored as JSON.
     */
    public void setAddWidgetPhoto(ThemeWidget addWidgetPhoto) {
        if (addWidgetPhoto == null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetPhoto", null);
            editor.commit();
        } else {
            String json = App.self().getGson().toJson(addWidgetPhoto);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("AddWidgetPhoto", json);
            editor.commit();
        }
    }

    /**
     * Same null-returning rules as getAddWidgetWeather.
     */
    public ThemeWidget getAddWidgetPhoto() {
        try {
            String json = mSharedPreferences.getString("AddWidgetPhoto", null);
            if (json != null) {
                ThemeWidget object = App.self().getGson().fromJson(json, ThemeWidget.class);
                if (object != null && !(object.getCode().length() <= 3)) {
                    return object;
                } else {
                    return null;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    public void setListWidgetPhoto(List<ThemeWidget> listWidget) {
        String json = App.self().getGson().toJson(listWidget);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("ListWidgetPhoto", json);
        editor.commit();
    }

    public List<ThemeWidget> getListWidgetPhoto() {
        //or return an empty list if no list is found
        try {
            String json = mSharedPreferences.getString("ListWidgetPhoto", null);
            if (json != null) {
                Type type = new TypeToken<List<ThemeWidget>>() {
                }.getType();
                List<ThemeWidget> object = App.self().getGson().fromJson(json, type);
                return object;
            }
        } catch (Exception e) {

        }
        return new ArrayList<ThemeWidget>();
    }

    /**
     * Static, unlike the other list setters, so init() or getInstance() must have run first; it
     * writes the key getListIcon reads.
     */
    public static void setIcon(List<WidgetModel> list) {
        String json = App.self().getGson().toJson(list);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("listWidgetIcon", json);
        editor.commit();
    }

    /**
     * A missing key or a parse error gives a new empty list.
     */
    public List<WidgetModel> getListIcon() {
        //or return an empty list if no list is found
        try {
            String json = mSharedPreferences.getString("listWidgetIcon", null);
            if (json != null) {
                Type type = new TypeToken<List<WidgetModel>>() {
                }.getType();
                List<WidgetModel> object = App.self().getGson().fromJson(json, type);
                return object;
            }
        } catch (Exception e) {

        }
        return new ArrayList<WidgetModel>();
    }
}
