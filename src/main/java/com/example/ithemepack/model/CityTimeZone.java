package com.example.ithemepack.model;

/**
 * A world-clock city: timezone is a TimeZone id, symbol its short label, regFlag the flag
 * drawable (set by the caller).
 */
public class CityTimeZone {
    public String name;
    public String timezone;
    public String symbol;
    public int regFlag;

    public CityTimeZone(String name, String timezone, String symbol) {
        this.name = name;
        this.timezone = timezone;
        this.symbol = symbol;
    }
}
