/*
 * Binds a list of themes and ad slots into a RecyclerView grid, cycles frame lists on thumbnails
 * and auto-plays preview videos for items that are mostly visible. A 100 ms handler loop, started
 * by runAnim and stopped by stopAnim, swaps animation frames only while the parent adapter reports
 * this tab on screen. Scroll-idle events and runAnim schedule a playback pass that walks every
 * position, attaches one of two pooled video views to visible items and releases the others.
 * Per-position playback state lives in mapMediaView, and a pooled view counts as free once
 * stopVideoItem clears its link. The animation and visibility code read layoutManager and
 * recyclerView, so setLayoutManager and setRecyclerView need to be called first.
 */
package com.example.ithemepack.ui.homemax;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.AdViewHolder;
import com.example.ithemepack.model.ItemMediaView;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.view.FullScreenVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

/**
 * Two view types: AD_TYPE for themes whose isNullValue() is true, CONTENT_TYPE otherwise; content
 * items feed the frame animation and video playback.
 */
public class HomeChildMaxAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final int AD_TYPE = 2;
    private static final int CONTENT_TYPE = 1;
    int indexMyTab;
    HomeThemeMaxAdapter adapterParent;
    /**
     * Non-empty key passed to isDieuKienPlayVideo, so that only the tab test decides the result: 2
     * when bottom tab 0 is active and this tab is on screen.
     */
    private static String PLAY_VIDEO_THIS_TAB = "PLAY_VIDEO_THIS_TAB";

    List<Theme> listTheme;
    private Handler handlerAnim;
    private boolean isRunAnim;
    /**
     * One entry per bound position that has frame lists; entries are reused by position and
     * cleared rather than removed, so the list grows only with the number of distinct animated
     * positions bound.
     */
    private ArrayList<HomeThemeBlogAnimItem> listItemAnim;
    public interface OnClickItemRecyclerView {
        public void inclick(Theme theme, int position);
    }
    OnClickItemRecyclerView onClickItem;
    /**
     * Builds a pool of exactly two video views up front; every preview video in this adapter is
     * shown in one of them, so at most two positions play at once.
     */
    public HomeChildMaxAdapter(HomeThemeMaxAdapter adapterParent, int indexMyTab, List<Theme> listTheme, OnClickItemRecyclerView onClickItem) {
        this.adapterParent = adapterParent;
        this.indexMyTab = indexMyTab;
        this.listTheme = listTheme;
        this.onClickItem = onClickItem;
        activity = adapterParent.activity;
        handlerAnim = new Handler();
        listItemAnim = new ArrayList<>();
        layoutParamsFull = new RelativeLayout.LayoutParams(-1, -1);
        mapMediaView = new HashMap<>();
        listFixVideoView = new ArrayList<>();
        for (int iF = 0; iF < 2; iF++) {
            final FullScreenVideoView videoView = new FullScreenVideoView(activity);
            videoView.setUseController(false);
            videoView.setUseArtwork(true);
            videoView.setShutterBackgroundColor(Color.WHITE);
            listFixVideoView.add(videoView);
        }
    }
    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Cancels a pending stop-all from stopAnim, so a stop followed within 600 ms by a run keeps
     * videos playing. The frame loop starts only if it is not already running. Playback is
     * scheduled 300 ms later, but only when no pass has set isPlayVideoThumb and more than 1000 ms
     * have passed since the adapter was created.
     */
    public void runAnim() {
        activity.handler.removeCallbacks(runnableStopAllVideo);
        if (!isRunAnim) {
            isRunAnim = true;
            if (handlerAnim == null) handlerAnim = new Handler();
            handlerAnim.postDelayed(runHandel, 100);
        }
        if (!isPlayVideoThumb) {
            if (Utils.timeNow() - timeCreateAdapter > 1000) {
                activity.handler.removeCallbacks(runnableGetVisibleItemsAndPlay);
                activity.handler.postDelayed(runnableGetVisibleItemsAndPlay, 300);
            }
        }
    }

    /**
     * Stops the frame loop at once but delays stopping videos by 600 ms, which gives runAnim a
     * window to cancel it.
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
     * Playback state by adapter position; a null value left by stopVideoItem and an absent key
     * both make the next pass rebuild the entry from the holder at that position.
     */
    HashMap<Integer, ItemMediaView> mapMediaView;

    /**
     * Match-parent params (-1, -1) shared by every video view attached to an item container.
     */
    RelativeLayout.LayoutParams layoutParamsFull;
    ArrayList<FullScreenVideoView> listFixVideoView;
    /**
     * Returns the first pooled view whose link is empty, which stopVideoItem sets on release; null
     * when both are in use, and the caller then skips that position.
     */
    private FullScreenVideoView getVideoViewCoTheDung() {
        for (int i = 0; i < listFixVideoView.size(); i++) {
            if (TextUtils.isEmpty(listFixVideoView.get(i).getLinkVideo())) {
                return listFixVideoView.get(i);
            }
        }
        return null;
    }


    HomeActivity activity;



    private int widthItem;
    private int heightItem;
    /**
     * Frame loop: each 100 ms tick loads the current frame of every animation item whose position
     * lies in the visible range, then advances its index with wrap-around, e.g. with 3 frames the
     * index goes 0, 1, 2, 0. It reposts itself only while isRunAnim is set and the parent reports
     * this tab on screen. If the tab leaves the screen or any exception occurs it calls stopAnim;
     * if isRunAnim was cleared it just ends.
     */
    private Runnable runHandel = new Runnable() {
        @Override
        public void run() {
            try {
                if (isRunAnim && adapterParent.isItemOnScreen(indexMyTab)) {
                    if (activity.getActiveBottomTab() == 0 && listItemAnim != null && !listItemAnim.isEmpty()) {
                        int first = layoutManager.findFirstVisibleItemPosition();
                        int last = layoutManager.findLastVisibleItemPosition();
                        for (int i = 0; i < listItemAnim.size(); i++) {
                            final HomeThemeBlogAnimItem item = listItemAnim.get(i);
                            if (item.listImgae != null && item.positionItem >= first && item.positionItem <= last) {
                                // The frame is loaded as a bitmap into a custom target rather than
                                // straight into the view, so the isRunAnim check can drop frames
                                // that arrive after stopAnim.
                                RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap().transform(new CenterCrop(), new RoundedCorners(50));
                                requestBuilder.load(item.listImgae.get(item.indexAnim)).into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        if (isRunAnim) {
                                            try {
                                                item.img.setImageBitmap(resource);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                                item.indexAnim++;
                                if (item.indexAnim >= item.listImgae.size()) item.indexAnim = 0;
                            }
                        }
                    }
                    handlerAnim.postDelayed(runHandel, 100);
                } else if (!adapterParent.isItemOnScreen(indexMyTab)) {
                    stopAnim();
                }
            } catch (Exception e) {
                e.printStackTrace();
                stopAnim();
            }
        }
    };

    public int x_scroll = -69;

    /**
     * Snapshot taken before each pass; a position can get a video only if it is in this list.
     */
    private ArrayList<Integer> listItemOnScreen = new ArrayList<>();
    /**
     * Takes a snapshot of the positions at least 55% visible and starts a playback pass; it does
     * nothing unless bottom tab 0 is active and this tab is on screen.
     */
    private Runnable runnableGetVisibleItemsAndPlay = new Runnable() {
        @Override
        public void run() {
            if (isDieuKienPlayVideo(PLAY_VIDEO_THIS_TAB) != 2) return;
            listItemOnScreen = getVisibleItemsOnAreaScreen();
            playAllVideoOnScreen(50);
        }
    };
    GridLayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Cursor of the playback pass; a negative value such as -69 means no pass is walking
     * positions, and playAllVideoOnScreen sets it to 0 to start one.
     */
    private int currentItemIndex = -69;

    /**
     * Walks every position from currentItemIndex to the end of listTheme in a single run.
     * Positions in listItemOnScreen get a video attached and playing; all others are released
     * through stopVideoItem, which frees their pooled views for later positions in the same pass.
     * An empty snapshot clears isPlayVideoThumb instead, which lets runAnim schedule a new pass.
     */
    private Runnable runnablePlayAllVideoOnScreen = new Runnable() {
        @Override
        public void run() {
            if (listItemOnScreen.isEmpty()) {
                isPlayVideoThumb = false;
                currentItemIndex = -69;
                return;
            }
            isPlayVideoThumb = true;
            // Each successful branch increments and continues; paths that fall through, such as no
            // free pooled view, an empty video url or an exception like an ad holder failing the
            // BlogHolder cast, reach the shared increment at the bottom.
            while (currentItemIndex >= 0 && currentItemIndex < listTheme.size()) {
                try {
                    if (listItemOnScreen.contains(currentItemIndex) && isDieuKienPlayVideo(PLAY_VIDEO_THIS_TAB) == 2) {
                        ItemMediaView itemMedia = mapMediaView.get(currentItemIndex);
                        // First visit to this position: record the holder's video container,
                        // thumbnail and urls; the container is emptied before a pooled view is
                        // added to it.
                        if (itemMedia == null) {
                            try {
                                BlogHolder mExoHolder = (BlogHolder) recyclerView.findViewHolderForAdapterPosition(currentItemIndex);
                                itemMedia = new ItemMediaView();
                                mapMediaView.put(currentItemIndex, itemMedia);
                                mExoHolder.layoutVideo.removeAllViews();
                                itemMedia.position = currentItemIndex;
                                itemMedia.layoutVideo = mExoHolder.layoutVideo;
                                itemMedia.videoView = null;
                                itemMedia.imageView = mExoHolder.img;
                                itemMedia.url_video = listTheme.get(currentItemIndex).getVideo_1();
                                itemMedia.url_image = listTheme.get(currentItemIndex).getThumb();
                            } catch (Exception e) {}
                        }
                        if (isDieuKienPlayVideo(itemMedia.url_video) == 2) {
                            if (itemMedia.videoView != null) {
                                // The item still owns a pooled view but it is no longer in its
                                // container, so the player is reset, the link set again and the
                                // view re-added, with the video hidden and the thumbnail shown
                                // until the player reports ready.
                                if (itemMedia.layoutVideo.getChildCount() == 0) {
                                    itemMedia.videoView.releasePlayer();
                                    itemMedia.videoView.setLinkVideo(itemMedia.url_video);
                                    itemMedia.layoutVideo.addView(itemMedia.videoView);
                                    itemMedia.videoView.setLayoutParams(layoutParamsFull);
                                    showNowView(itemMedia.videoView, 0f);
                                    showNowView(itemMedia.imageView, 1f);
                                    playVideoThumb(itemMedia.videoView, itemMedia.imageView, itemMedia.url_video);
                                    itemMedia.videoView.getExoPlayer().prepare();
                                    itemMedia.videoView.playVideo();
                                    currentItemIndex++;
                                    continue;
                                } else {
                                    // The view is still attached: resume playback and hide the
                                    // thumbnail at once.
                                    playVideoThumb(itemMedia.videoView, itemMedia.imageView, itemMedia.url_video);
                                    itemMedia.videoView.getExoPlayer().prepare();
                                    itemMedia.videoView.playVideo();
                                    showNowView(itemMedia.imageView, 0f);
                                    currentItemIndex++;
                                    continue;
                                }
                            } else {
                                // No view yet: borrow a free pooled one; setting its link marks it
                                // as in use for getVideoViewCoTheDung.
                                FullScreenVideoView mFullScreenGridVideoView = getVideoViewCoTheDung();
                                if (mFullScreenGridVideoView != null) {
                                    itemMedia.videoView = mFullScreenGridVideoView;
                                    itemMedia.videoView.setLinkVideo(itemMedia.url_video);
                                    itemMedia.layoutVideo.addView(itemMedia.videoView);
                                    itemMedia.videoView.setLayoutParams(layoutParamsFull);
                                    showNowView(itemMedia.videoView, 0f);
                                    showNowView(itemMedia.imageView, 1f);
                                    playVideoThumb(itemMedia.videoView, itemMedia.imageView, itemMedia.url_video);
                                    itemMedia.videoView.getExoPlayer().prepare();
                                    itemMedia.videoView.playVideo();
                                    currentItemIndex++;
                                    continue;
                                }
                            }
                        }
                    } else {
                        // Not in the snapshot or the tab is not shown: release it so its pooled
                        // view returns to the pool.
                        stopVideoItem(currentItemIndex);
                    }
                } catch (Exception ignored) {
                }
                currentItemIndex++;
            }
            // Pass finished; isPlayVideoThumb stays true until stopAllVideoOnScreen or an empty
            // snapshot clears it, so runAnim starts no new pass meanwhile, though a scroll-idle
            // event still does.
            currentItemIndex = -69;
        }
    };

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setupScroll();
    }

    /**
     * Each time scrolling settles (state 0, idle) a new snapshot and playback pass is queued,
     * replacing any pending one. Every call adds another listener to the RecyclerView.
     */
    private void setupScroll() {
        stateRecyclerView = 0;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                stateRecyclerView = newState;
                if (newState == 0) {
                    activity.handler.removeCallbacks(runnableGetVisibleItemsAndPlay);
                    activity.handler.post(runnableGetVisibleItemsAndPlay);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);
            }
        });
    }

    /**
     * Measures only horizontal overlap between each laid-out item and the RecyclerView's on-screen
     * rectangle; an item counts when at least 55% of its width shows. Example: a 540 px item with
     * 300 px visible passes (300 ≥ 297), with 290 px it does not. Returns an empty list when the
     * layout manager reports no visible position.
     */
    private ArrayList<Integer> getVisibleItemsOnAreaScreen() {
        ArrayList<Integer> visibleItems = new ArrayList<>();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return visibleItems;
        if (lastVisibleItemPosition == RecyclerView.NO_POSITION) return visibleItems;
        Rect screenRect = new Rect();
        recyclerView.getGlobalVisibleRect(screenRect);
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            if (itemView == null) continue;
            Rect itemRect = new Rect();
            itemView.getGlobalVisibleRect(itemRect);
            int itemWidth = itemView.getWidth();
            int visiblePartWidth = Math.min(itemRect.right, screenRect.right) - Math.max(itemRect.left, screenRect.left);
            if (visiblePartWidth >= itemWidth * 0.55f) {
                visibleItems.add(i);
            }
        }
        return visibleItems;
    }

    /**
     * Two chained delays of timeDelay each: after the first the cursor is reset to 0, after the
     * second the pass runs, so with 50 the pass starts about 100 ms after the call.
     */
    private void playAllVideoOnScreen(final int timeDelay) {
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentItemIndex = 0;
                activity.handler.postDelayed(runnablePlayAllVideoOnScreen, timeDelay);
            }
        }, timeDelay);
    }

    private boolean isPlayVideoThumb;
    /**
     * Clearing isPlayVideoThumb lets runAnim schedule playback again. stopVideoItem writes null
     * for keys already present, which is not a structural change to a HashMap, so forEach keeps
     * iterating.
     */
    private void stopAllVideoOnScreen() {
        isPlayVideoThumb = false;
        mapMediaView.forEach((integer, itemMediaView) -> {
            stopVideoItem(integer);
        });
    }

    /**
     * Each step has its own try, so a missing entry or null view skips only that step. Clearing
     * the link returns the view to the pool, alpha 0 hides the video and alpha 1 restores the
     * thumbnail; the null map value makes the next pass rebuild the entry from the current holder.
     */
    private void stopVideoItem(int position) {
        try {mapMediaView.get(position).videoView.releasePlayer();} catch (Exception ignored) {}
        try {mapMediaView.get(position).videoView.setLinkVideo("");} catch (Exception ignored) {}
        try {showNowView(mapMediaView.get(position).videoView, 0f);} catch (Exception ignored) {}
        try {mapMediaView.get(position).videoView = null;} catch (Exception ignored) {}
        try {mapMediaView.get(position).layoutVideo.removeAllViews();} catch (Exception ignored) {}
        try {showNowView(mapMediaView.get(position).imageView, 1f);} catch (Exception ignored) {}
        try {mapMediaView.put(position, null);} catch (Exception ignored) {}
    }

    /**
     * Releases the player of every entry by position but keeps map entries, links and pool
     * assignments as they are; positions without an entry or view are skipped through the catch.
     */
    public void releaseAllVideo() {
        for (int iF = 0; iF < listTheme.size(); iF++) {
            try {mapMediaView.get(iF).videoView.releasePlayer();
            } catch (Exception ignored) { }
        }
    }

    int stateRecyclerView;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(view);
        } else {
            return new BlogHolder(LayoutInflater.from(App.self()).inflate(R.layout.item_home_theme_max, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (listTheme.get(position).isNullValue()) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION) {
            stopVideoItem(adapterPosition);
        }

        try {
            if (listTheme.get(adapterPosition).isNullValue()) {
                AdViewHolder nativeAdViewHolder = (AdViewHolder) holder;
                nativeAdViewHolder.nativeAdsView.setVisibility(View.GONE);
            }
        } catch (Exception e) {}
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mViewHolder, int positionItem) {
        if (listTheme.get(positionItem).isNullValue()) {
            AdViewHolder mExoAdViewHolder = (AdViewHolder) mViewHolder;
            if (PopupNetworkAds.IS_PRO) {
                mExoAdViewHolder.nativeAdsView.setVisibility(View.GONE);
            } else {
                NativeAdmobAds.showNativeAd(mExoAdViewHolder.nativeAdsView);
            }
        } else {
            BlogHolder mExoHolder = (BlogHolder) mViewHolder;
            if (widthItem == 0 || heightItem == 0) {
                try {
                    widthItem = mExoHolder.layout.getLayoutParams().width;
                    heightItem = mExoHolder.layout.getLayoutParams().height;
                } catch (Exception e) {}
            }
            if (widthItem > 0 && heightItem > 0) {
                mExoHolder.layout.setLayoutParams(new RelativeLayout.LayoutParams(widthItem, heightItem));
            }

            // Positions with frame lists get an animation entry, found by position or created,
            // reset to frame 0 and pointed at this holder's image; for positions without frames,
            // any old entry has its image and frames nulled so runHandel skips it.
            ArrayList<String> listGif = listTheme.get(positionItem).getThumb_gif();
            if (listGif != null && listGif.size() != 0) {
                HomeThemeBlogAnimItem item = null;
                for (int iF = 0; iF < listItemAnim.size(); iF++) {
                    if (positionItem == listItemAnim.get(iF).positionItem) {
                        item = listItemAnim.get(iF);
                        break;
                    }
                }
                if (item == null) {
                    item = new HomeThemeBlogAnimItem();
                    listItemAnim.add(item);
                }
                item.indexAnim = 0;
                item.positionItem = positionItem;
                item.img = mExoHolder.img;
                item.listImgae = listGif;
            } else {
                for (int iF = 0; iF < listItemAnim.size(); iF++) {
                    if (positionItem == listItemAnim.get(iF).positionItem) {
                        listItemAnim.get(iF).img = null;
                        listItemAnim.get(iF).listImgae = null;
                    }
                }
            }

            // The static thumbnail is loaded on every bind; for animated positions runHandel
            // replaces it with frames while the loop runs.
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(listTheme.get(positionItem).getThumb()).transform(new CenterCrop(), new RoundedCorners(50));
            requestBuilder.placeholder(R.color.transparent).into(mExoHolder.img);

        }
    }


    /**
     * Creation time, compared in runAnim so that no playback pass is scheduled during the first
     * second.
     */
    long timeCreateAdapter = Utils.timeNow();




    // 0: no url, 1: url present but this tab is not shown, 2: video may play
    private int isDieuKienPlayVideo(String url) {
        if (TextUtils.isEmpty(url)) return 0;
        if (activity.getActiveBottomTab() == 0 && adapterParent.isOnScreenTabIndex(indexMyTab)) {
            return 2;
        }
        return 1;
    }

    /**
     * Sets up the view's player without starting it; callers then call prepare and playVideo. If
     * the url differs from the view's link the player is released first. With an existing player,
     * a matching link just resumes and shows the video, and a different link loads the view's
     * current link paused and hidden. Otherwise a new player is built with the application
     * context, set to repeat one item, loaded from the url paused, and given a listener.
     */
    private void playVideoThumb(FullScreenVideoView videoView, final ImageView imageView, String url) {
        if (!url.equals(videoView.getLinkVideo())) videoView.releasePlayer();
        ExoPlayer localPlayer = videoView.getExoPlayer();
        if (localPlayer == null) {
            localPlayer = new ExoPlayer.Builder(App.self().getApplicationContext()).build();
            videoView.setPlayer(localPlayer);
        } else {
            if (url.equals(videoView.getLinkVideo())) {
                videoView.playVideo();
                showNowView(videoView, 1f);
                return;
            } else {
                showNowView(videoView, 0f);
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoView.getLinkVideo()));
                ProgressiveMediaSource mediaSource = App.self().getMediaSourceFactory().createMediaSource(mediaItem);
                localPlayer.setMediaItem(mediaItem);
                localPlayer.setMediaSource(mediaSource);
                videoView.pauseVideo();
                return;
            }
        }
        videoView.setLinkVideo(url);
        localPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        videoView.setLinkVideo(videoView.getLinkVideo());
        Uri webUri = Uri.parse(videoView.getLinkVideo());
        MediaSource mediaSource = App.self().getMediaSourceFactory().createMediaSource(MediaItem.fromUri(webUri));
        localPlayer.setMediaSource(mediaSource);
        videoView.pauseVideo();
        showNowView(imageView, 1f);
        localPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_IDLE) {
                    showNowView(videoView, 0f);
                    showNowView(imageView, 1f);
                } else if (state == Player.STATE_BUFFERING) {
                    showNowView(videoView, 0f);
                    showNowView(imageView, 1f);
                } else if (state == Player.STATE_READY) {
                    showNowView(videoView, 1f);
                    fadeOffView(imageView);
                    if (isDieuKienPlayVideo(videoView.getLinkVideo()) == 2) {
                        boolean isPlaying = videoView.isPlaying();
                        if (isPlaying) videoView.playVideo();
                        else videoView.pauseVideo();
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
        });
    }

    /**
     * Waits 500 ms, then fades over 300 ms; fill-after keeps the view transparent until
     * showNowView clears the animation, which lets a later state change bring the thumbnail back.
     */
    private void fadeOffView(final View view) {
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(300);
                fadeOut.setFillAfter(true);
                view.startAnimation(fadeOut);
            }
        }, 500);
    }

    /**
     * The animation is cleared first because a finished fade with fill-after would otherwise keep
     * the view transparent whatever alpha is set here.
     */
    private void showNowView(View view, float pa) {
        view.clearAnimation();
        view.setAlpha(pa);
    }

    @Override
    public int getItemCount() {
        return listTheme.size();
    }

    /**
     * Sizes each item to half the screen width by 2.1 times that width, and reports clicks with
     * the holder's current adapter position, ignoring clicks while it has none.
     */
    public class BlogHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout, layoutVideo;
        ImageView img;
        View layoutVideoLock;
        TextView title;
        View layoutPrice;
        TextView txtPrice;
        int indexAnim;
        ArrayList<String> listImgae;
        public BlogHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_item);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(App.self().widthScreen / 2, (int) ((App.self().widthScreen / 2) * 2.1f)));
            img = itemView.findViewById(R.id.img);
            layoutVideo = itemView.findViewById(R.id.layout_video);
            title = itemView.findViewById(R.id.title);
            layoutVideoLock = itemView.findViewById(R.id.main_top_bar_video_ads);
            layoutPrice = itemView.findViewById(R.id.main_top_bar_price);
            txtPrice = itemView.findViewById(R.id.main_top_bar_txt_coin);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    Theme theme1 = listTheme.get(position);
                    onClickItem.inclick(theme1, position);
                }
            });
        }
    }

    /**
     * Per-position frame state read by runHandel: the frame urls, the index of the next frame, the
     * target image and the adapter position.
     */
    public class HomeThemeBlogAnimItem {
        int indexAnim;
        ArrayList<String> listImgae;
        ImageView img;
        int positionItem;
    }

}
