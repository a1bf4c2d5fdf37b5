package com.example.ithemepack.model;

import java.util.List;

/**
 * Entry of list_all_icon_packs: {"category":{"name":…,"list_icon_packs":[ThemePack,…]}}.
 */
public class ObjectCategoryIconPack {
    Category category;

    public Category getCategory() {
        return category;
    }

    public static class Category {
        String name;
        List<ThemePack> list_icon_packs;

        public String getName() {
            return name;
        }

        public List<ThemePack> getList_icon_packs() {
            return list_icon_packs;
        }
    }
}
