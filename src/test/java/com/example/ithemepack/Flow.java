package com.example.ithemepack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app as its host would: the main looper kept in step with real time, the screens it starts started. */
public final class Flow {

    /** Lets real time and the main looper run together until the condition holds; false if it never did. */
    public static boolean until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            run(10);
        }
        return true;
    }

    public static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    /** The next activity the app starts within the time, or null. */
    public static Intent nextStarted(long timeoutMs) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /**
     * Home as the splash leaves it (the remote config's restart gap read, the time of the last screen stored), started
     * by the intent; the notification-permission request it makes is dropped.
     */
    public static HomeActivity home(Intent intent) {
        handOver();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    /**
     * What the start of the app's process does and Robolectric doesn't: the process is named after the package (an
     * unnamed one counts as a secondary process, where WorkManager runs no work) and the manifest's startup provider
     * initialises WorkManager (done here directly, since androidx.startup runs an initializer once a JVM; the
     * WorkManager of an earlier test's process is dropped first).
     */
    public static void startProcess() throws ReflectiveOperationException {
        App.self().getApplicationInfo().processName = App.self().getPackageName();
        Field earlier = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        earlier.setAccessible(true);
        earlier.set(null, null);
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(App.self(), new Configuration.Builder().build());
    }

    /** What the splash leaves for home: the remote config's restart gap read, the time of the last screen stored. */
    public static void handOver() {
        App.self().remote_time_restart_home_screen = 3600;
        SharedPreferencesGlobalUtil.setValue(App.self(), "TIME_HOME_ACTION", System.currentTimeMillis() + "");
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
