package com.example.ithemepack.model;

import java.util.ArrayList;

public class BatteryCategory {
    String name;
    ArrayList<BatteryItem> list_themes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<BatteryItem> getList_themes() {
        return list_themes;
    }

    public void setList_themes(ArrayList<BatteryItem> list_themes) {
        this.list_themes = list_themes;
    }
}
