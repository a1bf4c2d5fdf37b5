package com.example.ithemepack.model;

/**
 * The config_ads block of ControlAppAds. Flags are 1 for on; native ads go in at
 * start_index + offset * i in the lists.
 */
public class ConfigAds {
    int ads_admob_enable;
    int ads_max_enable;
    int is_show_video_ads_themes;
    int start_index_show_native;
    int offset_index_show_native;
    int start_index_show_native_small;
    int offset_index_show_native_small;

    public int getAds_admob_enable() {
        return ads_admob_enable;
    }

    public int getAds_max_enable() {
        return ads_max_enable;
    }

    public int getIs_show_video_ads_themes() {
        return is_show_video_ads_themes;
    }

    public int getStart_index_show_native() {
        return start_index_show_native;
    }

    public int getOffset_index_show_native() {
        return offset_index_show_native;
    }

    public int getStart_index_show_native_small() {
        return start_index_show_native_small;
    }

    public int getOffset_index_show_native_small() {
        return offset_index_show_native_small;
    }
}
