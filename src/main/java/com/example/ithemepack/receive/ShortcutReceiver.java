package com.example.ithemepack.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * Callback of a shortcut pin or update (action general.intent.action.SHORTCUT_ADDED): posts the
 * icon's position, as a String, on EventBus, so the icon screen goes on with the next icon.
 */
public class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("general.intent.action.SHORTCUT_ADDED".equals(intent.getAction())) {
            EventBus.getDefault().post(String.valueOf(intent.getIntExtra("position", -1)));
        }
    }
}
