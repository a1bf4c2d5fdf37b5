/*
 * Shows an optional popup ad over a temporary welcome layer when a screen sets its content, then
 * runs a one-shot callback. The setContentView overrides refresh the language and recolor the
 * system bars. If userSetShowPopupAds was enabled beforehand, they also call
 * showPopupAdsCreateView, so the callback and that flag must be set before setContentView. A
 * static back-press timestamp, shared by every instance, skips the popup when content is set
 * within 500 ms of a back press. When setCheckNoIE(true) is set before onResume, a background
 * thread checks connectivity each second while the screen is resumed and shows a non-cancelable
 * dialog when offline.
 */
package theme.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.util.Utils;

public class BaseAdsPopupActivity extends AppCompatActivity {

    /**
     * Static, so a back press in one activity also suppresses the popup in the next activity that
     * sets its content.
     */
    private static long timeClickBack;
    /**
     * One-shot: runPopupAdsCallback clears it after running, so each callback set here runs at
     * most once.
     */
    private PopupAdsCallback popupAdsCallback;
    /**
     * Read only inside setContentView, so it has no effect if set after the content is set.
     */
    private boolean userSetShowPopupAds = false;
    /**
     * Holds the result of the last canShowPopupAdsNow check. It stays false when the back-press
     * shortcut skipped the check or no popup was attempted.
     */
    private boolean isCanShowPopupAdsNow = false;

    protected boolean setupColorStatusBar = true;
    /**
     * Latches to true once any updateLanguage call reports an update; nothing here resets it to
     * false.
     */
    protected boolean isUpdateLanguage = false;
    protected boolean isFinishActivity = false;

    public void showPopupAdsCreateView(View view) {
        // For example, back at t=10000 and content set at t=10300 gives no popup. This early
        // return still runs popupAdsCallback at once, as when no ad is shown.
        if (System.currentTimeMillis() - timeClickBack < 500) {
            runPopupAdsCallback();
            return;
        }

        // Stored in the field so subclasses can later ask whether an ad was attempted.
        isCanShowPopupAdsNow = PopupNetworkAds.canShowPopupAdsNow(this);

        if (isCanShowPopupAdsNow) {

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Added to the window's root view rather than to the given view, so the welcome layer
            // covers the activity content while the ad is prepared.
            View welcomeAdsView = layoutInflater.inflate(R.layout.popup_ads_welcome, null);
            final ViewGroup viewGroup = (ViewGroup) view.getRootView();
            viewGroup.addView(welcomeAdsView);

            // Removal is attempted both after 2 seconds and when the ad closes, so the welcome
            // layer hides at whichever comes first; each attempt is wrapped so the second one
            // cannot crash.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((ViewGroup) view.getRootView()).removeView(welcomeAdsView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2000);

            PopupNetworkAds.showPopupAds(this, new PopupNetworkAds.OnShowAdCompleteListener() {

                @Override
                public void onCloseAdComplete() {
                    try {
                        // Posted to the UI thread so the view removal and the callback run there,
                        // whatever thread the listener is invoked on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ((ViewGroup) view.getRootView()).removeView(welcomeAdsView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                runPopupAdsCallback();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            runPopupAdsCallback();
        }
    }

    /**
     * The field is cleared even if onAction throws. A later showPopupAdsCreateView call without a
     * new setPopupAdsCallback therefore runs nothing.
     */
    private void runPopupAdsCallback() {
        try {
            if (popupAdsCallback != null) {
                popupAdsCallback.onAction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupAdsCallback = null;
    }

    /**
     * Forces portrait and hides the action bar. Any exception, such as a null action bar, is
     * swallowed so creation continues.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception exception) {
        }
        try {
            getSupportActionBar().hide();
        } catch (Exception exception) {
        }
    }

    @Override
    public void setContentView(View view) {
        // Runs before super.setContentView, so the layout is inflated only after the language
        // update.
        updateLanguage();
        super.setContentView(view);
        try {
            setupColorBarSystem();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userSetShowPopupAds) {
            try {
                // A non-ViewGroup view makes this cast throw; the catch then logs, and the popup
                // callback does not run.
                showPopupAdsCreateView((ViewGroup) view);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Admob Applovin", "Error showPopupAds showPopupAdsCreateView  " + toString());
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        updateLanguage();
        super.setContentView(layoutResID);
        try {
            setupColorBarSystem();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userSetShowPopupAds) {
            try {
                // The content frame's first child is the inflated layout; showPopupAdsCreateView
                // only uses it to reach the window root.
                ViewGroup viewGroup = findViewById(android.R.id.content);
                showPopupAdsCreateView((ViewGroup) viewGroup.getChildAt(0));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Admob Applovin", "Error showPopupAds showPopupAdsCreateView  " + toString());
            }
        }
    }

    /**
     * Public and static, so code other than onBackPressed can record the same timestamp and
     * suppress the next popup.
     */
    public static void setTimeClickBack() {
        timeClickBack = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        setTimeClickBack();
        super.onBackPressed();
    }

    private void updateLanguage() {
        boolean update = App.self().updateLanguage();
        if (!isUpdateLanguage) isUpdateLanguage = update;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            updateLanguage();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.attachBaseContext(newBase);
    }

    /**
     * Dark mode gives black bars with light icons, and light mode gives white bars with dark
     * icons. setSystemUiVisibility replaces the whole flag set, so each branch applies the
     * insets-controller appearance after it; in the light branch that call would otherwise drop
     * the light navigation-bar flag.
     */
    public void setupColorBarSystem() {
        Window w = getWindow();
        View decorView = w.getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(w, decorView);
        if (App.self().isDarkMode()) {
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(ContextCompat.getColor(this, sg.bigo.ads.R.color.black));
            w.setNavigationBarColor(ContextCompat.getColor(this, sg.bigo.ads.R.color.black));
            decorView.setSystemUiVisibility(0);
            windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);
        } else {
            windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(true);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(ContextCompat.getColor(this, sg.bigo.ads.R.color.white));
            w.setNavigationBarColor(ContextCompat.getColor(this, sg.bigo.ads.R.color.white));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(true);
        }
    }


    /**
     * Implemented by callers to continue once the popup is finished or skipped.
     */
    public interface PopupAdsCallback {
        void onAction();
    }


    /**
     * Volatile because the watcher thread reads these flags while the UI thread writes them.
     */
    private volatile boolean isCheckNoIE;
    private volatile boolean isOnScreenApp;
    /**
     * Non-null while the offline dialog exists; the watcher posts a new dialog only when this is
     * null.
     */
    private AlertDialog popupNoIE;
    private Thread watcherThread;

    /**
     * Each resume with isCheckNoIE set starts a thread that polls once a second. onPause
     * interrupts the thread, ending the loop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isOnScreenApp = true;
        if (isCheckNoIE) {
            watcherThread = new Thread() {
                public void run() {
                    try {
                        // Interrupting the thread makes sleep throw. The outer catch then ends the
                        // thread, and clearing either flag also stops the loop at the next check.
                        while (isOnScreenApp && isCheckNoIE) {
                            sleep(1000);
                            // The flags are checked again after the sleep because the screen may
                            // have paused during it.
                            if (isOnScreenApp && isCheckNoIE && popupNoIE == null && !Utils.isConnect(getApplicationContext())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            showPopupNoIE();
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            }
                        }

                    } catch (Exception e) {
                    }
                }
            };
            watcherThread.start();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing this stops the watcher loop even if the interrupt lands outside sleep.
        isOnScreenApp = false;
        if (watcherThread != null) {
            watcherThread.interrupt();
            watcherThread = null;
        }
    }


    /**
     * Dismisses any earlier dialog before building a new one. The dismiss listener nulls the
     * field, so if the device is still offline about a second after OK, the watcher shows the
     * dialog again.
     */
    private void showPopupNoIE() {
        if (popupNoIE != null) {
            try {
                popupNoIE.dismiss();
                popupNoIE = null;
            } catch (Exception e) {
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.internet));
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> {
            try {
                popupNoIE.dismiss();
                popupNoIE = null;
            } catch (Exception e) {

            }
        });
        builder.setOnDismissListener(dialogInterface -> {
            popupNoIE = null;
        });
        popupNoIE = builder.create();
        // Non-cancelable and ignoring outside taps, so only the OK button closes it.
        popupNoIE.setCancelable(false);
        popupNoIE.setCanceledOnTouchOutside(false);
        popupNoIE.show();
    }


    public boolean isCanShowPopupAdsNow() {
        return isCanShowPopupAdsNow;
    }

    /**
     * Takes effect at the next onResume. Setting it false makes a running watcher exit at its next
     * check.
     */
    public void setCheckNoIE(boolean checkNoIE) {
        isCheckNoIE = checkNoIE;
    }

    public void setPopupAdsCallback(PopupAdsCallback adsCallback) {
        popupAdsCallback = adsCallback;
    }

    /**
     * Must be called before setContentView, the only place this flag is read.
     */
    public void userSetShowPopupAds(boolean showPopupAds) {
        this.userSetShowPopupAds = showPopupAds;
    }
}
