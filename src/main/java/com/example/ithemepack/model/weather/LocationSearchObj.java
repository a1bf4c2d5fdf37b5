/*
 * Serializable search result for a place: name, state, country and coordinates, all kept as
 * strings, with a helper that builds a short region label.
 */
package com.example.ithemepack.model.weather;

import java.io.Serializable;

public class LocationSearchObj implements Serializable {
    private String coord_lat, coord_lon;
    private String country, name, state;

    /**
     * Takes longitude before latitude, the reverse of the field declaration order, so arguments
     * must be passed in this order.
     */
    public LocationSearchObj(String name, String state, String country, String coord_lon, String coord_lat) {
        this.name = name;
        this.state = state;
        this.country = country;
        this.coord_lon = coord_lon;
        this.coord_lat = coord_lat;
    }

    /**
     * Produces "state - country" when state is non-empty and just the country otherwise; "Ontario"
     * with "CA" gives "Ontario - CA". The separator is added only if the builder already holds
     * text, which only the state can supply. A null state throws NullPointerException; a null
     * country is appended as the text null.
     */
    public String getAddress() {
        StringBuilder address = new StringBuilder();
        if (!getState().isEmpty()) {
            address.append(getState());
        }
        if (address.length() > 0) {
            address.append(" - ");
        }
        address.append(getCountry());
        return address.toString();
    }

    public String getCoord_lat() {
        return this.coord_lat;
    }

    public String getCoord_lon() {
        return this.coord_lon;
    }

    public String getCountry() {
        return this.country;
    }

    public String getName() {
        return this.name;
    }

    public String getState() {
        return this.state;
    }

    public void setCoord_lat(String coord_lat) {
        this.coord_lat = coord_lat;
    }

    public void setCoord_lon(String coord_lon) {
        this.coord_lon = coord_lon;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }
}
