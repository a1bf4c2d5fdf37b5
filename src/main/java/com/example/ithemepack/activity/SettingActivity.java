/*
 * Builds the settings screen: it inflates the layout through view binding, sets the system bar
 * icon style to suit dark mode, and attaches a click action to each row. The rows open the
 * language screen, share the app, show a rating dialog, open the store page, open a privacy page,
 * start an email, or switch the battery-charging effect on or off once overlay permission is
 * granted. All wiring happens once in onCreate, and each helper method builds and starts a single
 * Intent or dialog. The screen also lists apps from the ad config and loads either a standard or a
 * collapsible banner. onResume and onPause both write the current time under the same preference
 * key.
 */
package com.example.ithemepack.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.view.WindowInsetsControllerCompat;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.databinding.ActivitySettingBinding;
import com.example.ithemepack.model.BatteryItem;
import com.example.ithemepack.model.MoreAppItem;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.RatingDialog;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.view.OverrideScreenDialog;

import java.security.MessageDigest;

import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;
import theme.ads.BaseConfigAds;
import theme.ads.SettingsMoreAppsItem;

public class SettingActivity extends BaseAdsPopupActivity {
    private SettingActivity activity;
    private ActivitySettingBinding binding;
    private float rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSetShowPopupAds(true);
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, decorView);
        // Light-appearance bars draw dark icons, so they are turned on only outside dark mode,
        // where the background behind them is light.
        if (App.self().isDarkMode()) {
            wic.setAppearanceLightStatusBars(false);
            wic.setAppearanceLightNavigationBars(false);
        } else {
            wic.setAppearanceLightStatusBars(true);
            wic.setAppearanceLightNavigationBars(true);
        }
        // getSupportActionBar returns null when the theme has no action bar; the exception is
        // swallowed so the screen still loads.
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Kept so that the anonymous listeners below can refer to the activity without writing
        // SettingActivity.this each time.
        activity = SettingActivity.this;
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        // Seeds a default battery effect the first time, so later reads of the stored effect get
        // an item instead of null; an effect the user already chose is left as it is.
        if (SharedPrefs.getInstance().getBatteryItemEffect() == null) {
            BatteryItem item = new BatteryItem();
            item.setCode("123054");
            item.setId("1266");
            item.setThumb("https://cdn.example/images/battery_charging/123054/avatar.jpg");
            item.setLink_dl("https://cdn.example/images/battery_charging/123054/video.mp4");
            item.setIcon("https://cdn.example/images/battery_charging/123054/avatar.jpg");
            SharedPrefs.getInstance().setBatteryItemEffect(item);
        }
        // The switch icon mirrors the stored flag when the screen opens; the click listener below
        // changes the flag and the icon together, so the two stay in step.
        if (App.self().isEnableBatteryEffect()) {
            binding.batteryChargingIcOnOff.setImageResource(R.drawable.ic_switch_on);
        } else {
            binding.batteryChargingIcOnOff.setImageResource(R.drawable.ic_switch_off);
        }
        binding.batteryCharging.setVisibility(View.GONE);
        binding.batteryCharging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag changes only when overlay permission is already granted. Otherwise
                // permissionOverlay shows its dialog and returns false, nothing is toggled, and
                // the user has to tap again after granting permission.
                if (permissionOverlay()) {
                    boolean onOff = !App.self().isEnableBatteryEffect();
                    App.self().setEnableBatteryEffect(onOff);
                    if (onOff) {
                        binding.batteryChargingIcOnOff.setImageResource(R.drawable.ic_switch_on);
                    } else {
                        binding.batteryChargingIcOnOff.setImageResource(R.drawable.ic_switch_off);
                    }
                }
            }
        });
        binding.language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LanguageActivity.class);
                activity.startActivity(intent);
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp(activity);
            }
        });
        binding.rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogRateApp(activity, false);
            }
        });
        binding.rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
            }
        });
        binding.privacyApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Default privacy page, replaced when the running package name matches one of the
                // checks below. Each check is a separate if, but the names are all different, so
                // at most one of them matches.
                String url = "https://privacy-two.example/";
                if (App.self().packageNameApp.equals("com.themelist.iconpack.wallpaper")) {
                    url = "https://privacy-one.example/privacy8.txt";
                }
                if (App.self().packageNameApp.equals("com.theme.thememax.widgets.icon.changer")) {
                    url = "https://privacy-three.example/";
                }
                if (App.self().packageNameApp.equals("com.themepress.icon.changer.wallpaper.widget")) {
                    url = "https://privacy-four.example/";
                }
                if (App.self().packageNameApp.equals("com.ezp.sas.theme1")) {
                    url = "https://privacy-five.example/";
                }
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(browse);
            }
        });
        binding.contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEmail();
            }
        });
        setCheckNoIE(true);
        addMoreApp();
        // The remote flag chooses between a standard banner and a collapsible banner; both are
        // attached to the root view of this screen.
        if (!App.self().remote_show_collap_ad) {
            BannerAds.loadBannerAds(SettingActivity.this, binding.getRoot());
        } else {
            BannerAds.loadBannerCollapAds(this, binding.getRoot(), new ResultListener() {
                @Override
                public void onError() {
                }

                @Override
                public void onResult() {
                }
            });
        }
    }

    /**
     * Returns true when the app may draw over other apps. If it may not, it shows a dialog whose
     * confirm action opens the system overlay-permission page for this package, and it returns
     * false at once without waiting for the user's choice.
     */
    private boolean permissionOverlay() {
        if (!Settings.canDrawOverlays(this)) {
            new OverrideScreenDialog(this, new DoneListener() {
                @Override
                public void onResult() {
                    Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + App.self().packageNameApp));
                    // NEW_TASK lets the settings page be launched from the dialog callback,
                    // whatever Context ends up starting it.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(myIntent);
                }
            }).show();
            return false;
        }
        return true;
    }

    private void printKeyHash() {
        try {
            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo info = App.self().getPackageManager().getPackageInfo(App.self().getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("XXX", "hashkey: " + new String(Base64.encode(md.digest(), 0)));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * isDisableNever is passed directly to showNeverButton. The rating the user selects is saved
     * in the rate field through onRatingChanged.
     */
    private void showDialogRateApp(final Context context, boolean isDisableNever) {
        SpannableString s = new SpannableString(context.getResources().getString(R.string.rating_dialog_suggestions));
        s.setSpan(new RelativeSizeSpan(0.3f), 0, context.getResources().getString(R.string.rating_dialog_suggestions).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final RatingDialog ratingDialog = new RatingDialog.Builder(context)
                .threshold(4F)
                .positiveButtonText(context.getString(R.string.rating_dialog_submit))
                .formTitle(context.getResources().getString(R.string.submit_feedback))
                .formHint(s.toString())
                .feedbackTextColor(R.color.black)
                .formSubmitText(context.getResources().getString(R.string.rating_dialog_submit))
                .formCancelText(context.getResources().getString(R.string.rating_dialog_cancel))
                .ratingBarColor(R.color.yellow)
                .onThresholdCleared((ratingDialog1, rating, thresholdCleared) -> {
                })
                .onThresholdFailed((ratingDialog12, rate, thresholdCleared) -> {
                })
                .onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                    @Override
                    public void onRatingSelected(float rating, boolean thresholdCleared) {
                        rate = rating;
                    }
                })
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        Log.i("Feedback", feedback);
                        // Stores a time far in the future under the key TimeAutoRate: 86400 × 1000
                        // ms is one day, and multiplying by another 1000 puts it about 1000 days
                        // after the feedback is sent.
                        SharedPreferencesGlobalUtil.setLongValue(context, "TimeAutoRate", System.currentTimeMillis() + 86400L * 1000 * 1000);
                        Toast.makeText(context, context.getResources().getString(R.string.problem_feedback), Toast.LENGTH_LONG).show();
                    }
                }).build();
        ratingDialog.showNeverButton(isDisableNever);
        ratingDialog.show();
    }

    /**
     * Shares plain text that holds a store link built from this app's own package name.
     * FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context passed in is not an
     * Activity.
     */
    private static void shareApp(Context context) {
        String urlApp = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: " + urlApp);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    /**
     * Opens the store listing for this package with ACTION_VIEW. This path is separate from the
     * in-app rating dialog that the rate row uses.
     */
    private void rateApp() {
        startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + App.self().getPackageName()))
        );
    }

    private void sendEmail() {
        try {
            // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps, and
            // EXTRA_EMAIL fills in the recipient.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            // If no email app is installed, ActivityNotFoundException is caught and the tap does
            // nothing.
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same time stamp is written as a decimal string when the screen is resumed and when
        // it is paused, so the stored value shows when this screen was last active.
        long time = System.currentTimeMillis();
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", "" + time);
    }

    @Override
    protected void onPause() {
        long time = System.currentTimeMillis();
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", "" + time);
        super.onPause();
    }

    /**
     * Fills the more-apps list from the ad control config. The list is hidden entirely for one
     * package name and also when the config has no entries.
     */
    private void addMoreApp() {
        if (App.self().packageNameApp.equals("com.ezp.sas.theme1")) {
            binding.layoutMoreApps.setVisibility(View.GONE);
            return;
        }
        try {
            // Any error while reading the config is caught by the outer catch, which leaves the
            // list as it was before the call.
            if (!BaseConfigAds.getControl(this).more_apps.isEmpty()) {
                binding.layoutMoreApps.setVisibility(View.VISIBLE);
                for (int i = 0; i < BaseConfigAds.getControl(this).more_apps.size(); i++) {
                    MoreAppItem item = BaseConfigAds.getControl(this).more_apps.get(i);
                    PackageManager packageManager = this.activity.getPackageManager();
                    try {
                        // getPackageInfo throws when the package is not installed, so the catch
                        // block below is the branch that adds an entry; installed apps are
                        // skipped.
                        packageManager.getPackageInfo(item.packagename, PackageManager.GET_ACTIVITIES);
                    } catch (Exception e) {
                        // Only apps that are not installed get listed
                        SettingsMoreAppsItem settingsMoreAppsItem = new SettingsMoreAppsItem(this.activity);
                        settingsMoreAppsItem.setItem(item);
                        binding.layoutMoreApps.addView(settingsMoreAppsItem);
                        // The comparison uses the config index, so the divider is hidden only when
                        // the last config entry is itself added; for example, with three entries
                        // where the third is installed, the second added entry keeps its divider.
                        if (i == BaseConfigAds.getControl(this).more_apps.size() - 1) {
                            settingsMoreAppsItem.binding.lineItem.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                binding.layoutMoreApps.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

}
