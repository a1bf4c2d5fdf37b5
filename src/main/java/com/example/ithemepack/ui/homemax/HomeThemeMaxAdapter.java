/*
 * Shows a vertical list of theme categories, each row holding its own horizontal child list, with
 * native-ad rows placed between categories unless PopupNetworkAds.IS_PRO is set. Each category's
 * HomeChildMaxAdapter is created once and kept in a map keyed by adapter position, so its scroll
 * offset and animation state survive row recycling. After the first layout and whenever scrolling
 * stops, a runnable on the activity's handler measures which rows are mostly on screen, then
 * starts the animations of those rows' child adapters and stops the rest. Taps on themes or on a
 * row's view-all button set a popup-ads callback and then show the popup.
 */
package com.example.ithemepack.ui.homemax;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.AdViewHolder;
import com.example.ithemepack.model.ObjectCategory;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.ui.home.ThumbThemeFragment;
import com.example.ithemepack.ui.homemax.viewall.ViewAllThemeFragment;
import com.example.ithemepack.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;
import theme.ads.RewardedAds;

/**
 * Rows whose list entry is null are ad rows (view type 2); all other rows are category rows (view
 * type 1).
 */
public class HomeThemeMaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public HomeActivity activity;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    /**
     * Holds the latest scroll state reported by the scroll listener; it starts as idle.
     */
    int stateRecyclerView;
    /**
     * This is the caller's own list, so the null ad placeholders inserted by the constructor also
     * appear in that list.
     */
    private List<ObjectCategory> listCategory;
    private HomeThemeMaxFragment homeThemeMaxFragment;
    /**
     * Volatile because the background loop in runAnim reads it while stopAnim and runAnim write it
     * on the calling thread.
     */
    private volatile boolean isRunningAnimHomeTheme;
    /**
     * Maps a category row's adapter position to its child adapter, so each row's horizontal
     * adapter is reused rather than rebuilt on every bind.
     */
    private HashMap<Integer, HomeChildMaxAdapter> maxAdapterChild;


    public HomeThemeMaxAdapter(HomeThemeMaxFragment homeThemeMaxFragment, RecyclerView recyclerView, GridLayoutManager gridLayoutManager, List<ObjectCategory> listCategory) {
        activity = (HomeActivity) homeThemeMaxFragment.getActivity();
        this.homeThemeMaxFragment = homeThemeMaxFragment;
        this.listCategory = listCategory;
        this.recyclerView = recyclerView;
        this.layoutManager = gridLayoutManager;
        this.maxAdapterChild = new HashMap<>();

        // Insert ad placeholders (null entries) between categories
        if (!PopupNetworkAds.IS_PRO) {
            // count tracks how many nulls are already inserted; each insert shifts later
            // categories right by one, so it is added to the next index. With 10 categories, nulls
            // go in at 2, 5, 8 and 11, giving two categories then one ad. At index 14 the list has
            // only 14 entries, so the loop stops there. No more than 10 ads are inserted.
            int count = 0;
            for (int i = 0; i < 10; i++) {
                try {
                    int index = 2 + count + i * 2;
                    if (this.listCategory.size() > index) {
                        this.listCategory.add(index, null);
                        count++;
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    break;
                }
            }
        }
        // Runs last, after the list holds its final positions, because the visibility pass reads
        // positions from the layout manager.
        setupScroll();
    }

    private void setupScroll() {
        // Starts as idle before the listener is attached, matching a list that is not yet
        // scrolling.
        this.stateRecyclerView = RecyclerView.SCROLL_STATE_IDLE;

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                stateRecyclerView = newState;
                if (stateRecyclerView == RecyclerView.SCROLL_STATE_IDLE) {
                    // The pending run is removed before posting, so quick stops queue only one
                    // visibility pass.
                    activity.handler.removeCallbacks(runnableGetVisibleItemsAndPlay);
                    activity.handler.post(runnableGetVisibleItemsAndPlay);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the delayed visibility pass runs only after the first layout,
                // not on every later one.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The 500 ms delay gives the child rows time to lay out before they are measured.
                activity.handler.postDelayed(runnableGetVisibleItemsAndPlay, 500);
            }
        });
    }


    /**
     * Positions found mostly visible by the latest pass; the list is replaced as a whole on each
     * pass.
     */
    private ArrayList<Integer> listItemOnScreen = new ArrayList<>();

    /**
     * Answers from the last visibility pass, so it can lag behind the screen until the next idle
     * scroll.
     */
    public boolean isOnScreenTabIndex(int index) {
        return listItemOnScreen.contains(index);
    }

    /**
     * Returns the adapter positions of rows whose visible share of height reaches a threshold: 85%
     * when App's widthScreen is 900 or less, and 75% otherwise. An empty list comes back when the
     * layout manager has no visible positions.
     */
    private ArrayList<Integer> getVisibleItemsOnAreaScreen() {
        ArrayList<Integer> list = new ArrayList<>();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION) {
            return list;
        }
        for (int itemPosition = firstVisibleItemPosition; itemPosition <= lastVisibleItemPosition; itemPosition++) {
            // Rows in the range may have no attached view yet; those are skipped.
            View v = layoutManager.findViewByPosition(itemPosition);
            if (v != null) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // subview of recyclerview
                int viewHeight = v.getHeight();
                int viewTop = location[1];
                int viewBottom = viewTop + viewHeight;

                int[] listLocation = new int[2];
                recyclerView.getLocationOnScreen(listLocation);
                int listViewTop = listLocation[1];
                int listViewBottom = listViewTop + recyclerView.getHeight();
                float visibleHeight = 0;
                // A row cut off at the top keeps only the part below the list's top edge. For
                // example, with the list top at 200 and a 400-high row spanning 100 to 500, 300 is
                // visible, so the ratio is 0.75. That row counts only on wider screens.
                if (viewTop < listViewTop) {
                    visibleHeight = viewBottom - listViewTop;
                } else if (viewBottom > listViewBottom) {
                    visibleHeight = listViewBottom - viewTop;
                } else {
                    visibleHeight = viewHeight;
                }
                float v1 = visibleHeight / viewHeight;
                if (App.self().widthScreen <= 900) {
                    if (v1 >= 0.85f) {
                        list.add(itemPosition);
                    }
                } else {
                    if (v1 >= 0.75f) {
                        list.add(itemPosition);
                    }
                }

            }
        }
        return list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        // Ad rows inflate from the application context, while category rows use the parent's
        // context.
        if (viewType == 2) {
            v = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            holder = new AdViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_max, parent, false);
            holder = new HomeThemeMaxViewHolder(v);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (listCategory.get(position) == null) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // After recycling, the position may be NO_POSITION or have no map entry; the resulting
        // null access is caught and ignored.
        int index = holder.getAdapterPosition();

        try {
            maxAdapterChild.get(index).stopAnim();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        if (listCategory.get(position) == null) {
            AdViewHolder holder = (AdViewHolder) h;
            // The IS_PRO check here hides the ad view for placeholders inserted before the flag
            // was set.
            if (PopupNetworkAds.IS_PRO) {
                holder.nativeAdsView.setVisibility(View.GONE);
                return;
            } else {
                NativeAdmobAds.showNativeAd(holder.nativeAdsView);
                return;
            }
        }

        HomeThemeMaxViewHolder holder = (HomeThemeMaxViewHolder) h;

        // The activity is read again from the fragment on every bind, so the callbacks below use
        // the fragment's current activity.
        activity = (HomeActivity) homeThemeMaxFragment.getActivity();

        ObjectCategory category = listCategory.get(position);

        // A new single-row horizontal layout manager is built per bind, and the child adapter is
        // given this same instance below.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false);

        HomeChildMaxAdapter homeChildMaxAdapter;
        // A cached adapter keeps the click callback made on its first bind, so that callback still
        // refers to the category captured then.
        if (maxAdapterChild.containsKey(position)) {
            homeChildMaxAdapter = maxAdapterChild.get(position);
        } else {
            homeChildMaxAdapter = new HomeChildMaxAdapter(this, position, category.getCategory().getList_themes(), new HomeChildMaxAdapter.OnClickItemRecyclerView() {
                @Override
                public void inclick(Theme theme, int position) {
                    // The native ad is reloaded and hidden before the popup flow starts; for two
                    // package names, a theme preview dialog opens 200 ms later.
                    NativeAdmobAds.loadNativeAd(3);
                    NativeAdmobAds.hideNativeAd();

                    activity.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (App.self().packageNameApp.equals("com.themepress.icon.changer.wallpaper.widget")) {
                                // The theme is re-read from the category's list by the tapped
                                // position when the delayed runnable runs.
                                final Theme theme = category.getCategory().getList_themes().get(position);
                                activity.showThumbThemePressCustomDialog(theme);
                            }

                            if (App.self().packageNameApp.equals("com.ezp.sas.theme1")) {

                                final Theme theme = category.getCategory().getList_themes().get(position);
                                activity.showThumbThemePressCustomDialog(theme);
                            }
                        }
                    }, 200);


                    // The callback is registered before showPopupAdsCreateView is called, and it
                    // opens different screens depending on App's packageNameApp.
                    activity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                        @Override
                        public void onAction() {
                            if (App.self().packageNameApp.equals("com.theme.thememax.widgets.icon.changer")) {
                                // The cast requires getList_themes to return an ArrayList; any
                                // other List type throws here.
                                ArrayList<Theme> themeList = (ArrayList<Theme>) category.getCategory().getList_themes();
                                ThumbThemeFragment thumbThemeFragment = new ThumbThemeFragment();
                                thumbThemeFragment.setListTheme(themeList);
                                thumbThemeFragment.setSelectPosition(themeList.get(position));

                                activity.addFragmentHome(thumbThemeFragment);

                                activity.hiddenAppBar();
                                activity.hiddenBottomView();
                                // The rewarded ad is set up after the theme pager fragment is
                                // added and the app bar and bottom view are hidden.
                                RewardedAds.setupRewardedAds();
                            }

                            if (App.self().packageNameApp.equals("com.themepress.icon.changer.wallpaper.widget")) {
                                RewardedAds.setupRewardedAds();

                                // The download dialog opens 600 ms after the first rewarded-ad
                                // setup, and rewarded ads are set up again when it opens.
                                activity.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.showImageAndVideoDownloadThemeDialog();
                                        RewardedAds.setupRewardedAds();
                                    }
                                }, 600);
                            }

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
            maxAdapterChild.put(position, homeChildMaxAdapter);
        }


        // Before the row's adapter is replaced, the offset the row view is showing is saved into
        // the adapter it currently holds. That adapter can then restore its own offset when bound
        // again. On a new view the adapter is null and the cast fails, so the exception is
        // ignored.
        try {
            int x = holder.recyclerview_horizontal.computeHorizontalScrollOffset();
            ((HomeChildMaxAdapter) holder.recyclerview_horizontal.getAdapter()).x_scroll = x;
        } catch (Exception e) {
        }

        homeChildMaxAdapter.setRecyclerView(holder.recyclerview_horizontal);
        homeChildMaxAdapter.setLayoutManager(layoutManager);
        // An adapter with no saved offset gets a value from Utils.getRandomNumber(500, 3000), so
        // new rows start scrolled to varied positions.
        if (homeChildMaxAdapter.x_scroll <= 0) {
            homeChildMaxAdapter.x_scroll = Utils.getRandomNumber(500, 3000);
        }
        holder.recyclerview_horizontal.setAdapter(homeChildMaxAdapter);
        holder.recyclerview_horizontal.setLayoutManager(layoutManager);
        // Scrolling is delayed 100 ms so the new adapter has laid out its items; reading the
        // adapter back from the view restores whichever adapter the view holds when the runnable
        // runs.
        holder.recyclerview_horizontal.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int x = ((HomeChildMaxAdapter) holder.recyclerview_horizontal.getAdapter()).x_scroll;
                    holder.recyclerview_horizontal.scrollBy(x, 0);
                } catch (Exception e) {
                }
            }
        }, 100);

        // With a span count of 1, every child item takes the single row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        holder.txtTitle.setText(category.getCategory().getName());

        holder.btnViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NativeAdmobAds.loadNativeAd(3);
                NativeAdmobAds.hideNativeAd();

                // The view-all action copies the category's themes into a new list. It hands that
                // list and the title to ViewAllThemeFragment through static fields before adding
                // the fragment.
                activity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                    @Override
                    public void onAction() {
                        ArrayList<Theme> themeList = new ArrayList<>();
                        themeList.addAll(category.getCategory().getList_themes());
                        ViewAllThemeFragment fragment = new ViewAllThemeFragment();
                        ViewAllThemeFragment.listTheme = themeList;
                        ViewAllThemeFragment.strTitle = category.getCategory().getName();
                        activity.addFragmentHome(fragment);

                        activity.hiddenAppBar();
                        activity.hiddenBottomView();
                    }
                });
                activity.showPopupAdsCreateView(activity.findViewById(R.id.container));
            }
        });
    }


    /**
     * The count includes the inserted ad placeholders.
     */
    @Override
    public int getItemCount() {
        return listCategory.size();
    }

    /**
     * Holds the row's title, view-all button and horizontal child list, looked up once when the
     * view is created.
     */
    public static class HomeThemeMaxViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerview_horizontal;
        TextView txtTitle, btnViewAll;

        public HomeThemeMaxViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerview_horizontal = itemView.findViewById(R.id.childRecyclerView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            btnViewAll = itemView.findViewById(R.id.txt_view_all);
        }
    }

    /**
     * Delegates to the fragment, unlike isOnScreenTabIndex, which answers from this adapter's own
     * last visibility pass.
     */
    public boolean isItemOnScreen(int position) {
        return homeThemeMaxFragment.isItemOnScreen(position);
    }


    /**
     * Posted when scrolling becomes idle and once after the first layout. It refreshes
     * listItemOnScreen, then starts or stops each cached child adapter according to whether its
     * position is in that list. Positions never bound have no adapter and are not touched. It ends
     * by hiding the activity's loading indicator, ignoring any failure.
     */
    private Runnable runnableGetVisibleItemsAndPlay = new Runnable() {
        @Override
        public void run() {
            listItemOnScreen = getVisibleItemsOnAreaScreen();
            // A copy of the keys is taken, so the map is not iterated directly while the child
            // adapters are started or stopped.
            ArrayList<Integer> listPrevTab = new ArrayList<>(maxAdapterChild.keySet());

            for (int i = 0; i < listPrevTab.size(); i++) {
                try {
                    int indexTab = listPrevTab.get(i);
                    if (listItemOnScreen.contains(indexTab)) {
                        maxAdapterChild.get(indexTab).runAnim();
                    } else {
                        maxAdapterChild.get(indexTab).stopAnim();
                    }
                } catch (Exception e) {
                }
            }

            try {
                activity.showLoading(false);
            } catch (Exception e) {
            }
        }
    };


    /**
     * Stops every cached child adapter, logging each failure separately so one failure does not
     * skip the rest. It then clears the flag, which ends the loop in runAnim at its next check.
     */
    public void stopAnim() {
        try {
            Iterator<HomeChildMaxAdapter> it = maxAdapterChild.values().iterator();
            while (it.hasNext()) {
                try {
                    HomeChildMaxAdapter childAdapter = it.next();
                    childAdapter.stopAnim();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isRunningAnimHomeTheme = false;
    }

    /**
     * A background thread waits 500 ms, then posts runAnim for all cached child adapters to the
     * main handler every 500 ms. It stops when the flag is cleared, the activity is null or
     * destroyed, or the active bottom tab is no longer 0. The child adapters themselves are only
     * touched on the handler's thread.
     */
    public void runAnim() {
        isRunningAnimHomeTheme = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    while (isRunningAnimHomeTheme && activity != null && !activity.isDestroyed() && activity.getActiveBottomTab() == 0) {
                        activity.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Iterator<HomeChildMaxAdapter> it = maxAdapterChild.values().iterator();
                                    while (it.hasNext()) {
                                        HomeChildMaxAdapter adapter = it.next();
                                        try {
                                            adapter.runAnim();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        Thread.sleep(500);
                    }
                    // On leaving the loop, the flag is cleared and stopAnim is posted. The post
                    // checks the flag again, so a runAnim call made in the meantime is not undone.
                    isRunningAnimHomeTheme = false;
                    activity.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isRunningAnimHomeTheme) {
                                stopAnim();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
