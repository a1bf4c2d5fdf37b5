/*
 * Posts local notifications with a random promotional message and schedules the next one for 8 or
 * 20 o'clock at a random minute. scheduleRandomNotifications picks the slot, and
 * scheduleNotification sets one alarm that fires NotificationOfflineReceiver. That receiver flips
 * the slot, sends a notification and calls scheduleRandomNotifications again, so alarms chain one
 * at a time. The static methods use App.self(), while scheduling uses the constructor's context.
 */
package com.example.ithemepack.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.SplashActivity;

import java.util.Calendar;

@SuppressWarnings("deprecation")
public class NotificationOffline {
    private Context context;

    private static Notification getNotification(String channelId) {
        try {
            Context context = App.self();
            String[] msg = new String[]{
                    "\ud83c\udf3a\ud83c\udf38Good day to you, open the app and enjoy now\ud83c\udf8b\ud83c\udf43",
                    "Coming to topics about love, living every moment of being loved \ud83d\ude0d\ud83e\udd70",
                    "Choose a style that makes you comfortable right now.",
                    "Personalize and beautify your home screen with unlimited icon packs, widgets and wallpapers",
                    "\ud83c\udf38 Bright, \ud83c\udf39 Fantasy, \ud83d\udc36 Cute, \ud83e\udd84 Anime, \ud83c\udf08 Aesthetic",
                    "\ud83c\udf86 Neon, \ud83c\udf40 Nature, \ud83e\udd73 Festival, \ud83c\udf83 Wallpaper \ud83c\udf84 Widget",
                    "Cute Themes: Dog \ud83d\udc36, Cat\ud83d\udc31, Panda\ud83d\udc3c, Bear\ud83d\udc3b, Rabbit\ud83d\udc07, Pig\ud83d\udc37, Frog\ud83d\udc38"
            };
            // The index comes from Utils.getRandomNumber between 0 and msg.length - 1, so it
            // relies on that helper staying inside the array.
            String message = msg[Utils.getRandomNumber(0, msg.length - 1)];
            Intent notificationIntent = new Intent(context, SplashActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets the tap intent fire only once; an explicit mutability flag is
            // required from API 31.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
            return new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.icon_96_color)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_96_color))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSilent(true)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .build();
        } catch (Exception e) {
            // Any failure while building yields null, which pushNotification checks before
            // posting.
            return null;
        }
    }

    public static void pushNotification(final int id, final String channelId) {
        try {
            Notification notification = getNotification(channelId);
            if (null != notification) {
                NotificationManager notificationManager = ((NotificationManager) App.self().getSystemService("notification"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channels are required from API 26; creating one whose id already exists does
                    // not add a second channel.
                    notificationManager.createNotificationChannel(new NotificationChannel(channelId, App.self().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
                }
                notificationManager.notify(id, notification);
            }
        } catch (Exception e) {
        }
    }

    public NotificationOffline(Context context) {
        this.context = context;
    }

    public void scheduleRandomNotifications(int sang_toi) {
        Calendar now = Calendar.getInstance();

        // 1. Lịch buổi sáng (8h + phút ngẫu nhiên)
        Calendar morningTime = Calendar.getInstance();
        morningTime.set(Calendar.HOUR_OF_DAY, 8);
        // Only the hour and minute are set, so the seconds and milliseconds stay those of the
        // current time.
        morningTime.set(Calendar.MINUTE, Utils.getRandomNumber(0, 59));
        // Example: at 9:30 the 8:mm slot today has passed, so it moves to tomorrow and its delay
        // is about 22.5 hours.
        if (now.after(morningTime)) morningTime.add(Calendar.DAY_OF_YEAR, 1); // nếu đã qua giờ thì đặt lịch ngày mai

        long morningDelay = morningTime.getTimeInMillis() - now.getTimeInMillis();

        // 2. Lịch buổi tối (20h + phút ngẫu nhiên)
        Calendar nightTime = Calendar.getInstance();
        nightTime.set(Calendar.HOUR_OF_DAY, 20);
        nightTime.set(Calendar.MINUTE, Utils.getRandomNumber(0, 59));
        if (now.after(nightTime)) nightTime.add(Calendar.DAY_OF_YEAR, 1); // nếu qua giờ, đặt lịch ngày mai

        long nightDelay = nightTime.getTimeInMillis() - now.getTimeInMillis();

        // A stored sang_toi of 1 or 2 overrides the argument; any other stored value leaves the
        // argument as passed.
        int sang_toi_nn = (int) SharedPreferencesGlobalUtil.getLongValue(App.self(), "sang_toi");
        if (sang_toi_nn == 1) {
            sang_toi = 1;
        } else if (sang_toi_nn == 2) {
            sang_toi = 2;
        }

        // Chọn lịch sớm hơn nếu chưa xác định buổi
        long delay;
        if (sang_toi == 1) {
            delay = morningDelay;
        } else if (sang_toi == 2) {
            delay = nightDelay;
        } else {
            // At 9:30 the night slot, about 10.5 hours away, beats the morning one; on a tie the
            // night slot wins.
            if (nightDelay <= morningDelay) {
                delay = nightDelay;
                sang_toi = 2;
            } else {
                delay = morningDelay;
                sang_toi = 1;
            }
        }

        // The delay is added to a fresh current time rather than to now, so the trigger lands
        // slightly after the planned minute.
        scheduleNotification(Calendar.getInstance().getTimeInMillis() + delay, sang_toi);
    }

    private void scheduleNotification(long delayTime, int sang_toi) {
        Intent notificationIntent = new Intent(context, NotificationOfflineReceiver.class);
        notificationIntent.putExtra("sang_toi", sang_toi);

        // A fixed request code yields the same PendingIntent each time, so AlarmManager.set
        // replaces any pending alarm instead of adding one, and FLAG_UPDATE_CURRENT refreshes the
        // sang_toi extra.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 69969,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device; set() is inexact since API 19, so
        // delivery may be delayed.
        alarmManager.set(AlarmManager.RTC_WAKEUP, delayTime, pendingIntent);
    }
}
