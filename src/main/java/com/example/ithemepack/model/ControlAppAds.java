package com.example.ithemepack.model;

import java.util.List;

/**
 * The ad-control reply of control.example (cached as control_ads.txt, bundled as
 * control_ads_fix.txt).
 */
public class ControlAppAds {
    ConfigAds config_ads;
    public List<MoreAppItem> more_apps;

    public ConfigAds getConfig_ads() {
        return config_ads;
    }
}
