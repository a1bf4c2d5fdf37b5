/*
 * Shows battery theme items in a grid of cells half the screen width, with native-ad rows spliced
 * into the item list and looping video previews on the cells that are mostly visible. The
 * constructor cleans and splices the list, builds a pool of six video views and hooks scroll and
 * layout listeners. When scrolling stops, the first layout finishes or runAnim is called, a
 * runnable on the activity's handler collects the mostly visible positions and walks every
 * position. It attaches pooled views to visible cells and stops the rest. The shared state is
 * mapMediaView, the view pool and currentItemIndex, and stopAnim schedules a full stop that a
 * later runAnim cancels.
 */
package com.example.ithemepack.adapter;

import android.graphics.Color;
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

import androidx.annotation.NonNull;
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
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.model.BatteryItem;
import com.example.ithemepack.model.ItemMediaView;
import com.example.ithemepack.ui.home.BatteryHomeTabAdapter;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.view.FullScreenVideoView;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class BatteryThemeBlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    HomeActivity activity;
    ArrayList<BatteryItem> listItem;
    OnClickItem onClickItem;
    GridLayoutManager layoutManager;
    BatteryHomeTabAdapter adapterTab;
    /**
     * View types returned by getItemViewType: AD_TYPE for rows whose isNullValue() is true,
     * CONTENT_TYPE for everything else.
     */
    public static final int CONTENT_TYPE = 1;
    public static final int AD_TYPE = 2;
    /**
     * Taken at construction; runAnim only schedules playback once more than 1000 Utils.timeNow()
     * units have passed since then, so the call made from the constructor itself never posts
     * playback.
     */
    long timeCreateAdapter = Utils.timeNow();
    /**
     * Page index of this list, compared with adapterTab.getCurrentItem() to decide whether this
     * list is the one on screen.
     */
    int indexMyTab;

    /**
     * Any non-empty string works here: it is passed to isDieuKienPlayVideo only to get past the
     * empty-link check, so the result reflects the tab conditions alone.
     */
    private static String PLAY_VIDEO_THIS_TAB = "PLAY_VIDEO_THIS_TAB";
    //====================
    RecyclerView recyclerView;
    /**
     * -1 for both sizes means MATCH_PARENT, so each attached video view fills its cell's video
     * container.
     */
    RelativeLayout.LayoutParams layoutParamsFull;

    /**
     * The given list is modified in place: null-value entries are removed and blank ad slots are
     * inserted. The caller's list and the adapter positions therefore include ad rows after
     * construction.
     */
    public BatteryThemeBlogAdapter(HomeActivity activity, BatteryHomeTabAdapter adapterTab, RecyclerView recyclerView, GridLayoutManager layoutManager, int indexMyTab, ArrayList<BatteryItem> listItem, OnClickItem onClickItem) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.adapterTab = adapterTab;
        this.layoutManager = layoutManager;
        this.indexMyTab = indexMyTab;
        this.listItem = listItem;
        this.onClickItem = onClickItem;


        // Removing at j shifts the next element into j, so j is decremented to recheck the same
        // index.
        for (int j = 0; j < listItem.size(); j++) {
            if (listItem.get(j).isNullValue()) {
                listItem.remove(j);
                j--;
            }
        }

        // insert an empty item (native ad slot) every 6 items
        int SOL = 4;
        if (indexMyTab < 0) {
            if (App.self().remote_show_native_som_on_list) {
                SOL = 0;
            }

            int countAds = 0;
            loop:
            for (int i = 0; i < 100; i++) {
                // Stops when fewer than two items would follow the next slot, with at most 100
                // slots. With SOL 4 and 20 items, slots land at 4, 11 and 18, and the fourth check
                // (4+2+3+18 = 27 against size 23) stops. Each ad is followed by six content rows.
                if (listItem.size() < SOL + 2 + countAds + (i * 6)) break loop;
                // countAds shifts each insert index past the slots already added. Both branches of
                // the indexMyTab test run the same steps.
                listItem.add(SOL + (i * 6) + countAds, new BatteryItem());
                countAds++;
            }
        } else {
            if (App.self().remote_show_native_som_on_list) {
                SOL = 0;
            }

            int countAds = 0;
            loop:
            for (int i = 0; i < 100; i++) {
                if (listItem.size() < SOL + 2 + countAds + (i * 6)) break loop;
                listItem.add(SOL + (i * 6) + countAds, new BatteryItem());
                countAds++;
            }
        }

        // Only the page that is currently selected, or a list with no pager, starts in the running
        // state.
        if (adapterTab == null || indexMyTab == adapterTab.getCurrentItem()) {
            runAnim();
        }

        layoutParamsFull = new RelativeLayout.LayoutParams(-1, -1);
        mapMediaView = new HashMap<>();
        listFixVideoView = new ArrayList<>();
        // Fixed pool of six players: no more than six cells can show video at once, and a pooled
        // view counts as free while its link is empty.
        for (int i = 0; i < 6; i++) {
            FullScreenVideoView videoView = new FullScreenVideoView(activity, true);
            videoView.setUseController(false);
            videoView.setUseArtwork(true);
            videoView.setShutterBackgroundColor(Color.WHITE);
            listFixVideoView.add(videoView);
        }
        setupScroll();
    }


    private Handler handlerAnim;
    private boolean isRunAnim;
    private Runnable runHandel = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Entry point when this list becomes visible. It cancels a pending stop from stopAnim within
     * its 600 delay and schedules a visibility scan 300 later, replacing any scan already queued.
     */
    public void runAnim() {
        activity.handler.removeCallbacks(runnableStopAllVideo);
        // isRunAnim keeps repeated calls from posting runHandel more than once until stopAnim
        // clears it.
        if (!isRunAnim) {
            isRunAnim = true;
            if (handlerAnim == null) handlerAnim = new Handler();
            handlerAnim.postDelayed(runHandel, 100);
        }

        if ((Utils.timeNow() - timeCreateAdapter) > 1000) {
            activity.handler.removeCallbacks(runnableGetVisibleItemsAndPlay);
            activity.handler.postDelayed(runnableGetVisibleItemsAndPlay, 300);
        }
    }

    /**
     * Stops are delayed by 600 on the activity handler so a quick runAnim, which removes
     * runnableStopAllVideo, keeps the current videos playing.
     */
    public void stopAnim() {
        isRunAnim = false;
        if (handlerAnim == null) handlerAnim = new Handler();
        handlerAnim.removeCallbacks(runHandel);
        activity.handler.postDelayed(runnableStopAllVideo, 600);
    }

    private final Runnable runnableStopAllVideo = new Runnable() {
        @Override
        public void run() {
            stopAllVideoOnScreen();
        }
    };


    /**
     * Returns adapter positions between the first and last visible ones whose on-screen height
     * inside the RecyclerView's bounds reaches 90% of the item height on screens up to 900 wide,
     * or 85% on wider ones.
     */
    private ArrayList<Integer> getVisibleItemsOnAreaScreen() {
        ArrayList<Integer> itemsVisible = new ArrayList<>();

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
            return itemsVisible;
        }

        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            if (itemView != null) {
                int[] location = new int[2];
                itemView.getLocationOnScreen(location);
                int itemHeight = itemView.getHeight();
                int itemTop = location[1];
                int itemBottom = itemTop + itemHeight;
                int visibleHeight;
                int[] rvLocation = new int[2];
                recyclerView.getLocationOnScreen(rvLocation);
                int topBoundary = rvLocation[1];
                int bottomBoundary = rvLocation[1] + recyclerView.getHeight();
                // Clips the item against the RecyclerView's top or bottom edge. An item 400 tall
                // sticking 50 above the top keeps 350, or 0.875, so it counts only on screens
                // wider than 900.
                if (itemTop < topBoundary) {
                    // Khi item đang bên trên RecyclerView
                    visibleHeight = itemBottom - topBoundary;
                } else if (itemBottom > bottomBoundary) {
                    // Khi item đang bên dưới RecyclerView
                    visibleHeight = bottomBoundary - itemTop;
                } else {
                    // Khi item đang nằm trong vùng hiển thị của RecyclerView
                    visibleHeight = itemHeight;
                }
                float visibleHeightPercentage = (float) visibleHeight / itemHeight;
                if (App.self().widthScreen <= 900) {
                    if (visibleHeightPercentage >= 0.9f) {
                        itemsVisible.add(i);
                    }
                } else {
                    if (visibleHeightPercentage >= 0.85f) {
                        itemsVisible.add(i);
                    }
                }
            }
        }

        return itemsVisible;
    }


    /**
     * Returns the first pooled view whose link is empty, meaning stopVideoItem has released it, or
     * null when all six are in use.
     */
    private FullScreenVideoView getVideoViewCoTheDung() {
        for (int i = 0; i < listFixVideoView.size(); i++) {
            if (TextUtils.isEmpty(listFixVideoView.get(i).getLinkVideo())) {
                return listFixVideoView.get(i);
            }
        }
        return null;
    }


    int stateRecyclerView;

    /**
     * Playback is rescanned whenever scrolling settles to idle, and once 200 after the first
     * layout pass.
     */
    private void setupScroll() {
        stateRecyclerView = 0;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                stateRecyclerView = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activity.handler.removeCallbacks(runnableGetVisibleItemsAndPlay);
                    activity.handler.post(runnableGetVisibleItemsAndPlay);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the initial scan runs only on the first layout.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.handler.postDelayed(runnableGetVisibleItemsAndPlay, 200);
            }
        });
    }


    /**
     * Index of the position the play pass is checking; -69 lies outside the loop's range and marks
     * that no pass is in progress.
     */
    private int currentItemIndex = -69;
    /**
     * Snapshot of the mostly visible positions, taken before each pass and read by
     * runnablePlayAllVideoOnScreen.
     */
    private ArrayList<Integer> listItemOnScreen = new ArrayList<>();

    /**
     * Two chained posts: after delay the index is reset to 0, and after a further delay the pass
     * runs, so a delay of 50 starts the pass about 100 later.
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

    private Runnable runnableGetVisibleItemsAndPlay = new Runnable() {
        @Override
        public void run() {
            // Scans only when this tab and the bottom tab checked by isDieuKienPlayVideo are
            // active.
            if (isDieuKienPlayVideo(PLAY_VIDEO_THIS_TAB) == 2) {
                listItemOnScreen = getVisibleItemsOnAreaScreen();
                playAllVideoOnScreen(50);
            }
        }
    };

    /**
     * Walks every adapter position from 0 to the end: positions not in listItemOnScreen are
     * stopped, and visible ones get a pooled video view attached and started. With an empty
     * snapshot it returns without stopping anything.
     */
    private Runnable runnablePlayAllVideoOnScreen = new Runnable() {
        @Override
        public void run() {
            if (listItemOnScreen.isEmpty()) {
                currentItemIndex = -69;
                return; // Không còn item nào, kết thúc
            }
            loop:
            while (currentItemIndex >= 0 && currentItemIndex < listItem.size()) {
                try {
                    // Rechecking the tab condition per position means a tab switch during the pass
                    // stops the remaining cells instead of starting them.
                    if (listItemOnScreen.contains(currentItemIndex)
                            && isDieuKienPlayVideo(PLAY_VIDEO_THIS_TAB) == 2) {
                    } else {
                        stopVideoItem(currentItemIndex);
                        currentItemIndex++;
                        continue loop;
                    }

                    // Stopped positions hold null in mapMediaView, so a fresh ItemMediaView is
                    // built from the cell's holder. Ad rows fail the BlogHolder cast, temp stays
                    // null, and the outer catch advances the index.
                    ItemMediaView temp = mapMediaView.get(currentItemIndex);
                    if (temp == null) {
                        try {
                            BlogHolder blogHolder = (BlogHolder) recyclerView.findViewHolderForAdapterPosition(currentItemIndex);
                            temp = new ItemMediaView();
                            mapMediaView.put(currentItemIndex, temp);
                            blogHolder.layoutVideo.removeAllViews();
                            temp.position = currentItemIndex;
                            temp.layoutVideo = blogHolder.layoutVideo;
                            temp.videoView = null;
                            temp.imageView = blogHolder.img;
                            temp.url_video = listItem.get(currentItemIndex).getLink_dl();
                            temp.url_image = listItem.get(currentItemIndex).getThumb();
                        } catch (Exception ignored) {
                        }
                    }

                    // A cell with an empty video link gets 0 here and is skipped, keeping only its
                    // thumbnail.
                    int conditionPlay = isDieuKienPlayVideo(temp.url_video);

                    if (conditionPlay != 2) {
                        currentItemIndex++;
                        continue;
                    }

                    //có videoview
                    if (temp.videoView != null) {
                        //đang chưa MediaView nào -> add luôn
                        if (temp.layoutVideo.getChildCount() == 0) {
                            // Case where the entry kept a view but its container was emptied: the
                            // view is reset, reattached and restarted with its thumbnail covering
                            // it.
                            temp.videoView.releasePlayer();
                            temp.videoView.setLinkVideo(temp.url_video);
                            temp.layoutVideo.addView(temp.videoView);
                            temp.videoView.setLayoutParams(layoutParamsFull);

                            showNowView(temp.videoView, 0);
                            //hiện ảnh màn
                            showNowView(temp.imageView, 1);
                            // Must precede prepare(): playVideoThumb builds the ExoPlayer when the
                            // view has none, so getExoPlayer() would otherwise return null.
                            playVideoThumb(temp.videoView, temp.imageView, temp.url_video);

                            //cho chạy luôn
                            temp.videoView.getExoPlayer().prepare();
                            temp.videoView.playVideo();

                            currentItemIndex++;
                            continue;
                        } else {//đã có item -> như lúc vào
                            //play luon
                            playVideoThumb(temp.videoView, temp.imageView, temp.url_video);
                            //cho chạy luôn
                            temp.videoView.getExoPlayer().prepare();
                            temp.videoView.playVideo();
                            // The view was already attached, so the thumbnail is hidden at once
                            // instead of waiting for the READY fade.
                            showNowView(temp.imageView, 0);
                            currentItemIndex++;
                            continue;
                        }
                    } else {//item ko bao giờ play
                        // A first-time cell borrows a free pooled view. If all six are busy, the
                        // cell is left as a still image and the index advances below.
                        FullScreenVideoView videoViewCoTheDung = getVideoViewCoTheDung();
                        if (videoViewCoTheDung != null) {
                            temp.videoView = videoViewCoTheDung;
                            temp.videoView.setLinkVideo(temp.url_video);
                            temp.layoutVideo.addView(temp.videoView);
                            temp.videoView.setLayoutParams(layoutParamsFull);

                            showNowView(temp.videoView, 0);
                            //hiện ảnh màn
                            showNowView(temp.imageView, 1);

                            playVideoThumb(temp.videoView, temp.imageView, temp.url_video);
                            //cho chạy luôn
                            temp.videoView.getExoPlayer().prepare();
                            temp.videoView.playVideo();

                            currentItemIndex++;
                            continue;
                        }
                    }
                } catch (Exception ignored) {
                }
                // Reached after an exception or when no pooled view was free, so the walk still
                // moves forward.
                currentItemIndex++;
            }
            currentItemIndex = -69;
        }
    };

    private void stopAllVideoOnScreen() {
        // stopVideoItem only replaces values for keys already present, so the map is not
        // structurally changed during forEach.
        mapMediaView.forEach((position, item) -> {
            stopVideoItem(position);
        });
    }

    /**
     * Each step has its own try so a null entry or null view skips that step only. Clearing the
     * link returns the view to the pool, and removeAllViews detaches it so it can be added to
     * another cell. The null entry makes the next pass rebuild the cell's state.
     */
    private void stopVideoItem(int position) {
        try {
            mapMediaView.get(position).videoView.releasePlayer();
        } catch (Exception ignored) {
        }
        try {
            mapMediaView.get(position).videoView.setLinkVideo("");
        } catch (Exception ignored) {
        }
        try {
            showNowView(mapMediaView.get(position).videoView, 0);
        } catch (Exception ignored) {
        }
        try {
            mapMediaView.get(position).videoView = null;
        } catch (Exception ignored) {
        }
        try {
            mapMediaView.get(position).layoutVideo.removeAllViews();
        } catch (Exception ignored) {
        }
        try {
            //hiện ảnh luôn
            showNowView(mapMediaView.get(position).imageView, 1);
        } catch (Exception ignored) {
        }
        try {
            mapMediaView.put(position, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Releases players by position index only; links and map entries stay as they are, and missing
     * entries are skipped by the catch.
     */
    public void releaseAllVideo() {
        for (int i = 0; i < listItem.size(); i++) {
            try {
                mapMediaView.get(i).videoView.releasePlayer();
            } catch (Exception ignored) {
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_battery_home, parent, false);
            return new BlogHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Blank slots inserted by the constructor are the rows rendered as ads.
        if (listItem.get(position).isNullValue()) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A holder without a position skips the video stop, and the ad lookup with -1 throws and
        // is swallowed.
        final int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            stopVideoItem(position);
        }
        try {
            if (listItem.get(position).isNullValue()) {
                AdViewHolder itemHolder = (AdViewHolder) holder;
                itemHolder.nativeAdsView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BatteryItem item = listItem.get(position);

        if (item.isNullValue()) {
            AdViewHolder itemHolder = (AdViewHolder) holder;
            // Pro users get the ad container hidden instead of a native ad.
            if (PopupNetworkAds.IS_PRO) {
                itemHolder.nativeAdsView.setVisibility(View.GONE);
            } else {
                NativeAdmobAds.showNativeAd(itemHolder.nativeAdsView);
            }
        } else {
            BlogHolder bh = (BlogHolder) holder;
            // 500x889 keeps the 9:16 shape of the cells (500 * 16 / 9 = 888.9), cropped and then
            // rounded by 20dp.
            Glide.with(activity)
                    .load(item.getThumb())
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(Utils.convertDpToPx(20))
                    )
                    .override(500, 889)
                    .placeholder(R.color.transparent)
                    .into(bh.img);
            // A recycled holder may carry a faded or half-transparent image, so full opacity is
            // restored and any pending fade is cancelled.
            showNowView(bh.img, 1);
        }
    }

    /**
     * Returns 0 for an empty link, 1 when another page is selected or the bottom tab is not 4, and
     * 2 only when the video may play.
     */
    private int isDieuKienPlayVideo(String videoLink) {
        if (TextUtils.isEmpty(videoLink)) return 0;
        if ((adapterTab != null && adapterTab.getCurrentItem() != indexMyTab) || activity.getActiveBottomTab() != 4) {
            //deo trong tab nay
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Ensures the view has a player for videoUrl. A new player is built paused with the thumbnail
     * showing, and its listener swaps between image and video as the state changes. An existing
     * player with the same link resumes; otherwise it loads the view's current link and stays
     * paused.
     */
    private void playVideoThumb(FullScreenVideoView videoView, ImageView imageView, String videoUrl) {
        if (!videoUrl.equals(videoView.getLinkVideo())) {
            videoView.releasePlayer();
        }
        ExoPlayer exoPlayer = videoView.getExoPlayer();
        if (exoPlayer == null) {
            ExoPlayer player = new ExoPlayer.Builder(App.self().getApplicationContext())
                    .build();
            videoView.setPlayer(player);
            videoView.setLinkVideo(videoUrl);
            // REPEAT_MODE_ONE loops the clip for as long as the cell stays playing.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            videoView.setLinkVideo(videoView.getLinkVideo());
            Uri videoUri = Uri.parse(videoView.getLinkVideo());
            MediaItem mediaItem = MediaItem.fromUri(videoUri);
            ProgressiveMediaSource mediaSource = App.self().getMediaSourceFactory().createMediaSource(mediaItem);
            player.setMediaSource(mediaSource);
            // Left paused here; callers start playback with prepare() and playVideo() right after.
            videoView.pauseVideo();
            //ẩn video view -> show lên ảnh
            showNowView(imageView, 1);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(PlaybackException error) {
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    // While loading or idle the video layer is hidden so the thumbnail shows
                    // instead of an empty frame.
                    if (state == ExoPlayer.STATE_BUFFERING || state == ExoPlayer.STATE_IDLE) {
                        //ẩn video view -> show lên ảnh
                        showNowView(videoView, 0);
                        showNowView(imageView, 1);
                    } else if (state == ExoPlayer.STATE_READY) {
                        //đã show video lên màn hình -> k còn ảnh nữa
                        showNowView(videoView, 1);

                        //cho ẩn ảnh -> video view done
                        fadeOffView(imageView);
                        // The first frame is ready: the video becomes opaque and the image fades
                        // out after 400. Playback continues only if the tab conditions still allow
                        // it.
                        if (isDieuKienPlayVideo(videoView.getLinkVideo()) == 2) {
                            //play nếu vẫn đang sống
                            if (videoView.isPlaying()) {
                                videoView.playVideo();
                            } else {
                                videoView.pauseVideo();
                            }
                        } else {
                            //pause nếu ko ở main nữa <=> vẫn hiện pause view
                            videoView.pauseVideo();
                        }
                    } else if (state == ExoPlayer.STATE_ENDED) {
                        // On end, replay while allowed; otherwise pause and fall back to the
                        // thumbnail.
                        if (isDieuKienPlayVideo(videoView.getLinkVideo()) == 2) {
                            videoView.playVideo();
                        } else {
                            //pause nếu ko ở main nữa
                            videoView.pauseVideo();
                            //ẩn video view -> show lên ảnh
                            showNowView(videoView, 0);
                            showNowView(imageView, 1);
                        }
                    }
                }
            });
        } else {
            if (videoUrl.equals(videoView.getLinkVideo())) {
                videoView.playVideo();
                showNowView(videoView, 1);
            } else {
                //ẩn video view -> show ảnh
                showNowView(videoView, 0);
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoView.getLinkVideo()));
                ProgressiveMediaSource mediaSource = App.self().getMediaSourceFactory().createMediaSource(mediaItem);
                exoPlayer.setMediaItem(mediaItem);
                exoPlayer.setMediaSource(mediaSource);
                videoView.pauseVideo();
            }
        }
    }

    /**
     * Schedules a 300 alpha fade to zero 400 from now, replacing any fade still pending for the
     * same view. setFillAfter keeps the view invisible after the animation.
     */
    private void fadeOffView(View rootView) {
        Runnable fade = new Runnable() {
            @Override
            public void run() {
                mapFadeOff.remove(rootView);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(300);
                alphaAnimation.setFillAfter(true);
                rootView.startAnimation(alphaAnimation);
            }
        };
        // mapFadeOff holds only fades that have not run yet; the runnable removes itself when it
        // fires.
        Runnable old = mapFadeOff.put(rootView, fade);
        if (old != null) activity.handler.removeCallbacks(old);
        activity.handler.postDelayed(fade, 400);
    }

    private final HashMap<View, Runnable> mapFadeOff = new HashMap<>();

    /**
     * Cancels a pending fade and clears a fill-after animation first; otherwise the animation
     * would override the alpha set here.
     */
    private void showNowView(View rootView, float alpha) {
        Runnable pendingFade = mapFadeOff.remove(rootView);
        if (pendingFade != null) activity.handler.removeCallbacks(pendingFade);
        rootView.clearAnimation();
        rootView.setAlpha(alpha);
    }

    /**
     * Per-position playback state; a null value means that position is stopped.
     */
    HashMap<Integer, ItemMediaView> mapMediaView;
    /**
     * Pool of video views shared by all cells, created once in the constructor.
     */
    ArrayList<FullScreenVideoView> listFixVideoView;


    @Override
    public int getItemCount() {
        return listItem.size();
    }


    public class BlogHolder extends RecyclerView.ViewHolder {
        View layout;
        ImageView img;
        RelativeLayout layoutVideo;

        public BlogHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_item);

            // Cell width is half the screen minus 14dp, and height is 16/9 of that. On a 1080-wide
            // screen with 14dp as 42 px, w = 498 and h = 885.
            int w = ((App.self().widthScreen / 2) - Utils.convertDpToPx(14));
            int h = w * 16 / 9;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
            layout.setLayoutParams(layoutParams);

            img = itemView.findViewById(R.id.img);
            layoutVideo = itemView.findViewById(R.id.layout_video);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed on is the adapter index, which counts inserted ad rows.
                    int position = getAdapterPosition();
                    BatteryItem item = listItem.get(position);
                    onClickItem.onClick(item, position);
                }
            });
        }
    }


    /**
     * Callback for a tap on a content cell, given the item and its adapter position.
     */
    public interface OnClickItem {
        void onClick(BatteryItem batteryItem, int position);
    }

}
