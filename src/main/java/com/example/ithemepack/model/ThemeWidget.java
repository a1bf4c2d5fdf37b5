/*
 * Describes one placed widget: its app widget id, size, background and type, plus a raw JSON
 * string of live settings. Setters cover the layout fields. parserConfigWidgetLive reads the JSON
 * into a ConfigWidgetLive that getConfigWidgetLive returns, so the parse must run before that
 * getter yields anything but null. Only battery and photo settings are read here, fewer keys than
 * Theme parses.
 */
package com.example.ithemepack.model;

import org.json.JSONObject;

public class ThemeWidget {
    String code;
    String name;
    int appWidgetId;
    String size;
    String bg;
    String type;
    String config_widget_live;
    /**
     * Replaced on each parse that gets past the JSON constructor.
     */
    ConfigWidgetLive configWidgetLive;
    int price;

    public void parserConfigWidgetLive(){
        try {
            // Null or malformed JSON throws before configWidgetLive is replaced, leaving its
            // previous value in place.
            JSONObject js  = new JSONObject(config_widget_live);
            // Created before reading keys, so any later failure leaves a partly filled object.
            configWidgetLive = new ConfigWidgetLive();
            // Required key: if battery_live_22 or its full_image is missing, control jumps to the
            // outer catch and nothing after it is read.
            configWidgetLive.battery_live_22_full_image = js.getJSONObject("battery_live_22").getInt("full_image");
            try {
                // The ten levels stop at the first missing one. With only battery_bg_0 to
                // battery_bg_4 present, levels 0 to 4 are set, 5 to 9 keep their defaults, and no
                // error is printed.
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

            }catch (Exception e){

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

            }catch (Exception e){

            }
            // These two reads have no try of their own. A missing photo_live_22 reaches the outer
            // catch, so photo_live_42 is never read, while the battery fields set so far remain.
            configWidgetLive.photo_live_22_full_image = js.getJSONObject("photo_live_22").getInt("full_image");
            configWidgetLive.photo_live_42_full_image = js.getJSONObject("photo_live_42").getInt("full_image");


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getBg() {
        return bg;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ConfigWidgetLive getConfigWidgetLive() {
        return configWidgetLive;
    }

    public String getConfig_widget_live() {
        return config_widget_live;
    }
}
