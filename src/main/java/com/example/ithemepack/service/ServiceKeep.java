package com.example.ithemepack.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.receive.BatteryChargerReceiver;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.widget.calendar.CalendarClockWidget42;
import com.example.ithemepack.widget.clockanalog.ClockAnalogWidget22;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Foreground service that keeps the process alive. Below Android 12 it drives widget refreshes on
 * a timer. It also owns the charger receiver.
 */
public class ServiceKeep extends Service {

    /**
     * Set by the timer tick. Cleared by stopTimerTask and onDestroy.
     */
    public static boolean isRunning;
    private BatteryChargerReceiver mBroadcast;
    private Timer timer;
    private TimerTask timerTask;
    private long timeUpdateSecond_APPWIDGET;
    private static ServiceKeep self;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only API 27 and later take the channel-based path. API 26 and below use the plain
        // Notification.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            try {
                startMyOwnForeground();
            } catch (Exception ex) {
                try {
                    // If the channel notification fails, a bare notification is tried so the
                    // service still enters the foreground.
                    startForeground(1, new Notification());
                } catch (Exception ignored) {
                }
            }
        } else {
            startForeground(1, new Notification());

        }
        // Announces the start so Restarter re-arms its wake-ups.
        Restarter.sendBroadcast(App.self(), "ServiceKeep - onCreate");
    }

    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "foreground.service";
        String channelName = "Foreground Service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ServiceKeep.this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true).setContentTitle("App is running").setSmallIcon(R.drawable.icon_96_color).setPriority(NotificationCompat.PRIORITY_MAX).setCategory(Notification.CATEGORY_SERVICE).build();
        startForeground(2, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // self is set here rather than in onCreate, so self() stays null until the first start
        // command.
        self=this;
        // Both calls may repeat on every start command. The timer returns early while isRunning is
        // set, and the receiver is only registered while mBroadcast is null.
        startTimer();
        startBatteryChargerReceiver();
        // START_STICKY asks the system to recreate the service after its process is killed.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        isRunning = false;
        self=null;
        stopTimerTask();
        stopBatteryChargerReceiver();
        // Destruction immediately triggers a restart pass through Restarter.
        Restarter.sendBroadcast(App.self(), "ServiceKeep - onDestroy");
    }

    private void startBatteryChargerReceiver() {
        if(mBroadcast == null) {
            mBroadcast = new BatteryChargerReceiver();
            BatteryChargerReceiver.registerReceiver(App.self(),mBroadcast);
        }
    }

    public void stopBatteryChargerReceiver() {
        try {
            if (mBroadcast != null) {
                BatteryChargerReceiver.unregisterReceiver(App.self(),mBroadcast);
            }
        }catch (Exception ignored) {
        }
        // Cleared even if unregistering failed, so the next start registers a fresh receiver.
        mBroadcast = null;

    }

    private void startTimer() {
        // Từ Android 12 trở lên = SDK_INT 31
        if(Build.VERSION.SDK_INT >= 31){
            return;
        }

        if(isRunning){
            return;
        }
        isRunning = true;
        //enableAndRegisterReceiver Analog Widget
        App.self()
                .getPackageManager()
                .setComponentEnabledSetting(new ComponentName(App.self(), ClockAnalogWidget22.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Each widget provider also gets a runtime-registered instance for the update action the
        // timer below sends: an implicit broadcast reaches only runtime-registered receivers.
        registerReceiver(new ClockAnalogWidget22(), intentFilter);

        //enableAndRegisterReceiver Calendar Widget
        App.self()
                .getPackageManager()
                .setComponentEnabledSetting(new ComponentName(App.self(), CalendarClockWidget42.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        registerReceiver(new CalendarClockWidget42(), intentFilter2);


        timer = new Timer();
        timerTask = new TimerTask() {
            public void run() {
                // The tick runs every 40 ms after a 1 s delay. While the screen is on, the widget
                // update broadcast is throttled to once per 1000 ms, but WorkerKeep.runTimerTask
                // runs on every tick.
                if (Restarter.isScreenOn(App.self())) {
                    long now = System.currentTimeMillis();
                    if (now - timeUpdateSecond_APPWIDGET >= 1000) {
                        Intent intent = new Intent();
                        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        sendBroadcast(intent);
                        timeUpdateSecond_APPWIDGET = now;
                    }
                    WorkerKeep.runTimerTask(App.self());
                }
                App.counterScheduleWidgetLive++;
                // Wraps to 0 after 1,000,000 ticks, about 40,000 s at 40 ms per tick.
                if (App.counterScheduleWidgetLive > 1000000) {
                    App.counterScheduleWidgetLive = 0;
                }
                // Set again on every tick, so Restarter keeps seeing the service as running even
                // after the flag was reset elsewhere.
                synchronized (ServiceKeep.this) {
                    if (timer != null) {
                        ServiceKeep.isRunning = true;
                    }
                }
            }
        };
        timer.schedule(timerTask, 1000, 40);
    }

    private synchronized void stopTimerTask() {
        // Từ Android 12 trở lên = SDK_INT 31
        if(Build.VERSION.SDK_INT >= 31){
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer=null;
        isRunning = false;
    }

    public static class RestartServiceKeepWorker extends Worker {


        public RestartServiceKeepWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @NonNull
        @Override
        public Result doWork() {
            try {
                LogUtil.e("Khởi động lại ServiceKeep doWork");
                // Skips the start while self is set, meaning an instance has received a start
                // command and has not been destroyed.
                if (isServiceRunning()) {
                    LogUtil.e("Dịch vụ đã chạy, không cần khởi động lại");
                    return Result.success();
                }
                Intent intent = new Intent(getApplicationContext(), ServiceKeep.class);
                // A foreground start requires the service to call startForeground soon after.
                // ServiceKeep does this in onCreate.
                ContextCompat.startForegroundService(getApplicationContext(), intent);

                return Result.success();
            } catch (Exception e) {
                return Result.failure();
            }
        }

        private boolean isServiceRunning() {
            return ServiceKeep.self() != null;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        try {
            // When the task is removed, a restart is scheduled 5 s later and a restart broadcast
            // is sent at once. REPLACE keeps at most one restart pending.
            OneTimeWorkRequest restartWorkRequest = new OneTimeWorkRequest.Builder(RestartServiceKeepWorker.class)
                    .setInitialDelay(5, TimeUnit.SECONDS) // Chờ 5 giây trước khi chạy
                    .addTag("RestartServiceKeep")
                    .build();
            WorkManager.getInstance(App.self())
                    .enqueueUniqueWork("RestartServiceKeepWork", ExistingWorkPolicy.REPLACE, restartWorkRequest);

            WorkManager.getInstance(App.self()).pruneWork();
        } catch (Exception e) {
            Log.e("XXX", "Error scheduling RestartServiceKeepWorker: " + e.getMessage(), e);
        }
        try {
            Restarter.sendBroadcast(App.self(), "ServiceKeep - onTaskRemoved");
        } catch (Exception ignored) {

        }
        super.onTaskRemoved(rootIntent);
    }

    public static ServiceKeep self() {
        return self;
    }
}
