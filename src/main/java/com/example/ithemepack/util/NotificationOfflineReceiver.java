package com.example.ithemepack.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ithemepack.App;
import com.example.ithemepack.activity.HomeActivity;

public class NotificationOfflineReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int sang_toi = intent.getIntExtra("sang_toi", 1);
        // Alternates slots: a morning alarm schedules the evening one and vice versa. A missing
        // extra counts as 1, and a stored preference still overrides the result.
        sang_toi = (sang_toi == 1) ? 2 : 1;

        HomeActivity.sendNotification(App.self());

        // Tiếp tục đặt lịch cho lần tiếp theo bằng cách sử dụng AlarmManager
        NotificationOffline notificationOffline = new NotificationOffline(App.self());
        notificationOffline.scheduleRandomNotifications(sang_toi);  // Đặt lịch cho lần tiếp theo
    }
}
