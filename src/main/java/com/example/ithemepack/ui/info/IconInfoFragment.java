/*
 * Shows the icon pack of one theme. A background thread parses the bundled appfilter XML into the
 * installed apps it lists, and the UI thread then shows them with every item selected. The theme's
 * unlock state, read from shared preferences by theme code and price, decides whether the install
 * bar or the unlock bar is visible. Unlocking goes through a rewarded video when one is ready and
 * is granted directly otherwise. Pinning is a chain: setShotCutCustom loads one selected icon with
 * Glide and pins it, and getShotcut starts the next index when an EventBus String event arrives. A
 * static instance, set in the constructor, onCreate, onCreateView and onResume and cleared in
 * onDestroy, lets other code reach the fragment.
 */
package com.example.ithemepack.ui.info;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.AddCoinActivity;
import com.example.ithemepack.activity.BaseActivity;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.IconAdapter;
import com.example.ithemepack.databinding.FragmentIconInfoBinding;
import com.example.ithemepack.model.AppInfo;
import com.example.ithemepack.model.ThemePack;
import com.example.ithemepack.ui.home.HomeThemeFragment;
import com.example.ithemepack.ui.homemax.viewall.ViewAllSymbolFragment;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.ShortCutManager;
import com.example.ithemepack.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParser;

import theme.ads.BannerAds;
import theme.ads.PopupNetworkAds;
import theme.ads.RewardedAds;

public class IconInfoFragment extends Fragment {

    FragmentIconInfoBinding binding;

    /**
     * Points at whichever fragment last ran one of the setters listed above. getInstance and
     * checkUnlockAll read it, and it is null after onDestroy.
     */
    private static IconInfoFragment instance;
    public IconInfoFragment() {
        instance = this;
    }

    /**
     * Read from the "ischeck" argument. When true, the top bar, banner ads, coin counter and price
     * label are used.
     */
    boolean isFragmentFullScreen;
    HomeActivity activity;
    /**
     * False until the first full-screen onResume loads a banner. After that, resumes reshow the
     * banner instead of loading it again, and onDestroyView destroys it only while this is true.
     */
    boolean loadedBanner;

    ThemePack theme;
    /**
     * Filled by the parse thread and then handed to the adapter on the UI thread. The adapter's
     * selected positions are indexes into this list.
     */
    List<AppInfo> appInfos = new ArrayList<>();
    IconAdapter iconAdapter;

    private static final int REQ_CODE_SHORTCUT_ADDED_CALLBACK = 111;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    /**
     * True while every item is selected. It keeps the select-all label and the adapter's selection
     * in step.
     */
    boolean check = false;
    /**
     * Copied from the theme. A negative price gives the unlock button a video icon and a positive
     * one a coin icon, while zero leaves the layout's default image.
     */
    int price;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        // The host must be a HomeActivity, because the cast and all later activity calls depend on
        // it.
        activity = (HomeActivity) getActivity();
        ((HomeActivity) getActivity()).hiddenAppBar();
        try {
            HomeActivity.sendNotification(App.self());
        } catch (Exception ignored) {
        }
        activity.hiddenBottomView();
        // Tied to the view lifecycle, so the callback is removed with the view. If the fragment
        // has no activity, back ends the process.
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).displayAppBar();
                    ((HomeActivity) getActivity()).displayBottomView();
                    getFragmentManager().popBackStack();
                } else {
                    System.exit(0);
                }
            }
        });

        binding = FragmentIconInfoBinding.inflate(getLayoutInflater());

        // The theme must arrive as JSON under "theme", since price, unlock checks and icon links
        // all read it.
        if (getArguments() != null) {
            isFragmentFullScreen = getArguments().getBoolean("ischeck");
            theme = App.self().getGson().fromJson(getArguments().getString("theme"), ThemePack.class);
        }
        price = theme.getPrice();
        // The loading indicator stays on until the parse thread posts its results.
        activity.showLoading(true);

        if(isFragmentFullScreen){
            try {
                if (!TextUtils.isEmpty(theme.getCode()))
                    App.self().logEventFirebase_View_Theme(theme.getCode());
            } catch (Exception e) {
            }
        }

        // Parsing runs off the main thread. Views are touched only through runOnUiThread once the
        // whole document has been read.
        new Thread() {
            @Override
            public void run() {
                // Cleared first so that recreating the view does not append a second copy of the
                // entries.
                appInfos.clear();
                XmlResourceParser xml = App.self().getResources().getXml(R.xml.appfilter);
                xml.getText();
                try {

                    int tag = xml.getEventType();

                    // Walks every XML event. Only start tags that carry a component attribute
                    // produce entries.
                    while (tag != XmlPullParser.END_DOCUMENT) {
                        if (tag == XmlPullParser.START_TAG) {
                            String drawable = xml.getAttributeValue(null, "drawable");
                            String component = xml.getAttributeValue(null, "component");
                            if (component != null) {
                                // For "ComponentInfo{com.a/com.a.Main}", splitting on "/" gives
                                // "ComponentInfo{com.a" and "com.a.Main}", which yields the
                                // package "com.a" and the class "com.a.Main". A value lacking "/"
                                // or "{" throws, and the catch below then ends the parse without
                                // posting results.
                                String packageName = component.split("/")[0].split("\\{")[1];
                                String otherComponent = component.split("/")[1].split("\\}")[0];

                                // The last argument is a back image address built from the theme
                                // code, so it is the same for every entry.
                                AppInfo appInfo = new AppInfo(packageName, otherComponent, drawable, packageName, "https://themes.example/images/x_themes/" + theme.getCode() + "/icon_back.png");
                                // Keeps only apps installed on the device. contains relies on
                                // AppInfo equality to drop repeated components.
                                if (Utils.isPackageInstalled(App.self(), appInfo.getPackageName()) && !appInfos.contains(appInfo)) {
                                    appInfos.add(appInfo);
                                }

                            }
                        }
                        tag = xml.next();
                    }
                    // This is reached only after a normal loop exit, so results are posted only
                    // when the whole document parsed without an exception.
                    if (tag == XmlPullParser.END_DOCUMENT) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                activity.showLoading(false);
                                // Until this runs, iconAdapter is null. The select-all handler
                                // ignores the resulting exception, and the install-all handler's
                                // catch navigates back instead.
                                iconAdapter = new IconAdapter(appInfos, IconInfoFragment.this, theme.getCode());
                                binding.list.setLayoutManager(new LinearLayoutManager(App.self()));
                                binding.list.setAdapter(iconAdapter);
                                binding.tich.setText(App.self().getString(R.string.rv_choose_all));
                                // Every item starts selected, matching check = true and the
                                // rv_choose_all label.
                                iconAdapter.selectAll();
                                check = true;
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closes the parser whether parsing finished or failed.
                    xml.close();
                }
            }
        }.start();
        loadedBanner = false;
        // Decides whether the install bar or the unlock bar is shown before the list arrives.
        checkUnlock();

        if(price <0){
            binding.icUnlockThemeBottom.setImageResource(R.drawable.ic_video);
        }else if(price >0){
            binding.icUnlockThemeBottom.setImageResource(R.drawable.ic_coin);
        }

        binding.bottomLayoutUnlockTheme.setOnClickListener(v->{
            // Compares the coin balance with the price, so a negative, video-priced theme passes
            // even with 0 coins. No coins are taken here; the unlock goes through
            // showDialogUnlockConfirm.
            if(SharedPreferencesGlobalUtil.getCoin(activity) >= theme.getPrice()){
                showDialogUnlockConfirm(new DoneListener() {
                    @Override
                    public void onResult() {

                    }
                });
            }else{
                Toast.makeText(activity, App.self().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                // Shows the toast and then opens the coin screen after 500 ms.
                showScreenBuyCoin(500);
            }
        });

        binding.btnInstallAllIcon.setOnClickListener(v-> {
            try {
                App.self().logEventFirebaseBeauty("theme_detail_all_apply", "theme_name", theme.getCode());
            } catch (Exception e) {
            }
            try {
                // Pinning starts only if at least one item is selected, and it always begins the
                // chain at index 0.
                if (iconAdapter.getSelectedItemCount() > 0) {
                    try {
                        if (!TextUtils.isEmpty(theme.getCode()))
                            App.self().logEventFirebase_Use_Theme(theme.getCode());
                    } catch (Exception ignored){
                    }
                    setShotCutCustom(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.onBackPressed();
            }
        });

        // Shown until the parse thread switches the label after selecting all items.
        binding.tich.setText(App.self().getString(R.string.choose_all));
        binding.tich.setOnClickListener(v -> {
            try {
                // Toggles between selecting all and clearing all, flipping the label and check
                // together.
                if (check) {
                    binding.tich.setText(App.self().getString(R.string.choose_all));
                    iconAdapter.clearSelection();
                    check = false;
                } else {
                    binding.tich.setText(App.self().getString(R.string.rv_choose_all));
                    iconAdapter.selectAll();
                    check = true;
                }
            } catch (Exception ignored) {
            }
        });


        binding.ivBack.setOnClickListener(v->{
            clickToBack();
        });

        // Routes the activity's own back action through the same cleanup as the back icon.
        activity.setOnBackClick(new DoneListener() {
            @Override
            public void onResult() {
                clickToBack();
            }
        });

        binding.mainTopStatusCoin.setOnClickListener(v-> {
            Intent i = new Intent(getActivity(), AddCoinActivity.class);
            getActivity().startActivity(i);
        });

        if(isFragmentFullScreen) {
            binding.layoutBarTop.setVisibility(View.VISIBLE);
        }else{
            binding.layoutBarTop.setVisibility(View.GONE);
        }

        // Preloads a rewarded ad for the unlock button. The handler created next is what
        // actionVideoOk uses to reload the ad.
        RewardedAds.setupRewardedAds();
        handler = new Handler();
        return binding.getRoot();
    }

    Handler handler;

    /**
     * Removes this fragment through the activity. The app bar and bottom view are restored only
     * when ViewAllSymbolFragment has no live instance; otherwise they stay hidden.
     */
    private void clickToBack() {
        if (getActivity() != null) {
            activity.backFragmentIcon();
            activity.removeFragmentIcon(instance);
            if (ViewAllSymbolFragment.instance == null) {
                activity.displayAppBar();
                activity.displayBottomView();
            } else {
                activity.hiddenAppBar();
                activity.hiddenBottomView();
            }
        }
    }

    /**
     * A delay of 0 starts the coin activity at once. Otherwise it is posted on a new Handler, and
     * getActivity() is read only when the delay ends.
     */
    private void showScreenBuyCoin(int delayTime) {
        if (delayTime == 0) {
            Intent i = new Intent(getActivity(), AddCoinActivity.class);
            getActivity().startActivity(i);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(getActivity(), AddCoinActivity.class);
                    getActivity().startActivity(i);
                }
            }, delayTime);
        }
    }
    /**
     * Calls checkUnlock on the static instance, not on this object. Any exception, including one
     * from a null instance, is only printed.
     */
    public void checkUnlockAll() {
        try {
            IconInfoFragment.getInstance().checkUnlock();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void checkUnlock() {
        // Unlock state is keyed by theme code and price. INVISIBLE keeps the install bar's space,
        // while GONE removes the unlock bar.
        if (SharedPreferencesGlobalUtil.isUnlock_Icons(App.self(), theme.getCode(), price)) {
            binding.bottomLayoutInstallAllIcon.setVisibility(View.VISIBLE);
            binding.bottomLayoutUnlockTheme.setVisibility(View.GONE);

        } else {
            binding.bottomLayoutInstallAllIcon.setVisibility(View.INVISIBLE);
            binding.bottomLayoutUnlockTheme.setVisibility(View.VISIBLE);
        }
        try {
            // Refreshes the items so they reflect the new state. Before the adapter is set,
            // getAdapter is null and the exception is swallowed.
            binding.list.getAdapter().notifyDataSetChanged();
        }catch (Exception ex){
        }
    }

    public void showDialogUnlockConfirm(DoneListener doneListener) {
        // With a ready ad, the unlock happens only after onCloseAdComplete, and an unfinished ad
        // leaves the theme locked. Without one, popup ads are set up and the unlock is granted at
        // once.
        if(RewardedAds.isReadyReward()) {

            RewardedAds.showVideoAds(getActivity(), new RewardedAds.OnShowAdRewardListener() {
                        @Override
                        public void onCloseAdComplete() {
                            actionVideoOk(doneListener);
                        }

                        @Override
                        public void onNotComplete() {

                        }
                    });
        }
        else {
            PopupNetworkAds.setupPopupAds(getActivity());
            actionVideoOk(doneListener);
        }
    }

    /**
     * Stores the unlock, refreshes the bars and list, notifies the listener, and then schedules a
     * rewarded ad reload one second later so the next unlock can show a video.
     */
    private void actionVideoOk(DoneListener doneListener) {
        SharedPreferencesGlobalUtil.setUnlock_Icons(getActivity(), theme.getCode());
        checkUnlockAll();
        try {
            binding.list.getAdapter().notifyDataSetChanged();
        } catch (Exception ignored) {
        }
        if (doneListener != null)
            doneListener.onResult();


        try {
            if(handler!=null){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RewardedAds.setupRewardedAds();
                    }
                },1000);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * index counts through the adapter's selected positions. For selected positions [2, 5], index
     * 0 pins appInfos[2], index 1 pins appInfos[5], and index 2 reaches the size and shows the
     * success toast.
     */
    public void setShotCutCustom(int index) {
        if (index >= iconAdapter.getSelectedItems().size()) {
            activity = (HomeActivity) getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, R.string.success, Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        AppInfo appInfo = appInfos.get(iconAdapter.getSelectedItems().get(index));
        // Entries with an empty package or the "XXX" package are skipped by moving straight to the
        // next index.
        if (!TextUtils.isEmpty(appInfo.getPackageName()) && !appInfo.getPackageName().equals("XXX")) {
            // A successful load pins the shortcut and passes its index but does not advance the
            // chain. The next step waits for getShotcut, while a failed load skips ahead
            // immediately.
            Glide.with(App.self()).asBitmap().load(Utils.getLink(theme.getCode(), appInfo.getNameIcon())).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ShortCutManager.pinShortcut(App.self(), appInfo.getPackageName(), Utils.getAppNameFromPkgName(App.self(), appInfo.getNameApp()), appInfo.getClassOther(), resource, index);
                }
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    setShotCutCustom(index + 1);
                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            setShotCutCustom(index + 1);
        }
    }

    /**
     * Receives any String posted on EventBus, on the main thread. nextCheck may equal the selected
     * count, so that after the last item setShotCutCustom shows the success toast: with 2
     * selected, "1" leads to index 2 and the toast. Non-numeric text throws and is printed, and
     * negative values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShotcut(final String index) {
        try {
            int check = Integer.valueOf(index);
            if (check >= 0) {
                int nextCheck = check + 1;
                if (nextCheck <= iconAdapter.getSelectedItems().size()) {
                    setShotCutCustom(nextCheck);
                }
            }
            LogUtil.e("Add shortcut done !!!!!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the reduced balance before animating. For example, 1200 coins with a cost of 500
     * stores 700 and animates the counter from 1200 to 700.
     */
    public void runAnimCoinBuyTheme(int numberCost) {
        long old_num_coin = SharedPreferencesGlobalUtil.getCoin(getActivity());
        long now_num_coin = old_num_coin - numberCost;
        SharedPreferencesGlobalUtil.setCoin(getActivity(), now_num_coin);
        ((BaseActivity) getActivity()).animateTextNumber(old_num_coin, now_num_coin, binding.mainTopBarTxtCoin);
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        try {
            // onResume runs many times, so registration is guarded. Unregistering happens in
            // onDestroyView.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }catch (Exception ex){
        }

        if(isFragmentFullScreen) {
            // The first full-screen resume loads a banner, collapsible when the remote flag is
            // set. Later resumes only reshow it.
            if (loadedBanner) {
                BannerAds.reShowBannerAds(binding.getRoot());
            } else {
                loadedBanner = true;
                if(!App.self().remote_show_collap_ad) {
                    BannerAds.loadBannerAds(activity, binding.getRoot());
                }else{
                    BannerAds.loadBannerCollapAds(activity, binding.getRoot(), new ResultListener() {
                        @Override
                        public void onResult() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
            App.self().delayLoadPopupAds();
        }
        try {
            HomeThemeFragment.loadAdsHome(getActivity());
        }catch (Exception ex){
        }

        if(isFragmentFullScreen) {
            try {
                if (PopupNetworkAds.IS_PRO) {
                    binding.mainTopStatusCoin.setVisibility(View.GONE);
                } else {
                    // Starts the counter at 0, then animates it up to the stored balance after 500
                    // ms. Failures, for example after detaching, are ignored.
                    binding.mainTopBarTxtCoin.setText("0");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                long now_num_coin = SharedPreferencesGlobalUtil.getCoin(getActivity());
                                ((BaseActivity) getActivity()).animateTextNumber(0, now_num_coin, binding.mainTopBarTxtCoin);
                            }catch (Exception ignored){}
                        }
                    }, 500);
                }

                // The plain title replaces the price label when the theme is already unlocked or
                // is video-priced.
                if (SharedPreferencesGlobalUtil.isUnlock_Icons(activity, theme.getCode(), theme.getPrice()) || theme.getPrice()<0) {
                    binding.title.setVisibility(View.VISIBLE);
                    binding.layoutPriceTheme.setVisibility(View.GONE);
                }else {
                    binding.title.setVisibility(View.GONE);
                    binding.layoutPriceTheme.setVisibility(View.VISIBLE);
                    binding.txtPriceTheme.setText(""+theme.getPrice());
                }

            }catch (Exception ex){
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isFragmentFullScreen) {
            // Hidden on pause; onResume reshows the banner.
            BannerAds.hidenBannerAds(binding.getRoot());
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Unregistering throws if the fragment was never registered, and that exception is
            // swallowed.
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
        }
        if(isFragmentFullScreen) {
            if(loadedBanner) {
                try {
                    BannerAds.destroy(binding.getRoot());
                } catch (Exception ignored) {
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference so getInstance returns null after destruction.
        instance = null;
        super.onDestroy();
    }


    /**
     * Sends the legacy launcher install broadcast. It carries the app's launch intent, its label
     * and its own icon resource, and the "duplicate" extra is set to false. An unknown package is
     * only printed.
     */
    private void addShortcut(String packageOfShortcut) {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            ApplicationInfo app = packageManager.getApplicationInfo(packageOfShortcut, 0);
            Resources resources = packageManager.getResourcesForApplication(app);
            // The icon is referenced by resource name, so the launcher loads it from the target
            // package rather than from a bitmap.
            String resourceName = resources.getResourceName(app.icon);

            // Launcher intent that starts the app
            Intent appStartIntent = packageManager.getLaunchIntentForPackage(packageOfShortcut);

            Intent addShortcutintent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

            // Set name for the shortcut
            addShortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getShortcutNameFromPackage(packageOfShortcut));

            // Provide intent which points to the package of that needs to be opened
            addShortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, appStartIntent);

            // Set package and resource of the app icon. Both are supplied by the package manager
            Intent.ShortcutIconResource shortcutIconResource = new Intent.ShortcutIconResource();
            shortcutIconResource.packageName = packageOfShortcut;
            shortcutIconResource.resourceName = resourceName;
            addShortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIconResource);

            // Do not allow duplicate items
            addShortcutintent.putExtra("duplicate", false);

            App.self().sendBroadcast(addShortcutintent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors addShortcut with the uninstall broadcast, using the same launch intent and name so
     * that the launcher can match the shortcut.
     */
    private void removeShortcut(String packageOfShortcut) {
        Intent appStartIntent = App.self().getPackageManager().getLaunchIntentForPackage(packageOfShortcut);
        Intent addShortcutintent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        addShortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, appStartIntent);
        addShortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getShortcutNameFromPackage(packageOfShortcut));
        App.self().sendBroadcast(addShortcutintent);
    }

    /**
     * Returns null when the package is not found.
     */
    private CharSequence getShortcutNameFromPackage(String packageOfShortcut) {
        PackageManager packageManager = App.self().getPackageManager();
        try {
            ApplicationInfo app = null;
            app = packageManager.getApplicationInfo(packageOfShortcut, 0);
            Resources resources = packageManager.getResourcesForApplication(app);

            Intent appStartIntent = packageManager.getLaunchIntentForPackage(packageOfShortcut);
            ComponentName componentName = appStartIntent.getComponent();
            ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, 0);

            // Prefer the launcher activity's label, else the application label
            int labelResourceID = activityInfo.labelRes;
            // Uses the launcher activity's label when it has one, or the application label
            // otherwise.
            return labelResourceID != 0 ? resources.getString(labelResourceID) : packageManager.getApplicationLabel(app);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null before any fragment is created and after onDestroy.
     */
    public static IconInfoFragment getInstance(){
        return instance;
    }

    /**
     * Returns the int price copied from the theme, widened to long.
     */
    public long getPrice(){
        return price;
    }
}
