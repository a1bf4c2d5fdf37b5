/*
 * Lists icon theme packs in a single column, as a child fragment of HomeActivity's icon container.
 * The title and list come from the static strTitle and listSymbol fields. A static instance,
 * created lazily by getInstance and cleared on back or destroy, lets the back path remove this
 * fragment. A back-stack listener hides the host's app bar and bottom view again, and re-routes
 * the host's back action, whenever this fragment returns to the top of that container. Tapping a
 * pack hides the native ad and registers a popup-ad callback that adds an icon preview for the
 * pack, then shows the popup.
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
import com.example.ithemepack.adapter.SymbolHomeListAdapter;
import com.example.ithemepack.databinding.ActivityViewAllListBinding;
import com.example.ithemepack.model.ThemePack;
import com.example.ithemepack.ui.home.IconPreviewFragment;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.ResultListener;

import java.util.List;

import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;

public class ViewAllSymbolFragment extends Fragment {

    /**
     * Read once in onViewCreated. A null or empty value keeps the layout's default title.
     */
    public static String strTitle;
    /**
     * Handed straight to the adapter, so it must be set before the view is created.
     */
    public static List<ThemePack> listSymbol;

    private HomeActivity activity;
    private ActivityViewAllListBinding binding;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * onResume sets this to the current fragment, and clickToBack and onDestroy reset it to null.
     * After a reset, getInstance builds a new, unattached fragment.
     */
    public static ViewAllSymbolFragment instance;

    /**
     * Returns the stored fragment, or creates and stores a new one when none is held.
     */
    public static ViewAllSymbolFragment getInstance() {
        if (instance == null) {
            instance = new ViewAllSymbolFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs a HomeActivity host. Any other host throws ClassCastException.
        activity = (HomeActivity) getActivity();
        binding = ActivityViewAllListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!TextUtils.isEmpty(strTitle)) {
            binding.txtTitle.setText(strTitle);
        }

        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Only the icon child container is checked. When another fragment is on top,
                // nothing here runs, so the chrome that fragment set stays as it is.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_icon_child);
                if (fragment instanceof ViewAllSymbolFragment) {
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
        // Registered with each new view and removed in onDestroyView, so a recreated view does not
        // add a second listener.
        activity.getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        RecyclerView recyclerView = binding.recyclerView;

        // One span, so each row holds exactly one pack.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false);

        final SymbolHomeListAdapter mAdapter;

        mAdapter = new SymbolHomeListAdapter(activity, listSymbol,
                new SymbolHomeListAdapter.OnLis() {
                    @Override
                    public void inclick(ThemePack blog) {

                        // This path goes through the static HomeActivity.activity rather than the
                        // field. The callback is set before the popup is shown, so the host
                        // already holds it when onAction is invoked.
                        NativeAdmobAds.hideNativeAd();
                        HomeActivity.activity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                            @Override
                            public void onAction() {
                                IconPreviewFragment fragment = new IconPreviewFragment(blog);
                                HomeActivity.activity.addFragmentIcon(fragment);
                                HomeActivity.activity.hiddenAppBar();
                                HomeActivity.activity.hiddenBottomView();
                            }
                        });
                        // The popup is shown over the host's container view.
                        HomeActivity.activity.showPopupAdsCreateView(HomeActivity.activity.findViewById(R.id.container));
                    }
                });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every position takes the single span.
                return 1;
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
     * Does nothing once the fragment is detached. It pops back, removes the fragment that
     * getInstance returns, and restores the app bar and bottom view. Only then does it clear
     * instance, so getInstance still returns this fragment at the remove step while onResume's
     * assignment holds.
     */
    private void clickToBack() {
        if (getActivity() != null) {
            activity.backFragmentIcon();
            activity.removeFragmentIcon(getInstance());
            activity.displayAppBar();
            activity.displayBottomView();
            instance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume marks this fragment as the one getInstance returns.
        instance = this;

        try {
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickToBack();
                }
            });

            // While this fragment is resumed, the host's back action runs clickToBack, the same as
            // the on-screen arrow.
            activity.setOnBackClick(new DoneListener() {
                @Override
                public void onResult() {
                    clickToBack();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener captures the host and the fragment, so it is detached together with the
        // view.
        if (backStackListener != null) {
            activity.getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so a later getInstance creates a new fragment.
        instance = null;
    }

}
