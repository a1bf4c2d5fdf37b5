/*
 * Shows pet categories in a one-column list using PetsHomeMaxAdapter, with data loaded from the
 * server through PetsHomeFragment.requestDataFromServer. loadDataServer starts the request only
 * while listCategory is null or empty, and passes that list along to be filled. The listener then
 * checks the list: it either calls loadDataToView on the UI thread, or hides loading and shows a
 * network error toast. loadDataToView builds the adapter and, one second later, acts on a pending
 * notification object on HomeActivity. A tab_pet index scrolls the list to that row; otherwise a
 * code_pet only clears the object.
 */
package com.example.ithemepack.ui.homemax;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.FragmentPetMaxBinding;
import com.example.ithemepack.model.PetsCategory;
import com.example.ithemepack.ui.home.BaseFragment;
import com.example.ithemepack.ui.home.HomeThemeFragment;
import com.example.ithemepack.ui.home.PetsHomeFragment;
import com.example.ithemepack.util.ResultListener;

import java.util.ArrayList;

public class PetsHomeMaxFragment extends BaseFragment {
    private FragmentPetMaxBinding binding;
    private GridLayoutManager gridLayoutManager;
    private PetsHomeMaxAdapter adapter;
    /**
     * Filled by the server request and passed straight to the adapter, which inserts ad
     * placeholders into it.
     */
    private ArrayList<PetsCategory> listCategory;
    public HomeActivity activity;
    boolean isLoadDataView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = HomeActivity.activity;
        binding = FragmentPetMaxBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLoadDataView = false;
    }

    @Override
    public void loadDataServer() {
        ResultListener resultListener = new ResultListener() {
            @Override
            public void onResult() {
                // A request that finishes with nothing in the list counts as an error.
                if (listCategory == null || listCategory.isEmpty()) {
                    onError();
                    return;
                }
                HomeActivity.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDataToView();
                    }
                });
            }

            @Override
            public void onError() {
                try {
                    // Running on the activity's UI thread lets the toast and loading change happen
                    // whatever thread calls the listener.
                    HomeActivity.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HomeActivity.activity.showLoading(false);
                            Toast.makeText(HomeActivity.activity, "Error Network!!!", Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                }
            }
        };
        // A non-empty list means the data is already loaded, so nothing is requested. The new list
        // is created before the request, so the listener and the request share the same object.
        if (listCategory == null || listCategory.isEmpty()) {
            HomeActivity.activity.showLoading(true);
            listCategory = new ArrayList<>();
            PetsHomeFragment.requestDataFromServer(resultListener, listCategory);
        }
    }

    @Override
    public void loadDataToView() {
        if (listCategory != null && !listCategory.isEmpty()) {
            activity = (HomeActivity) getActivity();
            HomeActivity.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The result can arrive after onDestroyView has cleared binding; in that case
                    // only the loading state is hidden.
                    if (binding == null) {
                        HomeActivity.activity.showLoading(false);
                        return;
                    }
                    // Each call builds a new adapter from the same list object.
                    adapter = new PetsHomeMaxAdapter(listCategory);
                    gridLayoutManager = new GridLayoutManager(HomeActivity.activity, 1);
                    binding.recyclerviewMax.setLayoutManager(gridLayoutManager);
                    binding.recyclerviewMax.setAdapter(adapter);
                    try {
                        HomeActivity.activity.showLoading(false);
                        activity = (HomeActivity) getActivity();
                    } catch (Exception e) {
                    }
                    try {
                        // Handle a pending notification target: open a tab or a single item
                        HomeActivity.activity.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (activity.getFCM_OBJ() != null && !TextUtils.isEmpty(activity.getFCM_OBJ().tab_pet)) {
                                        // tab_pet must parse as an integer. Otherwise the
                                        // exception is caught and the code_pet check runs next.
                                        int tab_pet = Integer.parseInt(activity.getFCM_OBJ().tab_pet);
                                        autoOpenTab(tab_pet);
                                        return;
                                    }
                                } catch (Exception e) {
                                }
                                try {
                                    if (activity.getFCM_OBJ() != null && !TextUtils.isEmpty(activity.getFCM_OBJ().code_pet)) {
                                        String code_pet = activity.getFCM_OBJ().code_pet;
                                        autoClickItem(code_pet);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }, 1000);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public void autoOpenTab(int index) {
        try {
            activity = (HomeActivity) getActivity();
            activity.setFCM_OBJ(null);
            // The index is an adapter position, which counts the ad rows the adapter inserted. For
            // example, with ads at 2 and 5, index 3 is the third category.
            binding.recyclerviewMax.getLayoutManager().scrollToPosition(index);
        } catch (Exception e) {
        }
    }

    @Override
    public void autoClickItem(String code) {
        try {
            activity = (HomeActivity) getActivity();
            // Only the notification object is cleared here; no item is opened.
            activity.setFCM_OBJ(null);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released. The check in loadDataToView
        // relies on binding being null after this.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeThemeFragment.loadAdsHome(getActivity());
    }
}
