/*
 * Holds one theme pack's listing data: identifying strings, icon, thumbnail, price and download
 * link, all read through getters. getPrice always returns -1 without reading price, and
 * isNullValue is true only when code, name, id, icon and thumb are all null.
 */
package com.example.ithemepack.model;

public class ThemePack {
    String code;
    String name;
    String id;
    String desc;
    String icon;
    String thumb;
    int price;
    String link_dl;

    public int getPrice() {
        return -1;
    }

    public boolean isNullValue() {
        if (code == null && name == null && id == null && icon == null && thumb == null) {
            return true;
        }
        return false;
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

    public String getLink_dl() {
        return link_dl;
    }
}
