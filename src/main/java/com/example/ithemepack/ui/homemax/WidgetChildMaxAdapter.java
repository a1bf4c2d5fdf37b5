/*
 * Feeds a RecyclerView grid of theme widgets for one tab, in one of three row styles. Ordinary
 * tabs show a static demo image loaded with Glide and sized by widget type. Ad rows show a native
 * ad unless the user is pro. The live tab shows animated photo and battery widgets, frame by
 * frame. The constructor reorders the caller's list in place so "_42" entries sit in pairs, and
 * drops entries without a background. On the live tab, each bind stores views and counters in a
 * per-position WidgetHomeBlogAnimItem, and runAnim starts a Handler loop that advances frames
 * every 50 ms for visible positions until stopAnim or a failed check ends it.
 */
package com.example.ithemepack.ui.homemax;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.example.ithemepack.adapter.AdViewHolder;
import com.example.ithemepack.model.ConfigWidgetLive;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.util.Utils;

import java.util.ArrayList;
import java.util.List;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

/**
 * The row style depends on two things: the item's type picks ad or content, and the tab index
 * fixed at construction picks live or static content.
 */
public class WidgetChildMaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;
    /**
     * Prefix for every demo, frame and battery image path; the theme code and a widget sub-path
     * are appended to it.
     */
    private static final String baseUrl = "https://cdn.example/images/x_themes/";

    public interface OnClickItemList {
        void inclick(ThemeWidget themeWidget);
    }

    /**
     * Tab index that switches this adapter into live mode; it is compared with indexMyTab and also
     * passed to adapterParent.isItemOnScreen.
     */
    public static int INDEX_TAB_LIVE = 6;
    public int x_scroll = -69;
    WidgetHomeMaxAdapter adapterParent;
    /**
     * Three size presets built once from screen width. For a width of 1080: the 22 preset is 540
     * wide by 540 minus 10dp tall, the 42 preset is 1080 by (int)(1080/2.1) = 514, and the 44
     * preset is 1080 by 1080.
     */
    RelativeLayout.LayoutParams layoutParams_22;
    RelativeLayout.LayoutParams layoutParams_42;
    RelativeLayout.LayoutParams layoutParams_44;
    /**
     * Used only by the animation loop to find the visible range; it stays null until
     * setLayoutManager is called.
     */
    GridLayoutManager layoutManager;
    List<ThemeWidget> listThemeWidget;
    OnClickItemList onClickItem;
    int indexMyTab;
    /**
     * Replaced on every bind with HomeActivity.activity. Glide requests and the bottom-tab check
     * use whichever activity was bound last.
     */
    HomeActivity activity;

    /**
     * The list passed in is reordered and filtered in place and then kept, so the caller sees the
     * changes. The list must not be empty. If the first type contains "clock_analog", at least two
     * items are needed, because get(1) is then read.
     */
    public WidgetChildMaxAdapter(WidgetHomeMaxAdapter adapterParent, int indexTabMy, List<ThemeWidget> listThemeWidget, OnClickItemList onClickItem) {
        this.adapterParent = adapterParent;
        this.activity = adapterParent.activity;
        // The no-argument Handler binds to the current thread's Looper, so the adapter must be
        // built on a looper thread such as the main thread.
        this.handlerAnim = new Handler();
        layoutParams_22 = new RelativeLayout.LayoutParams(App.self().widthScreen / 2, (App.self().widthScreen / 2) - Utils.convertDpToPx(10f));
        layoutParams_42 = new RelativeLayout.LayoutParams(App.self().widthScreen, (int) (App.self().widthScreen / 2.1f));
        layoutParams_44 = new RelativeLayout.LayoutParams(App.self().widthScreen, App.self().widthScreen);

        //CHINH THU TU HIEN THI
        //lam vay de co cung 1 loai widget luon hien dat nhau
        if (listThemeWidget.get(0).getType().contains("clock_analog")
                && listThemeWidget.get(1).getType().contains("clock_analog")) {
            // For each "_42" item at j, the next "_42" after it is moved to j+1, and the extra j++
            // skips past the new pair. For example, [A_42, B, C_42, D_42] becomes [A_42, C_42, B,
            // D_42]. The removal at i (where i > j) does not shift slot j+1.
            for (int j = 0; j < listThemeWidget.size(); j++) {
                if (listThemeWidget.get(j).getType().contains("_42")) {
                    for (int i = j + 1; i < listThemeWidget.size(); i++) {
                        ThemeWidget themeWidgetChoice = listThemeWidget.get(i);
                        if (themeWidgetChoice.getType().contains("_42")) {
                            listThemeWidget.remove(i);
                            listThemeWidget.add(j + 1, themeWidgetChoice);
                            j++;
                            break;
                        }
                    }
                }
            }
        }

        // The same pairing pass runs when the first type contains "weather". When both conditions
        // hold it runs twice; the second pass leaves pairs that are already adjacent in place.
        if (listThemeWidget.get(0).getType().contains("weather")) {
            for (int j = 0; j < listThemeWidget.size(); j++) {
                if (listThemeWidget.get(j).getType().contains("_42")) {
                    for (int i = j + 1; i < listThemeWidget.size(); i++) {
                        ThemeWidget themeWidgetChoice = listThemeWidget.get(i);
                        if (themeWidgetChoice.getType().contains("_42")) {
                            listThemeWidget.remove(i);
                            listThemeWidget.add(j + 1, themeWidgetChoice);
                            j++;
                            break;
                        }
                    }
                }
            }
        }

        // On the live tab every item gets a non-null background, so the removal loop below keeps
        // all of them.
        if (indexTabMy == INDEX_TAB_LIVE) {
            for (int i = 0; i < listThemeWidget.size(); i++) {
                listThemeWidget.get(i).setBg("widget_live_69_69");
            }
        }

        // Xoa item khong co anh de hien thi
        for (int i = 0; i < listThemeWidget.size(); i++) {
            // After a removal, the next element shifts into slot i. The i-- makes the loop look at
            // slot i again instead of skipping that element.
            if (listThemeWidget.get(i).getBg() == null) {
                listThemeWidget.remove(i);
                i--;
            }
        }

        // A reference to the caller's list is stored, not a copy; getListThemeWidget returns this
        // same list.
        this.listThemeWidget = listThemeWidget;
        this.onClickItem = onClickItem;
        this.indexMyTab = indexTabMy;
    }

    /**
     * Ads get their own layout. Every other row takes the live or the image layout according to
     * the tab, not the item type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View v = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(v);
        }
        if (indexMyTab == INDEX_TAB_LIVE) {
            View v = LayoutInflater.from(App.self()).inflate(R.layout.item_home_widget_live, parent, false);
            return new BlogHolderAnimLive(v);
        }
        View v = LayoutInflater.from(App.self()).inflate(R.layout.item_widget, parent, false);
        return new BlogHolderImage(v);
    }

    @Override
    public int getItemViewType(final int position) {
        // Only a type equal to "ADS" marks an ad row; any other value, even one that contains it,
        // is content.
        if (listThemeWidget.get(position).getType().equals("ADS")) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        activity = HomeActivity.activity;
        int viewType = getItemViewType(position);
        if (viewType == AD_TYPE) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // Pro users get the ad view hidden; the row stays in the list and keeps its position.
            if (PopupNetworkAds.IS_PRO) {
                adViewHolder.nativeAdsView.setVisibility(View.GONE);
            } else {
                NativeAdmobAds.showNativeAd(adViewHolder.nativeAdsView);
            }
        } else {
            if (indexMyTab == INDEX_TAB_LIVE) {
                ThemeWidget widget = listThemeWidget.get(position);
                // The live config is parsed on first bind and then cached on the widget, so later
                // binds reuse it.
                if (widget.getConfigWidgetLive() == null) {
                    widget.parserConfigWidgetLive();
                }
                ConfigWidgetLive configWidgetLive = widget.getConfigWidgetLive();
                WidgetHomeBlogAnimItem itemAnim = null;
                // A linear search keeps exactly one animation entry per adapter position. A rebind
                // reuses that entry and points it at the current holder's views.
                for (int i = 0; i < listItemAnim.size(); i++) {
                    if (position == listItemAnim.get(i).positionItem) {
                        itemAnim = listItemAnim.get(i);
                        break;
                    }
                }
                if (itemAnim == null) {
                    itemAnim = new WidgetHomeBlogAnimItem();
                    itemAnim.positionItem = position;
                    listItemAnim.add(itemAnim);
                }
                itemAnim.codeTheme = widget.getCode();
                itemAnim.configWidgetLive = configWidgetLive;
                itemAnim.photo_22 = ((BlogHolderAnimLive) holder).photo_22;
                itemAnim.photo_42 = ((BlogHolderAnimLive) holder).photo_42;
                itemAnim.bat_22 = ((BlogHolderAnimLive) holder).bat_22;
                itemAnim.bat_42 = ((BlogHolderAnimLive) holder).bat_42;
                itemAnim.bat_22_bg = ((BlogHolderAnimLive) holder).bat_22_bg;
                itemAnim.bat_42_bg = ((BlogHolderAnimLive) holder).bat_42_bg;
                itemAnim.bat_22_lv = ((BlogHolderAnimLive) holder).bat_22_lv;
                itemAnim.bat_42_lv = ((BlogHolderAnimLive) holder).bat_42_lv;
                // Every bind restarts all frame counters at 0 and the battery level at 50.
                itemAnim.resetValue();
                // A photo or battery view is shown only when its config gives a positive frame
                // count. For battery, a positive lv_0 value also counts.
                if (configWidgetLive.photo_live_22_full_image > 0) {
                    ((BlogHolderAnimLive) holder).photo_22.setVisibility(View.VISIBLE);
                } else {
                    ((BlogHolderAnimLive) holder).photo_22.setVisibility(View.GONE);
                }
                if (configWidgetLive.photo_live_42_full_image > 0) {
                    ((BlogHolderAnimLive) holder).photo_42.setVisibility(View.VISIBLE);
                } else {
                    ((BlogHolderAnimLive) holder).photo_42.setVisibility(View.GONE);
                }
                if (configWidgetLive.battery_live_22_full_image > 0 || configWidgetLive.battery_live_22_lv_0 > 0) {
                    ((BlogHolderAnimLive) holder).bat_22.setVisibility(View.VISIBLE);
                } else {
                    ((BlogHolderAnimLive) holder).bat_22.setVisibility(View.GONE);
                }
                if (configWidgetLive.battery_live_42_full_image > 0 || configWidgetLive.battery_live_42_lv_0 > 0) {
                    ((BlogHolderAnimLive) holder).bat_42.setVisibility(View.VISIBLE);
                } else {
                    ((BlogHolderAnimLive) holder).bat_42.setVisibility(View.GONE);
                }
                // When both 22 views are gone, their parent row is hidden too. The animation code
                // checks this parent before it loads 22 photo or 22 battery frames.
                if (((BlogHolderAnimLive) holder).photo_22.getVisibility() == View.GONE
                        && ((BlogHolderAnimLive) holder).bat_22.getVisibility() == View.GONE) {
                    ((View) ((BlogHolderAnimLive) holder).photo_22.getParent()).setVisibility(View.GONE);
                } else {
                    ((View) ((BlogHolderAnimLive) holder).photo_22.getParent()).setVisibility(View.VISIBLE);
                }
                // Called on every bind. The isRunAnim flag inside runAnim keeps more than one loop
                // from being posted.
                runAnim();
            } else {
                ThemeWidget widget = listThemeWidget.get(position);
                // The demo image path combines the theme code and the widget type.
                String urlImg = baseUrl + widget.getCode() + "/widget/" + widget.getType() + "/widget_demo.png";
                ((BlogHolderImage) holder).position = position;
                Glide.with(activity).load(urlImg)
                        .placeholder(R.color.transparent)
                        .into(((BlogHolderImage) holder).img);

                String type = widget.getType();
                // The size preset is chosen by exact type. A type not listed here keeps the layout
                // params it had from inflation or from an earlier bind of the recycled holder.
                if (type.equals("calendar_analog_0") || type.equals("calendar_normal_0") ||
                        type.equals("clock_analog_fo_city_42") || type.equals("clock_digital_42_1") ||
                        type.equals("weather_42") || type.equals("weather_clock_42")) {
                    ((BlogHolderImage) holder).layout.setLayoutParams(layoutParams_42);
                } else if (type.equals("clock_analog_0") || type.equals("clock_analog_1")
                        || type.equals("clock_digital_22_1") || type.equals("clock_digital_22_2")
                        || type.equals("weather_22") || type.equals("clock_analog_fo_city_22")
                ) {
                    ((BlogHolderImage) holder).layout.setLayoutParams(layoutParams_22);
                } else if (type.equals("weather_44")) {
                    ((BlogHolderImage) holder).layout.setLayoutParams(layoutParams_44);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return listThemeWidget.size();
    }

    /**
     * Static demo row: one image inside a RelativeLayout whose size onBindViewHolder sets.
     */
    public class BlogHolderImage extends RecyclerView.ViewHolder {

        RelativeLayout layout;
        ImageView img;
        int position;

        public BlogHolderImage(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            img = itemView.findViewById(R.id.img);
            // The click looks up the item through the position field set in onBindViewHolder, not
            // through the adapter position.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemeWidget widget = listThemeWidget.get(position);
                    onClickItem.inclick(widget);
                }
            });
        }
    }

    /**
     * Returns the adapter's own list, so any change made through it changes what is displayed.
     */
    public List<ThemeWidget> getListThemeWidget() {
        return listThemeWidget;
    }

    /**
     * Must be called before the animation loop ticks. If it is unset, the loop's visible-range
     * call throws, the catch block stops the loop, and the next bind starts it again.
     */
    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * ========== Hien thi widget Live Anim ==========
     */
    private Handler handlerAnim;

    /**
     * Starts the loop only when the parent says the live tab row is on screen and this adapter
     * belongs to that tab. The first tick comes after 100 ms, and the flag blocks a second post
     * while one loop is running.
     */
    public void runAnim() {
        if (adapterParent.isItemOnScreen(INDEX_TAB_LIVE) && indexMyTab == INDEX_TAB_LIVE) {
            if (!isRunAnim) {
                isRunAnim = true;
                handlerAnim.postDelayed(runHandel, 100);
            }
        }
    }

    /**
     * Clears the flag and removes any pending tick. A tick that is already running sees the
     * cleared flag and does not post itself again.
     */
    public void stopAnim() {
        try {
            isRunAnim = false;
            handlerAnim.removeCallbacks(runHandel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tick counter whose parity decides which half of the widget parts update on a tick. It wraps
     * to 0 once it passes 100000.
     */
    private int countPostHandel = 0;
    private boolean isRunAnim;
    /**
     * One entry per live position that has been bound. Entries are never removed, so a position
     * keeps its entry after it scrolls away.
     */
    private ArrayList<WidgetHomeBlogAnimItem> listItemAnim = new ArrayList<>();
    /**
     * One pass of the animation loop. While the conditions hold it posts itself again after 50 ms.
     */
    private Runnable runHandel = new Runnable() {
        @Override
        public void run() {
            try {
                countPostHandel++;
                if (countPostHandel > 100000) {
                    countPostHandel = 0;
                }
                if (isRunAnim
                        && adapterParent.isItemOnScreen(INDEX_TAB_LIVE)
                        && indexMyTab == INDEX_TAB_LIVE) {
                    // Frames advance only while bottom tab 1 is active. The loop still posts
                    // itself again otherwise, so animation resumes when the user returns to that
                    // tab.
                    if (activity.getActiveBottomTab() == 1 && listItemAnim != null && !listItemAnim.isEmpty()) {
                        // The range runs from the first partly visible to the last visible
                        // position, and only entries inside it get new frames. With positions 3 to
                        // 6 visible, for example, entries for 0 to 2 are skipped.
                        int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        for (int i = 0; i < listItemAnim.size(); i++) {
                            WidgetHomeBlogAnimItem itemAnim = listItemAnim.get(i);
                            if (itemAnim.positionItem >= firstCompletelyVisibleItemPosition &&
                                    itemAnim.positionItem <= lastVisibleItemPosition) {
                                actionRunCacKieuAnim(itemAnim);
                            }
                        }
                    }
                    handlerAnim.postDelayed(this, 50);
                } else if (!adapterParent.isItemOnScreen(INDEX_TAB_LIVE)
                        || indexMyTab != INDEX_TAB_LIVE) {
                    stopAnim();
                }
            } catch (Exception e) {
                e.printStackTrace();
                stopAnim();
            }
        }
    };

    /**
     * Even ticks update photo 22 and battery 42; odd ticks update photo 42 and battery 22. At 50
     * ms per tick, each part therefore changes every 100 ms.
     */
    private void actionRunCacKieuAnim(WidgetHomeBlogAnimItem itemAnim) {
        String cT = itemAnim.codeTheme;
        ConfigWidgetLive configWidgetLive = itemAnim.configWidgetLive;
        if (configWidgetLive == null) return;
        if (countPostHandel % 2 == 0) {
            // The 22 photo animates only when both it and its parent row are visible. This skips
            // rows that onBindViewHolder hid.
            if (configWidgetLive.photo_live_22_full_image > 0 && itemAnim.photo_22.getVisibility() == View.VISIBLE
                    && ((View) itemAnim.photo_22.getParent()).getVisibility() == View.VISIBLE
            ) {
                String pathUrlPhoto22 = baseUrl + cT + "/widget/photo_live_22/widget_bg_" + itemAnim.indexAnim_photo_22 + ".jpg";
                // Each tick starts a new Glide request. The target sets the bitmap when it
                // arrives, and onLoadCleared does nothing, so the previous frame stays on screen
                // meanwhile.
                Glide.with(activity).asBitmap().load(pathUrlPhoto22).transform(new CenterCrop(), new RoundedCorners(35)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        itemAnim.photo_22.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                // The index moves by 2 after the request is built, so only even frames load. With
                // 7 frames, the sequence is 0, 2, 4, 6, then 8 ≥ 7 resets it to 0.
                itemAnim.indexAnim_photo_22 = itemAnim.indexAnim_photo_22 + 2;
                if (itemAnim.indexAnim_photo_22 >= configWidgetLive.photo_live_22_full_image) {
                    itemAnim.indexAnim_photo_22 = 0;
                }
            }
            // The battery 42 block runs only while the battery view is visible. Its background
            // frames cycle only when there is a positive frame count.
            if (configWidgetLive.battery_live_42_full_image > 0 || configWidgetLive.battery_live_42_lv_0 > 0) {
                if (itemAnim.bat_42.getVisibility() == View.VISIBLE) {
                    if (configWidgetLive.battery_live_42_full_image > 0) {
                        String pathUrlPhoto22 = baseUrl + cT + "/widget/battery_live_42/widget_bg_" + itemAnim.indexAnim_bat_42 + ".jpg";
                        Glide.with(activity).asBitmap().load(pathUrlPhoto22).transform(new CenterInside(), new RoundedCorners(35)).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                itemAnim.bat_42_bg.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                        itemAnim.indexAnim_bat_42 = itemAnim.indexAnim_bat_42 + 2;
                        if (itemAnim.indexAnim_bat_42 >= configWidgetLive.battery_live_42_full_image) {
                            itemAnim.indexAnim_bat_42 = 0;
                            // Each full pass through the battery frames raises the shared level by
                            // one, and the level wraps from 101 to 0. With 4 frames the level
                            // rises every two updates, for example from 50 to 51.
                            itemAnim.level_battery++;
                            if (itemAnim.level_battery > 100) {
                                itemAnim.level_battery = 0;
                            }
                        }
                    }
                    // The level image loads on every update, even without background frames. In
                    // that case the level stays at the 50 set by resetValue.
                    String pathUrlPhoto22 = baseUrl + cT + "/widget/battery_live_42/battery_info_" + itemAnim.level_battery + ".png";
                    Glide.with(activity).asBitmap().load(pathUrlPhoto22).transform(new CenterInside(), new RoundedCorners(35)).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            itemAnim.bat_42_lv.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                }
            }
        }
        // Odd ticks handle the 42 photo and the 22 battery. Unlike the 22 photo, the 42 photo
        // checks only its own visibility, not its parent's.
        if (countPostHandel % 2 == 1) {
            if (configWidgetLive.photo_live_42_full_image > 0 && itemAnim.photo_42.getVisibility() == View.VISIBLE) {
                String pathUrlPhoto22 = baseUrl + cT + "/widget/photo_live_42/widget_bg_" + itemAnim.indexAnim_photo_42 + ".jpg";
                Glide.with(activity).asBitmap().load(pathUrlPhoto22).transform(new CenterInside(), new RoundedCorners(35)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        itemAnim.photo_42.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                itemAnim.indexAnim_photo_42 = itemAnim.indexAnim_photo_42 + 2;
                if (itemAnim.indexAnim_photo_42 >= configWidgetLive.photo_live_42_full_image) {
                    itemAnim.indexAnim_photo_42 = 0;
                }
            }
            if (configWidgetLive.battery_live_22_full_image > 0 || configWidgetLive.battery_live_22_lv_0 > 0) {
                // The 22 battery also checks its parent row, which onBindViewHolder hides when
                // both 22 views are gone.
                if (itemAnim.bat_22.getVisibility() == View.VISIBLE && ((View) itemAnim.bat_22.getParent()).getVisibility() == View.VISIBLE) {
                    if (configWidgetLive.battery_live_22_full_image > 0) {
                        String pathUrlPhoto22 = baseUrl + cT + "/widget/battery_live_22/widget_bg_" + itemAnim.indexAnim_bat_22 + ".jpg";
                        Glide.with(activity).asBitmap().load(pathUrlPhoto22).transform(new CenterInside(), new RoundedCorners(35)).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                itemAnim.bat_22_bg.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                        itemAnim.indexAnim_bat_22 = itemAnim.indexAnim_bat_22 + 2;
                        if (itemAnim.indexAnim_bat_22 >= configWidgetLive.battery_live_22_full_image) {
                            itemAnim.indexAnim_bat_22 = 0;
                            // The 22 and 42 batteries of one item share level_battery, so when
                            // both animate, both cycles advance the same level.
                            itemAnim.level_battery++;
                            if (itemAnim.level_battery > 100) {
                                itemAnim.level_battery = 0;
                            }
                        }
                    }
                    String pathUrlPhoto22 = baseUrl + cT + "/widget/battery_live_22/battery_info_" + itemAnim.level_battery + ".png";
                    Glide.with(activity).asBitmap().load(pathUrlPhoto22).transform(new CenterInside(), new RoundedCorners(35)).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            itemAnim.bat_22_lv.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Animation state for one adapter position: its theme code, its config, frame indices and
     * battery level, and the views of the holder that bound it most recently.
     */
    public class WidgetHomeBlogAnimItem {
        String codeTheme;
        ConfigWidgetLive configWidgetLive;
        int positionItem, indexAnim_photo_22, indexAnim_photo_42;
        int indexAnim_bat_22, indexAnim_bat_42;
        int level_battery;
        ImageView photo_22, photo_42;
        View bat_22, bat_42;
        ImageView bat_22_bg, bat_42_bg;
        ImageView bat_22_lv, bat_42_lv;

        /**
         * Called on every bind so a rebound position starts its frames from the beginning at
         * battery level 50.
         */
        void resetValue() {
            indexAnim_photo_22 = 0;
            indexAnim_photo_42 = 0;
            indexAnim_bat_22 = 0;
            indexAnim_bat_42 = 0;
            level_battery = 50;
        }
    }

    /**
     * Live row holder. It finds the photo and battery views for the 22 and 42 sizes and applies a
     * fixed size to some of them.
     */
    public class BlogHolderAnimLive extends RecyclerView.ViewHolder {
        ImageView photo_22, photo_42;
        View bat_22, bat_42;
        ImageView bat_22_bg, bat_42_bg;
        ImageView bat_22_lv, bat_42_lv;

        public BlogHolderAnimLive(View itemView) {
            super(itemView);
            photo_22 = itemView.findViewById(R.id.item_live_photo_22);
            photo_42 = itemView.findViewById(R.id.item_live_photo_42);
            bat_22 = itemView.findViewById(R.id.item_live_battery_22);
            bat_42 = itemView.findViewById(R.id.item_live_battery_42);
            bat_22_bg = itemView.findViewById(R.id.item_live_battery_22_bg);
            bat_42_bg = itemView.findViewById(R.id.item_live_battery_42_bg);
            bat_22_lv = itemView.findViewById(R.id.item_live_battery_22_lv);
            bat_42_lv = itemView.findViewById(R.id.item_live_battery_42_lv);
            // One full-width, half-height params object is shared by the 42 photo, the 42 battery
            // and the 22 parent row; a width of 1080 gives 1080 by 540.
            LinearLayout.LayoutParams llp42Wid = new LinearLayout.LayoutParams(App.self().widthScreen, App.self().widthScreen / 2);
            photo_42.setLayoutParams(llp42Wid);
            bat_42.setLayoutParams(llp42Wid);
            ((View) photo_22.getParent()).setLayoutParams(llp42Wid);
            // All four click areas look up the item by adapter position at click time, so each of
            // them opens the same widget.
            photo_22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem.inclick(listThemeWidget.get(getAdapterPosition()));
                }
            });
            bat_22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem.inclick(listThemeWidget.get(getAdapterPosition()));
                }
            });
            photo_42.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem.inclick(listThemeWidget.get(getAdapterPosition()));
                }
            });
            bat_42.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem.inclick(listThemeWidget.get(getAdapterPosition()));
                }
            });
        }
    }
}
