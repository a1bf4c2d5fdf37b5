package com.example.ithemepack.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.example.ithemepack.App;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.Utils;

import java.util.concurrent.TimeUnit;

/**
 * Central receiver that keeps ServiceKeep (and WorkerKeep on Android 12+) alive. It is triggered
 * by screen on and off, by its own restart action and by the scheduled job and worker.
 */
public class Restarter extends BroadcastReceiver {
    public static long timeReceive;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.v("BroadcastReceiver Listened   action  " + intent.getAction());
        boolean screenOn;
        // With no widgets and the battery effect off, nothing needs to stay alive. The charger
        // receiver and the service are stopped and no new wake-up is armed, which ends the restart
        // chain.
        if (App.self().getListIdWidget().isEmpty() && !App.self().isEnableBatteryEffect()) {
            try {
                if (ServiceKeep.self() != null) {
                    ServiceKeep.self().stopBatteryChargerReceiver();
                }
            } catch (Exception ignored) {
            }
            try {
                Intent intent2 = new Intent(App.self(), ServiceKeep.class);
                App.self().stopService(intent2);
            } catch (Exception e) {
            }
            return;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // If WorkerKeep.timeRun is more than 500 ms from now in either direction, the
                // worker is treated as stalled. Its timer is stopped and its state reset, so it is
                // enqueued again below. For example, a timeRun 2000 ms old forces a restart.
                long distance = Math.abs(Utils.timeNow()-WorkerKeep.timeRun);
                if(distance>500){
                    try {
                        WorkerKeep.instance.stopTimerTask();
                    }catch (Exception e){}
                    WorkerKeep.isRunning = false;
                    WorkerKeep.instance=null;
                }
                if (!WorkerKeep.isRunning) {
                    LogUtil.d("START  WorkerKeep");
                    OneTimeWorkRequest onetime = new OneTimeWorkRequest.Builder(WorkerKeep.class)
                            .addTag("WorkerKeep_Clock_Theme")
                            .build();
                    // REPLACE cancels any running or pending work with this unique name before
                    // enqueueing the new request.
                    WorkManager.getInstance(context).enqueueUniqueWork("WorkerKeep_Clock_Theme_Work",
                            ExistingWorkPolicy.REPLACE,
                            onetime);
                    WorkManager.getInstance(context).pruneWork();
                    try {
                        // A background service start can throw on Android 12+. The foreground
                        // start is tried as a fallback.
                        if (!isMyServiceRunning(context, ServiceKeep.class)) {
                            context.startService(new Intent(context, ServiceKeep.class));
                        }
                    } catch (Exception e) {
                        try {
                            if (!isMyServiceRunning(context, ServiceKeep.class)) {
                                context.startForegroundService(new Intent(context, ServiceKeep.class));
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    LogUtil.d("--- Worker isRunning  WorkerKeep - Not Start");
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8 to 11 need a foreground start from the background. Despite its name,
                // this variable holds the service state, not the screen state.
                screenOn = isMyServiceRunning(context, ServiceKeep.class);
                if (!screenOn) {
                    context.startForegroundService(new Intent(context, ServiceKeep.class));
                }
            } else {
                boolean isMyServiceRun = isMyServiceRunning(context, ServiceKeep.class);
                if (!isMyServiceRun) {
                    context.startService(new Intent(context, ServiceKeep.class));
                }
            }
            // Từ Android 12 trở lên = SDK_INT 31
            if (Build.VERSION.SDK_INT < 31) {
                // Below Android 12 two backup wake-ups are armed: the job after 30 to 35 s and a
                // worker after 30 s. Each sends the restart broadcast again.
                try {
                    KeepJobService.scheduleJob(context.getApplicationContext());

                    OneTimeWorkRequest onetime = new OneTimeWorkRequest.Builder(RestartBroadcastRestarterWorker.class)
                            .setInitialDelay(30, TimeUnit.SECONDS) // Chờ 30 giây trước khi chạy Worker
                            .addTag("RestartBroadcastRestarter")
                            .build();
                    WorkManager.getInstance(context).enqueueUniqueWork("RestartBroadcastRestarterWork",
                            ExistingWorkPolicy.REPLACE,
                            onetime);
                    WorkManager.getInstance(context).pruneWork();
                } catch (Exception ignored) {
                }
            }
        }

    }

    @SuppressWarnings("deprecation")
    public static void registerApp(Context context) {
        ComponentName receiver = new ComponentName(context, Restarter.class);
        PackageManager pm = context.getPackageManager();

        // Sets the manifest receiver to enabled. DONT_KILL_APP keeps the process alive while the
        // state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Restarter restarter = new Restarter();
        IntentFilter intentFilter = new IntentFilter();
        // Screen on and off broadcasts are only delivered to receivers registered at runtime,
        // hence this dynamic registration.
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);

        context.registerReceiver(restarter, intentFilter);
        // Triggers one restart pass right away instead of waiting for the next screen event.
        Restarter.sendBroadcast(context, "registerApp");
    }

    @SuppressLint("BatteryLife")
    public static void requestBattery(Context context) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Opens the system prompt to exempt the app from battery optimization. Nothing happens if
        // the app is already exempt.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + packageName));
            context.startActivity(intent);
        }
    }

    public static class RestartBroadcastRestarterWorker extends Worker {

        public RestartBroadcastRestarterWorker(
                @NonNull Context context,
                @NonNull WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @NonNull
        @Override
        public Result doWork() {
            try {
                // Explicit intent with no action. onReceive uses the action only for logging.
                Intent intent = new Intent(getApplicationContext(), Restarter.class);
                getApplicationContext().sendBroadcast(intent);
                return Result.success();
            } catch (Exception e) {
                return Result.failure();
            }
        }
    }

    /**
     * True if any display is in a state other than OFF, so dozing or unknown states count as on.
     */
    public static boolean isScreenOn(Context context) {
        DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        boolean screenOn = false;
        for (Display display : dm.getDisplays()) {
            if (display.getState() != Display.STATE_OFF) {
                screenOn = true;
            }
        }
        return screenOn;
    }

    public static void sendBroadcast(Context ctx, String source) {
        Intent intent = new Intent();
        intent.setAction("restart_service_clock_theme");
        // The explicit class lets the broadcast reach the manifest receiver on versions that do
        // not deliver implicit broadcasts to it.
        intent.setClass(ctx, Restarter.class);
        ctx.sendBroadcast(intent);
        LogUtil.d("sendBroadcast  from     " + source);
    }

    private boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                LogUtil.d("Service status  ++  Running");
                return true;
            }
        }
        // Also counts as running when the ServiceKeep timer has set isRunning. That only happens
        // below Android 12.
        if (ServiceKeep.isRunning) {
            LogUtil.d("Service status  ++  Running");
            return true;
        }
        LogUtil.i("Service status  --  Not running");
        return false;
    }
}
