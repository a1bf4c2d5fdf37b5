package com.example.ithemepack.model;

/**
 * Body of a push message. text is the notification text; tab_* name a tab index (as a string) and
 * code_* an item to open in the tab of that kind.
 */
public class MyFirebaseObjText {
    public String text;
    public String code_theme, code_widget, code_icon, code_wallpaper, code_battery, code_pet;
    public String tab_theme, tab_widget, tab_icon, tab_wallpaper, tab_battery, tab_pet;
}
