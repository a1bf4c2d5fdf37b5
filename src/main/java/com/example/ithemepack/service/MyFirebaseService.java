package com.example.ithemepack.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.model.MyFirebaseObjText;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Builds notifications itself from the incoming FCM intent instead of relying on the library's
 * default display.
 */
public class MyFirebaseService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "default_channel_id";
    private static final String CHANNEL_NAME = "Default Channel";
    private static final String CHANNEL_DESCRIPTION = "This is the default notification channel";

    @Override
    public void onCreate() {
        super.onCreate();
        // Creates the channel early on Android 8+. sendNotification posts under a different
        // channel id, which it creates itself.
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(CHANNEL_DESCRIPTION);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void handleIntent(Intent intent) {
        try {
            if ((intent.getExtras() != null)
                    && !"com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                //noinspection deprecation
                RemoteMessage.Builder builder = new RemoteMessage.Builder("MyFirebaseMessagingService");
                for (String key : intent.getExtras().keySet()) {
                    builder.addData(key, intent.getExtras().get(key).toString());
                }
                onMessageReceived(builder.build());
            } else {
                super.handleIntent(intent);
            }
        } catch (Exception e) {
            super.handleIntent(intent);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtil.e("FCM   onMessageReceived");
        // Messages without a notification part produce nothing here.
        if (remoteMessage.getNotification() != null) {
            String body = remoteMessage.getNotification().getBody();
            LogUtil.d("FCM Message Notification Body: " + body);
            try {
                // If the body is JSON with a non-empty text field, that text is shown and the
                // whole body is handed to the splash screen. A plain or unparsable body is shown
                // as is.
                MyFirebaseObjText resultObj = App.self().getGson().fromJson(body, MyFirebaseObjText.class);
                if (!TextUtils.isEmpty(resultObj.text)) {
                    sendNotification(resultObj.text, body);
                } else {
                    sendNotification(body, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                sendNotification(body, null);
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        LogUtil.d("FCM Refreshed token: " + s);
        sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String s) {
    }

    private void sendNotification(String text, String fcmJson) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(fcmJson)) {
            intent.putExtra("FCM_JSON", fcmJson);
        } else if (text != null && text.startsWith("{")) {
            text = "🌸 Bright, 🌹 Fantasy, 🐶 Cute, 🦄 Anime, 🌈 Aesthetic";
        }
        // The request code matches the notification id, so each notification keeps its own
        // PendingIntent and FCM_JSON extra.
        int notificationId = (int) (Utils.timeNow() % 10000);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The channel id comes from a string resource, not CHANNEL_ID. It is created below before
        // posting.
        String channelId = getString(R.string.project_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.icon_96_color)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon_96_color))
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setDefaults(-1);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    App.self().getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Notification ids stay within 0..9999. Two messages whose times match modulo 10000
        // replace each other.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
