/*
 * Runs a language picker screen in two modes, chosen by the "SPLASH" intent extra. In splash mode
 * it preloads preview native ads before the screen is built. It may skip the screen entirely by
 * saving "en". Otherwise it hides back and OK until the user taps a row, then saves the code and
 * moves on to a preview activity. Outside splash mode it pre-checks the saved language, and on OK
 * it either closes or saves the new code and restarts through LangUtils.setAppLocale. The working
 * code in languageDefault, the picked row in index_choose and the static timeCreate stamp are
 * shared by the click handlers, selectLanguage and a background thread that polls two native ad
 * pools.
 */
package com.example.ithemepack.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.databinding.ActivityLaguageBinding;
import com.example.ithemepack.util.LangUtils;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;

import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;
import theme.ads.NativeAdmobAdsLanguage;
import theme.ads.NativeAdmobAdsPreview;
import theme.ads.PopupNetworkAds;

/**
 * Extends BaseAdsPopupActivity, whose userSetShowPopupAds and setCheckNoIE are called from
 * onCreate. userSetShowPopupAds receives false in splash mode and true otherwise.
 */
public class LanguageActivity extends BaseAdsPopupActivity {

    /**
     * Row indices passed to selectLanguage. Each maps to one switch case, one check icon and one
     * language code; for example INDEX_HINDI (5) stores "hi". As compile-time constants used in
     * switch labels, they must stay distinct.
     */
    private final int INDEX_ENGLISH = 0;
    private final int INDEX_FRANCE = 1;
    private final int INDEX_PORTUGUE = 2;
    private final int INDEX_SPAN = 3;
    private final int INDEX_GERMANY = 4;
    private final int INDEX_HINDI = 5;
    private final int INDEX_INDONESIA = 6;
    private final int INDEX_VIETNAM = 7;
    private final int INDEX_THAILAN = 8;
    private final int INDEX_RUSSIA = 9;
    private final int INDEX_MALAY = 10;

    /**
     * Index last passed to selectLanguage. It starts negative to mean nothing is picked yet, and
     * both the splash OK handler and onBackPressed refuse to continue while it is below 0. In
     * splash mode onCreate makes no initial selection, so only a row tap sets it there.
     */
    private int index_choose = -69;

    /**
     * Stays null when onCreate leaves early through the skip path, because inflation happens after
     * that return.
     */
    private ActivityLaguageBinding binding;
    /**
     * Code of the currently checked row, set through setLanguage. It is written to preferences
     * only by OK, or by back in splash mode.
     */
    private String languageDefault = "";

    /**
     * Read once from the "SPLASH" extra, defaulting to false. It picks between the first-run flow
     * and the in-app settings behaviour in onCreate, onBackPressed and selectLanguage.
     */
    private boolean isFromSplash;

    /**
     * Reference used by listeners and the polling thread. The thread's loop ends once this
     * activity reports it is destroyed.
     */
    private LanguageActivity activity;
    /**
     * Saved language at the time the screen opened. The non-splash OK handler compares it with
     * languageDefault to decide whether anything changed.
     */
    private String languageOld;
    /**
     * Static, so one value is shared by every instance for the life of the process. It is stamped
     * only when a splash-mode onCreate starts ad preloading, and selectLanguage also reads it to
     * gate ad refresh and the OK reveal.
     */
    private static long timeCreate = 0;

    /**
     * In splash mode back behaves like OK: it saves the chosen code and moves forward once a row
     * was picked, and otherwise shows a toast and stays. In the other mode it simply closes
     * without saving.
     */
    @Override
    public void onBackPressed() {
        // activity is reassigned here so the toast and save calls have a non-null context even
        // before onResume runs.
        if (isFromSplash) {
            activity = this;
            if (index_choose >= 0) {
                SharedPreferencesGlobalUtil.setLanguage(activity, languageDefault);
                goNextActivity();
            } else {
                Toast.makeText(activity, "Please select language", Toast.LENGTH_LONG).show();
            }
        } else {
            finish();
        }
    }

    /**
     * Order matters here. Ad preloading starts before super.onCreate, and the splash skip path
     * returns before the layout is inflated. Code placed below that return must not assume it ran
     * in every launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        // A missing extra counts as false, which selects the in-app settings behaviour.
        isFromSplash = getIntent().getBooleanExtra("SPLASH", false);

        // Preloading runs only for splash launches, and at most once per 5000 units of
        // Utils.timeNow(). For example, with timeCreate at T, a splash-mode create at T+3000 skips
        // the preload, while one at T+6000 reloads and restamps timeCreate.
        if (Utils.timeNow() - timeCreate > 5000 && isFromSplash) {
            timeCreate = Utils.timeNow();
            if (App.self().remote_show_onboarding_preview) {
                // Drops any preview ad already held, then requests a fresh one with arguments (1,
                // false).
                NativeAdmobAdsPreview.destroyNative();
                NativeAdmobAdsPreview.loadNativeAd(1, false);

                // A second request with argument 2 is posted 1000 ms later on a Handler created on
                // the main thread. Its boolean flag is false for one specific package name and
                // true for every other.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (App.self().packageNameApp.equals("com.themelist.iconpack.wallpaper")) {
                            NativeAdmobAdsPreview.loadNativeAd(2, false);
                        } else {
                            NativeAdmobAdsPreview.loadNativeAd(2, true);
                        }

                    }
                }, 1000);
            }
        }

        // super.onCreate runs only after the preload decision, so the timeCreate stamp is already
        // set when selectLanguage later compares against it.
        super.onCreate(savedInstanceState);

        //================STATUS BAR DARK MODE ============================================
        Window window = this.getWindow();
        // Sets status and navigation bar icons to dark (light appearance true) in light mode and
        // to light in dark mode, following App.self().isDarkMode().
        final View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
        if (App.self().isDarkMode()) {
            windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);
        } else {
            windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(true);
        }
        // Any exception from hiding the action bar is swallowed, including a null result from
        // getSupportActionBar() when the theme has no bar.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
        }
        // Reassigned again after super.onCreate, so the listeners created below capture this
        // instance.
        activity = this;

        if (isFromSplash) {
            userSetShowPopupAds(false);
            // When remote config turns the screen off, English is saved and the flow advances at
            // once. The return skips inflation, every listener and the ad thread, leaving binding
            // null.
            if (!App.self().remote_show_language_screen) {
                languageDefault = "en";
                SharedPreferencesGlobalUtil.setLanguage(activity, languageDefault);
                goNextActivity();
                return;
            }
        } else {
            // Outside splash mode, popup ads are passed true.
            userSetShowPopupAds(true);
        }

        // The binding is inflated with the application context's inflater and becomes the content
        // view right after.
        binding = ActivityLaguageBinding.inflate((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setContentView(binding.getRoot());

        // The working choice and the change-detection baseline both start from the saved language.
        // In splash mode this value is then replaced only when a row is tapped.
        languageOld = languageDefault  = SharedPreferencesGlobalUtil.getLanguage(this);

        if (isFromSplash) {
            // In splash mode there is no way back, and OK stays hidden until selectLanguage
            // reveals it after a pick.
            binding.btnBack.setVisibility(View.GONE);
            binding.btnOk.setVisibility(View.GONE);
            binding.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity = LanguageActivity.this;
                    // Same guard as onBackPressed: a negative index means no row has been tapped
                    // yet.
                    if (index_choose >= 0) {
                        SharedPreferencesGlobalUtil.setLanguage(activity, languageDefault);
                        goNextActivity();
                    } else {
                        Toast.makeText(activity, "Please select language", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // Outside splash mode the back icon is tinted black and both buttons are shown.
            binding.btnBack.setColorFilter(ContextCompat.getColor(this, R.color.black));
            binding.btnBack.setVisibility(View.VISIBLE);
            binding.btnOk.setVisibility(View.VISIBLE);
            binding.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares codes as strings, so choosing the already-saved language just
                    // closes the screen. For example, old "fr" and chosen "fr" goes back, while
                    // "fr" to "de" saves and restarts.
                    if (!languageOld.equals(languageDefault)) {
                        // Called before the new code is saved and before LangUtils.setAppLocale is
                        // given SplashActivity.class as its target.
                        PopupNetworkAds.notOpenAppAdsNow(activity);

                        SharedPreferencesGlobalUtil.setLanguage(activity, languageDefault);
                        LangUtils.setAppLocale(activity, languageDefault, SplashActivity.class);
                    } else {
                        activity.onBackPressed();
                    }
                }
            });

            // Maps the saved code back to a row so the current language appears checked. A null or
            // unrecognised code falls back to English. "in" is Java's legacy code for Indonesian
            // and matches what selectLanguage stores.
            if (languageDefault != null) {
                if (languageDefault.equals("fr")) {
                    selectLanguage(INDEX_FRANCE);
                } else if (languageDefault.equals("pt")) {
                    selectLanguage(INDEX_PORTUGUE);
                } else if (languageDefault.equals("es")) {
                    selectLanguage(INDEX_SPAN);
                } else if (languageDefault.equals("de")) {
                    selectLanguage(INDEX_GERMANY);
                } else if (languageDefault.equals("hi")) {
                    selectLanguage(INDEX_HINDI);
                } else if (languageDefault.equals("in")) {
                    selectLanguage(INDEX_INDONESIA);
                } else if (languageDefault.equals("vi")) {
                    selectLanguage(INDEX_VIETNAM);
                } else if (languageDefault.equals("th")) {
                    selectLanguage(INDEX_THAILAN);
                } else if (languageDefault.equals("ru")) {
                    selectLanguage(INDEX_RUSSIA);
                } else if (languageDefault.equals("ms")) {
                    selectLanguage(INDEX_MALAY);
                } else {
                    selectLanguage(INDEX_ENGLISH);
                }
            } else {
                selectLanguage(INDEX_ENGLISH);
            }
        }


        // Delegates to onBackPressed, so the back button follows the same per-mode rules as the
        // system back.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // Each row only updates the checkmarks and the working code through selectLanguage.
        // Nothing is persisted until OK, or back in splash mode.
        binding.languageEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(INDEX_ENGLISH);
            }
        });
        binding.languageFrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(INDEX_FRANCE);
            }
        });
        binding.languagePortugue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(INDEX_PORTUGUE);
            }
        });
        binding.languageSpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(INDEX_SPAN);
            }
        });
        binding.languageGermany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(INDEX_GERMANY);
            }
        });
        binding.languageHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(INDEX_HINDI);
            }
        });
        binding.languageIndonesia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(INDEX_INDONESIA);
            }
        });
        binding.languageVietnam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(INDEX_VIETNAM);
            }
        });
        binding.languageThailan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(INDEX_THAILAN);
            }
        });
        binding.languageRussia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(INDEX_RUSSIA);
            }
        });
        binding.languageMalaysia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(INDEX_MALAY);
            }
        });

        // ================================show native ads===================================================
        if (NativeAdmobAdsLanguage.getTotalNativeAds() < 1 && NativeAdmobAds.getTotalNativeAds() < 1) {
            // If neither pool holds a native ad at this moment, the ad slot and spinner start
            // hidden. The polling thread below may still hand a later ad to the slot.
            binding.appNativeads.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }

        // When ads are enabled remotely, a background thread checks every 300 ms for an ad. It
        // prefers the language pool over the general pool, and stops once one is shown, once
        // PopupNetworkAds.IS_PRO is set, or once the activity is destroyed.
        if (App.self().remote_show_language_ads) {
            // Poll until a native ad is loaded or the user is pro
            new Thread() {
                @Override
                public void run() {
                    try {
                        // The loop condition lets the thread end with the activity. Every view
                        // change is posted through runOnUiThread because Android views may only be
                        // touched on the main thread.
                        while (activity != null && !activity.isDestroyed()) {
                            if (NativeAdmobAdsLanguage.getTotalNativeAds() > 0) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Failures while showing the ad are swallowed, so the
                                            // spinner may be hidden even if showNativeAd throws.
                                            binding.progressBar.setVisibility(View.GONE);
                                            NativeAdmobAdsLanguage.showNativeAd(binding.appNativeads);
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                                break;
                            } else if (NativeAdmobAds.getTotalNativeAds() > 0) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            binding.progressBar.setVisibility(View.GONE);
                                            NativeAdmobAds.showNativeAd(binding.appNativeads);
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                                break;
                            } else if (PopupNetworkAds.IS_PRO) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            binding.progressBar.setVisibility(View.GONE);
                                            binding.appNativeads.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                                break;
                            } else {
                                // Waits between polls. An interrupt or any other exception exits
                                // the loop silently through the outer catch.
                                Thread.sleep(300);
                            }
                        }
                    } catch (Exception e) {
                    }

                }
            }.start();
        } else {
            // With ads disabled remotely, the slot and spinner are hidden and no polling thread is
            // started.
            binding.appNativeads.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }

        setCheckNoIE(true);
    }

    /**
     * Opens SplashPreviewNormalActivity for two specific package names and SplashPreviewActivity
     * for every other, passing "SPLASH" true onward. It then finishes this screen so back cannot
     * return to it.
     */
    private void goNextActivity() {
        if (App.self().packageNameApp.equals("com.themelist.iconpack.wallpaper") || App.self().packageNameApp.equals("com.theme.thememax.widgets.icon.changer")) {
            Intent i = new Intent(LanguageActivity.this, SplashPreviewNormalActivity.class);
            i.putExtra("SPLASH", true);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(LanguageActivity.this, SplashPreviewActivity.class);
            i.putExtra("SPLASH", true);
            startActivity(i);
            finish();
        }
    }

    /**
     * Checks the given row, unchecks the other ten, stores its code through setLanguage and
     * records the index in index_choose. An index outside 0–10 matches no case, so icons and code
     * stay as they were, yet index_choose still takes that value.
     */
    private void selectLanguage(int index) {
        activity = this;
        // Every case sets all eleven icons, so exactly one row shows ic_check_select after any
        // valid call, whatever was checked before.
        switch (index) {
            case INDEX_ENGLISH:
                binding.languageIcCheckEnglish.setImageResource(R.drawable.ic_check_select);
                binding.languageIcCheckFrance.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckPortugue.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckSpan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckGermany.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckHindi.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckIndonesia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckVietnam.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckThailan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckRussia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckMalaysia.setImageResource(R.drawable.ic_check_noselect);

                // The codes stored in these cases must match the ones onCreate maps back to rows,
                // or a saved language would reopen with English checked.
                setLanguage("en");
                break;
            case INDEX_FRANCE:
                binding.languageIcCheckEnglish.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckFrance.setImageResource(R.drawable.ic_check_select);
                binding.languageIcCheckPortugue.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckSpan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckGermany.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckHindi.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckIndonesia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckVietnam.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckThailan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckRussia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckMalaysia.setImageResource(R.drawable.ic_check_noselect);

                setLanguage("fr");
                break;

            case INDEX_PORTUGUE:
                binding.languageIcCheckEnglish.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckFrance.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckPortugue.setImageResource(R.drawable.ic_check_select);
                binding.languageIcCheckSpan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckGermany.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckHindi.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckIndonesia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckVietnam.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckThailan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckRussia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckMalaysia.setImageResource(R.drawable.ic_check_noselect);

                setLanguage("pt");
                break;

            case INDEX_SPAN:
                binding.languageIcCheckEnglish.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckFrance.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckPortugue.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckSpan.setImageResource(R.drawable.ic_check_select);
                binding.languageIcCheckGermany.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckHindi.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckIndonesia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckVietnam.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckThailan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckRussia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckMalaysia.setImageResource(R.drawable.ic_check_noselect);

                setLanguage("es");
                break;

            case INDEX_GERMANY:
                binding.languageIcCheckEnglish.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckFrance.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckPortugue.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckSpan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckGermany.setImageResource(R.drawable.ic_check_select);
                binding.languageIcCheckHindi.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckIndonesia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckVietnam.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckThailan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckRussia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckMalaysia.setImageResource(R.drawable.ic_check_noselect);

                setLanguage("de");
                break;

            case INDEX_HINDI:
                binding.languageIcCheckEnglish.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckFrance.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckPortugue.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckSpan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckGermany.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckHindi.setImageResource(R.drawable.ic_check_select);
                binding.languageIcCheckIndonesia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckVietnam.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckThailan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckRussia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckMalaysia.setImageResource(R.drawable.ic_check_noselect);

                setLanguage("hi");
                break;

            case INDEX_INDONESIA:
                binding.languageIcCheckEnglish.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckFrance.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckPortugue.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckSpan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckGermany.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckHindi.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckIndonesia.setImageResource(R.drawable.ic_check_select);
                binding.languageIcCheckVietnam.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckThailan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckRussia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckMalaysia.setImageResource(R.drawable.ic_check_noselect);

                // Indonesian is stored as "in", the same code onCreate's mapping looks for.
                setLanguage("in");
                break;

            case INDEX_VIETNAM:
                binding.languageIcCheckEnglish.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckFrance.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckPortugue.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckSpan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckGermany.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckHindi.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckIndonesia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckVietnam.setImageResource(R.drawable.ic_check_select);
                binding.languageIcCheckThailan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckRussia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckMalaysia.setImageResource(R.drawable.ic_check_noselect);

                setLanguage("vi");
                break;

            case INDEX_THAILAN:
                binding.languageIcCheckEnglish.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckFrance.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckPortugue.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckSpan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckGermany.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckHindi.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckIndonesia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckVietnam.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckThailan.setImageResource(R.drawable.ic_check_select);
                binding.languageIcCheckRussia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckMalaysia.setImageResource(R.drawable.ic_check_noselect);

                setLanguage("th");
                break;

            case INDEX_RUSSIA:
                binding.languageIcCheckEnglish.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckFrance.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckPortugue.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckSpan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckGermany.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckHindi.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckIndonesia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckVietnam.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckThailan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckRussia.setImageResource(R.drawable.ic_check_select);
                binding.languageIcCheckMalaysia.setImageResource(R.drawable.ic_check_noselect);

                setLanguage("ru");
                break;

            case INDEX_MALAY:
                binding.languageIcCheckEnglish.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckFrance.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckPortugue.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckSpan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckGermany.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckHindi.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckIndonesia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckVietnam.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckThailan.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckRussia.setImageResource(R.drawable.ic_check_noselect);
                binding.languageIcCheckMalaysia.setImageResource(R.drawable.ic_check_select);

                setLanguage("ms");
                break;
        }

        // Set after the switch, so the OK and back guards see a non-negative value once any valid
        // row has been tapped.
        index_choose = index;
        // Ad refresh and the OK reveal happen only when more than 600 units of Utils.timeNow()
        // have passed since timeCreate. For example, with timeCreate at T, a tap at T+400 updates
        // the checkmark and code but leaves splash-mode OK hidden, while a tap at T+700 shows it.
        if (Utils.timeNow() - timeCreate > 600) {
            activity = this;
            // If either pool has an ad, the slot's ad is hidden and shown again on each qualifying
            // tap.
            if (NativeAdmobAdsLanguage.getTotalNativeAds() > 0 || NativeAdmobAds.getTotalNativeAds() > 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Prefers the language pool, falling back to the general pool only when
                        // the former is empty, the same order the polling thread uses.
                        if (NativeAdmobAdsLanguage.getTotalNativeAds() > 0) {
                            try {
                                NativeAdmobAdsLanguage.hideNativeAd();
                                NativeAdmobAdsLanguage.showNativeAd(binding.appNativeads);
                            } catch (Exception e) {
                            }
                        } else if (NativeAdmobAds.getTotalNativeAds() > 0) {
                            try {
                                NativeAdmobAds.hideNativeAd();
                                NativeAdmobAds.showNativeAd(binding.appNativeads);
                            } catch (Exception e) {
                            }
                        }

                        // OK is shown only in splash mode; in the other mode onCreate has already
                        // made it visible.
                        try {
                            if (isFromSplash) {
                                binding.btnOk.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
            // Reveals OK in splash mode whether or not an ad was available, since the block above
            // runs only when one is.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFromSplash) {
                            binding.btnOk.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }


    /**
     * Points activity back at this instance on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        activity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Updates only the in-memory choice. Persistence happens in the OK handlers and in splash-mode
     * back.
     */
    private void setLanguage(String lang) {
        languageDefault = lang;
    }
}
