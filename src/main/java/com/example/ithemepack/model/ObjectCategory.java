package com.example.ithemepack.model;

import java.util.List;

/**
 * Entry of list_themes: {"category":{"name":…,"list_themes":[Theme,…]}}.
 */
public class ObjectCategory {
    Category category;

    public Category getCategory() {
        return category;
    }

    public static class Category {
        String name;
        List<Theme> list_themes;

        public String getName() {
            return name;
        }

        public List<Theme> getList_themes() {
            return list_themes;
        }
    }
}
