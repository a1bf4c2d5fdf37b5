package com.example.ithemepack.model;

import java.util.ArrayList;

public class PetsCategory {
    String name;
    ArrayList<PetsItem> list_themes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<PetsItem> getList_themes() {
        return list_themes;
    }

    public void setList_themes(ArrayList<PetsItem> list_themes) {
        this.list_themes = list_themes;
    }
}
