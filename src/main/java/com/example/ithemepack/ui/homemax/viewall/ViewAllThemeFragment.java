/*
 * Shows a two-column grid of themes as a child fragment of HomeActivity's home container, fed by
 * the static strTitle and listTheme fields. Like the symbol list, it keeps a lazily created static
 * instance. A back-stack listener hides the host chrome again and re-routes back when this
 * fragment is on top. Going back releases the adapter's videos before popping and removing the
 * fragment. A tap schedules a custom dialog after 200 ms and registers a popup-ad callback whose
 * action depends on App.self().packageNameApp. onResume hides the banner while the host's download
 * dialog is showing.
 */
package com.example.ithemepack.ui.homemax.viewall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.HomeThemeBlogAdapter;
import com.example.ithemepack.databinding.ActivityViewAllListBinding;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.ui.home.ThumbThemeFragment;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.ResultListener;

import java.util.ArrayList;
import java.util.List;

import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;
import theme.ads.RewardedAds;

public class ViewAllThemeFragment extends Fragment {

    public static String strTitle;
    /**
     * The popup action casts this list to ArrayList, so any other List type fails there. Items
     * with a null link_dl span a full row.
     */
    public static List<Theme> listTheme;

    private HomeActivity activity;
    private ActivityViewAllListBinding binding;
    /**
     * Kept so that clickToBack can release the adapter's videos.
     */
    private HomeThemeBlogAdapter adapter;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    public static ViewAllThemeFragment instance;

    public static ViewAllThemeFragment getInstance() {
        if (instance == null) {
            instance = new ViewAllThemeFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (HomeActivity) getActivity();
        binding = ActivityViewAllListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host is read again here, in each tap callback and in onResume, so the field tracks
        // the current host.
        activity = (HomeActivity) getActivity();

        if (!TextUtils.isEmpty(strTitle)) {
            binding.txtTitle.setText(strTitle);
        }

        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Watches the home child container, unlike the symbol list, which watches the icon
                // container.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_home_child);
                if (fragment instanceof ViewAllThemeFragment) {
                    // The top fragment is visible
                    activity.hiddenAppBar();
                    activity.hiddenBottomView();
                    activity.setOnBackClick(new DoneListener() {
                        @Override
                        public void onResult() {
                            clickToBack();
                        }
                    });
                }
            }
        };
        activity.getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        RecyclerView recyclerView = binding.recyclerView;

        // Two spans. Full-width items are chosen by the span lookup below.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);

        adapter = new HomeThemeBlogAdapter(activity, null, recyclerView, layoutManager, -69, listTheme,
                new HomeThemeBlogAdapter.OnClickItemRecyclerView() {
                    @Override
                    public void inclick(Theme blog, int position) {

                        activity = (HomeActivity) getActivity();
                        // Runs 200 ms after the tap, whatever the popup does. For either of the
                        // two package names checked inside, it shows the same custom dialog for
                        // listTheme.get(position), read when the runnable runs.
                        activity.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (App.self().packageNameApp.equals("com.themepress.icon.changer.wallpaper.widget")) {
                                    Theme item = listTheme.get(position);
                                    activity.showThumbThemePressCustomDialog(item); // show custom
                                }

                                if (App.self().packageNameApp.equals("com.ezp.sas.theme1")) {
                                    Theme item = listTheme.get(position);
                                    activity.showThumbThemePressCustomDialog(item); // show custom
                                }

                            }
                        }, 200);

                        // Registered before showPopupAdsCreateView, so the host already holds it
                        // when onAction is invoked. Each branch below is chosen by an exact
                        // package-name match.
                        activity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                            @Override
                            public void onAction() {

                                activity = (HomeActivity) getActivity();

                                // Builds a level-2 thumbnail fragment over the whole list with the
                                // tapped theme selected. For example, tapping position 3 selects
                                // items.get(3) while the fragment still receives every item.
                                if (App.self().packageNameApp.equals("com.theme.thememax.widgets.icon.changer")) {
                                    ArrayList<Theme> items = (ArrayList<Theme>) listTheme;
                                    ThumbThemeFragment videoThemeFragment = new ThumbThemeFragment();
                                    videoThemeFragment.setLevelFragment(2);
                                    videoThemeFragment.setListTheme(items);
                                    videoThemeFragment.setSelectPosition(items.get(position));
                                    activity.addFragmentHome(videoThemeFragment);
                                    activity.hiddenAppBar();
                                    activity.hiddenBottomView();
                                    RewardedAds.setupRewardedAds();
                                }

                                // Rewarded ads are set up at once and again after 600 ms, when the
                                // host's download dialog is shown.
                                if (App.self().packageNameApp.equals("com.themepress.icon.changer.wallpaper.widget")) {
                                    RewardedAds.setupRewardedAds();
                                    activity.handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.showImageAndVideoDownloadThemeDialog();
                                            RewardedAds.setupRewardedAds();
                                        }
                                    }, 600);
                                }

                                // A second package name takes the same steps as the branch above.
                                if (App.self().packageNameApp.equals("com.ezp.sas.theme1")) {
                                    RewardedAds.setupRewardedAds();
                                    activity.handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.showImageAndVideoDownloadThemeDialog();
                                            RewardedAds.setupRewardedAds();
                                        }
                                    }, 600);
                                }

                            }
                        });
                        activity.showPopupAdsCreateView(activity.findViewById(R.id.container));
                    }
                });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A theme with a null link_dl takes both spans. For example, [header(null), a, b,
                // c] gives a full-width header, then a and b side by side, then c.
                Theme item = listTheme.get(position);
                if (item.getLink_dl() == null) { // full-width row
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        // Ads
        if (!App.self().remote_show_collap_ad) {
            BannerAds.loadBannerAds(activity, binding.getRoot());
        } else {
            BannerAds.loadBannerCollapAds(activity, binding.getRoot(), new ResultListener() { //collapsible_banner
                @Override
                public void onResult() {
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * Does nothing once detached. It first releases the adapter's video playback, ignoring any
     * failure there. It then pops back, removes the fragment through getInstance, restores the
     * chrome and finally clears instance.
     */
    private void clickToBack() {
        if (getActivity() != null) {
            try {
                adapter.releaseAllVideo();
            } catch (Exception e) {
            }
            activity.backFragmentHome();
            activity.removeFragmentHome(getInstance());
            activity.displayAppBar();
            activity.displayBottomView();
            instance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the host reference before anything below uses it.
        activity = (HomeActivity) getActivity();
        instance = this;

        try {
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickToBack();
                }
            });

            activity.setOnBackClick(new DoneListener() {
                @Override
                public void onResult() {
                    clickToBack();
                }
            });
        } catch (Exception e) {
        }

        // hidden collap ad
        if (activity.dialogDownloadTheme != null && activity.dialogDownloadTheme.isShowing()) {
            // Waits 600 ms, the same delay the tap callback uses before showing the download
            // dialog. It then tells the host to skip reloading collapsible ads and hides the
            // banner inside this fragment's root, ignoring errors.
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        activity.setSkipReloadCollapAds(true);
                        BannerAds.hidenBannerAds(binding.getRoot());
                    } catch (Exception e) {
                    }
                }
            }, 600);
        }

    }

    @Override
    public void onDestroyView() {
        // Also checks activity, because the field is only assigned once a view has been created.
        // The listener is removed before the super call.
        if (backStackListener != null && activity != null) {
            activity.getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so a later getInstance creates a new fragment.
        instance = null;
    }

}
