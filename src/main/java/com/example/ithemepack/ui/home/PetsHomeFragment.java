/*
 * Lists pet themes as a tab strip bound to a view pager, with one tab per category fetched from a
 * server endpoint through Volley. When the request fails, the same parsing is applied to a cached
 * file. loadDataServer fetches only when listCategory is null or empty, hands a fresh list to
 * requestDataFromServer to fill, and on success builds the tabs on the UI thread through
 * loadDataToView. After building, a one-second delayed task reads the host's pending push data to
 * open a tab. Tapping a pet item starts PetsDetailActivity with the item serialised as JSON.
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

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.activity.PetsDetailActivity;
import com.example.ithemepack.databinding.FragmentPetsHomeBinding;
import com.example.ithemepack.model.PetsCategory;
import com.example.ithemepack.model.PetsItem;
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

public class PetsHomeFragment extends BaseFragment implements PetsHomeTabAdapter.ClickTheme {

    private FragmentPetsHomeBinding binding;
    /**
     * Filled in place by requestDataFromServer. Null or empty means the next loadDataServer call
     * fetches again.
     */
    private ArrayList<PetsCategory> listCategory;
    private PetsHomeTabAdapter adapter;
    boolean isLoadDataView;


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentPetsHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void loadDataServer() {
        ResultListener loadUtilResult = new ResultListener() {
            @Override
            public void onResult() {
                // Success counts only when at least one category arrived; an empty list is routed
                // to onError.
                if(listCategory != null && !listCategory.isEmpty()){
                    HomeActivity.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the view was destroyed while the request ran, the list is
                            // dropped, so a later call fetches again instead of holding data that
                            // has no tabs.
                            if (binding == null) {
                                listCategory = null;
                                return;
                            }
                            loadDataToView();
                        }
                    });
                }else {
                    onError();
                }

            }

            @Override
            public void onError() {
                // Resetting to null makes the next loadDataServer call start a fresh request. The
                // loading state is turned off and a toast is shown on the UI thread.
                listCategory = null;
                try{
                    HomeActivity.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HomeActivity.activity.showLoading(false);
                            Toast.makeText(HomeActivity.activity,"Error Network!!!",Toast.LENGTH_LONG).show();
                        }
                    });
                }catch (Exception ex){
                }
            }
        };
        if (listCategory == null || listCategory.isEmpty()) {
            // The loading state shown here is turned off by loadDataToView on success or by
            // onError on failure.
            HomeActivity.activity.showLoading(true);
            // The new list is assigned before the request is sent, so the Volley callbacks fill
            // the same object that listCategory refers to.
            listCategory = new ArrayList<>();
            requestDataFromServer(loadUtilResult, listCategory);
        }
    }


    /**
     * Appends the parsed categories to listCategorySV, then calls onResult. An empty theme list or
     * any parse error calls onError. Categories added before a failure stay in the list;
     * loadDataServer drops such a list so a later call fetches again.
     */
    public static void requestDataFromServer(ResultListener resultListener, ArrayList<PetsCategory> listCategorySV) {
        String packName = App.self().getPackageName();
        String country = SharedPreferencesGlobalUtil.getValue(App.self(), "COUNTRY");
        String language = SharedPreferencesGlobalUtil.getLanguage(App.self());
        // Country and language come from saved preferences, and the installed version code of this
        // package is sent as version.
        String url = "https://themepack.example/pet_app_theme.php?os=2&type=1&packageName=" + packName + "&version=" + App.self().getVersionCodeAppInstalled(packName) + "&country=" + country + "&language=" + language;
        LogUtil.d(url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Gson gson = App.self().getGson();
                    // Each entry must contain a category object with a name and list_themes. That
                    // value is read as text and parsed by Gson into PetsItem objects; a missing
                    // key throws and ends in onError.
                    JSONArray list_all_themes = response.getJSONArray("list_all_themes");
                    if (list_all_themes.length() > 0) {
                        for (int i = 0; i < list_all_themes.length(); i++) {
                            JSONObject obj = list_all_themes.getJSONObject(i).getJSONObject("category");
                            PetsCategory category = new PetsCategory();
                            category.setName(obj.getString("name"));
                            ArrayList<PetsItem> list_theme_pet = gson.fromJson(obj.getString("list_themes"), new TypeToken<ArrayList<PetsItem>>() {
                            }.getType());
                            category.setList_themes(list_theme_pet);
                            listCategorySV.add(category);
                        }
                        // onResult fires once, after every category has been added.
                        resultListener.onResult();
                    } else {
                        resultListener.onError();
                    }
                } catch (Exception ex) {
                    resultListener.onError();
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("XXX  error", "onErrorResponse  VolleyError");
                // Fall back to the cached copy of the data
                try {
                    // The cached text must have the same shape as the server response; a missing
                    // or unreadable file throws and ends in onError.
                    String jsonString = Utils.readFromFileCache("pet.txt");
                    JSONObject response = new JSONObject(jsonString);
                    Gson gson = App.self().getGson();
                    JSONArray list_all_themes = response.getJSONArray("list_all_themes");
                    if (list_all_themes.length() > 0) {
                        for (int i = 0; i < list_all_themes.length(); i++) {
                            JSONObject obj = list_all_themes.getJSONObject(i).getJSONObject("category");
                            PetsCategory category = new PetsCategory();
                            category.setName(obj.getString("name"));
                            ArrayList<PetsItem> list_theme_pet = gson.fromJson(obj.getString("list_themes"), new TypeToken<ArrayList<PetsItem>>() {
                            }.getType());
                            category.setList_themes(list_theme_pet);
                            listCategorySV.add(category);
                        }
                        resultListener.onResult();
                    } else {
                        resultListener.onError();
                    }
                } catch (Exception ex) {
                    resultListener.onError();
                    ex.printStackTrace();
                }
            }
        });
        // The request runs asynchronously on the shared queue, so this method returns before
        // either listener runs.
        MySingleton.getInstance(App.self()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void loadDataToView() {
        // Requires a live binding and a non-empty listCategory; loadDataServer checks both before
        // calling.
        adapter = new PetsHomeTabAdapter(getActivity(), listCategory, this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tablayout));
        binding.viewPager.setCurrentItem(0);

        // One custom_tab view per category, with only tab 0 highlighted at first, matching the
        // selection made right after the loop.
        for (int i = 0; i < listCategory.size(); i++) {
            PetsCategory cate = listCategory.get(i);
            TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            tabOne.setText(cate.getName());
            TabLayout.Tab tab = binding.tablayout.newTab().setText(cate.getName());
            tab.setCustomView(tabOne);
            binding.tablayout.addTab(tab);
            if (i == 0) {
                GradientTextView gradientTextView = tab.view.findViewById(R.id.tab_textview);
                gradientTextView.setGradient(true);
            }
        }
        binding.tablayout.getTabAt(0).select();

        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                GradientTextView gradientTextView = tab.view.findViewById(R.id.tab_textview);
                gradientTextView.setGradient(true);
                try {
                    // Errors from the adapter's page notification are swallowed so they cannot
                    // block tab switching.
                    adapter.setCurrentItem(tab.getPosition());
                } catch (Exception ex) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                GradientTextView gradientTextView = tab.view.findViewById(R.id.tab_textview);
                gradientTextView.setGradient(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        try {
            // Ends the loading state started in loadDataServer once the tabs exist.
            HomeActivity.activity.showLoading(false);
        } catch (Exception ex) {
        }
        try {
            // tab_pet takes precedence over code_pet. A non-numeric tab_pet throws in parseInt;
            // that error is swallowed, and code_pet is checked next.
            HomeActivity.activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (HomeActivity.activity.getFCM_OBJ() != null && !TextUtils.isEmpty(HomeActivity.activity.getFCM_OBJ().tab_pet)) {
                            int tab_index = Integer.parseInt(HomeActivity.activity.getFCM_OBJ().tab_pet);
                            autoOpenTab(tab_index);
                            return;
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        if (HomeActivity.activity.getFCM_OBJ() != null && !TextUtils.isEmpty(HomeActivity.activity.getFCM_OBJ().code_pet)) {
                            autoClickItem(HomeActivity.activity.getFCM_OBJ().code_pet);
                        }
                    } catch (Exception ex) {
                    }

                }
            }, 1000);
        } catch (Exception ex) {
        }

    }

    @Override
    public void autoOpenTab(int tab_index) {
        try {
            // The push data is cleared first so it is acted on once. An out-of-range index makes
            // getTabAt return null, and the resulting exception is swallowed.
            HomeActivity.activity.setFCM_OBJ(null);
            binding.viewPager.setCurrentItem(tab_index);
            // Unlike the tab listener, this path notifies the adapter directly, before selecting
            // the tab.
            adapter.setCurrentItem(tab_index);
            binding.tablayout.getTabAt(tab_index).select();
        } catch (Exception ex) {
        }
    }

    @Override
    public void autoClickItem(String code) {
        try {
            // Clears the pending push data so the delayed task does not act on it again.
            HomeActivity.activity.setFCM_OBJ(null);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, listCategory is kept, but loadDataServer skips fetching while it is
        // non-empty.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Home ads are requested each time this fragment resumes.
        HomeThemeFragment.loadAdsHome(getActivity());
    }

    @Override
    public void onClick(PetsItem item) {
        // The item goes to PetsDetailActivity as Gson JSON under the PET_DETAIL extra.
        String str = App.self().getGson().toJson(item);
        Intent i = new Intent(getActivity(), PetsDetailActivity.class);
        i.putExtra("PET_DETAIL", str);
        getActivity().startActivity(i);
    }
}
