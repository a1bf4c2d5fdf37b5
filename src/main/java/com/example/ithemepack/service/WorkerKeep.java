/*
 * Keeps home-screen widgets redrawing by running a java.util.Timer from a WorkManager worker on
 * Android 12 (API 31) and later. doWork starts the timer and returns success at once. The timer
 * thread then calls runTimerTask about every 40 ms, redrawing the live widgets when
 * Restarter.isScreenOn returns true and the clock widgets at most about once a second. The static
 * fields instance and isRunning are shared by every WorkerKeep object, so a second worker does not
 * start another timer while one is active. The timer stops itself when the app reports no widget
 * IDs, and onStopped cancels it and calls Restarter.sendBroadcast.
 */
package com.example.ithemepack.service;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.example.ithemepack.App;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.clockanalog.ClockAnalogFoCityWidget22;
import com.example.ithemepack.widget.clockanalog.ClockAnalogFoCityWidget42;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget22_1;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget22_2;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget42_1;
import com.example.ithemepack.widget.live.BatteryLiveWidget22;
import com.example.ithemepack.widget.live.BatteryLiveWidget42;
import com.example.ithemepack.widget.live.PhotoLiveWidget22;
import com.example.ithemepack.widget.live.PhotoLiveWidget42;
import com.example.ithemepack.widget.weather.WeatherWidgetLive42_1;

import java.util.Timer;
import java.util.TimerTask;

public class WorkerKeep extends Worker {
    private Context context;
    private Timer timer;
    private TimerTask timerTask;

    //static variable keep instance
    public static WorkerKeep instance = null;
    /**
     * Set by startTimer and cleared by stopTimerTask or by the timer's own stop check; startTimer
     * returns early while it is true.
     */
    public static boolean isRunning = false;
    public static long timeRun; // lần cuối cùng chạy

    /**
     * Millisecond timestamps of the last pass through each gate in runTimerTask; they start at 0,
     * so every gate opens on the first call.
     */
    private static long timeUpdate_100;
    private static long timeUpdate_200;
    private static long timeUpdate_300;
    private static long timeUpdate_1000;

    public WorkerKeep(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }


    @Override
    public Result doWork() {
        // The timer keeps running on its own thread after this returns success, so finishing the
        // work does not end the redraws.
        context = getApplicationContext();
        startTimer();
        return Result.success();
    }

    @Override
    public void onStopped() {
        //stop and destroy timer
        stopTimerTask();

        //broadcast restart service
        try {
            Restarter.sendBroadcast(App.self(), "WorkerKeep - onStopped");
        } catch (Exception ex) {
            // Falls back to the worker's application context if the call with App.self() throws; a
            // second failure is ignored.
            try {
                Restarter.sendBroadcast(getApplicationContext(), "WorkerKeep - onStopped");
            } catch (Exception ex2) {
            }
        }

        super.onStopped();
    }


    private void startTimer() {
        // Below Android 12 no timer starts, so doWork only returns success.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }

        if (isRunning) {
            return;
        }

        instance = this;
        isRunning = true;

        // The task below is scheduled to run first 1000 ms after start and then with a fixed delay
        // of about 40 ms between runs.
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Stops once the static slot has been cleared or the app has no widget IDs;
                // cancel() on the task ends it even if the timer reference is already null.
                if (instance == null || App.self().getListIdWidget().isEmpty()) {
                    try {
                        instance = null;
                        isRunning = false;
                        WorkerKeep.this.stopTimerTask();
                        this.cancel();
                    } catch (Exception e) {
                    }
                    return;
                }

                timeRun = Utils.timeNow();
                if (Restarter.isScreenOn(WorkerKeep.this.getApplicationContext())) {
                    WorkerKeep.runTimerTask(WorkerKeep.this.getApplicationContext());
                }
                // Tick counter kept on App; it wraps back to 0 once it passes 1,000,000.
                App.counterScheduleWidgetLive++;
                if (App.counterScheduleWidgetLive > 1000000) {
                    App.counterScheduleWidgetLive = 0;
                }
                // Re-asserts the flag only while this worker still holds the static slot.
                if (instance == WorkerKeep.this) {
                    isRunning = true;
                }
            }
        };


        // schedule task here
        timer.schedule(timerTask, 1000, 40);
    }

    /**
     * Live widgets redraw on every call. The 1000 gate uses a strict > test: with 40 ms ticks
     * after an update at t=0, the tick at 1000 fails it and the tick at 1040 passes, redrawing the
     * clock widgets.
     */
    public static void runTimerTask(Context context) {
        long timeNow = System.currentTimeMillis();

        //interval 40
        //--------------------------------------------------------
        // Live
        PhotoLiveWidget22.redrawWidgetsLive(context);
        PhotoLiveWidget42.redrawWidgetsLive(context);
        BatteryLiveWidget22.redrawWidgetsLive(context);
        BatteryLiveWidget42.redrawWidgetsLive(context);
        ClockDigitalWidget22_1.redrawWidgetsLive(context);
        ClockDigitalWidget42_1.redrawWidgetsLive(context);
        WeatherWidgetLive42_1.redrawWidgetsLive(context);


        //---------------------------------------------------------
        // interval 100
        if (timeNow - timeUpdate_100 > 100) {
            timeUpdate_100 = timeNow;

        }

        //interval 200
        if (timeNow - timeUpdate_200 > 200) {
            timeUpdate_200 = timeNow;
        }

        //interval 300
        if (timeNow - timeUpdate_300 > 300) {
            timeUpdate_300 = timeNow;
        }

        //interval 1000
        if (timeNow - timeUpdate_1000 > 1000) {
            timeUpdate_1000 = timeNow;


            ClockAnalogFoCityWidget22.redrawWidgets(context);
            ClockAnalogFoCityWidget42.redrawWidgets(context);
            ClockDigitalWidget22_2.redrawWidgets(context);
        }
    }


    /**
     * Cancelling the Timer drops its scheduled task, and resetting the statics lets the next
     * doWork start a fresh timer. Below Android 12 it returns at once, which matches startTimer
     * never setting them there.
     */
    public void stopTimerTask() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }

        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        isRunning = false;
        instance = null;
    }
}
