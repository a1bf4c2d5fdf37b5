/*
 * Loads battery-charging theme categories from a server, or from a cached copy of the response on
 * network error, and shows one tab and pager page per category. loadDataServer fills listCategory
 * through requestDataFromServer, whose listener moves to the UI thread and calls loadDataToView to
 * build the adapter and tabs. About a second later, a pending notification payload on HomeActivity
 * can open a tab. Page animations follow onResume and onPause, and a click releases videos and
 * opens BatteryDetailActivity with the item.
 */
package com.example.ithemepack.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.BatteryDetailActivity;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.FragmentBatteryHomeBinding;
import com.example.ithemepack.model.BatteryCategory;
import com.example.ithemepack.model.BatteryItem;
import com.example.ithemepack.model.ObjectCategoryBattery;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.view.GradientTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import theme.ads.MySingleton;
import theme.ads.RewardedAds;

public class BatteryHomeFragment extends BaseFragment implements BatteryHomeTabAdapter.ClickItem {

    private FragmentBatteryHomeBinding binding;
    private BatteryHomeTabAdapter adapter;
    /**
     * Serves both as the request's target list and as the loaded marker: null or empty means
     * loadDataServer will request again.
     */
    private ArrayList<ObjectCategoryBattery> listCategory;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBatteryHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void loadDataServer() {
        ResultListener listener = new ResultListener() {
            @Override
            public void onResult() {
                // An empty result is reported as an error even when parsing succeeded, so the
                // loading indicator is hidden and the toast shown.
                if (listCategory == null || listCategory.isEmpty()) {
                    this.onError();
                    return;
                }

                // bind data lên view
                HomeActivity.activity.runOnUiThread(new Runnable() { // chuyển thể thread
                    @Override
                    public void run() {
                        // The view may have been destroyed before the response arrived; binding is
                        // null then and nothing is drawn.
                        if (binding != null) loadDataToView();
                    }
                });
            }

            @Override
            public void onError() {
                try {
                    HomeActivity.activity.runOnUiThread(new Runnable() { // chuyển thể thread
                        @Override
                        public void run() {
                            HomeActivity.activity.showLoading(false);


                            Toast.makeText(HomeActivity.activity, "Error Network!!!", Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception ex) {
                }
            }
        };

        // Requests only when nothing has been loaded, so returning to this tab reuses the list.
        // The new list is created before the call so that the callbacks fill this same object.
        if (listCategory == null || listCategory.isEmpty()) {
            HomeActivity.activity.showLoading(true);

            listCategory = new ArrayList<>();
            requestDataFromServer(listener, listCategory);
            RewardedAds.setupRewardedAds();
        }
    }

    /**
     * Fills listCategorySV in place and reports the outcome through listener instead of returning
     * data. The GET URL carries fixed os and type values, this app's package name and installed
     * version code, plus the stored COUNTRY value and language; the order of the query keys is os,
     * type, packageName, version, country, language.
     */
    public static void requestDataFromServer(ResultListener listener, ArrayList<ObjectCategoryBattery> listCategorySV) {
        String package_name = App.self().getPackageName();
        int currentVersionCode = App.self().getVersionCodeAppInstalled(package_name);

        String path = "https://api.example" + "/battery_charging_for_theme_app.php"
                + "?os=" + 2
                + "&type=" + 1
                + "&packageName=" + package_name
                + "&version=" + currentVersionCode;
        path += "&country=" + SharedPreferencesGlobalUtil.getValue(App.self(), "COUNTRY");
        path += "&language=" + SharedPreferencesGlobalUtil.getLanguage(App.self());
        LogUtil.d(path);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, path, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject mResponses) {
                        try {
                            Gson gson = App.self().getGson();
                            // Expects a list_all_themes array whose elements each hold a category
                            // object with a name and a list_themes value. getString returns that
                            // value as JSON text, which Gson then turns into BatteryItem objects.
                            JSONArray response = mResponses.getJSONArray("list_all_themes");
                            // An empty array is treated as a failure rather than as an empty tab
                            // set.
                            if (response.length() > 0) {
                                for (int i = 0; i < response.length(); i++) {
                                    // danh sách category
                                    JSONObject jsonObject1 = response.getJSONObject(i).getJSONObject("category");
                                    ArrayList<BatteryItem> list_themes = gson.fromJson(jsonObject1.getString("list_themes"), new TypeToken<ArrayList<BatteryItem>>() {
                                    }.getType());

                                    BatteryCategory category = new BatteryCategory();
                                    category.setName(jsonObject1.getString("name"));
                                    category.setList_themes(list_themes);

                                    ObjectCategoryBattery objectCategoryBattery = new ObjectCategoryBattery();
                                    objectCategoryBattery.setCategory(category);
                                    listCategorySV.add(objectCategoryBattery);
                                }
                                listener.onResult();
                            } else {
                                listener.onError();
                            }
                        } catch (Exception ex) {
                            // A failure partway discards the categories parsed so far.
                            listCategorySV.clear();
                            listener.onError();
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("XXX  error", "onErrorResponse  VolleyError");
                        try {
                            // On any network error the response cached in battery.txt is parsed
                            // the same way as a server response; a missing or malformed file ends
                            // in onError.
                            String mResponse = Utils.readFromFileCache("battery.txt");
                            JSONObject mResponses = new JSONObject(mResponse);

                            // load cache
                            Gson gson = App.self().getGson();
                            JSONArray response = mResponses.getJSONArray("list_all_themes");
                            if (response.length() > 0) {
                                for (int i = 0; i < response.length(); i++) {
                                    // danh sách category
                                    JSONObject jsonObject1 = response.getJSONObject(i).getJSONObject("category");
                                    ArrayList<BatteryItem> list_themes = gson.fromJson(jsonObject1.getString("list_themes"), new TypeToken<ArrayList<BatteryItem>>() {
                                    }.getType());

                                    BatteryCategory category = new BatteryCategory();
                                    category.setName(jsonObject1.getString("name"));
                                    category.setList_themes(list_themes);

                                    ObjectCategoryBattery objectCategoryBattery = new ObjectCategoryBattery();
                                    objectCategoryBattery.setCategory(category);
                                    listCategorySV.add(objectCategoryBattery);
                                }
                                listener.onResult(); // mở băng cache
                            } else {
                                listener.onError();
                            }
                        } catch (Exception ex) {
                            listener.onError();
                            ex.printStackTrace();
                        }
                    }
                });

        // Only enqueues the request; the listener methods run later from the Volley callbacks.
        MySingleton.getInstance(App.self()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void loadDataToView() {
        // Requires listCategory to be loaded and binding non-null; the loadDataServer listener
        // checks both before calling this.
        adapter = new BatteryHomeTabAdapter((HomeActivity) getActivity(), listCategory, this);
        binding.viewPager.setAdapter(adapter);

        /**
         * Let the viewpager change the tab
         */
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tablayout));

        binding.viewPager.setCurrentItem(0);

        // Add tabs programmatically
        for (int i = 0; i < listCategory.size(); i++) {
            BatteryCategory category = listCategory.get(i).getCategory();
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            textView.setText(category.getName());

            TabLayout.Tab tabLayout = binding.tablayout.newTab().setText(category.getName());
            tabLayout.setCustomView(textView);
            binding.tablayout.addTab(tabLayout);

            // The first tab added is selected before the selection listener below exists, so its
            // gradient has to be switched on here by hand.
            if (i == 0) {
                ((GradientTextView) tabLayout.view.findViewById(R.id.tab_textview)).setGradient(true);
            }
        }


        // Runs before the listener is registered, so it causes no page change or tab-click
        // logging.
        TabLayout.Tab tabAt1 = binding.tablayout.getTabAt(0);
        tabAt1.select();

        // Together with the page-change listener above, this keeps tab and page in step in both
        // directions.
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());

                ((GradientTextView) tab.view.findViewById(R.id.tab_textview)).setGradient(true);
                try {
                    // tạm dừng các nhạc video khác
                    adapter.setCurrentItem(tab.getPosition());
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((GradientTextView) tab.view.findViewById(R.id.tab_textview)).setGradient(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        try {
            HomeActivity.activity.showLoading(false);
        } catch (Exception ex) {
        }

        // After a 1000 ms delay, a pending tab_battery value opens that tab and skips the item
        // check. If the value is not a number, parseInt throws, the exception is swallowed, and
        // code_battery is checked instead.
        try { // click vào các link thông báo
            HomeActivity.activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (HomeActivity.activity.getFCM_OBJ() != null && !TextUtils.isEmpty(HomeActivity.activity.getFCM_OBJ().tab_battery)) {
                            int indexTab = Integer.parseInt(HomeActivity.activity.getFCM_OBJ().tab_battery);
                            autoOpenTab(indexTab);
                            return;
                        }
                    } catch (Exception ex) {
                    }
                    try { // Auto click item battery
                        if (HomeActivity.activity.getFCM_OBJ() != null && !TextUtils.isEmpty(HomeActivity.activity.getFCM_OBJ().code_battery)) {
                            autoClickItem(HomeActivity.activity.getFCM_OBJ().code_battery);
                        }
                    } catch (Exception ex) {
                    }
                }
            }, 1000);
        } catch (Exception ex) {
        }
    }

    @Override
    public void autoOpenTab(int tab) {
        try {
            HomeActivity.activity.setFCM_OBJ(null);
            binding.viewPager.setCurrentItem(tab);
            adapter.setCurrentItem(tab);
            binding.tablayout.getTabAt(tab).select();
        } catch (Exception ex) {
        }
    }

    @Override
    public void autoClickItem(String code) {
        try {
            HomeActivity.activity.setFCM_OBJ(null);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding is what the loadDataServer listener tests to skip drawing after the
        // view is gone.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the current page's animation whenever the fragment becomes visible again.
        runAnim();

        HomeThemeFragment.loadAdsHome(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAnim();
    }

    @Override
    public void onClick(BatteryItem item, int position) {
        // Videos are released before the detail screen opens.
        releaseAllVideo();
        RewardedAds.setupRewardedAds();

        Intent intent = new Intent(getActivity(), BatteryDetailActivity.class);
        intent.putExtra("BATTERY_DETAIL", item);
        getActivity().startActivity(intent);
    }

    @Override
    public void stopAnim() {
        try {
            // Adapter map keys are page positions counted from 0, so excluding -69 stops every
            // page.
            if (adapter != null) adapter.stopAnim(-69);
        } catch (Exception ex) {
        }
    }

    @Override
    public void runAnim() {
        try {
            if (adapter != null) adapter.runAnim();
        } catch (Exception ex) {
        }
    }

    public void releaseAllVideo() {
        try {
            if (adapter != null) adapter.releaseAllVideo();
        } catch (Exception ex) {
        }
    }
}
