/*
 * Shows a five-page onboarding pager and then opens HomeActivity. Every page view is built up
 * front by createPageView and handed to SplashPageAdapter. When remote_show_language_ads is on,
 * some pages show native ads from NativeAdmobAdsPreview and some show an animated hand hint. The
 * animators for those hints are collected in handAnimators and cancelled in onDestroy. Each page's
 * Next button either advances the pager or, on the last page, optionally shows an open-app ad
 * before goNextActivity stores timestamps and starts HomeActivity in a cleared task.
 */
package com.example.ithemepack.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.adapter.SplashPageAdapter;
import com.example.ithemepack.databinding.ActivityPreviewSplashBinding;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.List;

import theme.ads.AdmobAds;
import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAdsPreview;
import theme.ads.PopupNetworkAds;

public class SplashPreviewActivity extends BaseAdsPopupActivity{


    /**
     * Page count, used both to build the pages and, in each Next handler, to decide whether to
     * advance or leave. Pages are numbered 1 to total_page, so page 5 is the last.
     */
    private int total_page = 5;

    private ActivityPreviewSplashBinding binding;
    private Activity activity;
    private RelativeLayout.LayoutParams layoutParamsFull;

    private static long timeCreate = 0;

    /**
     * showAnimTayVuot adds an animator here for each hint it starts. Each one repeats forever, so
     * they are kept here to be cancelled when the activity is destroyed.
     */
    private final List<ObjectAnimator> handAnimators = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        // timeCreate is static and shared by every instance of this class. It is refreshed only
        // when more than 5000 ms have passed since the stored value. For example, a stored 1000
        // and a now of 4000 give 3000, so the stored value is kept.
        long _checkTime = Utils.timeNow() - timeCreate;
        if (_checkTime > 5000) {
            timeCreate = Utils.timeNow();
        }
        super.onCreate(savedInstanceState);
        try {
            // getSupportActionBar returns null when the theme has no action bar; the
            // NullPointerException from hide() is swallowed.
            getSupportActionBar().hide();
        }catch (Exception e){
        }
        // With the remote flag off, no layout is inflated and binding stays null; the activity
        // goes straight to home and returns.
        if(!App.self().remote_show_onboarding_preview){
            goNextActivity();
            return;
        }

        binding = ActivityPreviewSplashBinding.inflate((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        setContentView(binding.getRoot());

        App.self().getSizeScreen();

        layoutParamsFull = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // initViews reads binding, so it must run after setContentView.
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
    }

    @Override
    protected void onDestroy() {
        // Stops the infinitely repeating hand animations so they no longer drive views once the
        // activity is gone.
        for (ObjectAnimator animator : handAnimators) {
            animator.cancel();
        }
        handAnimators.clear();
        super.onDestroy();
    }

    private void initViews() {
        SplashPageAdapter _adapter = new SplashPageAdapter();
        // All pages are inflated and configured here, before the adapter is attached. As a result,
        // ads and hint animations for every page start at creation, not when a page scrolls into
        // view.
        _adapter.setData(createPageList(total_page));
        binding.viewPager.setAdapter(_adapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void goNextActivity(){
        long timeNow = System.currentTimeMillis();
        PopupNetworkAds.saveTimeOpenAppAds(App.self());

        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_SPLASH_ACTION", timeNow + "");
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", timeNow + "");
        // SKIP_INTRO is stored as 2 alongside the two timestamps, which both get the same
        // millisecond value.
        SharedPreferencesGlobalUtil.setLongValue(getApplicationContext(), "SKIP_INTRO", 2);
        Intent intent = new Intent(this, HomeActivity.class);
        // Together these flags start HomeActivity in a fresh task with the existing activities
        // cleared, and finish() removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // Pages are numbered from 1 to total_page.
    private View createPageView(int page) {
        View rs;
        activity = this;
        rs = LayoutInflater.from(App.self()).inflate(R.layout.page_view_preview, null);
        ImageView imageDot = rs.findViewById(R.id.preview_ic_dot);
        View btnNext = rs.findViewById(R.id.preview_btn_next);
        ImageView imageView = (ImageView) rs.findViewById(R.id.img_preview_view);
        TemplateView app_nativeads_ngan = (TemplateView) rs.findViewById(R.id.app_nativeads_ngan);
        TemplateView app_nativeads_full = (TemplateView) rs.findViewById(R.id.app_nativeads_full);

        try {
            // Ad mode: page 1 shows the small ad in app_nativeads_ngan plus the preview_tut_hand_0
            // hint when an ad is loaded, and the _1 hint otherwise. Pages 2 and 4 hide the Next
            // button's container and, if an ad exists, replace the image with the full ad. Pages 3
            // and 5 only hide the small ad slot.
            if (App.self().remote_show_language_ads) {
                if (page == 1) {
                    if (NativeAdmobAdsPreview.getTotalNativeAds() > 0) {
                        app_nativeads_ngan.setVisibility(View.VISIBLE);
                        NativeAdmobAdsPreview.showNativeAd(app_nativeads_ngan);
                        showAnimTayVuot(rs.findViewById(R.id.preview_tut_hand_0),rs.findViewById(R.id.preview_ic_hand_0));
                    } else {
                        showAnimTayVuot(rs.findViewById(R.id.preview_tut_hand_1),rs.findViewById(R.id.preview_ic_hand_1));
                    }
                }else if(page == 2){
                    ((View)btnNext.getParent()).setVisibility(View.GONE);
                    app_nativeads_ngan.setVisibility(View.INVISIBLE);
                    app_nativeads_ngan.setActivated(false);
                    if (NativeAdmobAdsPreview.getTotalNativeAds() > 0) {
                        imageView.setVisibility(View.GONE);
                        NativeAdmobAdsPreview.showNativeAd(app_nativeads_full);
                    }
                }else if(page == 3){
                    app_nativeads_ngan.setVisibility(View.INVISIBLE);
                    app_nativeads_ngan.setActivated(false);
                    showAnimTayVuot(rs.findViewById(R.id.preview_tut_hand_1),rs.findViewById(R.id.preview_ic_hand_1));
                }else if(page == 4){
                    ((View)btnNext.getParent()).setVisibility(View.GONE);
                    app_nativeads_ngan.setVisibility(View.INVISIBLE);
                    app_nativeads_ngan.setActivated(false);
                    if (NativeAdmobAdsPreview.getTotalNativeAds() > 0) {
                        imageView.setVisibility(View.GONE);
                        NativeAdmobAdsPreview.showNativeAd(app_nativeads_full);
                    }
                }else if(page == 5){
                    app_nativeads_ngan.setVisibility(View.INVISIBLE);
                    app_nativeads_ngan.setActivated(false);
                }
            } else {
                // Without ads, pages 1 to 4 get the swipe hint and page 5 gets none.
                if (page == 1 || page == 2 || page == 3 || page == 4) {
                    showAnimTayVuot(rs.findViewById(R.id.preview_tut_hand_1),rs.findViewById(R.id.preview_ic_hand_1));
                }
            }
        }catch (Exception e){

        }

        // page is captured per view, so the check uses this page's own number rather than the
        // pager position. On page 5, goNextActivity runs either directly or only after the
        // open-app ad reports that it closed.
        btnNext.setOnClickListener(v -> {
            if (page < total_page) {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            } else {
                if (AdmobAds.isReadyOpenApp() && PopupNetworkAds.checkConditionOpenAppAds(App.self())) {
                    PopupNetworkAds.showOpenAppAds(this, new PopupNetworkAds.OnShowAdCompleteListener() {
                        @Override
                        public void onCloseAdComplete() {
                            goNextActivity();
                        }
                    });
                } else {
                    goNextActivity();
                }
            }
        });



        // Pages 2 and 4 keep the layout's default dot image and drop the ABOVE rule on the image.
        // This lets the image lay out without being held above the sibling that rule named.
        switch (page){
            case 1:{
                imageDot.setImageResource(R.drawable.ic_dot_preview_1);
                App.self().loadImage(imageView, "file:///android_asset/preview/preview_1.jpg");
                break;
            }

            case 2:{
                ((RelativeLayout.LayoutParams)imageView.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
                App.self().loadImage(imageView, "file:///android_asset/preview/preview_2.jpg");
                break;
            }

            case 3:{
                imageDot.setImageResource(R.drawable.ic_dot_preview_3);
                App.self().loadImage(imageView, "file:///android_asset/preview/preview_3.jpg");
                break;
            }

            case 4:{
                ((RelativeLayout.LayoutParams)imageView.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
                App.self().loadImage(imageView, "file:///android_asset/preview/preview_4.jpg");
                break;
            }

            case 5:{
                imageDot.setImageResource(R.drawable.ic_dot_preview_5);
                App.self().loadImage(imageView, "file:///android_asset/preview/preview_5.jpg");
                // preview_btn_next must be a TextView or a subclass of it in page_view_preview, or
                // this cast throws.
                TextView textView = (TextView) btnNext;
                textView.setText(R.string.get_start);
                break;
            }
        }

        return rs;
    }

    /**
     * Returns the views for pages 1 to page inclusive, in order; a count of 0 gives an empty list.
     */
    private List<View> createPageList(int page) {
        List<View> rs = new ArrayList<>();
        for (int i=1; i<=page; i++){
            rs.add(createPageView(i));
        }
        return rs;
    }

    public void showAnimTayVuot(View view, ImageView handImage) {
        view.setVisibility(View.VISIBLE);
        // Slides the hand between -90 and +90 pixels along X over 800 ms. Reverse mode makes it go
        // back and forth, so one full cycle takes 1600 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(handImage, "translationX", -90f, 90f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        handAnimators.add(animator);
        animator.start();
    }


}
