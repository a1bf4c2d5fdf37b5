/*
 * Read-only name, size and background of one widget listed inside a Theme.
 */
package com.example.ithemepack.model;

public class Widget {
    String name;
    String size;
    String bg;


    public String getName() {
        return name;
    }


    public String getSize() {
        return size;
    }

    public String getBg() {
        return bg;
    }
}
