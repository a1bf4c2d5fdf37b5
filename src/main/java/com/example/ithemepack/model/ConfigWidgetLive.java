package com.example.ithemepack.model;

/**
 * Frame counts of a theme's live widgets, filled by Theme/ThemeWidget.parserConfigWidgetLive from
 * config_widget_live. full_image is the number of widget_bg_<i> frames; battery lv_N the frames of
 * battery band N. 0 means none.
 */
public class ConfigWidgetLive {
    public int battery_live_22_full_image;
    public int battery_live_22_lv_0, battery_live_22_lv_1, battery_live_22_lv_2, battery_live_22_lv_3, battery_live_22_lv_4;
    public int battery_live_22_lv_5, battery_live_22_lv_6, battery_live_22_lv_7, battery_live_22_lv_8, battery_live_22_lv_9;

    public int battery_live_42_full_image;
    public int battery_live_42_lv_0, battery_live_42_lv_1, battery_live_42_lv_2, battery_live_42_lv_3, battery_live_42_lv_4;
    public int battery_live_42_lv_5, battery_live_42_lv_6, battery_live_42_lv_7, battery_live_42_lv_8, battery_live_42_lv_9;

    public int photo_live_22_full_image;
    public int photo_live_42_full_image;

    public int clock_digital_22_1_full_image;
    public int clock_digital_22_2_full_image;
    public int clock_digital_42_1_full_image;

    public int weather_live_42_1_full_image;
}
