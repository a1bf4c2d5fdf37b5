/*
 * Lists favourite wallpapers in a three-column grid and rebuilds that list on every resume, so
 * favourites changed on other screens appear on return. loadDataFavorite reads the stored
 * favourite URLs on a worker thread and resolves each to an item. Entries with an empty
 * small-image URL are removed from storage, and the adapter's contents are then replaced on the UI
 * thread. Tapping a cell publishes the adapter's whole list through App.setListImageSelect and
 * opens ViewImageActivity at that index, so the list must be published before the start.
 * setupColor switches the title bar and grid between dark and light colours.
 */
package com.example.ithemepack.ui.wallpaper.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.wallpaper.BaseWallpaperActivity;
import com.example.ithemepack.databinding.WallpaperActivityFavoriteBinding;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.ui.wallpaper.home.WallpaperImageGridAdapter;

import java.util.ArrayList;

public class FavoriteActivity extends BaseWallpaperActivity {
    private WallpaperActivityFavoriteBinding binding;
    private FavoriteActivity activity;

    private WallpaperImageGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSetShowPopupAds(true);
        binding = WallpaperActivityFavoriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new WallpaperImageGridAdapter(this);
        // The adapter starts with an empty list that each refresh clears and refills in place.
        adapter.setListImage(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);

        adapter.setClickItemListener(new WallpaperImageGridAdapter.ImageGridClick() {
            @Override
            public void onClick(int position) {
                // The tapped position indexes this exact list, so the whole list is passed on
                // rather than just the tapped item.
                App.self().setListImageSelect(adapter.getListImage());
                Intent intent = new Intent(activity, ViewImageActivity.class);
                intent.putExtra(ViewImageActivity.KEY_SELECT, position);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first resume after onCreate as well, so it also does the initial load.
        loadDataFavorite();
    }

    public void setupColor() {
        if (App.self().isDarkMode()) {
            binding.recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
            binding.layoutTitle.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
            binding.btnBack.setColorFilter(ContextCompat.getColor(activity, R.color.white));
            binding.txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            binding.recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            binding.layoutTitle.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            binding.btnBack.setColorFilter(ContextCompat.getColor(activity, R.color.black));
            binding.txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.black));
        }
    }

    private void loadDataFavorite() {
        // Reading favourites runs off the main thread. The progress bar, the list refill and the
        // adapter notification are posted back to the UI thread.
        Thread thread = new Thread() {
            public void run() {
                try {
                    final ArrayList<WallpaperImageItem> list = new ArrayList<>();
                    ArrayList<String> listUrl = App.self().getListFavorite();
                    // Stepping i back re-reads the same index, which only moves forward if
                    // removeFavorite shrinks listUrl itself.
                    for (int i = 0; i < listUrl.size(); i++) {
                        WallpaperImageItem item = App.self().getItemFavorite(listUrl.get(i));
                        if (TextUtils.isEmpty(item.getSmall())) {
                            App.self().removeFavorite(listUrl.get(i));
                            i--;
                        } else {
                            list.add(item);
                        }
                    }

                    // The list is built off the main thread and then copied into the adapter on
                    // the UI thread, so the adapter's list is only changed there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                binding.progressBar.setVisibility(View.GONE);
                                // Clearing and refilling keeps the same list object that the click
                                // handler publishes.
                                adapter.getListImage().clear();
                                adapter.getListImage().addAll(list);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                        }
                    });

                } catch (Exception e) {
                    // If reading fails, the error is only printed and the UI update is skipped, so
                    // the progress bar stays visible.
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }
}
