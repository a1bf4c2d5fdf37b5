package com.example.ithemepack.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by HomeActivity for Wi-Fi and connectivity changes; tells the home screen through
 * EventBus ("updateNetwork"), which then checks the connection itself.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post("updateNetwork");
    }
}
