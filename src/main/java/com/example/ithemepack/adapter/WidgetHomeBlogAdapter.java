/*
 * Shows a grid of theme widget previews with native-ad rows mixed in, and on the live tab animates
 * those previews frame by frame. The constructor filters the caller's list, inserts ad placeholder
 * items into it, and keeps that same list as the adapter data. getItemViewType splits rows into ad
 * and content, and the create and bind methods pick the layout from that type and the tab index.
 * Each live bind records the row's views and config in listItemAnim and calls runAnim, whose
 * Handler loop redraws on-screen rows every 50 ms through actionRunCacKieuAnim until the flag, tab
 * or activity state stops it. Clicks on content views pass the ThemeWidget to OnClickItemList.
 */
package com.example.ithemepack.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.model.ConfigWidgetLive;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.ui.home.WidgetHomeTabAdapter;

import java.util.ArrayList;
import java.util.List;

import theme.ads.BaseConfigAds;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class WidgetHomeBlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    WidgetHomeTabAdapter adapterTab;
    /**
     * Read by the animation tick for the first and last visible positions, so it must be the
     * manager of the RecyclerView this adapter feeds.
     */
    GridLayoutManager layoutManager;
    /**
     * Compared with INDEX_TAB_LIVE to put the whole adapter in live mode or static-image mode.
     */
    int indexMyTab;
    /**
     * The caller's list itself: the constructor overwrites, removes and inserts items in it before
     * storing it here.
     */
    List<ThemeWidget> listThemeWidget;
    OnClickItemList onClickItem;

    /**
     * Root of every image path built here; each path appends the theme code, then a widget folder
     * and a file name.
     */
    private static final String baseUrl = "https://cdn.example/images/x_themes/";

    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;
    /**
     * Tab index that switches to live mode; it is also compared with adapterTab.getCurrentItem()
     * to decide whether the animation may run.
     */
    public static int INDEX_TAB_LIVE = 6;

    public WidgetHomeBlogAdapter(Activity activity, WidgetHomeTabAdapter adapterTab, GridLayoutManager layoutManager, int indexMyTab, List<ThemeWidget> listThemeWidget, OnClickItemList onClickItem) {
        this.activity = activity;
        this.adapterTab = adapterTab;
        this.layoutManager = layoutManager;
        this.indexMyTab = indexMyTab;
        // On the live tab every item gets the same non-null bg, so the null-bg filter below keeps
        // all of them.
        if (indexMyTab == INDEX_TAB_LIVE) {
            for (int i = 0; i < listThemeWidget.size(); i++) {
                listThemeWidget.get(i).setBg("widget_live_69_69");
            }
        }

        // Removes items with a null bg; the i-- re-checks the same index after the shift. Example:
        // [a, null, null, b]: removing at 1 gives [a, null, b], i returns to 0 and then 1 removes
        // the second null.
        for (int i = 0; i < listThemeWidget.size(); i++) {
            if (listThemeWidget.get(i).getBg() == null) {
                listThemeWidget.remove(i);
                i--;
            }
        }

        // One placeholder object is inserted at every ad slot; its type "ADS" is what
        // getItemViewType looks for, and it copies size, name and code from the first item left
        // after filtering.
        ThemeWidget adsModel = new ThemeWidget();
        adsModel.setType("ADS");
        adsModel.setSize(listThemeWidget.get(0).getSize());
        adsModel.setName(listThemeWidget.get(0).getName());
        adsModel.setCode(listThemeWidget.get(0).getCode());

        // Insert an ad item at the configured positions; if it would split a pair of small widgets, move it one slot back
        int ads_insert = 0;
        // Places at most 100 ads and stops at the first slot that does not fit.
        for (int i = 0; i < 100; i++) {
            // The +2 makes sure the positions indexInsertAds and indexInsertAds + 1 both exist,
            // because the checks below read both.
            int numberAdsShow = BaseConfigAds.getControl(activity).getConfig_ads().getStart_index_show_native_small() + 2; //Bắt đầu show quảng cáo vị trí số
            // Example with start 4 and offset 6: the first ad needs at least 6 items; after one
            // ad, the second needs 4 + 2 + 1 + 6 = 13.
            if (listThemeWidget.size() >= numberAdsShow + ads_insert + BaseConfigAds.getControl(activity).getConfig_ads().getOffset_index_show_native_small() * i) {
                try {
                    // Adding ads_insert skips over ads already placed, so the offset counts
                    // content items. With start 4 and offset 6, the slots are 4, 11, 18 when no
                    // shift happens.
                    int indexInsertAds = BaseConfigAds.getControl(activity).getConfig_ads().getStart_index_show_native_small() + BaseConfigAds.getControl(activity).getConfig_ads().getOffset_index_show_native_small() * i + ads_insert;
                    // With a start index of 0 this reads position -1, which throws, and the catch
                    // ends insertion.
                    ThemeWidget itemBefore = listThemeWidget.get(indexInsertAds - 1);
                    ThemeWidget itemAfter = listThemeWidget.get(indexInsertAds);
                    ThemeWidget itemAfter2 = listThemeWidget.get(indexInsertAds + 1);

                    // Each side of the slot is tested for a type containing one of the listed
                    // markers; when the items before and after both match and the next one does
                    // not, the ad goes one position earlier so those two stay adjacent.
                    if ((itemBefore.getType().contains("clock_analog_0") || itemBefore.getType().contains("clock_analog_1") || itemBefore.getType().contains("_22")) &&
                            (itemAfter.getType().contains("clock_analog_0") || itemAfter.getType().contains("clock_analog_1") || itemAfter.getType().contains("_22")) &&
                            !(itemAfter2.getType().contains("clock_analog_0") || itemAfter2.getType().contains("clock_analog_1") || itemAfter2.getType().contains("_22"))) {
                        listThemeWidget.add(indexInsertAds - 1, adsModel);
                    } else {
                        listThemeWidget.add(indexInsertAds, adsModel);
                    }

                    ads_insert++;
                } catch (Exception e) {
                    break;
                }
            } else {
                break;
            }
        }
        this.listThemeWidget = listThemeWidget;
        this.onClickItem = onClickItem;
        this.indexMyTab = indexMyTab;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad type is tested first, so ad rows get the ad layout in both modes.
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(view);
        } else if (indexMyTab == INDEX_TAB_LIVE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_home_widget_live, parent, false);
            return new BlogHolderAnimLive(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_widget, parent, false);
            return new BlogHolderImage(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (listThemeWidget.get(position).getType().equals("ADS")) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int positionItem) {
        if (getItemViewType(positionItem) == AD_TYPE) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // When IS_PRO is set the ad view is hidden but the ad row stays in the list and still
            // counts in getItemCount.
            if (PopupNetworkAds.IS_PRO) {
                adHolder.nativeAdsView.setVisibility(View.GONE);
            } else {
                NativeAdmobAds.showNativeAd(adHolder.nativeAdsView);
            }
        } else {
            // ------------------------------------- Live widget
            if (indexMyTab == INDEX_TAB_LIVE) {
                ThemeWidget themeItem = listThemeWidget.get(positionItem);
                // The live config is parsed on first bind and then reused from the ThemeWidget on
                // later binds.
                if (themeItem.getConfigWidgetLive() == null) {
                    themeItem.parserConfigWidgetLive();
                }
                ConfigWidgetLive configWidgetLive = themeItem.getConfigWidgetLive();

                // One animation entry per adapter position: a rebind reuses that position's entry
                // and points it at the current holder's views. Entries are never removed, and the
                // tick only draws those in the visible range.
                WidgetHomeBlogAnimItem widgetAnim = null;
                for (int i = 0; i < listItemAnim.size(); i++) {
                    if (positionItem == listItemAnim.get(i).positionItem) {
                        widgetAnim = listItemAnim.get(i);
                        break;
                    }
                }
                if (widgetAnim == null) {
                    widgetAnim = new WidgetHomeBlogAnimItem();
                    widgetAnim.positionItem = positionItem;
                    listItemAnim.add(widgetAnim);
                }

                widgetAnim.codeTheme = themeItem.getCode();
                widgetAnim.configWidgetLive = configWidgetLive;
                BlogHolderAnimLive widgetHolder = (BlogHolderAnimLive) holder;
                widgetAnim.photo_22 = widgetHolder.photo_22;
                widgetAnim.photo_42 = widgetHolder.photo_42;
                widgetAnim.bat_22 = widgetHolder.bat_22;
                widgetAnim.bat_42 = widgetHolder.bat_42;

                widgetAnim.bat_22_bg = widgetHolder.bat_22_bg;
                widgetAnim.bat_42_bg = widgetHolder.bat_42_bg;
                widgetAnim.bat_22_lv = widgetHolder.bat_22_lv;
                widgetAnim.bat_42_lv = widgetHolder.bat_42_lv;

                // Every bind restarts all frame indexes at 0 and the battery level at 50.
                widgetAnim.resetValue();
                // ----- Ảnh 2x2
                if (configWidgetLive.photo_live_22_full_image > 0) {
                    widgetHolder.photo_22.setVisibility(View.VISIBLE);
                } else {
                    widgetHolder.photo_22.setVisibility(View.GONE);
                }

                // ----- Ảnh 4x2
                if (configWidgetLive.photo_live_42_full_image > 0) {
                    widgetHolder.photo_42.setVisibility(View.VISIBLE);
                } else {
                    widgetHolder.photo_42.setVisibility(View.GONE);
                }

                // ----- Pin 2x2
                if (configWidgetLive.battery_live_22_full_image > 0 || configWidgetLive.battery_live_22_lv_0 > 0) {
                    widgetHolder.bat_22.setVisibility(View.VISIBLE);
                } else {
                    widgetHolder.bat_22.setVisibility(View.GONE);
                }

                // ----- Pin 4x2
                if (configWidgetLive.battery_live_42_full_image > 0 || configWidgetLive.battery_live_42_lv_0 > 0) {
                    widgetHolder.bat_42.setVisibility(View.VISIBLE);
                } else {
                    widgetHolder.bat_42.setVisibility(View.GONE);
                }

                // Hides the container of photo_22 when both photo_22 and bat_22 are hidden; the
                // tick also tests this container's visibility before drawing the 2x2 photo and
                // battery.
                if (widgetHolder.photo_22.getVisibility() == View.GONE && widgetHolder.bat_22.getVisibility() == View.GONE) {
                    ((View) widgetHolder.photo_22.getParent()).setVisibility(View.GONE);
                } else {
                    ((View) widgetHolder.photo_22.getParent()).setVisibility(View.VISIBLE);
                }

                // Called on every bind, but the isRunAnim guard keeps repeated binds from posting
                // more than one loop.
                runAnim();

            } else {
                ThemeWidget themeItem = listThemeWidget.get(positionItem);

                // The preview path is built from baseUrl, the theme code and the widget type as a
                // folder name.
                String path1 = baseUrl + themeItem.getCode() + "/widget/" + themeItem.getType() + "/widget_demo.png";

                BlogHolderImage widgetHolder = (BlogHolderImage) holder;
                // Saved so the click listener knows which list item this holder last showed.
                widgetHolder.position = positionItem;
                Glide.with(activity)
                        .load(path1)
                        .placeholder(R.color.transparent)
                        .into(widgetHolder.img);
            }


        }
    }


    @Override
    public int getItemCount() {
        // Counts ad placeholder rows as well as widgets.
        return listThemeWidget.size();
    }


    public class BlogHolderImage extends RecyclerView.ViewHolder {
        ImageView img;
        int position;

        public BlogHolderImage(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);

            // Uses the position stored at the last bind, not the adapter position.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemeWidget theme = listThemeWidget.get(position);
                    onClickItem.inclick(theme);
                }
            });
        }
    }

    // ----------------- LIVE

    public class BlogHolderAnimLive extends RecyclerView.ViewHolder {
        ImageView photo_22, photo_42;
        View bat_22, bat_42;

        ImageView bat_22_bg, bat_22_lv, bat_42_bg, bat_42_lv;

        public BlogHolderAnimLive(@NonNull View itemView) {
            super(itemView);
            photo_22 = itemView.findViewById(R.id.item_live_photo_22);
            photo_42 = itemView.findViewById(R.id.item_live_photo_42);
            bat_22 = itemView.findViewById(R.id.item_live_battery_22);
            bat_42 = itemView.findViewById(R.id.item_live_battery_42);

            bat_22_bg = itemView.findViewById(R.id.item_live_battery_22_bg);
            bat_42_bg = itemView.findViewById(R.id.item_live_battery_42_bg);
            bat_22_lv = itemView.findViewById(R.id.item_live_battery_22_lv);
            bat_42_lv = itemView.findViewById(R.id.item_live_battery_42_lv);

            // Full screen width and half that height, for a 2:1 shape: 1080 px wide gives 1080 x
            // 540. It is applied to photo_42, bat_42 and the container of photo_22.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(App.self().widthScreen, App.self().widthScreen / 2);
            photo_42.setLayoutParams(params);
            bat_42.setLayoutParams(params);


            View viewPhoto = (View) photo_22.getParent();
            viewPhoto.setLayoutParams(params);

            // Live-row listeners read getAdapterPosition at click time, so each of the four views
            // opens the row's current item.
            photo_22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemeWidget theme = listThemeWidget.get(getAdapterPosition());
                    onClickItem.inclick(theme);
                }
            });
            bat_22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemeWidget theme = listThemeWidget.get(getAdapterPosition());
                    onClickItem.inclick(theme);
                }
            });
            photo_42.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemeWidget theme = listThemeWidget.get(getAdapterPosition());
                    onClickItem.inclick(theme);
                }
            });
            bat_42.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemeWidget theme = listThemeWidget.get(getAdapterPosition());
                    onClickItem.inclick(theme);
                }
            });
        }
    }


    /**
     * Grows by one entry for each distinct position bound in live mode.
     */
    private ArrayList<WidgetHomeBlogAnimItem> listItemAnim = new ArrayList<>();

    /**
     * Animation state for one adapter position: the views last bound to it, its theme code and
     * config, and the current frame index of each section.
     */
    public class WidgetHomeBlogAnimItem {
        ImageView photo_22, photo_42;
        ImageView bat_22_bg, bat_22_lv;
        ImageView bat_42_bg, bat_42_lv;

        View bat_22, bat_42;
        int positionItem;
        String codeTheme;
        ConfigWidgetLive configWidgetLive;

        int indexAnim_photo_22, indexAnim_photo_42;
        int indexAnim_bat_22, indexAnim_bat_42;
        /**
         * One level shared by both batteries, from 0 to 100; it picks which battery_info image is
         * loaded.
         */
        int level_battery;

        void resetValue() {
            indexAnim_photo_22 = 0;
            indexAnim_photo_42 = 0;
            indexAnim_bat_22 = 0;
            indexAnim_bat_42 = 0;
            level_battery = 50;
        }
    }

    /**
     * True from runAnim until stopAnim; keeps a second runnable from being posted while one is
     * pending.
     */
    private boolean isRunAnim;
    private Handler handlerAnim;

    /**
     * Starts only if there is no tab adapter or the live tab is current; the first tick comes 100
     * ms later on the Handler's thread.
     */
    public void runAnim() {
        if (adapterTab == null || adapterTab.getCurrentItem() == INDEX_TAB_LIVE) {
            if (!isRunAnim) {
                isRunAnim = true;
                if (handlerAnim == null) {
                    handlerAnim = new Handler();
                }
                handlerAnim.postDelayed(runHandel, 100);
            }
        }
    }

    /**
     * Clears the flag first so a tick already running does not repost, then removes any pending
     * tick.
     */
    public void stopAnim() {
        try {
            isRunAnim = false;
            if (handlerAnim == null) {
                handlerAnim = new Handler();
            }
            handlerAnim.removeCallbacks(runHandel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tick counter; its parity decides which sections of each row update on a given tick.
     */
    private int countPostHandel = 0;
    // Animation tick every 50 ms for the live items currently on screen
    private Runnable runHandel = new Runnable() {
        @Override
        public void run() {
            try {
                // Wraps past 100000 back to 0, which keeps the counter bounded.
                countPostHandel++;
                if (countPostHandel > 100000) {
                    countPostHandel = 0;
                }
                if (isRunAnim) {
                    if (adapterTab == null || adapterTab.getCurrentItem() == INDEX_TAB_LIVE) {
                        // Drawing happens only outside HomeActivity or when its active bottom tab
                        // is 1; otherwise the tick draws nothing but still reposts.
                        if (!(activity instanceof HomeActivity) || (activity instanceof HomeActivity && ((HomeActivity) activity).getActiveBottomTab() == 1)) {
                            if (listItemAnim != null && listItemAnim.size() > 0) {
                                // Only entries whose position falls in this visible range are
                                // drawn on this tick.
                                int firstposition = layoutManager.findFirstVisibleItemPosition();
                                int lastposition = layoutManager.findLastVisibleItemPosition();

                                for (int i = 0; i < listItemAnim.size(); i++) {
                                    WidgetHomeBlogAnimItem itemAnim = listItemAnim.get(i);

                                    if (itemAnim.positionItem >= firstposition && itemAnim.positionItem <= lastposition) {
                                        actionRunCacKieuAnim(itemAnim);
                                    }
                                }
                            }
                        }

                        // Reposts only while the flag is set and the live tab is current; when
                        // either fails no repost is made and the loop ends.
                        handlerAnim.postDelayed(this, 50);
                    }
                }
            } catch (Exception e) {
                // Any failure during a tick stops the loop.
                e.printStackTrace();
                stopAnim();
                return;
            }
            try {
                // Stops the loop once the activity is finishing or destroyed, or the tab has
                // changed.
                if (activity == null || activity.isFinishing() || activity.isDestroyed() || adapterTab.getCurrentItem() != INDEX_TAB_LIVE) {
                    stopAnim();
                }
            } catch (Exception e) {

            }
        }
    };


    /**
     * Loads the next frame for each section whose parity matches the tick: the 2x2 photo and the
     * 4x2 battery on even ticks, the 4x2 photo and the 2x2 battery on odd ticks. Each section
     * therefore updates every 100 ms, and the four sections share the load across ticks.
     */
    private void actionRunCacKieuAnim(WidgetHomeBlogAnimItem itemAnim) {

        String codeTheme = itemAnim.codeTheme;
        ConfigWidgetLive configWidgetLive = itemAnim.configWidgetLive;

        if (configWidgetLive != null) {
            // set ảnh 2x2
            if ((countPostHandel % 2 == 0) && configWidgetLive.photo_live_22_full_image > 0
                    && itemAnim.photo_22.getVisibility() == View.VISIBLE
                    && ((View) itemAnim.photo_22.getParent()).getVisibility() == View.VISIBLE) {
                String url = baseUrl + codeTheme + "/widget/photo_live_22/widget_bg_" + itemAnim.indexAnim_photo_22 + ".jpg";
                // Loads asynchronously into a CustomTarget that sets the bitmap when ready, so a
                // frame can arrive after the index has already moved on. onLoadCleared does
                // nothing, which leaves the last frame on screen. The 2x2 photo uses CenterCrop,
                // while every other load here uses CenterInside; all of them round the corners by
                // 35.
                Glide.with(activity)
                        .asBitmap()
                        .load(url)
                        .transform(new CenterCrop(), new RoundedCorners(35))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                itemAnim.photo_22.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

                // Steps by 2, so only even frame numbers are loaded. With 5 frames the sequence is
                // 0, 2, 4, then 6 >= 5 resets to 0.
                itemAnim.indexAnim_photo_22+=2;
                if (itemAnim.indexAnim_photo_22 >= configWidgetLive.photo_live_22_full_image) {
                    itemAnim.indexAnim_photo_22 = 0;
                }
            }

            // set ảnh 4x2
            if ((countPostHandel % 2 == 1) && configWidgetLive.photo_live_42_full_image > 0
                    && itemAnim.photo_42.getVisibility() == View.VISIBLE) {
                String url = baseUrl + codeTheme + "/widget/photo_live_42/widget_bg_" + itemAnim.indexAnim_photo_42 + ".jpg";
                Glide.with(activity)
                        .asBitmap()
                        .load(url)
                        .transform(new CenterInside(), new RoundedCorners(35))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                itemAnim.photo_42.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                itemAnim.indexAnim_photo_42+=2;
                if (itemAnim.indexAnim_photo_42 >= configWidgetLive.photo_live_42_full_image) {
                    itemAnim.indexAnim_photo_42 = 0;
                }
            }

            // set pin 2x2
            if ((countPostHandel % 2 == 1) && (configWidgetLive.battery_live_22_full_image > 0 || configWidgetLive.battery_live_22_lv_0 > 0)
                    && itemAnim.bat_22.getVisibility() == View.VISIBLE
                    && ((View) itemAnim.bat_22.getParent()).getVisibility() == View.VISIBLE) {

                // set ảnh bg
                if (configWidgetLive.battery_live_22_full_image > 0) {
                    String url = baseUrl + codeTheme + "/widget/battery_live_22/widget_bg_" + itemAnim.indexAnim_bat_22 + ".jpg";
                    Glide.with(activity)
                            .asBitmap()
                            .load(url)
                            .transform(new CenterInside(), new RoundedCorners(35))
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    itemAnim.bat_22_bg.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                    // When the background frames wrap, the level rises by one, and past 100 it
                    // returns to 0; after one full cycle from a bind, 50 becomes 51.
                    itemAnim.indexAnim_bat_22+=2;
                    if (itemAnim.indexAnim_bat_22 >= configWidgetLive.battery_live_22_full_image) {
                        itemAnim.indexAnim_bat_22 = 0;
                        itemAnim.level_battery++;
                        if (itemAnim.level_battery > 100) {
                            itemAnim.level_battery = 0;
                        }
                    }
                }

                // set info
                String url = baseUrl + codeTheme + "/widget/battery_live_22/battery_info_" + itemAnim.level_battery + ".png";
                // The level image is loaded on every matching tick, even without background
                // frames. In that case this section never changes the level, so it only moves if
                // the 4x2 section advances it.
                Glide.with(activity)
                        .asBitmap()
                        .load(url)
                        .transform(new CenterInside(), new RoundedCorners(35))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                itemAnim.bat_22_lv.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }

            // set pin 4x2
            if ((countPostHandel % 2 == 0) && (configWidgetLive.battery_live_42_full_image > 0 || configWidgetLive.battery_live_42_lv_0 > 0)
                    && itemAnim.bat_42.getVisibility() == View.VISIBLE) {

                // set ảnh bg
                if (configWidgetLive.battery_live_42_full_image > 0) {
                    String url = baseUrl + codeTheme + "/widget/battery_live_42/widget_bg_" + itemAnim.indexAnim_bat_42 + ".jpg";
                    Glide.with(activity)
                            .asBitmap()
                            .load(url)
                            .transform(new CenterInside(), new RoundedCorners(35))
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    itemAnim.bat_42_bg.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                    itemAnim.indexAnim_bat_42+=2;
                    if (itemAnim.indexAnim_bat_42 >= configWidgetLive.battery_live_42_full_image) {
                        // The same shared level is advanced here, so with both batteries animated
                        // the level can rise from either section's wrap.
                        itemAnim.indexAnim_bat_42 = 0;
                        itemAnim.level_battery++;
                        if (itemAnim.level_battery > 100) {
                            itemAnim.level_battery = 0;
                        }
                    }
                }

                // set info
                String url = baseUrl + codeTheme + "/widget/battery_live_42/battery_info_" + itemAnim.level_battery + ".png";
                // Shows the 4x2 level image for the shared battery level, with the same parity and
                // visibility gate as its background.
                Glide.with(activity)
                        .asBitmap()
                        .load(url)
                        .transform(new CenterInside(), new RoundedCorners(35))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                itemAnim.bat_42_lv.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }
    }

    /**
     * Receives the ThemeWidget behind a clicked content view; ad rows have no click listener here.
     */
    public interface OnClickItemList {
        void inclick(ThemeWidget theme);
    }

}
