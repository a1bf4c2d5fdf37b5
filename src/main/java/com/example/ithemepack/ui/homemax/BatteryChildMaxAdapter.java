/*
 * Shows a grid of battery items in which items whose isNullValue is true become native-ad slots
 * and the rest become thumbnail cards that can auto-play a looping preview video. Once
 * setRecyclerView attaches a scroll listener, a scroll that comes to rest or a call to runAnim
 * schedules runnableGetVisibleItemsAndPlay. That runnable records which positions are at least 55%
 * inside the list horizontally, and then playAllVideoOnScreen starts a pass of
 * runnablePlayAllVideoOnScreen. The pass lends each listed card one of two pooled video views and
 * stops the other cards. The runnables share mapMediaView, listItemOnScreen, currentItemIndex and
 * isPlayVideoThumb, and all of them run on activity.handler. setLayoutManager and setRecyclerView
 * must both be called before any of this runs.
 */
package com.example.ithemepack.ui.homemax;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.ithemepack.adapter.AdViewHolder;
import com.example.ithemepack.model.BatteryItem;
import com.example.ithemepack.model.ItemMediaView;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.view.FullScreenVideoView;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

@SuppressLint("ClickableViewAccessibility")
public class BatteryChildMaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;
    /**
     * Taken from the parent adapter: its handler schedules every delayed step, and
     * getActiveBottomTab gates playback.
     */
    HomeActivity activity;
    BatteryHomeMaxAdapter adapterParent;


    /**
     * The constructor stores the caller's list itself, so positions in mapMediaView and
     * listItemOnScreen index straight into it.
     */
    ArrayList<BatteryItem> listItem;
    OnClickItemRecyclerView onClickItem;


    RecyclerView recyclerView;
    GridLayoutManager layoutManager;

    int stateRecyclerView;

    public int x_scroll = -69;


    /**
     * Passed to adapterParent.isOnScreenTabIndex so that playback only happens while this
     * adapter's tab is showing.
     */
    int indexMyTab;
    public interface OnClickItemRecyclerView {
        void onClick(BatteryItem item, int position);
    }

    /**
     * Cancels any pending stop first, so a runAnim that follows stopAnim within 600 ms keeps the
     * videos running. It then re-schedules detection 300 ms later, replacing any earlier request,
     * but only when no pass is marked as running and more than 1000 ms have passed since
     * timeCreateAdapter.
     */
    public void runAnim() {
        activity.handler.removeCallbacks(runnableStopAnim);
        if (!isPlayVideoThumb) {
            //đợi 1000ms sau khi bind view xong
            if ((Utils.timeNow() - timeCreateAdapter) > 1000) {
                activity.handler.removeCallbacks(runnableGetVisibleItemsAndPlay);
                activity.handler.postDelayed(runnableGetVisibleItemsAndPlay, 300);
            }
        }
    }

    public void stopAnim() {

        // Stopping waits 600 ms. A later runAnim cancels it.
        activity.handler.removeCallbacks(runnableStopAnim);
        activity.handler.postDelayed(runnableStopAnim, 600);

    }

    /**
     * Kept as a single instance so that removeCallbacks in runAnim and stopAnim can find and
     * cancel the posted copy.
     */
    private final Runnable runnableStopAnim = new Runnable() {
        @Override
        public void run() {
            // dung video
            stopAllVideoOnScreen();
        }
    };

    /**
     * Keyed by adapter position. stopVideoItem leaves a null value under the key rather than
     * removing it, so the next pass rebuilds the entry from the visible holder, and
     * stopAllVideoOnScreen still visits that key.
     */
    HashMap<Integer, ItemMediaView> mapMediaView;


    /**
     * One shared MATCH_PARENT params object, set on each video view when it is attached so that it
     * fills the card's layoutVideo container.
     */
    RelativeLayout.LayoutParams layoutParamsFull;

    /**
     * Any non-empty text works here, because isDieuKienPlayVideo only checks it for emptiness
     * before checking the tab state.
     */
    private static String PLAY_VIDEO_THIS_TAB = "PLAY_VIDEO_THIS_TAB";


    /**
     * Set while a play pass is running, and runAnim schedules nothing while it is true. It is
     * cleared only by a pass that starts with an empty on-screen list, or by stopAllVideoOnScreen;
     * a pass that finishes normally leaves it set.
     */
    private boolean isPlayVideoThumb;
    /**
     * Pool of two video views built in the constructor, so at most two cards show video at the
     * same time.
     */
    ArrayList<FullScreenVideoView> listFixVideoView;

    /**
     * Returns the first pooled view with an empty link, which is the state stopVideoItem leaves a
     * view in. It returns null when both views are lent out, and the caller then leaves that card
     * on its thumbnail.
     */
    private FullScreenVideoView getVideoViewCoTheDung() {
        for (int i = 0; i < listFixVideoView.size(); i++) {
            if (TextUtils.isEmpty(listFixVideoView.get(i).getLinkVideo())) {
                return listFixVideoView.get(i);
            }
        }
        return null;
    }


    @SuppressLint("ClickableViewAccessibility")
    public void setRecyclerView(RecyclerView recyclerViewv) {
        this.recyclerView = recyclerViewv;
        setupScroll();
    }


    public BatteryChildMaxAdapter(BatteryHomeMaxAdapter adapterParent, int indexMyTab, ArrayList<BatteryItem> listItem, OnClickItemRecyclerView onClickItem) {
        this.adapterParent = adapterParent;
        this.indexMyTab = indexMyTab;
        this.listItem = listItem;
        this.onClickItem = onClickItem;
        activity = adapterParent.activity;


        layoutParamsFull = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mapMediaView = new HashMap<>();
        listFixVideoView = new ArrayList<>();
        // The pool size fixed here limits how many cards can play at once.
        for (int i = 0; i < 2; i++) {
            FullScreenVideoView videoView = new FullScreenVideoView(activity);
            videoView.setUseController(false);
            videoView.setUseArtwork(true);
            videoView.setShutterBackgroundColor(Color.WHITE);
            listFixVideoView.add(videoView);
        }

    }

    /**
     * Field initializers run before the constructor body, so this holds roughly the construction
     * time that runAnim's 1000 ms guard measures from.
     */
    long timeCreateAdapter = Utils.timeNow();

    private void setupScroll() {
        stateRecyclerView = RecyclerView.SCROLL_STATE_IDLE;
        // lắng nghe sự kiện cuộn
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                stateRecyclerView = newState;
                // Playback only starts when scrolling settles. Removing the pending runnable
                // before posting it again collapses repeated idle events into one detection run.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // k cuộn
                    activity.handler.removeCallbacks(runnableGetVisibleItemsAndPlay);
                    activity.handler.post(runnableGetVisibleItemsAndPlay);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * A result of 2 means bottom tab 4 is active and the parent reports this tab on screen. Only
     * then is the on-screen list replaced, which is read later when the pass starts.
     */
    private Runnable runnableGetVisibleItemsAndPlay = new Runnable() {
        @Override
        public void run() {
            if (isDieuKienPlayVideo(PLAY_VIDEO_THIS_TAB) == 2) {
                listItemOnScreen = getVisibleItemsOnAreaScreen();
                playAllVideoOnScreen(50);
            }
        }
    };


    private ArrayList<Integer> listItemOnScreen = new ArrayList<>();


    /**
     * Checks only horizontal overlap. For example, an item 300 px wide needs an intersection of at
     * least 165 px: 170 px qualifies and 160 px does not. Positions with no laid-out view are
     * skipped, and the result is an empty list when the layout manager reports NO_POSITION.
     */
    private ArrayList<Integer> getVisibleItemsOnAreaScreen() {
        ArrayList<Integer> listIndex = new ArrayList<>();

        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (firstVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition != RecyclerView.NO_POSITION) {
            // Tạo một Rect để lưu trữ vị trí của RecyclerView trên màn hình
            Rect recyclerViewRect = new Rect();
            // Global rectangles put the item and the list in the same screen coordinates, so the
            // overlap arithmetic below compares like with like.
            recyclerView.getGlobalVisibleRect(recyclerViewRect);

            // Lặp qua tất cả các ViewHolder và kiểm tra xem chúng có nằm đủ trong RecyclerView hay không
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                View itemView = layoutManager.findViewByPosition(i);
                if (itemView != null) {
                    Rect itemRect = new Rect();
                    itemView.getGlobalVisibleRect(itemRect);

                    int itemWidth = itemView.getWidth();

                    // Tính toán chiều rộng giao nhau
                    int intersectionWidth = Math.min(itemRect.right, recyclerViewRect.right) -
                            Math.max(itemRect.left, recyclerViewRect.left);

                    // Xem xét nếu chiều rộng giao nhau lớn hơn hoặc bằng 55% chiều rộng item
                    if (intersectionWidth >= itemWidth * 0.55f) {
                        listIndex.add(i);
                    }
                }
            }
        }

        return listIndex;
    }

    /**
     * Cursor of the running pass. Any negative value means no pass is in progress, and both the
     * first loop and the while loop only run for values of 0 or more.
     */
    private int currentItemIndex = -69;
    /**
     * One run walks every position from the cursor to the end of the list and does not reschedule
     * itself. Positions that are not listed are stopped; listed positions get media built, reused
     * or lent a pooled view. The cursor is advanced and the loop moves on after each position,
     * including one that throws.
     */
    private Runnable runnablePlayAllVideoOnScreen = new Runnable() {
        @Override
        public void run() {
            if (listItemOnScreen.isEmpty()) {
                //Đã xong
                isPlayVideoThumb = false;
                currentItemIndex = -69;
                return;
            }
            isPlayVideoThumb = true;
            // The cursor starts at 0, so this stops every position that is off screen. For a
            // position that never played, stopVideoItem only hits caught exceptions and then
            // stores a null entry for it.
            if (currentItemIndex >= 0) {
                for (int i = currentItemIndex; i < listItem.size(); i++) {
                    if (!listItemOnScreen.contains(i)) {
                        stopVideoItem(i);
                    }
                }
            }
            while (currentItemIndex >= 0 && currentItemIndex < listItem.size()) {
                try {
                    // The play condition is checked again for each position, so switching tabs
                    // during a pass stops the remaining positions instead of playing them.
                    if (listItemOnScreen.contains(currentItemIndex) && isDieuKienPlayVideo(PLAY_VIDEO_THIS_TAB) == 2) {
                        // play video
                        ItemMediaView media = mapMediaView.get(currentItemIndex);
                        try {
                            // The first visit builds the media record from the visible holder and
                            // clears its container. On an ad position the cast fails, media stays
                            // null, and the outer catch skips to the next index.
                            if (media == null) {
                                BlogHolder blogHolder = (BlogHolder) recyclerView.findViewHolderForAdapterPosition(currentItemIndex);
                                media = new ItemMediaView();
                                mapMediaView.put(currentItemIndex, media);
                                blogHolder.layoutVideo.removeAllViews();
                                media.position = currentItemIndex;
                                media.layoutVideo = blogHolder.layoutVideo;
                                media.videoView = null;
                                media.imageView = blogHolder.img;
                                media.url_video = listItem.get(currentItemIndex).getLink_dl();
                                media.url_image = listItem.get(currentItemIndex).getThumb();
                            }
                        } catch (Exception ignored) {
                        }
                        // A card with an empty video link gets 0 here, so it keeps its thumbnail
                        // and the pass moves on.
                        if (isDieuKienPlayVideo(media.url_video) != 2) {
                            currentItemIndex++;
                            continue;
                        }
                        // If the card still has a view but its container has been emptied, the
                        // view is relinked and reattached with a fresh player. Otherwise playback
                        // simply resumes and the thumbnail is hidden.
                        if (media.videoView != null) {
                            if (media.layoutVideo.getChildCount() == 0) {
                                media.videoView.releasePlayer();
                                media.videoView.setLinkVideo(media.url_video);
                                media.layoutVideo.addView(media.videoView);
                                media.videoView.setLayoutParams(layoutParamsFull);
                                showNowView(media.videoView, 0f);
                                showNowView(media.imageView, 1f);
                                playVideoThumb(media.videoView, media.imageView, media.url_video);
                                media.videoView.getExoPlayer().prepare();
                                media.videoView.playVideo();
                                currentItemIndex++;
                                continue;
                            } else {
                                playVideoThumb(media.videoView, media.imageView, media.url_video);
                                media.videoView.getExoPlayer().prepare();
                                media.videoView.playVideo();
                                showNowView(media.imageView, 0f);
                                currentItemIndex++;
                                continue;
                            }
                        } else {
                            // Lends out a free pooled view. When none is free the card falls
                            // through to the common increment and stays on its thumbnail.
                            FullScreenVideoView videoView = getVideoViewCoTheDung();
                            if (videoView != null) {
                                media.videoView = videoView;
                                media.videoView.setLinkVideo(media.url_video);
                                media.layoutVideo.addView(media.videoView);
                                media.videoView.setLayoutParams(layoutParamsFull);
                                showNowView(media.videoView, 0f);
                                showNowView(media.imageView, 1f);
                                playVideoThumb(media.videoView, media.imageView, media.url_video);
                                media.videoView.getExoPlayer().prepare();
                                media.videoView.playVideo();
                                currentItemIndex++;
                                continue;
                            }
                        }
                    } else {
                        stopVideoItem(currentItemIndex);
                    }
                } catch (Exception ignored) {
                }
                currentItemIndex++;
            }
            currentItemIndex = -69;
        }
    };

    /**
     * Applies the delay twice. With 50, the cursor is reset to 0 after 50 ms and the pass starts
     * about 100 ms after the call.
     */
    private void playAllVideoOnScreen(int time) {
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentItemIndex = 0;
                activity.handler.postDelayed(runnablePlayAllVideoOnScreen, time);
            }
        }, time);
    }

    /**
     * Visits every key, including those whose value is already null, which stopVideoItem
     * tolerates.
     */
    private void stopAllVideoOnScreen() {
        isPlayVideoThumb = false;
        mapMediaView.forEach((key, value) -> stopVideoItem(key));
    }

    /**
     * Each step sits in its own try block, so a missing entry or a null view skips only that step.
     * Clearing the link is what lets getVideoViewCoTheDung hand the view out again. The final null
     * put forces the next pass to rebuild the record. The parameter shadows the field of the same
     * name.
     */
    private void stopVideoItem(int currentItemIndex) {
        try {
            mapMediaView.get(currentItemIndex).videoView.releasePlayer();
        } catch (Exception ignored) {
        }
        try {
            mapMediaView.get(currentItemIndex).videoView.setLinkVideo("");
        } catch (Exception ignored) {
        }
        try {
            showNowView(mapMediaView.get(currentItemIndex).videoView, 0f);
        } catch (Exception ignored) {
        }
        try {
            mapMediaView.get(currentItemIndex).videoView = null;
        } catch (Exception ignored) {
        }
        try {
            mapMediaView.get(currentItemIndex).layoutVideo.removeAllViews();
        } catch (Exception ignored) {
        }
        try {
            showNowView(mapMediaView.get(currentItemIndex).imageView, 1f);
        } catch (Exception ignored) {
        }
        try {
            mapMediaView.put(currentItemIndex, null);
        } catch (Exception ignored) {
        }
    }


    /**
     * Only releases the players for positions 0 to size minus 1. Unlike stopVideoItem it leaves
     * links, map entries and attached views in place, and missing entries are skipped through the
     * catch.
     */
    public void releaseAllVideo() {
        for (int index = 0; index < listItem.size(); index++) {
            try {
                mapMediaView.get(index).videoView.releasePlayer();
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated with the application context rather than the parent's context.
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
        BatteryItem item = listItem.get(position);

        if (item.isNullValue()) {
            return AD_TYPE;
        }
        return CONTENT_TYPE;
    }

    /**
     * Stops any video at the recycled position so that its pooled view goes back to the pool. When
     * the position is NO_POSITION the list lookup throws and the ad-hiding step is skipped.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // Giải phóng tài nguyên hoặc hủy bỏ hoạt động liên quan đến View ở vị trí 'position'
            stopVideoItem(position);
        }
        try {
            if (listItem.get(position).isNullValue()) {
                ((AdViewHolder) holder).nativeAdsView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Ad slots are hidden when PopupNetworkAds.IS_PRO is set and filled through NativeAdmobAds
        // otherwise. Content cards only load their thumbnail here; video is attached later by the
        // play pass.
        BatteryItem entity = listItem.get(position);
        if (entity.isNullValue()) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            if (PopupNetworkAds.IS_PRO) {
                adViewHolder.nativeAdsView.setVisibility(View.GONE);
            } else {
                NativeAdmobAds.showNativeAd(adViewHolder.nativeAdsView);
            }
        } else {
            BlogHolder blogHolder = (BlogHolder) holder;

            // The thumbnail is center-cropped with 20 dp rounded corners and decoded at 500 by
            // 889, a 9:16 ratio that matches the card's shape.
            Glide.with(activity)
                    .load(entity.getThumb())
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(Utils.convertDpToPx(20))
                    ).override(500, 889)
                    .placeholder(R.color.transparent)
                    .into(blogHolder.img);

            // A recycled holder may hold an image faded by fadeOffView. Clearing its animation and
            // restoring alpha 1 makes it visible again.
            showNowView(blogHolder.img, 1f);
        }
    }


    public class BlogHolder extends RecyclerView.ViewHolder {
        View layout;
        ImageView img;
        RelativeLayout layoutVideo;

        public BlogHolder(@NonNull View item) {
            super(item);

            layout = item.findViewById(R.id.layout_item);
            // Two columns, each half the screen width minus 14 dp, with a 16:9 height. For
            // example, a 1080 px screen at density 3 gives a width of 540 − 42 = 498 px and a
            // height of 885 px.
            int width = (App.self().widthScreen / 2) - Utils.convertDpToPx(14);
            int height = width * 16 / 9;
            layout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

            img = (ImageView) item.findViewById(R.id.img);

            layoutVideo = (RelativeLayout) item.findViewById(R.id.layout_video);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    BatteryItem entity = listItem.get(position);
                    onClickItem.onClick(entity, position);
                }
            });

        }

    }

    /**
     * Returns 0 for an empty link, 2 when bottom tab 4 is active and the parent reports this tab
     * on screen, and 1 otherwise. Callers only ever test for 2.
     */
    private int isDieuKienPlayVideo(String linkvideo) {
        if (TextUtils.isEmpty(linkvideo)) {
            return 0;
        } else {
            if (activity.getActiveBottomTab() == 4 && adapterParent.isOnScreenTabIndex(indexMyTab)) {
                return 2; // play
            }
            return 1; //pause
        }
    }

    /**
     * A changed link releases the old player first. With no player, a new looping ExoPlayer is
     * built on the application context, loaded with a progressive source from App's factory and
     * left paused behind the thumbnail; callers then call prepare and playVideo. With an existing
     * player, the same link resumes, while a different link reloads the source and stays paused.
     */
    private void playVideoThumb(FullScreenVideoView videoView, ImageView imageView, String linkVideo) {
        if (!linkVideo.equals(videoView.getLinkVideo())) {
            videoView.releasePlayer();
        }
        ExoPlayer exoPlayer = videoView.getExoPlayer();
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(App.self().getApplicationContext()).build();
            videoView.setPlayer(exoPlayer);
            videoView.setLinkVideo(linkVideo);
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            videoView.setLinkVideo(videoView.getLinkVideo());
            Uri videoUri = Uri.parse(videoView.getLinkVideo());
            MediaItem mediaItem = MediaItem.fromUri(videoUri);

            ProgressiveMediaSource mediaSource = App.self()
                    .getMediaSourceFactory()
                    .createMediaSource(mediaItem);
            exoPlayer.setMediaSource(mediaSource);
            videoView.pauseVideo();
            showNowView(imageView, 1f);
            // Idle and buffering show the thumbnail. Ready shows the video and fades the
            // thumbnail, then keeps playing only if the view was already playing and the tab
            // conditions still hold. Ended restarts playback only under the same conditions and
            // otherwise falls back to the thumbnail.
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_IDLE || state == Player.STATE_BUFFERING) {
                        showNowView(videoView, 0f);
                        showNowView(imageView, 1f);
                    } else if (state == Player.STATE_READY) {
                        showNowView(videoView, 1f);
                        fadeOffView(imageView);
                        if (isDieuKienPlayVideo(videoView.getLinkVideo()) == 2) {
                            if (videoView.isPlaying()) {
                                videoView.playVideo();
                            } else {
                                videoView.pauseVideo();
                            }
                        } else {
                            videoView.pauseVideo();
                        }
                    } else if (state == Player.STATE_ENDED) {
                        if (isDieuKienPlayVideo(videoView.getLinkVideo()) == 2) {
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
            // exoPlayer != null
            if (linkVideo.equals(videoView.getLinkVideo())) {
                videoView.playVideo();
                showNowView(videoView, 1f);
            } else {
                showNowView(videoView, 0f);
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoView.getLinkVideo()));
                ProgressiveMediaSource mediaSource = App.self()
                        .getMediaSourceFactory()
                        .createMediaSource(mediaItem);
                exoPlayer.setMediaItem(mediaItem);
                exoPlayer.setMediaSource(mediaSource);
                videoView.pauseVideo();
            }
        }
    }

    /**
     * Waits 400 ms, then fades over 300 ms to alpha 0. fillAfter keeps the view hidden until
     * showNowView clears the animation.
     */
    private void fadeOffView(View view) {
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation anim = new AlphaAnimation(1f, 0f);
                anim.setDuration(300L);
                anim.setFillAfter(true);
                view.startAnimation(anim);

            }
        }, 400L);
    }

    /**
     * Clearing the animation first stops a fillAfter fade from overriding the alpha set here. A
     * fade that is already posted by fadeOffView but not yet started will still run later.
     */
    private void showNowView(View view, float alpha) {
        view.clearAnimation();
        view.setAlpha(alpha);
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * Must be called before any detection runs, because getVisibleItemsOnAreaScreen reads visible
     * positions from this layout manager.
     */
    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
