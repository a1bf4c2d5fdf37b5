package com.example.ithemepack.model;

import android.text.TextUtils;

/**
 * A theme's widget styles, the flat JSON at Utils.getUrlConfigTheme(code). Per widget type:
 * <type>_font ("1".."5") and <type>_txt_* hex colours; an empty outline means none.
 */
public class ConfigWidget {
    public String calendar_normal_0_font, calendar_normal_0_txt_outline;
    public String calendar_normal_0_txt_thu23, calendar_normal_0_bg_thu23;
    public String calendar_normal_0_bg_today, calendar_normal_0_txt_today;
    public String calendar_normal_0_txt_out_month, calendar_normal_0_txt_in_month;
    public String calendar_normal_0_txt_left_day, calendar_normal_0_txt_left_num;

    public String calendar_analog_0_font, calendar_analog_0_txt_outline;
    public String calendar_analog_0_txt_thu23, calendar_analog_0_bg_thu23;
    public String calendar_analog_0_bg_today, calendar_analog_0_txt_today;
    public String calendar_analog_0_txt_out_month, calendar_analog_0_txt_in_month;

    public String clock_analog_fo_city_22_font, clock_analog_fo_city_22_txt_outline, clock_analog_fo_city_22_txt_name;

    public String clock_analog_fo_city_42_font, clock_analog_fo_city_42_txt_outline, clock_analog_fo_city_42_txt_name;
    public String clock_analog_fo_city_42_txt_date, clock_analog_fo_city_42_txt_time;

    public String clock_digital_22_1_font, clock_digital_22_1_txt_outline;
    public String clock_digital_22_1_txt_gio, clock_digital_22_1_txt_phut, clock_digital_22_1_txt_ngaythang;

    public String clock_digital_22_2_font, clock_digital_22_2_txt_outline;
    public String clock_digital_22_2_txt_gio, clock_digital_22_2_txt_phut, clock_digital_22_2_txt_giay;
    public String clock_digital_22_2_txt_ampm, clock_digital_22_2_txt_ngay_thang, clock_digital_22_2_txt_weather_temp;

    public String clock_digital_42_1_font, clock_digital_42_1_txt_outline;
    public String clock_digital_42_1_txt_gio, clock_digital_42_1_txt_phut, clock_digital_42_1_txt_ngay, clock_digital_42_1_txt_thang;

    public String weather_22_font, weather_22_txt_outline, weather_22_txt_location, weather_22_txt_status, weather_22_txt_temp;
    public String weather_42_font, weather_42_txt_outline, weather_42_txt_location, weather_42_txt_status, weather_42_txt_temp;
    public String weather_44_font, weather_44_txt_outline, weather_44_txt_location, weather_44_txt_status, weather_44_txt_temp;
    public String weather_clock_42_font, weather_clock_42_txt_outline, weather_clock_42_txt_location;
    public String weather_clock_42_txt_status, weather_clock_42_txt_temp;
    public String weather_live_42_1_font, weather_live_42_1_txt_outline, weather_live_42_1_txt_location;
    public String weather_live_42_1_txt_status, weather_live_42_1_txt_temp;

    /**
     * True when the JSON named a font for at least one widget type. An empty object, or JSON of
     * another shape (an error reply), leaves every font null and is not good.
     */
    public boolean isDataGoodOK() {
        String[] fonts = {calendar_normal_0_font, calendar_analog_0_font, clock_analog_fo_city_22_font, clock_analog_fo_city_42_font,
                clock_digital_22_1_font, clock_digital_22_2_font, clock_digital_42_1_font,
                weather_22_font, weather_42_font, weather_44_font, weather_clock_42_font, weather_live_42_1_font};
        for (String font : fonts) {
            if (!TextUtils.isEmpty(font)) {
                return true;
            }
        }
        return false;
    }
}
