/*
 * Shows a full-screen card promoting another app, chosen by the PACKAGE_MORE_APP intent extra from
 * the more_apps list of the ad configuration. It fills the thumbnail, icon, title, description and
 * button text from the matching item. The install button opens the item's store URL and closes the
 * screen, and the close icon also closes it. The screen finishes at once when the extra is empty,
 * the list is missing or empty, or filling the views throws.
 */
package theme.ads;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.Glide;
import com.example.ithemepack.databinding.DialogMoreAppBinding;
import com.example.ithemepack.model.MoreAppItem;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;

public class MoreAppActivity extends AppCompatActivity {

    private MoreAppActivity activity;
    private DialogMoreAppBinding binding;
    private MoreAppItem moreAppItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        try {
            getSupportActionBar().hide();
        } catch (Exception exception) {
        }
        Window w = getWindow();
        View decorView = w.getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(w, decorView);
        //status bar, navigation bar icon color
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(true);

        try {
            getSupportActionBar().hide();
        } catch (Exception exception) {
        }
        binding = DialogMoreAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

        // An empty listener, so taps on the card content do nothing instead of passing through.
        binding.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //do nothing
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        String packageId = getIntent().getStringExtra("PACKAGE_MORE_APP");
        // The first getControl call may parse the configuration from disk.
        if (TextUtils.isEmpty(packageId) || BaseConfigAds.getControl(this).more_apps == null || BaseConfigAds.getControl(this).more_apps.isEmpty()) {
            finish();
            return;
        }

        try {
            for (int i = 0; i < BaseConfigAds.getControl(this).more_apps.size(); i++) {
                MoreAppItem moreAppItem = BaseConfigAds.getControl(this).more_apps.get(i);
                // If no package matches, moreAppItem stays null. The field read in the Glide call
                // below then throws, and the catch finishes the activity.
                if (moreAppItem.packagename.equals(packageId)) {
                    this.moreAppItem = moreAppItem;
                    break;
                }
            }

            // The loop variable is out of scope here, so moreAppItem refers to the field set in
            // the loop.
            Glide.with(this)
                    .load(moreAppItem.thumbai)
                    .into(binding.ivThumbnail);

            Glide.with(this)
                    .load(moreAppItem.icon)
                    .into(binding.ivIcon);

            binding.tvLabel.setText(moreAppItem.title);
            binding.tvDes.setText(moreAppItem.description);
            binding.tvInstall.setText(moreAppItem.button_name);

            binding.tvInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A failure to open the store URL is ignored, and the screen still closes.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppItem.url_store)));
                    } catch (Exception exception) {
                    }
                    activity.finish();
                }
            });

        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Both onResume and onPause store the current time, so TIME_HOME_ACTION holds the last
        // moment this screen was shown or left.
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", "" + Utils.timeNow());
        super.onResume();
    }

    @Override
    protected void onPause() {
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", "" + Utils.timeNow());
        super.onPause();
    }
}
