/*
 * Data holder for one wallpaper category, pairing a name with its list of image items; the list
 * getter never hands back null.
 */
package com.example.ithemepack.model.wallpaper;

import java.util.ArrayList;

public class WallpaperCategoryItem {
    private ArrayList<WallpaperImageItem> list_images;
    private String name;

    public WallpaperCategoryItem() {
    }

    /**
     * On first access with no list set, creates an empty list and stores it, so items added to the
     * returned list stay with this category.
     */
    public ArrayList<WallpaperImageItem> getList_images() {
        if (this.list_images == null) {
            this.list_images = new ArrayList<>();
        }
        return this.list_images;
    }

    public String getName() {
        return this.name;
    }

    public void setList_images(ArrayList<WallpaperImageItem> list_images) {
        this.list_images = list_images;
    }

    public void setName(String name) {
        this.name = name;
    }
}
