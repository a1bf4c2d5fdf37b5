/*
 * Shows a theme's wallpaper preview, unlocks it, and sends it to the apply screen. The Theme
 * arrives as JSON under the "theme" argument and supplies the price and code that drive the image
 * path, the unlock check and the unlock icon. Unlocking runs from a click through a coin
 * comparison to showDialogUnlockConfirm, which plays a rewarded video if one is ready or goes
 * straight on, and then to actionVideoOk, which stores the unlock and refreshes the buttons.
 * Tapping the title opens a sheet whose choices pass a type code and the image URL to
 * AddSuccessActivity through its static fields. A static instance lets ThemeInfoAllFragment switch
 * the native ad here.
 */
package com.example.ithemepack.ui.info;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.AddCoinActivity;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.FragmentWallpaperBinding;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.ui.home.HomeThemeFragment;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;
import theme.ads.RewardedAds;

public class WallpaperFragment extends Fragment {

    HomeActivity activity;
    FragmentWallpaperBinding binding;

    /**
     * Created at the end of onCreateView and used to delay the rewarded-ad reload after an unlock;
     * it is null until then, which actionVideoOk checks.
     */
    Handler handler;

    View.OnClickListener clickListenerDownloadTopBtn;

    Theme theme;

    /**
     * Copied from the theme: a negative value shows a video icon, a positive one a coin icon, and
     * zero keeps the layout's default. The value is also passed to the unlock check.
     */
    int price;

    String url_image;


    /**
     * Set from the constructor, onCreate, onCreateView and onResume, and cleared in onDestroy, so
     * getInstance returns the current copy or null.
     */
    private static WallpaperFragment instance;

    public WallpaperFragment() {
        instance = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        instance = this;

        activity = (HomeActivity) getActivity();

        binding = FragmentWallpaperBinding.inflate(getLayoutInflater());

        // The theme must be supplied as JSON under "theme", because the lines that follow read it
        // without a null check.
        if (getArguments() != null) {
            String theme_str = getArguments().getString("theme");
            theme = App.self().getGson().fromJson(theme_str, Theme.class);
        }

        price = theme.getPrice();
        // The preview address is built from the theme code, and setWall hands this same string to
        // AddSuccessActivity.
        url_image = "https://themes.example/images/x_themes/" + theme.getCode() + "/wallpaper_home_169.jpg";
        Glide.with(getActivity()).load(url_image).into(binding.img);


        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the sheet's three options calls setWall with its own type code (1, 2 or
                // 0) and then dismisses the sheet; the sheet also shows a native ad in its
                // template view.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wall_paper, null);
                TemplateView templateView = dialogView.findViewById(R.id.view_app_nativeads);
                NativeAdmobAds.showNativeAd(templateView);

                dialogView.findViewById(R.id.tv_manhinhchinh).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setWall(1);
                        bottomSheetDialog.dismiss();
                    }
                });

                dialogView.findViewById(R.id.tv_manhinhkhoa).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setWall(2);
                        bottomSheetDialog.dismiss();
                    }
                });

                dialogView.findViewById(R.id.tv_toanmanhinh).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setWall(0);
                        bottomSheetDialog.dismiss();
                    }
                });

                bottomSheetDialog.setContentView(dialogView);
                bottomSheetDialog.show();
            }
        });

        // Sets which unlock controls are visible before their click listeners are attached.
        checkUnlock();

        if (price < 0) {
            binding.icUnlockThemeBottom.setImageResource(R.drawable.ic_video);
        } else if (price > 0) {
            binding.icUnlockThemeBottom.setImageResource(R.drawable.ic_coin);
        }

        // Both unlock targets run the same check. With at least the theme price in stored coins
        // the confirm flow runs: 200 coins against a price of 150 proceeds, while 100 against 150
        // shows a toast and opens the coin screen after 500 ms. A negative video price passes
        // whenever the balance is zero or more.
        binding.bottomLayoutUnlockTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long coin_current = SharedPreferencesGlobalUtil.getCoin(getActivity());
                if (coin_current >= theme.getPrice()) {
                    showDialogUnlockConfirm(new DoneListener() {
                        @Override
                        public void onResult() {
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                }

            }
        });

        // The parent of the unlock label is the clickable row, and checkUnlock shows or hides that
        // same view.
        View soLike = (View) binding.txtUnlockWallpaper.getParent();
        soLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long coin_current = SharedPreferencesGlobalUtil.getCoin(getActivity());
                if (coin_current >= theme.getPrice()) {
                    showDialogUnlockConfirm(new DoneListener() {
                        @Override
                        public void onResult() {
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                }
            }
        });


        // The dialog's outer root dismisses it on tap. The inner rrrrr layout has a no-op
        // listener, so taps on the card are consumed there and do not reach the root. Download
        // opens link_dl in a view intent when it is non-null, and closes the dialog either way.
        clickListenerDownloadTopBtn = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getContext(), R.style.BottomSheetDialog);
                dialog.setContentView(R.layout.dialog_theme);
                dialog.setCancelable(true);

                RelativeLayout root = (RelativeLayout) dialog.findViewById(R.id.root);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                RelativeLayout rrrrr = (RelativeLayout) dialog.findViewById(R.id.rrrrr);
                rrrrr.setOnClickListener(view -> {
                });

                ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
                ImageView close = (ImageView) dialog.findViewById(R.id.close);
                TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);

                TextView name = (TextView) dialog.findViewById(R.id.name);

                TextView input_desc = (TextView) dialog.findViewById(R.id.input_desc);

                TextView download = (TextView) dialog.findViewById(R.id.download);

                name.setText(theme.getName());
                Glide.with(getActivity()).load(theme.getIcon()).into(icon);
                input_desc.setText(theme.getDesc());

                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (theme.getLink_dl() != null) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(theme.getLink_dl()));
                            requireActivity().startActivity(i);
                        }
                        dialog.dismiss();
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        };

        // Starts preparing a rewarded video so that showDialogUnlockConfirm may find one ready.
        RewardedAds.setupRewardedAds();
        handler = new Handler();
        return binding.getRoot();
    }

    /**
     * A delay of 0 starts AddCoinActivity at once. Otherwise the start is posted after the given
     * number of milliseconds and skipped if the fragment has left its activity by then.
     */
    private void showScreenBuyCoin(int delay) {
        if (delay == 0) {
            Intent intent = new Intent(getActivity(), AddCoinActivity.class);
            getActivity().startActivity(intent);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), AddCoinActivity.class);
                    getActivity().startActivity(intent);
                }
            }, delay);
        }
    }

    /**
     * Called from the parent pager when page 2 is entered or left. The ad slot becomes visible
     * only when NativeAdmobAds reports at least one loaded ad, and is otherwise, or when show is
     * false, set to GONE. Exceptions, such as binding not yet existing, are swallowed.
     */
    public void showNativeAdsWallpaper(boolean show) {
        if (show) {
            int count_nativeads = NativeAdmobAds.getTotalNativeAds();
            try {
                if (count_nativeads > 0) {
                    binding.appNativeads.setVisibility(View.VISIBLE);
                    NativeAdmobAds.showNativeAd(binding.appNativeads);
                } else {
                    binding.appNativeads.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        } else {
            try {
                binding.appNativeads.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;

        try {
            // Any failure while loading the home ads is ignored, so resuming is not interrupted.
            HomeThemeFragment.loadAdsHome(getActivity());
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    public static WallpaperFragment getInstance() {
        return instance;
    }

    /**
     * Refreshes through the static instance rather than this copy; an exception, such as the
     * instance being null, is printed instead of thrown.
     */
    public void checkUnlockAll() {
        try {
            WallpaperFragment.getInstance().checkUnlock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lower layout is INVISIBLE rather than GONE while the wallpaper is locked, so it keeps
     * its space and nothing shifts when it appears. The coin/video unlock layout is hidden in both
     * states, which leaves the row around txtUnlockWallpaper as the only unlock control shown.
     */
    public void checkUnlock() {

        // show the wallpaper actions once unlocked, otherwise the unlock button
        boolean is_unlock = SharedPreferencesGlobalUtil.isUnlock_Wallpaper(getContext(), theme.getCode(), price);
        if (is_unlock) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            View soLike = (View) binding.txtUnlockWallpaper.getParent();
            soLike.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.INVISIBLE);

            View soLike = (View) binding.txtUnlockWallpaper.getParent();
            soLike.setVisibility(View.VISIBLE);
        }

        binding.bottomLayoutUnlockTheme.setVisibility(View.GONE);
    }


    /**
     * If a rewarded video is loaded, the unlock happens only when the ad closes as completed, and
     * onNotComplete leaves the wallpaper locked. With no video ready, popup ads are set up and the
     * unlock is granted at once.
     */
    private void showDialogUnlockConfirm(DoneListener listener) {
        if (RewardedAds.isReadyReward()) {
            RewardedAds.showVideoAds(getActivity(), new RewardedAds.OnShowAdRewardListener() {
                @Override
                public void onCloseAdComplete() {
                    actionVideoOk(listener);
                }

                @Override
                public void onNotComplete() {
                }
            });
        } else {
            PopupNetworkAds.setupPopupAds(getActivity());
            actionVideoOk(listener);
        }

    }

    /**
     * Stores the unlock for the theme code first so that checkUnlockAll reads the new state, then
     * notifies the listener, then schedules a rewarded-ad reload one second later so the next
     * unlock can find a video ready.
     */
    private void actionVideoOk(DoneListener listener) {
        SharedPreferencesGlobalUtil.setUnlock_Wallpaper(getActivity(), theme.getCode());
        checkUnlockAll();
        if (listener != null) {
            listener.onResult();
        }

        try {
            // delay load ads
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RewardedAds.setupRewardedAds();
                    }
                }, 1000);
            }
        } catch (Exception see) {
        }
    }

    /**
     * Logs a usage event only for a non-empty code, ignoring any error. The type code and image
     * URL are then written to AddSuccessActivity's static fields before startActivity, because the
     * intent itself carries no extras.
     */
    private void setWall(int typetoanmanhinh) {


        try {
            if (!TextUtils.isEmpty(theme.getCode())) {
                App.self().logEventFirebase_Use_Theme(theme.getCode());
            }
        } catch (Exception e) {
        }

        AddSuccessActivity.typeSetWallpaper = typetoanmanhinh;
        AddSuccessActivity.url_image = url_image;

        Intent intent = new Intent(activity, AddSuccessActivity.class);
        activity.startActivity(intent);
    }
}
