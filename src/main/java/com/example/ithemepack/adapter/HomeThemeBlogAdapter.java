/*
 * Feeds a grid of themes into a RecyclerView, mixing in blank Theme placeholders that render as
 * native ad rows. For themes with frame lists it cycles their images on a 100 ms loop, and it
 * plays preview videos in the items that are mostly visible, using a pool of six
 * FullScreenVideoView instances. The constructor removes null-valued themes, inserts the
 * placeholders, builds the pool and registers scroll and layout listeners. Scroll-idle, first
 * layout and runAnim post runnableGetVisibleItemsAndPlay, which measures visibility and then hands
 * off to runnablePlayAllVideoOnScreen, which attaches pooled views to visible items and stops the
 * others. mapMediaView links adapter positions to their video state and is shared by the play,
 * stop and recycle paths.
 */
package com.example.ithemepack.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.model.ItemMediaView;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.ui.home.HomeThemeTabAdapter;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.view.FullScreenVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import theme.ads.BaseConfigAds;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class HomeThemeBlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The activity supplies the shared main handler used for every delayed video task, and the
     * active bottom tab that gates playback.
     */
    HomeActivity activity;
    RecyclerView recyclerView;
    HomeThemeTabAdapter adapterTab;
    GridLayoutManager layoutManager;
    /**
     * Index of this page inside adapterTab; a negative value selects the fixed-spacing ad
     * placement branch in the constructor.
     */
    int indexMyTab;
    /**
     * The caller's list is changed in place by the constructor, so positions here are adapter
     * positions that include ad placeholders.
     */
    List<Theme> listTheme;
    OnClickItemRecyclerView onClickItem;
    /**
     * Called from a theme cell's click with the theme and its adapter position, which counts
     * placeholders before it.
     */
    public interface OnClickItemRecyclerView {
        void inclick(Theme theme, int position);
    }

    /**
     * Gates both the frame loop and the applying of loaded bitmaps, so frames that arrive after
     * stopAnim are dropped.
     */
    private boolean isRunAnim;
    private Handler handlerAnim;

    /**
     * Each tick advances one frame for every animated item in the visible range, then reposts
     * itself after 100 ms. The early return below ends the loop without reposting, and because
     * isRunAnim stays true, only stopAnim followed by runAnim starts it again.
     */
    private Runnable runHandel = new Runnable() {
        @Override
        public void run() {
            try {
                if (isRunAnim) {
                    if (adapterTab != null && adapterTab.getCurrentItem() != indexMyTab) {
                        return;
                    }
                    // With a tab adapter present, frames advance only while bottom tab 0 is
                    // active; otherwise the tick is skipped but still reposted.
                    if (adapterTab == null || activity.getActiveBottomTab() == 0) {
                        if (listItemAnim != null && !listItemAnim.isEmpty()) {
                            int first = layoutManager.findFirstVisibleItemPosition();
                            int last = layoutManager.findLastVisibleItemPosition();
                            for (int anim = 0; anim < listItemAnim.size(); anim++) {
                                HomeThemeBlogAnimItem item = listItemAnim.get(anim);
                                // Items outside the first..last visible range keep their frame
                                // index, so they resume where they stopped when scrolled back.
                                if (item.positionItem >= first && item.positionItem <= last) {
                                    // The load is asynchronous, so the index is advanced right
                                    // after the request, not when the bitmap arrives.
                                    Glide.with(activity).asBitmap().transform(new CenterCrop(), new RoundedCorners(50)).load(item.listImgae.get(item.indexAnim)).into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            if (isRunAnim) {
                                                try {
                                                    item.img.setImageBitmap(resource);
                                                } catch (Exception e) {e.printStackTrace();}
                                            }
                                        }
                                        @Override public void onLoadCleared(@Nullable Drawable placeholder) {}
                                    });
                                    // Wraps around the frame list: with 3 frames the index goes 0,
                                    // 1, 2, 0, so a visible item shows a full cycle every 300 ms.
                                    item.indexAnim++;
                                    if (item.indexAnim >= item.listImgae.size()) {
                                        item.indexAnim = 0;
                                    }
                                }
                            }
                        }
                    }
                    handlerAnim.postDelayed(runHandel, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
                stopAnim();
            }
        }
    };
    /**
     * Cancels a pending stop-all, so a stopAnim followed quickly by runAnim keeps the players. It
     * starts the frame loop only if it is not already running.
     */
    public void runAnim() {
        activity.handler.removeCallbacks(runnableStopAllVideo);
        if (!isRunAnim) {
            isRunAnim = true;
            if (handlerAnim == null) handlerAnim = new Handler();
            handlerAnim.postDelayed(runHandel, 100);
        }
        // Within the first 1000 of Utils.timeNow after construction the scan is not scheduled
        // here, because the global layout listener in setupScroll posts the first one.
        if (Utils.timeNow()-timeCreateAdapter > 1000) {
            activity.handler.removeCallbacks(runnableGetVisibleItemsAndPlay);
            activity.handler.postDelayed(runnableGetVisibleItemsAndPlay, 300);
        }
    }
    /**
     * Video stop is delayed by 600 ms, so a runAnim within that window cancels it through
     * removeCallbacks.
     */
    public void stopAnim() {
        isRunAnim = false;
        if (handlerAnim == null) handlerAnim = new Handler();
        handlerAnim.removeCallbacks(runHandel);
        activity.handler.removeCallbacks(runnableStopAllVideo);
        activity.handler.postDelayed(runnableStopAllVideo, 600);
    }
    private final Runnable runnableStopAllVideo = new Runnable() {
        @Override
        public void run() {
            stopAllVideoOnScreen();
        }
    };

    /**
     * Cached from the first bound cell's layout params and reapplied to every later cell.
     */
    private int widthItem, heightItem;

    public HomeThemeBlogAdapter(HomeActivity activity, HomeThemeTabAdapter adapterTab, RecyclerView recyclerView, GridLayoutManager layoutManager, int indexMyTab, List<Theme> listTheme, OnClickItemRecyclerView onClickItem) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.adapterTab = adapterTab;
        this.layoutManager = layoutManager;
        this.indexMyTab = indexMyTab;
        this.listTheme = listTheme;
        this.onClickItem = onClickItem;

        // Stepping idx back re-checks the element that shifted into the removed slot.
        for (int idx = 0; idx < listTheme.size(); idx++) {
            if (listTheme.get(idx).isNullValue()) {
                listTheme.remove(idx);
                idx--;
            }
        }

        // The k-th placeholder (counting from 0) goes at start + k*offset + k, the + k covering
        // earlier insertions. Example with 10 themes, start 2, offset 4: k=0 needs size 4 or more,
        // inserts at 2 (size 11); k=1 needs 9, inserts at 7 (size 12); k=2 needs 14, so the loop
        // stops. Placeholders sit at 2 and 7 with four themes between them. At most 100 are added.
        if (indexMyTab >= 0) {
            int config_start_index_show_native = BaseConfigAds.getControl(activity).getConfig_ads().getStart_index_show_native();
            int config_offset_index_show_native = BaseConfigAds.getControl(activity).getConfig_ads().getOffset_index_show_native();
            // The remote flag overrides only the spacing; the configured start index is kept.
            if (App.self().remote_show_native_som_on_list) {
                config_offset_index_show_native = 4;//mặc định
            }
            int count_amd_false = 0;
            for (int idx = 0; idx < 100; idx++) {
                if (listTheme.size() >= config_start_index_show_native + 2 + count_amd_false + (idx * config_offset_index_show_native)) {
                    listTheme.add(config_start_index_show_native + (idx*config_offset_index_show_native) + count_amd_false, new Theme());
                } else {
                    break;
                }
                count_amd_false++;
            }
        } else {
            // Fixed spacing of 4, starting at 4, or at 0 with the remote flag. Example: 6 themes,
            // start 4: k=0 needs 6, inserts at 4; k=1 needs 11 against size 7, so there is one
            // placeholder.
            int start_index = 4;
            if (App.self().remote_show_native_som_on_list) {
                start_index = 0;
            }
            int count_amd_false = 0;
            for (int idx = 0; idx < 100; idx++) {
                if (listTheme.size() >= (start_index + 2 + count_amd_false + (idx * 4))) {
                    listTheme.add((idx*4) + start_index + count_amd_false, new Theme());
                } else {
                    break;
                }
                count_amd_false++;
            }
        }

        // Only the page that is current in the tab adapter, or one with no tab adapter, starts
        // animating at once.
        if (adapterTab == null || indexMyTab == adapterTab.getCurrentItem()) {
            runAnim();
        }
        layoutParamsFull = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mapMediaView = new HashMap<>();
        listFixVideoView = new ArrayList<>();
        // At most six items play at a time; further visible items keep their thumbnail because no
        // free view is left in the pool.
        for (int idx = 0; idx < 6; idx++) {
            FullScreenVideoView videoView = new FullScreenVideoView(activity);
            videoView.setUseController(false);
            videoView.setUseArtwork(true);
            videoView.setShutterBackgroundColor(Color.WHITE);
            listFixVideoView.add(videoView);
        }
        setupScroll();
    }

    // ====================================================
    private Runnable runnableGetVisibleItemsAndPlay = new Runnable() {
        @Override
        public void run() {
            // The constant is a non-empty string, so this call checks only the tab and bottom-tab
            // conditions.
            if (isDieuKienPlayVideo(PLAY_VIDEO_THIS_TAB) == FULL_OPTION) {
                listItemOnScreen = getVisibleItemsOnAreaScreen();
                playAllVideoOnScreen(50);
                try {activity.showLoading(false);} catch (Exception e) {}
            }
        }
    };
    /**
     * Passed to isDieuKienPlayVideo in place of a URL so that its empty-URL check is passed.
     */
    private static String PLAY_VIDEO_THIS_TAB = "PLAY_VIDEO_THIS_TAB";
    /**
     * Returned by getItemViewType for placeholder themes, whose isNullValue() is true.
     */
    public static final int AD_TYPE = 2;
    public static final int CONTENT_TYPE = 1;
    private static final int MIN_OPTION = 0;
    private static final int MID_OPTION = 1;
    private static final int FULL_OPTION = 2;
    long timeCreateAdapter = Utils.timeNow();
    /**
     * Holds the latest scroll state reported by the listener in setupScroll.
     */
    int stateRecyclerView;
    /**
     * Positions from the latest visibility scan; the play walk treats every position not in it as
     * off-screen.
     */
    private ArrayList<Integer> listItemOnScreen = new ArrayList<>();
    /**
     * Key is adapter position; a value becomes null after stopVideoItem, which makes the next walk
     * rebuild it from the view holder.
     */
    HashMap<Integer, ItemMediaView> mapMediaView;
    RelativeLayout.LayoutParams layoutParamsFull;
    ArrayList<FullScreenVideoView> listFixVideoView;
    /**
     * Works out how much of each laid-out item lies inside the RecyclerView's vertical bounds on
     * screen. Example: item 1000 tall with top at 100 and list top at 200 gives 1100 - 200 = 900
     * visible, a ratio of 0.9, which passes both thresholds.
     */
    private ArrayList<Integer> getVisibleItemsOnAreaScreen() {
        ArrayList<Integer> visibleItems = new ArrayList<>();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
            return visibleItems;
        }
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                int itemHeight = view.getHeight();
                int itemTop = location[1];
                int itemBottom = itemTop + itemHeight;

                int[] rvLocation = new int[2];
                recyclerView.getLocationOnScreen(rvLocation);
                int recyclerViewTop = rvLocation[1];
                int recyclerViewBottom = recyclerViewTop + recyclerView.getHeight();

                // Tính phần chiếu của item trên màn hình RecyclerView
                int visibleHeight;
                // Only one edge is clipped per item: the top clip is used first and the bottom
                // clip otherwise.
                if (itemTop < recyclerViewTop) {
                    visibleHeight = itemBottom - recyclerViewTop;
                } else if (itemBottom > recyclerViewBottom) {
                    visibleHeight = recyclerViewBottom - itemTop;
                } else {
                    visibleHeight = itemHeight;
                }

                // Kiểm tra xem ít nhất 85% (màn hình hẹp) hoặc 75% item có nằm trên màn hình RecyclerView hay không
                float visibleArea = (float) visibleHeight / itemHeight;
                // Screens 900 wide or narrower need 85% of the item visible; wider ones need 75%.
                if (App.self().widthScreen <= 900) {
                    if (visibleArea >= 0.85f) {
                        visibleItems.add(i);
                    }
                } else {
                    if (visibleArea >= 0.75f) {
                        visibleItems.add(i);
                    }
                }
            }
        }
        return visibleItems;
    }
    /**
     * A pooled view is free when its link is empty; stopVideoItem clears the link, which returns
     * the view to the pool. Returns null when all six are in use.
     */
    private FullScreenVideoView getVideoViewCoTheDung() {//lấy một videoView chưa có url
        for (int idx = 0; idx < listFixVideoView.size(); idx++) {
            if (TextUtils.isEmpty(listFixVideoView.get(idx).getLinkVideo())) {
                return listFixVideoView.get(idx);
            }
        }
        return null;
    }
    /**
     * Scroll-idle triggers a scan right away. The layout listener removes itself, so the 200 ms
     * delayed scan after the first layout happens once.
     */
    private void setupScroll() {
        stateRecyclerView = RecyclerView.SCROLL_STATE_IDLE;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                super.onScrollStateChanged(rv, state);
                stateRecyclerView = state;
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    activity.handler.removeCallbacks(runnableGetVisibleItemsAndPlay);
                    activity.handler.post(runnableGetVisibleItemsAndPlay);
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.handler.postDelayed(runnableGetVisibleItemsAndPlay, 200);
            }
        });
    }
    /**
     * Two delays run in sequence: with 50, the walk starts about 100 ms after the call, and the
     * cursor is reset to 0 just before it is posted.
     */
    private void playAllVideoOnScreen(int delay) {
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentItemIndex = 0;
                activity.handler.postDelayed(runnablePlayAllVideoOnScreen, delay);
            }
        }, delay);
    }
    /**
     * Visits every key, including ones whose value is already null; stopVideoItem tolerates those.
     */
    private void stopAllVideoOnScreen() {
        mapMediaView.forEach((integer, itemMediaView) -> {
            stopVideoItem(integer);
        });
    }

    /**
     * Each step has its own try, so a missing entry or detached view skips only that step. The
     * order is: release the player, clear the link to free the pooled view, hide it, unlink it,
     * empty the container, show the thumbnail, then null the entry so the next walk rebuilds it.
     */
    private void stopVideoItem(int position) {
        try {mapMediaView.get(position).videoView.releasePlayer();} catch (Exception e) {}
        try {mapMediaView.get(position).videoView.setLinkVideo("");} catch (Exception e) {}
        try {showNowView(mapMediaView.get(position).videoView, 0f);} catch (Exception e) {}
        try {mapMediaView.get(position).videoView = null;} catch (Exception e) {}
        try {mapMediaView.get(position).layoutVideo.removeAllViews();} catch (Exception e) {}
        try {showNowView(mapMediaView.get(position).imageView, 1f);} catch (Exception e) {}
        try {mapMediaView.put(position, null);} catch (Exception e) {}
    }

    /**
     * Cursor of the play walk; any negative value ends the while loop, and -69 is the value it is
     * reset to between walks.
     */
    private int currentItemIndex = -69;
    /**
     * Walks every adapter position from 0 to the end in one run. Visible positions on an active
     * tab get a video started or resumed; all other positions are stopped.
     */
    private Runnable runnablePlayAllVideoOnScreen = new Runnable() {
        @Override
        public void run() {
            if (listItemOnScreen.isEmpty()) {
                currentItemIndex = -69;
                return;
            }
            while (currentItemIndex >= 0 && currentItemIndex < listTheme.size()) {
                try {
                    if (listItemOnScreen.contains(currentItemIndex) && (isDieuKienPlayVideo(PLAY_VIDEO_THIS_TAB) == FULL_OPTION)) {
                        ItemMediaView item = mapMediaView.get(currentItemIndex);
                        BlogHolder holder;
                        try {
                            if (item == null) {
                                // The entry is built from the bound holder, so it points at that
                                // cell's container and thumbnail image view.
                                holder = (BlogHolder) recyclerView.findViewHolderForAdapterPosition(currentItemIndex);
                                item = new ItemMediaView();
                                mapMediaView.put(currentItemIndex, item);
                                // khởi tạo giá trị ==================
                                holder.layoutVideo.removeAllViews();
                                item.position = currentItemIndex;
                                item.layoutVideo = holder.layoutVideo;
                                item.videoView = null;
                                item.imageView = holder.img;
                                item.url_video = listTheme.get(currentItemIndex).getVideo_1();
                                item.url_image = listTheme.get(currentItemIndex).getThumb();
                            }
                        } catch (Exception e) {}

                        // Checks that the theme has a video URL and that the tab is still active;
                        // without a URL the item keeps only its thumbnail.
                        if (isDieuKienPlayVideo(item.url_video) == FULL_OPTION) {
                            if (item.videoView != null) {//reset video
                                // An empty container means the view was detached from this cell,
                                // so the player is released and the view is attached again before
                                // it is restarted.
                                if (item.layoutVideo.getChildCount() == 0) {
                                    item.videoView.releasePlayer();
                                    item.videoView.setLinkVideo(item.url_video);
                                    item.layoutVideo.addView(item.videoView);
                                    item.videoView.setLayoutParams(layoutParamsFull);
                                    showNowView(item.videoView, 0f);
                                    showNowView(item.imageView, 1f);
                                    playVideoThumb(item.videoView, item.imageView, item.url_video);
                                    item.videoView.getExoPlayer().prepare();
                                    item.videoView.playVideo();
                                    currentItemIndex++;
                                    continue;
                                } else {
                                    // The view is still attached, so it is only resumed and its
                                    // thumbnail hidden.
                                    playVideoThumb(item.videoView, item.imageView, item.url_video);
                                    item.videoView.getExoPlayer().prepare();
                                    item.videoView.playVideo();
                                    showNowView(item.imageView, 0f);
                                    currentItemIndex++;
                                    continue;
                                }
                            } else {//play new
                                // When the pool is empty nothing is attached, and the cursor
                                // advances at the bottom of the loop.
                                FullScreenVideoView videoView = getVideoViewCoTheDung();
                                if (videoView != null) {
                                    item.videoView = videoView;
                                    item.videoView.setLinkVideo(item.url_video);
                                    item.layoutVideo.addView(item.videoView);
                                    item.videoView.setLayoutParams(layoutParamsFull);
                                    showNowView(item.videoView, 0f);
                                    showNowView(item.imageView, 1f);
                                    playVideoThumb(item.videoView, item.imageView, item.url_video);
                                    item.videoView.getExoPlayer().prepare();
                                    item.videoView.playVideo();
                                    currentItemIndex++;
                                    continue;
                                }
                            }
                        }
                    } else {//stop view and player với item chưa hiển thị
                        // Also runs when the tab turns inactive mid-walk, so every position is
                        // stopped.
                        stopVideoItem(currentItemIndex);
                    }
                } catch (Exception e) {}
                currentItemIndex++;
            }
            currentItemIndex = -69;
        }
    };
    // ====================================================

    public void releaseAllVideo() {
        for (int idx = 0; idx < listTheme.size(); idx++) {
            try {
                mapMediaView.get(idx).videoView.releasePlayer();
            } catch (Exception e) {}
        }
    }

    /**
     * One entry per bound position that has frame images; runHandel matches positionItem against
     * the visible range.
     */
    public class HomeThemeBlogAnimItem {
        int indexAnim;
        int positionItem;
        ImageView img;
        ArrayList<String> listImgae;
    }
    private ArrayList<HomeThemeBlogAnimItem> listItemAnim = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == AD_TYPE){
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(App.self()).inflate(R.layout.item_home_theme, parent, false);
        return new BlogHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholders inserted by the constructor are blank Themes, which report isNullValue().
        if(listTheme.get(position).isNullValue()){
            return AD_TYPE;
        }
        return CONTENT_TYPE;
    }
    /**
     * Stops any video at the recycled holder's position. For placeholders it hides the native ad
     * view; with NO_POSITION the lookup throws and is ignored.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) {
            stopVideoItem(pos);
        }
        try {
            if (listTheme.get(pos).isNullValue()) {
                ((AdViewHolder) holder).nativeAdsView.setVisibility(View.GONE);//not ads
            }
        } catch (Exception e) {}
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Theme item = listTheme.get(position);
        if (item.isNullValue()) {
            // bind ad
            AdViewHolder holder1 = (AdViewHolder) holder;
            if (PopupNetworkAds.IS_PRO) {
                holder1.nativeAdsView.setVisibility(View.GONE);//not ads
            } else {
                NativeAdmobAds.showNativeAd(holder1.nativeAdsView);
            }
        } else {
            // bind theme
            BlogHolder holder1 = (BlogHolder) holder;
            // BlogHolder's constructor has already sized the layout, so the first bound cell's
            // size is cached and copied to later cells.
            if (widthItem == 0 || heightItem == 0) {
                try {
                    widthItem = holder1.layout.getLayoutParams().width;
                    heightItem = holder1.layout.getLayoutParams().height;
                } catch (Exception e) {}
            }
            if (widthItem > 0 && heightItem > 0) {
                holder1.layout.setLayoutParams(new RelativeLayout.LayoutParams(widthItem, heightItem));
            }
            ArrayList<String> listImg = item.getThumb_gif();
            // Creates or refreshes the entry for this position, restarting at frame 0 and pointing
            // it at the newly bound holder's image view.
            if (listImg != null && !listImg.isEmpty()) {//add anim
                HomeThemeBlogAnimItem anim = null;
                for (int idx = 0; idx < listItemAnim.size(); idx++) {
                    if (position == listItemAnim.get(idx).positionItem) {
                        anim = listItemAnim.get(idx);
                        break;
                    }
                }
                if (anim == null) {
                    anim = new HomeThemeBlogAnimItem();
                    listItemAnim.add(anim);
                }
                anim.indexAnim = 0;
                anim.positionItem = position;
                anim.img = holder1.img;
                anim.listImgae = listImg;
            } else {//remove anim
                for (int idx = 0; idx < listItemAnim.size(); idx++) {
                    if (position == listItemAnim.get(idx).positionItem) {
                        listItemAnim.get(idx).img = null;
                        listItemAnim.get(idx).listImgae = null;
                    }
                }
            }

            // Alpha is reset to 1 because the video path may have faded the thumbnail out or left
            // it at 0.
            Glide.with(activity).load(item.getThumb()).transform(new CenterCrop(), new RoundedCorners(55)).placeholder(R.color.transparent).into(holder1.img);
            showNowView(holder1.img, 1f);
        }
    }

    /**
     * View holder for a theme cell, sizing its layout from the screen width.
     */
    public class BlogHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout, layoutVideo;
        ImageView img;
        TextView title, txtPrice;
        View layoutVideoLock, layoutPrice;
        ArrayList<String> listImgae;
        int indexAnim;
        public BlogHolder(View v) {
            super(v);
            layout = (RelativeLayout) v.findViewById(R.id.layout_item);
            // Half the screen width, with height 2.1 times that; e.g. a width of 1080 gives 540 by
            // 1134.
            layout.setLayoutParams(new RelativeLayout.LayoutParams(App.self().widthScreen / 2, (int) ((App.self().widthScreen / 2) * 2.1f)));
            img = (ImageView) v.findViewById(R.id.img);
            layoutVideo = (RelativeLayout) v.findViewById(R.id.layout_video);
            title = (TextView) v.findViewById(R.id.title);
            layoutVideoLock = v.findViewById(R.id.main_top_bar_video_ads);
            layoutPrice = v.findViewById(R.id.main_top_bar_price);
            txtPrice = (TextView) v.findViewById(R.id.main_top_bar_txt_coin);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position counts placeholders, so it indexes listTheme directly.
                    int curPosition = getAdapterPosition();
                    Theme item = listTheme.get(curPosition);
                    onClickItem.inclick(item, curPosition);
                }
            });
        }
    }

    /**
     * MIN_OPTION for an empty URL. MID_OPTION when another tab page or a bottom tab other than 0
     * is active. FULL_OPTION otherwise, meaning the video may play.
     */
    private int isDieuKienPlayVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            return MIN_OPTION;// không hiển thị
        }
        if ((adapterTab != null && indexMyTab != adapterTab.getCurrentItem()) || (activity.getActiveBottomTab() != 0)) {
            return MID_OPTION;// hiển thị thumnail, reset player và video
        }
        return FULL_OPTION;// hiển thị thumnail, player và video
    }

    /**
     * A changed URL releases the old player first. With no player, one is built with repeat-one
     * and a source from the app's media source factory, starts paused, and gets a listener that
     * switches between thumbnail and video. With an existing player, the same URL simply plays; a
     * different one gets a new source and is paused.
     */
    private void playVideoThumb(FullScreenVideoView videoView, ImageView imageView, String videoURL) {
        if (!videoURL.equals(videoView.getLinkVideo())) {
            videoView.releasePlayer();
        }
        ExoPlayer exoPlayer = videoView.getExoPlayer();
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer
                    .Builder(App.self().getApplicationContext()).build();
            videoView.setPlayer(exoPlayer);
            videoView.setLinkVideo(videoURL);
            //=======================================
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            videoView.setLinkVideo(videoView.getLinkVideo());
            // Set the media item to be played.
            Uri uri = Uri.parse(videoView.getLinkVideo());
            exoPlayer.setMediaSource(App.self().getMediaSourceFactory().createMediaSource(MediaItem.fromUri(uri)));
            videoView.pauseVideo();
            showNowView(imageView, 1f);
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // While idle or buffering, the video is hidden and the thumbnail shown so no
                    // blank frame appears.
                    if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_BUFFERING) {
                        showNowView(videoView, 0f);
                        showNowView(imageView, 1f);
                    } else if (playbackState == Player.STATE_READY) {
                        showNowView(videoView, 1f);
                        fadeOffView(imageView);
                        // On ready, the player's current play or pause state is kept while the tab
                        // is active; otherwise it is paused.
                        if (isDieuKienPlayVideo(videoView.getLinkVideo()) == FULL_OPTION) {
                            if (videoView.isPlaying()) {
                                videoView.playVideo();
                            } else {
                                videoView.pauseVideo();
                            }
                        } else {
                            videoView.pauseVideo();
                        }

                    } else if (playbackState == Player.STATE_ENDED) {
                        // On end it replays while active; otherwise it pauses and goes back to the
                        // thumbnail.
                        if (isDieuKienPlayVideo(videoView.getLinkVideo()) == FULL_OPTION) {
                            videoView.playVideo();
                        } else {
                            videoView.pauseVideo();
                            showNowView(videoView, 0f);
                            showNowView(imageView, 1f);
                        }
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {

                }
            });
        } else {
            if (videoURL.equals(videoView.getLinkVideo())) {// video đã đc đặt trước đo
                videoView.playVideo();
                showNowView(videoView, 1f);
            } else {
                // tạo source mới
                showNowView(videoView, 0f);
                // The new source is built from the view's stored link, not from videoURL.
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoView.getLinkVideo()));
                ProgressiveMediaSource mediaSource = App.self().getMediaSourceFactory().createMediaSource(mediaItem);
                exoPlayer.setMediaItem(mediaItem);
                exoPlayer.setMediaSource(mediaSource);
                videoView.pauseVideo();
            }
        }
    }
    /**
     * Waits 400 ms, then fades over 300 ms; fillAfter keeps the view invisible until showNowView
     * clears the animation.
     */
    private void fadeOffView(View imageView) {
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(300);
                animation.setFillAfter(true);
                imageView.startAnimation(animation);
            }
        }, 400);
    }
    /**
     * Clearing the animation first is needed, or a finished fillAfter fade would hide the view
     * even at alpha 1.
     */
    private void showNowView(View imageView, float alpha) {
        imageView.clearAnimation();
        imageView.setAlpha(alpha);
    }

    @Override
    public int getItemCount() {
        // Includes the ad placeholders inserted by the constructor.
        return listTheme.size();
    }
}
