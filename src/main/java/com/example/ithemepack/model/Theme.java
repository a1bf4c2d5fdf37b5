/*
 * Holds one theme's catalogue data: text fields, image and video URLs, wallpapers, a widget list
 * and a raw JSON string of live-widget settings. parserConfigWidgetLive turns that string into a
 * ConfigWidgetLive, which getConfigWidgetLive returns, so the parse must run first or the getter
 * yields null. Some getters derive their result instead of returning the field: getThumbLarge
 * rewrites the thumbnail URL, getVideo_1 hides the video when GIF thumbnails exist, and getPrice
 * ignores the stored price.
 */
package com.example.ithemepack.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Theme {
    String code;
    String name;
    String id;
    String desc;
    String icon;
    String thumb;
    String video_1;
    String video_2;
    String config_widget_live;
    /**
     * Set only by parserConfigWidgetLive, and only once the JSON string has parsed.
     */
    ConfigWidgetLive configWidgetLive;
    /**
     * When non-empty, getVideo_1 returns an empty string instead of video_1.
     */
    ArrayList<String> thumb_gif;

    int is_gif_list_thumb;

    /**
     * Replaces "1.jpg" with "1_large.jpg": "a/1.jpg" gives "a/1_large.jpg", while "a/2.jpg" is
     * unchanged, lacks "1_large" and falls back to thumb. A null thumb throws inside the try, so
     * null is returned.
     */
    public String getThumbLarge() {
        try {
            String thumbkq = thumb.replace("1.jpg", "1_large.jpg");
            if (thumbkq.contains("1_large")) {
                return thumbkq;
            } else {
                return thumb;
            }
        } catch (Exception e) {
            return thumb;
        }
    }

    public String getVideo_1() {
        // A non-empty GIF list takes precedence and callers get ""; a null or empty list returns
        // video_1.
        if(thumb_gif != null && thumb_gif.isEmpty() == false){
            return "";
        }
        return video_1;

    }

    String wallpaper_1;
    String wallpaper_2;

    List<Widget> widgets;

    int price;
    String link_dl;

    /**
     * Always returns -1; the price field is not read.
     */
    public int getPrice() {
        return -1;
    }

    /**
     * True only when all five of code, name, id, icon and thumb are null; desc, price and link_dl
     * are not checked.
     */
    public boolean isNullValue() {
        if (code == null && name == null && id == null && icon == null && thumb == null) {
            return true;
        }
        return false;
    }

    public void parserConfigWidgetLive() {
        try {
            // Null or malformed JSON throws here, before configWidgetLive is replaced, so its
            // earlier value stays.
            JSONObject js = new JSONObject(config_widget_live);
            // Created before any key is read, so a later failure leaves a partly filled object
            // rather than null.
            configWidgetLive = new ConfigWidgetLive();
            // The full_image of battery_live_22 and battery_live_42 is required: if either is
            // missing, control jumps to the outer catch and every later field is skipped.
            configWidgetLive.battery_live_22_full_image = js.getJSONObject("battery_live_22").getInt("full_image");
            try {
                // The ten levels share one try: if battery_bg_3 is missing, levels 0 to 2 are kept
                // and 3 to 9 keep their defaults.
                configWidgetLive.battery_live_22_lv_0 = js.getJSONObject("battery_live_22").getInt("battery_bg_0");
                configWidgetLive.battery_live_22_lv_1 = js.getJSONObject("battery_live_22").getInt("battery_bg_1");
                configWidgetLive.battery_live_22_lv_2 = js.getJSONObject("battery_live_22").getInt("battery_bg_2");
                configWidgetLive.battery_live_22_lv_3 = js.getJSONObject("battery_live_22").getInt("battery_bg_3");
                configWidgetLive.battery_live_22_lv_4 = js.getJSONObject("battery_live_22").getInt("battery_bg_4");
                configWidgetLive.battery_live_22_lv_5 = js.getJSONObject("battery_live_22").getInt("battery_bg_5");
                configWidgetLive.battery_live_22_lv_6 = js.getJSONObject("battery_live_22").getInt("battery_bg_6");
                configWidgetLive.battery_live_22_lv_7 = js.getJSONObject("battery_live_22").getInt("battery_bg_7");
                configWidgetLive.battery_live_22_lv_8 = js.getJSONObject("battery_live_22").getInt("battery_bg_8");
                configWidgetLive.battery_live_22_lv_9 = js.getJSONObject("battery_live_22").getInt("battery_bg_9");

            } catch (Exception e) {

            }
            configWidgetLive.battery_live_42_full_image = js.getJSONObject("battery_live_42").getInt("full_image");
            try {
                configWidgetLive.battery_live_42_lv_0 = js.getJSONObject("battery_live_42").getInt("battery_bg_0");
                configWidgetLive.battery_live_42_lv_1 = js.getJSONObject("battery_live_42").getInt("battery_bg_1");
                configWidgetLive.battery_live_42_lv_2 = js.getJSONObject("battery_live_42").getInt("battery_bg_2");
                configWidgetLive.battery_live_42_lv_3 = js.getJSONObject("battery_live_42").getInt("battery_bg_3");
                configWidgetLive.battery_live_42_lv_4 = js.getJSONObject("battery_live_42").getInt("battery_bg_4");
                configWidgetLive.battery_live_42_lv_5 = js.getJSONObject("battery_live_42").getInt("battery_bg_5");
                configWidgetLive.battery_live_42_lv_6 = js.getJSONObject("battery_live_42").getInt("battery_bg_6");
                configWidgetLive.battery_live_42_lv_7 = js.getJSONObject("battery_live_42").getInt("battery_bg_7");
                configWidgetLive.battery_live_42_lv_8 = js.getJSONObject("battery_live_42").getInt("battery_bg_8");
                configWidgetLive.battery_live_42_lv_9 = js.getJSONObject("battery_live_42").getInt("battery_bg_9");

            } catch (Exception e) {

            }
            // Each remaining widget type has its own try, so an absent key leaves only that field
            // at its default.
            try {
                configWidgetLive.photo_live_22_full_image = js.getJSONObject("photo_live_22").getInt("full_image");
            } catch (Exception e) {

            }
            try {
                configWidgetLive.photo_live_42_full_image = js.getJSONObject("photo_live_42").getInt("full_image");
            } catch (Exception e) {

            }


            try {
                configWidgetLive.clock_digital_22_1_full_image = js.getJSONObject("clock_digital_22_1").getInt("full_image");
            } catch (Exception e) {

            }
            try {
                configWidgetLive.clock_digital_22_2_full_image = js.getJSONObject("clock_digital_22_2").getInt("full_image");
            } catch (Exception e) {

            }


            try {
                configWidgetLive.clock_digital_42_1_full_image = js.getJSONObject("clock_digital_42_1").getInt("full_image");
            } catch (Exception e) {

            }
            try {
                configWidgetLive.weather_live_42_1_full_image = js.getJSONObject("weather_live_42_1").getInt("full_image");
            } catch (Exception e) {

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getThumb() {
        return thumb;
    }

    public ConfigWidgetLive getConfigWidgetLive() {
        return configWidgetLive;
    }

    public String getConfig_widget_live() {
        return config_widget_live;
    }

    public String getVideo_2() {
        return video_2;
    }

    public String getWallpaper_1() {
        return wallpaper_1;
    }

    public String getWallpaper_2() {
        return wallpaper_2;
    }

    public List<Widget> getWidgets() {
        return widgets;
    }

    public String getLink_dl() {
        return link_dl;
    }

    public ArrayList<String> getThumb_gif() {
        return thumb_gif;
    }

    public void setLink_dl(String link_dl) {
        this.link_dl = link_dl;
    }
}
