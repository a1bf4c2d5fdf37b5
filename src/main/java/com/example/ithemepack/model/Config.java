package com.example.ithemepack.model;

import java.util.List;

/**
 * One list reply (theme.txt, widget.txt, icon.txt or the server's copy). Each reply fills only
 * its own list; the others stay null.
 */
public class Config {
    Configs configs;
    List<ObjectCategory> list_themes;
    List<ObjectCategoryWidget> list_all_widgets;
    List<ObjectCategoryIconPack> list_all_icon_packs;

    public Configs getConfigs() {
        return configs;
    }

    public List<ObjectCategory> getList_themes() {
        return list_themes;
    }

    public List<ObjectCategoryWidget> getList_all_widgets() {
        return list_all_widgets;
    }

    public List<ObjectCategoryIconPack> getList_all_icon_packs() {
        return list_all_icon_packs;
    }

    public static class Configs {
        int active_tab;

        /**
         * Index of the theme tab shown first.
         */
        public int getActive_tab() {
            return active_tab;
        }
    }
}
