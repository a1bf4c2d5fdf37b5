/*
 * Shows a five-page onboarding pager with one shared Next button and a dot indicator, then opens
 * HomeActivity. Each page shows either an asset image or, when the app's package name matches a
 * fixed value, a muted looping asset video played through ExoPlayer inside VideoView. The page
 * views are built once and kept in listViewViewPager. onPageSelected walks that list to play,
 * pause and prepare players, and goNextActivity and onDestroy walk it to release them. A single
 * native ad slot outside the pages is refreshed on each page change. Back presses are ignored.
 */
package com.example.ithemepack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.adapter.SplashPageAdapter;
import com.example.ithemepack.databinding.ActivityPreviewSplashNormalBinding;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.view.VideoView;

import java.util.ArrayList;
import java.util.List;

import theme.ads.AdmobAds;
import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAdsPreview;
import theme.ads.PopupNetworkAds;

public class SplashPreviewNormalActivity extends BaseAdsPopupActivity{

    private ActivityPreviewSplashNormalBinding binding;
    /**
     * Holds the page views in pager order, so index i is page i. createPageList fills it, and it
     * is null until initViews runs.
     */
    private List<View> listViewViewPager;
    /**
     * Runs the delayed preparation and reveal tasks; its pending callbacks are removed in
     * onDestroy.
     */
    private Handler handler;
    private Activity activity;
    /**
     * Must be set before initViews, because createPageView and every video branch read it.
     */
    private boolean isPreviewVideo;

    private static long timeCreate = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        long _checkTime = Utils.timeNow() - timeCreate;
        if (_checkTime > 5000) {
            timeCreate = Utils.timeNow();
        }
        super.onCreate(savedInstanceState);
        try {
            getSupportActionBar().hide();
        }catch (Exception e){
        }
        // At this point isPreviewVideo is still false and listViewViewPager is null, so
        // goNextActivity skips its release loop.
        if(!App.self().remote_show_onboarding_preview){
            goNextActivity();
            return;
        }

        binding = ActivityPreviewSplashNormalBinding.inflate((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        setContentView(binding.getRoot());

        App.self().getSizeScreen();

        if(App.self().packageNameApp.equals("com.theme.thememax.widgets.icon.changer")) isPreviewVideo = true;

        handler = new Handler();
        initViews();

        // Runs after initViews because it writes into binding.appNativeads.
        showNativeAds();

    }

    private void showNativeAds() {
        // There are three cases. With the ads flag off and no loaded ad, the slot is hidden. With
        // any loaded ad, the previous ad is hidden and the slot is refilled whatever the flag
        // says. With the flag on but no ad loaded, the slot is left as it is.
        if (!App.self().remote_show_language_ads && NativeAdmobAdsPreview.getTotalNativeAds() < 1) {
            binding.appNativeads.setVisibility(View.INVISIBLE);
        } else if (NativeAdmobAdsPreview.getTotalNativeAds() > 0) {
            NativeAdmobAdsPreview.hideNativeAd();
            NativeAdmobAdsPreview.showNativeAd(binding.appNativeads);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activity = null;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending 600 ms preparation or 400 ms reveal task so that neither touches views
        // after destruction.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // Each page's player is released inside its own try, so one failure does not stop the rest
        // from being released.
        if (isPreviewVideo && listViewViewPager != null) {
            for (int i = 0; i < listViewViewPager.size(); i++) {
                try {
                    VideoView videoViewItem = listViewViewPager.get(i).findViewById(R.id.videoView);
                    videoViewItem.releasePlayer();
                } catch (Exception ignored) {
                }
            }
        }
        try {
            BannerAds.destroy(binding.getRoot());
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    private void initViews() {
        SplashPageAdapter _adapter = new SplashPageAdapter();
        // The page count of 5 is repeated as 5-1 in the listener and the click handler; all three
        // must stay in step.
        _adapter.setData(createPageList(5));
        binding.viewPager.setAdapter(_adapter);

        binding.indicatorDot.attachTo(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 4 is the last page and gets the get_start label; earlier pages show next.
                if(position < 5-1) binding.previewBtnNext.setText(R.string.next);
                else binding.previewBtnNext.setText(R.string.get_start);
                if(isPreviewVideo) {
                    // Play the selected page's video, pause the others and prepare the next one.
                    for (int i = 0; i < listViewViewPager.size(); i++) {
                        View v = listViewViewPager.get(i);

                        VideoView videoView = v.findViewById(R.id.videoView);
                        View loadingView = v.findViewById(R.id.progressBar);

                        // The prepare of position + 1 runs once for each page that is not
                        // selected. On the last page, position + 1 is 5, and the
                        // IndexOutOfBoundsException is caught and ignored.
                        if (position != i) {
                            loadingView.setVisibility(View.GONE);
                            videoView.pauseVideo();
                            try {
                                VideoView videoViewNext = listViewViewPager.get(position + 1).findViewById(R.id.videoView);
                                videoViewNext.getExoPlayer().prepare();
                            } catch (Exception ignored) {

                            }
                        } else {
                            // The selected page's player is prepared before playVideo, because
                            // playVideoPreview only sets its source.
                            videoView.getExoPlayer().prepare();
                            videoView.playVideo();
                        }
                    }
                }
                showNativeAds();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.previewBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices 0 to 3 advance the pager. On index 4, the open-app ad is shown first if
                // it is ready and allowed, and goNextActivity then runs from its close callback.
                if (binding.viewPager.getCurrentItem() < (5-1)) {
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                } else {
                    if (AdmobAds.isReadyOpenApp() && PopupNetworkAds.checkConditionOpenAppAds(App.self())) {
                        PopupNetworkAds.showOpenAppAds(SplashPreviewNormalActivity.this, new PopupNetworkAds.OnShowAdCompleteListener() {
                            @Override
                            public void onCloseAdComplete() {
                                goNextActivity();
                            }
                        });
                    } else {
                        goNextActivity();
                    }
                }
            }
        });


        // onPageSelected is not fired for the initial page, so page 0 is prepared and started
        // here. Its loading view stays visible until STATE_READY schedules showOnVideoView.
        if(isPreviewVideo) {
            VideoView videoViewFirst = listViewViewPager.get(0).findViewById(R.id.videoView);
            View loadingView = listViewViewPager.get(0).findViewById(R.id.progressBar);
            loadingView.setVisibility(View.VISIBLE);
            videoViewFirst.getExoPlayer().prepare();
            videoViewFirst.playVideo();

            // Prepares page 1's player 600 ms after page 0 starts, before the user can reach it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoView videoViewNext = listViewViewPager.get(1).findViewById(R.id.videoView);
                    videoViewNext.getExoPlayer().prepare();
                }
            }, 600);
        }

    }

    private List<View> createPageList(int page) {
        // The field is replaced on each call, and the returned list is that same object, so the
        // adapter and the field share one list.
        listViewViewPager = new ArrayList<>();
        for (int i=0; i<page; i++){
            listViewViewPager.add(createPageView(i));
        }
        return listViewViewPager;
    }


    private View createPageView(int index) {
        View rs = LayoutInflater.from(App.self()).inflate(R.layout.page_view_preview_normal, null);



        if(!isPreviewVideo) {
            ImageView imageView = (ImageView) rs.findViewById(R.id.img_preview_view);
            switch (index){
                case 0:{
                    App.self().loadImage(imageView, "file:///android_asset/preview/preview_1.jpg");
                    break;
                }
                case 1:{
                    App.self().loadImage(imageView, "file:///android_asset/preview/preview_2.jpg");
                    break;
                }
                case 2:{
                    App.self().loadImage(imageView, "file:///android_asset/preview/preview_3.jpg");
                    break;
                    }
                case 3:{
                    App.self().loadImage(imageView, "file:///android_asset/preview/preview_4.jpg");
                    break;
                    }
                case 4:{
                    App.self().loadImage(imageView, "file:///android_asset/preview/preview_5.jpg");
                    break;
                    }
            }
        }else{
            View loadingView = rs.findViewById(R.id.progressBar);
            VideoView videoView = rs.findViewById(R.id.videoView);

            // The page index maps to a 1-based file name; for example, index 2 gives
            // video_preview_3.mp4.
            String url = "file:///android_asset/preview/video_preview_"+(index+1)+".mp4";

            playVideoPreview(videoView, loadingView, url);
            // playVideoPreview always hides the loading view first, so the first page's indicator
            // is turned back on after it returns.
            if(index == 0) loadingView.setVisibility(View.VISIBLE);
            else loadingView.setVisibility(View.GONE);
        }
        return rs;
    }


    /**
     * Attaches the video at _linkUrl to the view's player without preparing it. Preparing is left
     * to initViews and onPageSelected, and the player is muted in both branches.
     */
    private void playVideoPreview(VideoView videoView, View loadingView, String _linkUrl) {
        loadingView.setVisibility(View.GONE);
        ExoPlayer player = videoView.getExoPlayer();

        // When the view has no player yet, one is built on the application context. It is set to
        // repeat a single item, given a progressive source from App's factory, and gets a listener
        // for its state changes.
        if (player == null) {
            player = new ExoPlayer.Builder(App.self().getApplicationContext()).build();
            videoView.setPlayer(player);
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            videoView.setLinkVideo(_linkUrl);

            Uri uri = Uri.parse(_linkUrl);
            ProgressiveMediaSource mediaSource = App.self().getMediaSourceFactory().createMediaSource(MediaItem.fromUri(uri));
            player.setMediaSource(mediaSource);
            videoView.pauseVideo();

            player.addListener(new Player.Listener() {

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    switch (playbackState) {
                        case Player.STATE_BUFFERING: {
                            break;
                        }
                        case Player.STATE_READY: {
                            // When ready, the parent is revealed after 400 ms, and the view's
                            // current play or pause state is then applied again.
                            showOnVideoView((View) videoView.getParent(), loadingView);
                            if (videoView.isPlaying()) videoView.playVideo();
                            else videoView.pauseVideo();
                            break;
                        }
                        // When playback ends, playVideo is called to start it again.
                        case Player.STATE_ENDED:{
                            videoView.playVideo();
                            break;
                        }

                        default: {
                        }
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                }

            });
        } else {
            // Reuses the existing player: setMediaSource replaces the media item set just before
            // it with the progressive source.
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(_linkUrl));
            ProgressiveMediaSource mediaSource = App.self().getMediaSourceFactory().createMediaSource(mediaItem);
            player.setMediaItem(mediaItem);
            player.setMediaSource(mediaSource);
            videoView.pauseVideo();
        }
        player.setVolume(0);
    }

    /**
     * After 400 ms, hides the loading view, makes the video's parent fully opaque and gives it
     * match-parent size in a RelativeLayout. Any exception from the views is ignored.
     */
    private void showOnVideoView(View parentVideoView, View loadingView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadingView.setVisibility(View.GONE);
                    parentVideoView.setAlpha(1f);
                    parentVideoView.setLayoutParams(new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                } catch (Exception ignored) {
                }
            }
        }, 400);
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    private void goNextActivity(){
        long timeNow = System.currentTimeMillis();
        PopupNetworkAds.saveTimeOpenAppAds(App.self());

        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_SPLASH_ACTION", timeNow + "");
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", timeNow + "");
        SharedPreferencesGlobalUtil.setLongValue(getApplicationContext(), "SKIP_INTRO", 2);

        // Releases every page's player before the activity is finished, and again skips per-page
        // failures.
        if(isPreviewVideo) {
            for (int i = 0; i < listViewViewPager.size(); i++) {
                try {
                    VideoView videoViewNext = listViewViewPager.get(i).findViewById(R.id.videoView);
                    videoViewNext.releasePlayer();
                } catch (Exception ignored) {

                }
            }
        }

        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
