package com.example.ithemepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.ithemepack.App;
import com.example.ithemepack.Flow;
import com.example.ithemepack.R;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.service.MyFirebaseService;
import com.example.ithemepack.ui.home.ThumbThemeFragment;
import com.example.ithemepack.ui.info.WidgetInThemFragment;
import com.example.ithemepack.util.NotificationOfflineReceiver;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

/** Local reminders and push messages. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    /** Home schedules a reminder at 8:mm or 20:mm; its alarm posts a notification that opens the splash, and books the other slot. */
    @Test
    public void reminderAlarmPostsANotificationAndBooksTheOtherSlot() throws Exception {
        App app = App.self();
        Flow.home(null);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() < 86_400_000L);
        Intent fire = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationOfflineReceiver.class.getName(), fire.getComponent().getClassName());
        int slot = fire.getIntExtra("sang_toi", 0);
        assertEquals(slot == 1 ? 8 : 20, hour(alarm));

        alarm.operation.send();
        Flow.run(10);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(slot == 1 ? 20 : 8, hour(alarms.getNextScheduledAlarm()));
    }

    /** A push message becomes a notification; its tap goes through the splash to home, which opens the theme it names. */
    @Test
    public void pushMessageTapOpensTheThemeItNames() throws Exception {
        App app = App.self();
        String body = "{\"text\":\"A new theme for you\",\"code_theme\":\"sunset03\"}";
        Robolectric.buildService(MyFirebaseService.class).create().get()
                .handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.n.e", "1").putExtra("gcm.n.body", body));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("A new theme for you", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(body, tap.getStringExtra("FCM_JSON"));

        StubServer.start();
        try {
            SharedPreferencesGlobalUtil.setLongValue(app, "SKIP_INTRO", 2);
            Robolectric.buildActivity(SplashActivity.class, tap).setup();
            Intent open = Flow.nextStarted(20_000);
            assertEquals(body, open.getStringExtra("FCM_JSON"));
            HomeActivity home = Flow.home(open);
            ThumbThemeFragment[] detail = new ThumbThemeFragment[1];
            assertTrue(Flow.until(() -> (detail[0] = opened(home, ThumbThemeFragment.class)) != null, 10_000));
            assertEquals("sunset03", detail[0].getListTheme().get(detail[0].getSelectPosition()).getCode());
            assertEquals(View.GONE, home.navView.getVisibility());
        } finally {
            StubServer.stop();
        }
    }

    /** A widget code moves home to the widget tab and opens that theme's widgets. */
    @Test
    public void widgetCodeOpensTheWidgetTabOnThatTheme() throws Exception {
        StubServer.start();
        try {
            HomeActivity home = Flow.home(new Intent().putExtra("FCM_JSON", "{\"code_widget\":\"night04\"}"));
            WidgetInThemFragment[] widgets = new WidgetInThemFragment[1];
            assertTrue(Flow.until(() -> (widgets[0] = opened(home, WidgetInThemFragment.class)) != null, 10_000));
            assertEquals(R.id.navigation_widget, home.navView.getSelectedItemId());
            assertEquals("night04", App.self().getGson().fromJson(widgets[0].getArguments().getString("theme"), Theme.class).getCode());
            assertNull(home.getFCM_OBJ());
        } finally {
            StubServer.stop();
        }
    }

    private static <T> T opened(HomeActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static int hour(ShadowAlarmManager.ScheduledAlarm alarm) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.getTriggerAtMs());
        return time.get(Calendar.HOUR_OF_DAY);
    }
}
