/*
 * Shows a vertical list of battery categories, each row holding a horizontal child list driven by
 * a BatteryChildMaxAdapter. Native ad rows are placed between categories as null entries unless
 * PopupNetworkAds.IS_PRO is set. Child adapters are cached by row position in maxAdapterChild.
 * When scrolling settles, and once after the first layout, a runnable on the activity's handler
 * measures which rows are mostly visible, then starts animation in those children and stops the
 * rest. runAnim and stopAnim share the isRunningAnimHomeTheme flag with a background loop that
 * keeps calling runAnim on every child.
 */
package com.example.ithemepack.ui.homemax;

import android.content.Intent;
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
import com.example.ithemepack.activity.BatteryDetailActivity;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.AdViewHolder;
import com.example.ithemepack.model.BatteryItem;
import com.example.ithemepack.model.ObjectCategoryBattery;
import com.example.ithemepack.util.Utils;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;

import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;
import theme.ads.RewardedAds;

public class BatteryHomeMaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    /**
     * Holds the latest scroll state reported by the scroll listener, starting at idle.
     */
    int stateRecyclerView;
    public HomeActivity activity;
    private ArrayList<ObjectCategoryBattery> listCategory;
    /**
     * Keyed by the adapter position of the category row; entries are created lazily in
     * onBindViewHolder and reused when the same position is bound again.
     */
    private HashMap<Integer, BatteryChildMaxAdapter> maxAdapterChild;
    /**
     * Positions judged visible by the last run of runnableGetVisibleItemsAndPlay; it is replaced
     * as a whole on each run.
     */
    private ArrayList<Integer> listItemOnScreen = new ArrayList<>();
    /**
     * Loop condition for the thread started by runAnim; stopAnim clears it, and so does the thread
     * itself when its loop ends.
     */
    private boolean isRunningAnimHomeTheme;

    /**
     * Recomputes the visible rows, then runs or stops animation in each cached child, and finally
     * hides the activity's loading indicator.
     */
    private Runnable runnableGetVisibleItemsAndPlay = new Runnable() {
        @Override
        public void run() {
            listItemOnScreen = getVisibleItemsOnAreaScreen();

            // Iterates over a copy of the keys, so the loop does not walk the live key set while
            // the map is in use elsewhere.
            ArrayList<Integer> temp = new ArrayList<>(maxAdapterChild.keySet());
            for (int i = 0; i < temp.size(); i++) {
                // Each key is handled in its own try, so a failure on one child does not skip the
                // others.
                try {
                    int key = temp.get(i);
                    if (listItemOnScreen.contains(key)) {
                        maxAdapterChild.get(key).runAnim();
                    } else {
                        maxAdapterChild.get(key).stopAnim();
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

    private BatteryHomeMaxFragment batteryHomeMaxFragment;

    /**
     * Mutates the caller's list by inserting ad placeholders into it, then registers the scroll
     * and layout hooks that drive visibility checks.
     */
    public BatteryHomeMaxAdapter(BatteryHomeMaxFragment batteryHomeMaxFragment, RecyclerView recyclerView, GridLayoutManager gridLayoutManager, ArrayList<ObjectCategoryBattery> listCategory) {
        this.activity = (HomeActivity) batteryHomeMaxFragment.getActivity();
        this.batteryHomeMaxFragment = batteryHomeMaxFragment;
        this.listCategory = listCategory;
        this.recyclerView = recyclerView;
        this.layoutManager = gridLayoutManager;
        maxAdapterChild = new HashMap<>();
        if (!PopupNetworkAds.IS_PRO) {
            // null entries mark native ad slots between categories
            int add = 0;
            for (int i = 0; i < 10; i++) {
                try {
                    // Requiring an item at or after the index means an ad is never appended at the
                    // very end, and at most 10 ads are inserted.
                    if (listCategory.size() > 2 + 2 * i + add) {
                        listCategory.add(2 + 2 * i + add, null);
                        add++;
                    } else break;
                } catch (Exception e) {
                    // Any exception while inserting stops further ad insertion.
                    break;
                }
            }
        }

        setupScroll();
    }

    private void setupScroll() {
        stateRecyclerView = RecyclerView.SCROLL_STATE_IDLE;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                stateRecyclerView = newState;

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Removing before posting keeps at most one pending run when several idle
                    // events arrive close together.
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
                // The listener removes itself, so this initial check happens only on the first
                // layout pass, delayed 500 ms.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.handler.postDelayed(runnableGetVisibleItemsAndPlay, 500);
            }
        });
    }

    /**
     * Answers from the last computed list, which only changes when the visibility runnable runs.
     */
    public boolean isOnScreenTabIndex(int i) {
        return listItemOnScreen.contains(i);
    }

    /**
     * Walks the positions between the first and last visible ones, and keeps those whose on-screen
     * height fraction, clipped to the RecyclerView's screen bounds, reaches a threshold.
     */
    private ArrayList<Integer> getVisibleItemsOnAreaScreen() {
        ArrayList<Integer> list = new ArrayList<>();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                View view = layoutManager.findViewByPosition(i);

                if (view != null) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int height = view.getHeight();
                    int viewTop = location[1];
                    int viewBottom = viewTop + height;
                    int[] rvLocation = new int[2];
                    recyclerView.getLocationOnScreen(rvLocation);
                    int lptop = rvLocation[1];
                    int lpbot = lptop + recyclerView.getHeight();
                    // Example: the RecyclerView top is at 200 with height 1000, and a row's top is
                    // at 150 with height 400. The row is clipped at the top, so shown height is
                    // 550-200=350 and the ratio is 0.875.
                    int showedHei = viewTop < lptop ? viewBottom - lptop : viewBottom > lpbot ? lpbot - viewTop : height;
                    float ratio = (float) showedHei / height;

                    // Screens whose widthScreen is at most 900 need 85% of the row visible, and
                    // wider screens need 75%.
                    if (App.self().widthScreen <= 900) {
                        if (ratio >= 0.85F) list.add(i);
                    } else {
                        if (ratio >= 0.75F) list.add(i);
                    }
                }
            }
        }
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View type 2 marks the null ad placeholders, which are inflated with the App context.
        if (viewType == 2) {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(view);
        }

        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_max, parent, false);

        return new BatteryHomeMaxViewHolder(itemLayoutView);
    }

    @Override
    public int getItemViewType(int position) {
        if (listCategory.get(position) == null) return 2;
        return 1;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // After a removal the position can be RecyclerView.NO_POSITION (-1). The map lookup then
        // fails, and the caught exception leaves the rest of recycling unaffected.
        int index = holder.getAdapterPosition();
        try {
            maxAdapterChild.get(index).stopAnim();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // On ad rows the ad view is hidden for IS_PRO and filled with a native ad otherwise.
        if (listCategory.get(position) == null) {
            AdViewHolder holder2 = (AdViewHolder) holder;
            if (PopupNetworkAds.IS_PRO) holder2.nativeAdsView.setVisibility(View.GONE);
            else NativeAdmobAds.showNativeAd(holder2.nativeAdsView);
        } else {
            BatteryHomeMaxViewHolder myViewHolder = (BatteryHomeMaxViewHolder) holder;

            // Re-reads the activity from the fragment on each bind, so click handlers use the
            // current host.
            activity = (HomeActivity) batteryHomeMaxFragment.getActivity();

            ObjectCategoryBattery objectCategoryTheme = listCategory.get(position);
            GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false);

            BatteryChildMaxAdapter mAdapter;
            // Reusing the cached child adapter keeps its x_scroll offset and animation state
            // across rebinds.
            if (maxAdapterChild.containsKey(position)) mAdapter = maxAdapterChild.get(position);
            else {
                mAdapter = new BatteryChildMaxAdapter(this, position, objectCategoryTheme.getCategory().getList_themes(), new BatteryChildMaxAdapter.OnClickItemRecyclerView() {
                    @Override
                    public void onClick(BatteryItem objTheme, int position) {
                        releaseAllVideo();
                        RewardedAds.setupRewardedAds();
                        Intent intent = new Intent(activity, BatteryDetailActivity.class);
                        intent.putExtra("BATTERY_DETAIL", objTheme);
                        activity.startActivity(intent);
                    }
                });
                maxAdapterChild.put(position, mAdapter);
            }

            // Tries to store the row's current horizontal offset on the adapter already attached,
            // cast as HomeChildMaxAdapter. Any failure, such as a null adapter on a fresh holder,
            // is ignored.
            try {
                ((HomeChildMaxAdapter) myViewHolder.recyclerview_horizontal.getAdapter()).x_scroll = myViewHolder.recyclerview_horizontal.computeHorizontalScrollOffset();
            } catch (Exception e) {
            }

            mAdapter.setRecyclerView(myViewHolder.recyclerview_horizontal);
            mAdapter.setLayoutManager(mLayoutManager);

            // A row without a saved offset starts at a random offset from Utils.getRandomNumber
            // with bounds 500 and 3000.
            if (mAdapter.x_scroll <= 0) mAdapter.x_scroll = Utils.getRandomNumber(500, 3000);

            myViewHolder.recyclerview_horizontal.setAdapter(mAdapter);
            myViewHolder.recyclerview_horizontal.setLayoutManager(mLayoutManager);
            // Scrolls 100 ms later, after the new adapter and layout manager have had a chance to
            // lay out items.
            myViewHolder.recyclerview_horizontal.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        myViewHolder.recyclerview_horizontal.scrollBy(((HomeChildMaxAdapter) myViewHolder.recyclerview_horizontal.getAdapter()).x_scroll, 0);
                    } catch (Exception e) {
                    }
                }
            }, 100);

            // With one span, each child item occupies the single span.
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            myViewHolder.txtTitle.setText(objectCategoryTheme.getCategory().getName());
            // View-all loads a native ad with argument 3, hides the current native ad, installs an
            // empty popup callback, and shows the popup ads over the activity's container view.
            myViewHolder.btnViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeAdmobAds.loadNativeAd(3);
                    NativeAdmobAds.hideNativeAd();
                    activity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                        @Override
                        public void onAction() {

                        }
                    });
                    activity.showPopupAdsCreateView(activity.findViewById(R.id.container));
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return listCategory.size();
    }


    /**
     * Delegates to the fragment.
     */
    public boolean isItemOnScreen(int position) {
        return batteryHomeMaxFragment.isItemOnScreen(position);
    }

    /**
     * Each child's failure is logged and skipped. Clearing the flag afterward ends the runAnim
     * thread's loop at its next check.
     */
    public void stopAnim() {
        try {
            Iterator it = maxAdapterChild.values().iterator();
            while (it.hasNext()) {
                try {
                    ((BatteryChildMaxAdapter) it.next()).stopAnim();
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
     * Starts a new background thread each call. It waits 500 ms, then repeats every 500 ms while
     * the flag is set, the activity exists and is not destroyed, and bottom tab 0 is active. On
     * exit it clears the flag and stops every child.
     */
    public void runAnim() {
        isRunningAnimHomeTheme = true;
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    while (isRunningAnimHomeTheme && activity != null && !activity.isDestroyed() && activity.getActiveBottomTab() == 0) {
                        Iterator it = maxAdapterChild.values().iterator();
                        while (it.hasNext()) {
                            try {
                                ((BatteryChildMaxAdapter) it.next()).runAnim();
                            } catch (ConcurrentModificationException e) {
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Thread.sleep(500);
                    }
                    isRunningAnimHomeTheme = false;
                    stopAnim();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Caches the row's title, view-all label and horizontal child list.
     */
    public static class BatteryHomeMaxViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, btnViewAll;
        RecyclerView recyclerview_horizontal;

        public BatteryHomeMaxViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            recyclerview_horizontal = itemLayoutView.findViewById(R.id.childRecyclerView);
            txtTitle = itemLayoutView.findViewById(R.id.txt_title);
            btnViewAll = itemLayoutView.findViewById(R.id.txt_view_all);
        }
    }

    public void releaseAllVideo() {
    }
}
