package com.example.ithemepack.model;

import java.io.Serializable;

/**
 * A battery-charging animation: thumb is its still image, link_dl its video. Serializable, as it
 * travels as an intent extra.
 */
public class BatteryItem implements Serializable {
    String code;
    String id;
    String thumb;
    String icon;
    String link_dl;

    /**
     * True only when code, id, thumb and icon are all null, as in the placeholders the lists
     * insert for ad slots.
     */
    public boolean isNullValue() {
        return code == null && id == null && thumb == null && icon == null;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink_dl() {
        return link_dl;
    }

    public void setLink_dl(String link_dl) {
        this.link_dl = link_dl;
    }
}
