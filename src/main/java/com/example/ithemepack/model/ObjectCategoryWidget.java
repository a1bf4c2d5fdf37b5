package com.example.ithemepack.model;

import java.util.List;

/**
 * Entry of list_all_widgets: {"category":{"name":…,"list_widgets":[ThemeWidget,…]}}.
 */
public class ObjectCategoryWidget {
    Category category;

    public Category getCategory() {
        return category;
    }

    public static class Category {
        String name;
        List<ThemeWidget> list_widgets;

        public String getName() {
            return name;
        }

        public List<ThemeWidget> getList_widgets() {
            return list_widgets;
        }
    }
}
