/*
 * Lists a theme's app icons in a RecyclerView, each row showing the themed icon loaded with Glide,
 * the installed app's own icon, an install-or-unlock button and a selection radio button. The
 * constructor inserts ad placeholder entries, marked by the package name "XXX", directly into the
 * supplied list, and onBindViewHolder renders those as native ads instead of icon rows. Clicking
 * install pins a home-screen shortcut through ShortCutManager with the bitmap the row currently
 * shows. That happens at once when the theme's icons are unlocked, otherwise through the owning
 * IconInfoFragment's unlock dialog. Selection state lives in a SparseBooleanArray keyed by adapter
 * position.
 */
package com.example.ithemepack.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.model.AppInfo;
import com.example.ithemepack.ui.info.IconInfoFragment;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.ShortCutManager;
import com.example.ithemepack.util.Utils;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.List;

import theme.ads.NativeAdmobAds;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconHlder> {
    List<AppInfo> appInfoList;
    IconInfoFragment iconInfoFragment;
    Context context;
    String code;
    /**
     * Holds only positions mapped to true: toggleSelection deletes rather than stores false, so
     * size() equals the number of selected rows.
     */
    private final SparseBooleanArray selectedItems;


    public IconAdapter(List<AppInfo> appInfoList, IconInfoFragment iconInfoFragment, String code1) {
        this.appInfoList = appInfoList;
        this.iconInfoFragment = iconInfoFragment;
        // The theme code is used to build icon URLs, to check unlock status and as the analytics
        // theme name.
        code = code1;
        // Taken from the fragment once at construction, so the fragment must already be attached;
        // Glide and every resource lookup during binding use this context.
        context = iconInfoFragment.getContext();
        selectedItems = new SparseBooleanArray();


        // Insert native ad placeholders (package name "XXX") into the list
        if (App.self().remote_show_native_som_on_list) {
            // The list is changed in place, so the caller's list gains the placeholders too. Each
            // check sees the size after earlier insertions: with 10 apps and this flag on, an ad
            // goes in at index 2 (size 11), and 11 is not above 12, so no second ad is added.
            if (appInfoList.size() > 3) {
                appInfoList.add(2, new AppInfo("XXX", null, null, null, null));
            }

            if (appInfoList.size() > 12) {
                appInfoList.add(11, new AppInfo("XXX", null, null, null, null));
            }
            if (appInfoList.size() > 21) {
                appInfoList.add(20, new AppInfo("XXX", null, null, null, null));
            }
            if (appInfoList.size() > 30) {
                appInfoList.add(29, new AppInfo("XXX", null, null, null, null));
            }
        } else {
            // Without the flag the first ad comes later and they stay nine slots apart: 20 apps
            // get ads at 8 (size 21) and 17 (size 22), and 22 is not above 27, so two ads in
            // total.
            if (appInfoList.size() > 9) {
                appInfoList.add(8, new AppInfo("XXX", null, null, null, null));
            }

            if (appInfoList.size() > 18) {
                appInfoList.add(17, new AppInfo("XXX", null, null, null, null));
            }
            if (appInfoList.size() > 27) {
                appInfoList.add(26, new AppInfo("XXX", null, null, null, null));
            }
            if (appInfoList.size() > 36) {
                appInfoList.add(35, new AppInfo("XXX", null, null, null, null));
            }
        }
    }

    @NonNull
    @Override
    public IconHlder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.self()).inflate(R.layout.item_custom_icon, parent, false);

        return new IconHlder(view);
    }

    /**
     * Draws secondImage scaled to two thirds of firstImage's size and centred by a one-sixth
     * offset on each side; a 90x90 background gets a 60x60 icon drawn at (15, 15). The result
     * takes firstImage's size and bitmap config.
     */
    private Bitmap createSingleImageFromMultipleImages(Bitmap firstImage, Bitmap secondImage) {

        Bitmap temp_bitmap = Bitmap.createScaledBitmap(secondImage,
                firstImage.getWidth() * 2 / 3, firstImage.getHeight() * 2 / 3, false);
        Bitmap result = Bitmap.createBitmap(firstImage.getWidth(), firstImage.getHeight(), firstImage.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(firstImage, 0f, 0f, null);
        canvas.drawBitmap(temp_bitmap, firstImage.getWidth() / 6, firstImage.getHeight() / 6, null);

        return result;
    }


    /**
     * BitmapDrawables hand back their own bitmap without copying; other drawables are rasterized
     * into a new ARGB_8888 bitmap at their intrinsic size, which must be positive for
     * Bitmap.createBitmap to accept it.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onBindViewHolder(@NonNull IconHlder holder, int position) {
        AppInfo appInfo = appInfoList.get(position);
        // Placeholder rows hide the icon content and fill the ad view only when NativeAdmobAds
        // reports at least one loaded ad.
        if (!TextUtils.isEmpty(appInfo.getPackageName()) && appInfo.getPackageName().equals("XXX")) {
            holder.layoutContent.setVisibility(View.GONE);
            if (NativeAdmobAds.getTotalNativeAds() > 0) {
                NativeAdmobAds.showNativeAd(holder.nativeAds);
            }
        } else {
            holder.layoutContent.setVisibility(View.VISIBLE);
            holder.nativeAds.setVisibility(View.GONE);


            // A fresh token per bind guards against recycling: if the holder is rebound before
            // Glide finishes, the tag no longer matches and the late result is dropped instead of
            // showing another row's icon.
            final Object token = new Object();
            holder.icon.setTag(R.id.ivAppIcon, token);
            Glide.with(context)
                    .load(Utils.getLink(code, appInfo.getNameIcon()))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (holder.icon.getTag(R.id.ivAppIcon) != token) {
                                return;
                            }
                            holder.icon.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Fall back to the background image with the installed app icon drawn on top
                            Glide.with(context)
                                    .load(appInfo.getUrlIconBack())
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resourceBack, @Nullable Transition<? super Drawable> transition) {
                                            // The same token check guards the fallback load, which
                                            // can finish after the holder has been reused.
                                            if (holder.icon.getTag(R.id.ivAppIcon) != token) {
                                                return;
                                            }
                                            Drawable icon = null;
                                            try {
                                                // If the package is not installed, the exception is
                                                // logged and only the background image is shown.
                                                icon = context.getPackageManager().getApplicationIcon(appInfoList.get(position).getPackageName());
                                            } catch (PackageManager.NameNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            if (icon == null) {
                                                holder.icon.setImageBitmap(drawableToBitmap(resourceBack));
                                                return;
                                            }
                                            Bitmap bitmap = createSingleImageFromMultipleImages(drawableToBitmap(resourceBack), drawableToBitmap(icon));
                                            holder.icon.setImageBitmap(bitmap);

                                        }
                                    });
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });


            // Unlocked themes show install text with no drawable; locked ones show unlock text
            // with a video icon on the left.
            if (SharedPreferencesGlobalUtil.isUnlock_Icons(context, code, iconInfoFragment.getPrice())) {
                holder.btnInstall.setText(context.getString(R.string.install));
                holder.btnInstall.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                holder.btnInstall.setText(context.getString(R.string.unlock));
                holder.btnInstall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_xml, 0, 0, 0);
            }

            // The installed app's icon fills the second image view; the add-photo frame is shown
            // only when the package is not found.
            Drawable icon = null;
            try {
                icon = context.getPackageManager().getApplicationIcon(appInfoList.get(position).getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (icon != null) {
                holder.iconapp.setImageDrawable(icon);
                holder.flAddPhoto.setVisibility(View.GONE);
            } else {
                holder.flAddPhoto.setVisibility(View.VISIBLE);
            }
            // Radio state is set in both directions because recycled holders would otherwise keep
            // a previous row's check.
            if (selectedItems.get(position)) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return appInfoList.size();
    }

    /**
     * Builds the full key list just to test membership, so each call costs time linear in the
     * selection size.
     */
    public boolean isSelected(int pos) {
        return getSelectedItems().contains(pos);
    }

    /**
     * Only the toggled row is notified, so only its radio button is rebound.
     */
    public void toggleSelection(int pos) {
        if (selectedItems.get(pos, false)) {
            selectedItems.delete(pos);

        } else {
            selectedItems.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    /**
     * Marks every position, including ad placeholders; the final notifyDataSetChanged rebinds the
     * whole list after the per-item notifications.
     */
    public void selectAll() {

        for (int i = 0; i < getItemCount(); i++) {
            if (!selectedItems.get(i, false)) {
                selectedItems.put(i, true);

            }
            notifyItemChanged(i);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {

        // Keys are copied before clear() so the previously selected rows can still be notified and
        // redrawn unchecked.
        List<Integer> copySelection = getSelectedItems();
        selectedItems.clear();
        for (Integer integer : copySelection) {
            notifyItemChanged(integer);

        }
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * SparseBooleanArray keeps its keys sorted, so positions come back in ascending order.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }


    public class IconHlder extends RecyclerView.ViewHolder {

        ImageView icon, iconapp;
        RelativeLayout constraint;
        TextView btnInstall;
        FrameLayout flAddPhoto;
        RadioButton radioButton;
        TemplateView nativeAds;
        View layoutContent;

        public IconHlder(@NonNull View itemView) {
            super(itemView);
            nativeAds = itemView.findViewById(R.id.app_nativeads);
            layoutContent = itemView.findViewById(R.id.layout_content);
            icon = itemView.findViewById(R.id.ivAppIcon);
            iconapp = itemView.findViewById(R.id.ivCustomIcon);
            flAddPhoto = itemView.findViewById(R.id.flAddPhoto);
            constraint = itemView.findViewById(R.id.constraint);
            btnInstall = itemView.findViewById(R.id.btnInstall);
            radioButton = itemView.findViewById(R.id.radio);
            btnInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Analytics failures are swallowed so they never block the install.
                    try {
                        if (!TextUtils.isEmpty(code)) {
                            App.self().logEventFirebase_Use_Theme(code);
                        }
                    } catch (Exception ignored) {
                    }

                    // Row data is read at click time through getAdapterPosition, so it matches the
                    // list as it currently stands.
                    String pkg = appInfoList.get(getAdapterPosition()).getPackageName();
                    String name = Utils.getAppNameFromPkgName(context, appInfoList.get(getAdapterPosition()).getNameApp());
                    String other = appInfoList.get(getAdapterPosition()).getClassOther();
                    DoneListener action = new DoneListener() {
                        @Override
                        public void onResult() {
                            try {
                                App.self().logEventFirebaseBeauty("theme_detail_single_apply", "theme_name", code);
                            } catch (Exception ignored) {
                            }

                            // Uses whatever bitmap the icon view holds when the action runs; if
                            // nothing is loaded yet, no shortcut is pinned.
                            BitmapDrawable d = (BitmapDrawable) icon.getDrawable();
                            if (d != null) {
                                Bitmap bit = d.getBitmap();
                                ShortCutManager.pinShortcut(App.self(), pkg, name, other, bit, -1);
                            }
                        }
                    };
                    // Unlocked themes run the action immediately; otherwise the action is handed
                    // to the fragment's unlock confirmation dialog instead of running here.
                    if (SharedPreferencesGlobalUtil.isUnlock_Icons(context, code, iconInfoFragment.getPrice())) {
                        action.onResult();
                    } else {
                        iconInfoFragment.showDialogUnlockConfirm(
                                action
                        );
                    }
                }
            });
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the holder's current adapter position so toggling stays correct after
                    // list changes.
                    toggleSelection(getAdapterPosition());

                }
            });


        }
    }

    public interface IUpdate {
        void unlock(int postition);
    }
}
