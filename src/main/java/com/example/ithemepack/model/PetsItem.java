package com.example.ithemepack.model;

import java.util.List;

/**
 * A companion pet app: link_dl is its store page, screenshot its preview images. Code "ADS"
 * marks an ad slot.
 */
public class PetsItem {
    String code;
    String name;
    String icon;
    String link_dl;
    List<String> screenshot;

    /**
     * True for an empty slot: no name and no icon, as in an ad placeholder (whatever its code).
     */
    public boolean isNullValue() {
        return name == null && icon == null;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink_dl() {
        return link_dl;
    }

    public List<String> getScreenshot() {
        return screenshot;
    }
}
