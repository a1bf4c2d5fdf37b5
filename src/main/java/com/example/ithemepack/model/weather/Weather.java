/*
 * One weather condition: description, icon code, id and group, plus lookups that turn the icon
 * code into an image URL or a bundled drawable. The background getters return fixed drawables
 * whatever data is stored.
 */
package com.example.ithemepack.model.weather;

import com.example.ithemepack.R;

public class Weather {
    private String description;
    private String icon;
    private String id;
    private String main;

    public String getIconString() {
        // Substitutes the icon code into the template's placeholder; a null icon makes replace
        // throw NullPointerException.
        return "http://openweathermap.org/img/wn/xxxxxx@2x.png".replace("xxxxxx", this.icon);
    }

    /**
     * Day and night codes map to matching drawables. Any code not listed, including "02d", falls
     * to weather_02d in the default branch. A null icon throws NullPointerException, because
     * switching on a null String does.
     */
    public int getIcon() {
        String str = this.icon;
        switch (str) {
            case "01d":
                return R.drawable.weather_01d;
            case "01n":
                return R.drawable.weather_01n;
            case "02n":
                return R.drawable.weather_02n;
            case "03d":
                return R.drawable.weather_03d;
            case "03n":
                return R.drawable.weather_03n;
            case "04d":
                return R.drawable.weather_04d;
            case "04n":
                return R.drawable.weather_04n;
            case "09d":
                return R.drawable.weather_09d;
            case "09n":
                return R.drawable.weather_09n;
            case "10d":
                return R.drawable.weather_10d;
            case "10n":
                return R.drawable.weather_10n;
            case "11d":
                return R.drawable.weather_11d;
            case "11n":
                return R.drawable.weather_11n;
            case "13d":
                return R.drawable.weather_13d;
            case "13n":
                return R.drawable.weather_13n;
            case "50d":
                return R.drawable.weather_50d;
            case "50n":
                return R.drawable.weather_50n;
            default:
                return R.drawable.weather_02d;
        }
    }

    /**
     * Returns the same resource on every call, independent of icon or id.
     */
    public int getBG() {
        return R.drawable.transparent;
    }

    public int getBGImage() {
        return R.drawable.icon_pack;
    }

    public int getBGImageSmall() {
        return R.drawable.icon_pack;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public String getMain() {
        return this.main;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMain(String main) {
        this.main = main;
    }
}
