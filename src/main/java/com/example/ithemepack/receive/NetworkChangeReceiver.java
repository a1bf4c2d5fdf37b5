package com.example.ithemepack.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.example.ithemepack.widget.weather.WeatherUtil;

/**
 * Refreshes the weather widget when connectivity changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private static boolean isRegistered;
    private static long timeReceive;

    public static void registerNetworkReceiver(Context context) {
        // The static flag stops a second instance from being registered. It is never set back to
        // false, so this holds for the life of the process.
        if(isRegistered){return;}
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new NetworkChangeReceiver(),intentFilter);
        isRegistered = true;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        isRegistered = true;
        Log.e("XXX NetworkReceiver", "onReceive     "+toString());
        long now = System.currentTimeMillis();
        // A broadcast within 500 ms of the previous one is skipped. For example, of events at 1000
        // and 1300 ms only the first updates. timeReceive still advances, so a steady burst stays
        // suppressed.
        long distance = now - timeReceive;
        if(distance>500){ // lọc đỡ trường hợp bị lặp nhiều lần khi mạng thay đổi
            WeatherUtil.updateWidgetWeather(context.getApplicationContext());
        }
        timeReceive = now;

    }
}
