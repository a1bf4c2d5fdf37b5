/*
 * Shows a large preview of one icon pack inside the host HomeActivity, with a close button, the
 * activity's back action and an optional native ad. Tapping the bottom bar runs the activity's
 * popup-ad flow; its callback serialises the pack to JSON, opens IconInfoFragment with it and
 * removes this preview. Leaving the preview shows or keeps hidden the host's app bar and bottom
 * bar, depending on whether ViewAllSymbolFragment has a live instance. A static field tracks the
 * most recently resumed preview.
 */
package com.example.ithemepack.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.FragmentIconPreviewBinding;
import com.example.ithemepack.model.ThemePack;
import com.example.ithemepack.ui.homemax.viewall.ViewAllSymbolFragment;
import com.example.ithemepack.ui.info.IconInfoFragment;
import com.example.ithemepack.util.DoneListener;

import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;

public class IconPreviewFragment extends Fragment {

    public FragmentIconPreviewBinding binding;
    boolean loadedBanner;
    private HomeActivity activity;
    private ThemePack theme_2;
    /**
     * Set in onResume. Before any preview resumes, getInstance creates one with no pack.
     */
    private static IconPreviewFragment instance;

    public static IconPreviewFragment getInstance() {
        if (instance == null) {
            instance = new IconPreviewFragment(null);
        }
        return instance;
    }

    public IconPreviewFragment(ThemePack theme_2) {
        this.theme_2 = theme_2;
    }

    /**
     * With no pack, setupView wires only the back and close actions and skips the image, the
     * bottom-bar action and the ad.
     */
    public IconPreviewFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be HomeActivity; every later call on activity depends on
        // it.
        activity = (HomeActivity) getActivity();
        try {
            HomeActivity.sendNotification(getContext());
        } catch (Exception ex) {
        }
        App.self().delayLoadPopupAds();
        binding = FragmentIconPreviewBinding.inflate(getLayoutInflater());
        loadedBanner = false;
        setupView();
        return binding.getRoot();
    }

    private void setupView() {
        // The host's back action is redirected here, so pressing back closes the preview in the
        // same way as the close button.
        activity.setOnBackClick(new DoneListener() {
            @Override
            public void onResult() {
                clickToBack();
            }
        });

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickToBack();
            }
        });
        binding.frameIconLayout.setOnClickListener(v -> {
            // Consume clicks so they don't reach views underneath
        });

        if(theme_2 != null) {
            String code = theme_2.getCode();
            // Only the first five characters of the code form the image path. For example,
            // "abcdefg" becomes "abcde"; a code of five characters or fewer is used as is.
            if(code != null && code.length() > 5) {
                code = code.substring(0, 5);
            }

            String url_face = "https://themepack.example/images/laun_themes/" + code + "/1_large.jpg";
            // The image is scaled to fit inside the view with a 35-pixel corner radius.
            Glide.with(activity).asBitmap().transform(new CenterInside(), new RoundedCorners(35)).load(url_face).into(binding.imageView);

            binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local variable shadows the field. The callback later re-reads the host
                    // as HomeActivity when it runs.
                    BaseAdsPopupActivity activity = (BaseAdsPopupActivity) getActivity();
                    activity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                        @Override
                        public void onAction() {
                            IconPreviewFragment.this.activity = (HomeActivity) getActivity();
                            Bundle bundle = new Bundle();
                            // IconInfoFragment receives the pack as JSON under "theme", plus the
                            // "ischeck" flag set to true.
                            bundle.putBoolean("ischeck", true);
                            bundle.putString("theme", App.self().getGson().toJson(theme_2));
                            IconInfoFragment iconInfoFragment = new IconInfoFragment();
                            iconInfoFragment.setArguments(bundle);
                            // The preview is removed before the info fragment is added, so back
                            // from the info screen does not return here.
                            IconPreviewFragment.this.activity.removeFragmentIcon(IconPreviewFragment.this);
                            IconPreviewFragment.this.activity.addFragmentIcon(iconInfoFragment);
                        }
                    });
                    // The popup is anchored on the activity's container view, and onAction runs
                    // when the ad flow finishes.
                    activity.showPopupAdsCreateView(getActivity().findViewById(R.id.container));
                }
            });
            // The native ad slot is shown only when at least one native ad is loaded; otherwise it
            // takes no space.
            if(NativeAdmobAds.getTotalNativeAds() > 0) {
                binding.appNativeads.setVisibility(View.VISIBLE);
                NativeAdmobAds.showNativeAd(binding.appNativeads);
            } else {
                binding.appNativeads.setVisibility(View.GONE);
            }
        }


    }

    private void clickToBack() {
        if (getActivity() != null) {
            // The host steps back first, then drops this fragment. If ViewAllSymbolFragment is
            // still open, its full-screen layout keeps the bars hidden.
            activity.backFragmentIcon();
            activity.removeFragmentIcon(this);
            if (ViewAllSymbolFragment.instance == null) {
                activity.displayAppBar();
                activity.displayBottomView();
            } else {
                activity.hiddenAppBar();
                activity.hiddenBottomView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recording the instance on resume makes getInstance return the preview most recently
        // brought to the front.
        instance = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any banner under this view is hidden while the preview is not in front.
        BannerAds.hidenBannerAds(binding.getRoot());
    }

    @Override
    public void onDestroyView() {
        // The banner is destroyed only when loadedBanner is set; any failure during destroy is
        // swallowed.
        if (loadedBanner) {
            try {
                BannerAds.destroy(binding.getRoot());
            } catch (Exception ex) {
            }
        }
        super.onDestroyView();
    }
}
