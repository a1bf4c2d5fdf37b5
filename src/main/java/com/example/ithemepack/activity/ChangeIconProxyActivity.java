/*
 * Launches another app's activity named by the packageName and mainActivity extras, then always
 * finishes without showing any UI. The launch happens only when both extras are non-empty and the
 * package manager resolves that explicit component; any exception during the launch is printed and
 * ignored.
 */
package com.example.ithemepack.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

public final class ChangeIconProxyActivity extends Activity {
    /**
     * Flag value passed to resolveActivity, asking for no extra matching options.
     */
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        String packageName = intent != null ? intent.getStringExtra("packageName") : null;
        Intent mainIntent = this.getIntent();
        String mainActivity = mainIntent != null ? mainIntent.getStringExtra("mainActivity") : null;
        if (packageName != null && packageName.length() != 0 && mainActivity != null && mainActivity.length() != 0) {
            try {
                Intent launchIntent = new Intent();
                launchIntent.setComponent(new ComponentName(packageName, mainActivity));
                if (getPackageManager().resolveActivity(launchIntent, NO_FLAGS) != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(launchIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.finish();
    }
}
