/*
 * Serializable record of one wallpaper image: small, medium and large strings, a position, and a
 * check for a marker value held in the small field.
 */
package com.example.ithemepack.model.wallpaper;

import java.io.Serializable;

public class WallpaperImageItem implements Serializable {
    private String large;
    private String medium;
    private int position;
    private String small;

    /**
     * True only when small is exactly "ADS" (case-sensitive); a null small gives false instead of
     * throwing.
     */
    public boolean isAdsValue() {
        String small = this.small;
        return small != null && small.equals("ADS");
    }

    public String getLarge() {
        return this.large;
    }

    public String getMedium() {
        return this.medium;
    }

    public int getPosition() {
        return this.position;
    }

    public String getSmall() {
        return this.small;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSmall(String small) {
        this.small = small;
    }
}
