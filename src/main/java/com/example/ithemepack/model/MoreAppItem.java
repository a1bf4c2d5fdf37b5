package com.example.ithemepack.model;

/**
 * Another app of the maker, from ControlAppAds.more_apps. thumbai is its banner image, url_store
 * its store page.
 */
public class MoreAppItem {
    public String packagename;
    public String title;
    public String description;
    public String icon;
    public String thumbai;
    public String button_name;
    public String url_store;
}
