package com.example.ithemepack.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.example.ithemepack.activity.BatteryChargerEffectActivity;

/**
 * Opens the charging effect screen when external power is connected. It only receives broadcasts
 * while registered through registerReceiver.
 */
public class BatteryChargerReceiver extends BroadcastReceiver {

    private static final String TAG = "XXX";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        if (action != null) {
            switch (action) {
                case Intent.ACTION_POWER_CONNECTED:
                    Log.d(TAG, "Power connected");
                    // A failure to start the activity is logged and swallowed, so the broadcast
                    // cannot crash the process.
                    try {
                        startBatteryChargerEffectActivity(context);
                    }catch (Exception e){
                        Log.e(TAG, "Exception startBatteryChargerEffectActivity");
                    }
                    break;
                default:
                    Log.d(TAG, "Unknown action: " + action);
            }
        }
    }
    public static void registerReceiver(Context context,BatteryChargerReceiver receiver) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        // From Android 13 a runtime receiver must declare whether it is exported. Earlier versions
        // only accept the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver( receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver( receiver, filter);
        }
    }

    /**
     * Unregistering a receiver that is not registered throws. That case is only logged.
     */
    public static void unregisterReceiver(Context context,BatteryChargerReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            Log.e(TAG, "Receiver not registered: " + e.getMessage());
        }
    }

    private void startBatteryChargerEffectActivity(Context context) {
        Log.i(TAG, "Context  "+context.getApplicationContext().toString());
        Intent intent = new Intent(context.getApplicationContext(), BatteryChargerEffectActivity.class);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);

        Log.i(TAG, "startBatteryChargerEffectActivity Xong");
    }
}
