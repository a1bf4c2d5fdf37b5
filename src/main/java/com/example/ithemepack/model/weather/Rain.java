/*
 * Rain amounts; @SerializedName maps the JSON key "1h", which is not a legal Java identifier, onto
 * the oneH field for Gson.
 */
package com.example.ithemepack.model.weather;

import com.google.gson.annotations.SerializedName;

public class Rain {
    @SerializedName("1h")
    private float oneH;

    public float getOneH() {
        return this.oneH;
    }

    public void setOneH(float oneH) {
        this.oneH = oneH;
    }
}
