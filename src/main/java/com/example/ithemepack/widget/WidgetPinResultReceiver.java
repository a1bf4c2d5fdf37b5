/*
 * Logs the action of each broadcast it gets and shows a short toast when the action is the
 * widget-added one. Any exception raised while handling is caught and ignored.
 */
package com.example.ithemepack.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.ithemepack.util.LogUtil;

public class WidgetPinResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            LogUtil.i("XXXXX WidgetPinResultReceiver  " + intent.getAction());

            // The null and empty checks come before equals, so the comparison never runs on a null
            // action.
            if (intent != null && !TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals("android.appwidget.action.APPWIDGET_ADDED")) {
                Toast.makeText(context, "Thanh cong", Toast.LENGTH_SHORT).show();

                LogUtil.i("XXXXX thanh cong");

            }

        } catch (Exception e) {
        }

    }
}
