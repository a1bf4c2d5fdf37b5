/*
 * Pages through wallpaper images with one ViewImageFragment per index, caching each fragment in a
 * map so getItem reuses the one already made for that position. Every call to getItem gives that
 * fragment its item again through setItemImage.
 */
package com.example.ithemepack.ui.wallpaper.preview;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.ithemepack.model.wallpaper.WallpaperImageItem;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewImageAdapter extends FragmentStatePagerAdapter {
    private ArrayList<WallpaperImageItem> list_images;
    private HashMap<Integer, ViewImageFragment> mapFragment;

    public ViewImageAdapter(FragmentManager fm) {
        super(fm);
        list_images = new ArrayList<>();
        mapFragment = new HashMap<>();
    }

    public void setListImage(ArrayList<WallpaperImageItem> list) {
        // Items are appended after any existing ones, and positions are then renumbered over the
        // whole list: appending two items to three gives positions 0 to 4.
        list_images.addAll(list);
        for (int i = 0; i < list_images.size(); i++) {
            list_images.get(i).setPosition(i);
        }
    }

    @Override
    public ViewImageFragment getItem(int i) {
        ViewImageFragment fragment = null;
        try {
            // A position not seen before returns null, so a new fragment is created and cached.
            fragment = mapFragment.get(i);
        } catch (Exception e) {
        }
        if (fragment == null) {
            fragment = new ViewImageFragment();
            fragment.setAdapter(this);
            mapFragment.put(i, fragment);
        }
        // The item is set on every call, so a cached fragment always gets the current item at that
        // index.
        fragment.setItemImage(list_images.get(i));
        return fragment;
    }

    @Override
    public int getCount() {
        return list_images.size();
    }

    public ArrayList<WallpaperImageItem> getListImage() {
        return list_images;
    }
}
