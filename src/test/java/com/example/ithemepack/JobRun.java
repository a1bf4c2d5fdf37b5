package com.example.ithemepack;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens as a user reaches them, from HomeActivity as SplashActivity hands over to it,
 * with the replacement server up.
 */
public class JobRun {

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** HomeActivity with what SplashActivity leaves: the country, the hand-over time and the remote default it reads. */
    public static HomeActivity startHome() throws Exception {
        StubServer.start();
        SharedPreferencesGlobalUtil.setValue(App.self(), "COUNTRY", "US");
        Flow.handOver();
        // Android names the app's process after its package (the icon shortcuts' URI); Robolectric leaves it empty
        App.self().getApplicationInfo().processName = App.self().getPackageName();
        return start(Robolectric.buildActivity(HomeActivity.class)).get();
    }

    /** Sets up the activity and keeps it for closeAll. */
    public static <T extends Activity> ActivityController<T> start(ActivityController<T> controller) {
        STARTED.add(0, controller);
        return controller.setup();
    }

    /** Destroys the started activities, newest first, as leaving them does: their static hand-overs and EventBus subscriptions go. */
    public static void closeAll() {
        for (ActivityController<?> controller : STARTED) {
            try {
                controller.pause().stop();
            } catch (RuntimeException notResumed) {
                // finished by the app itself
            }
            try {
                controller.destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed by the app itself
            }
        }
        STARTED.clear();
    }

    /** An app on the device, with its label and icon. */
    public static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(App.self().getPackageManager()).installPackage(info);
        shadowOf(App.self().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(0xFF4CAF50));
    }

    /** The fragment of that class which the manager holds now (static instances may be left from an earlier test). */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Waits for from to start an activity of that class, and starts it as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] found = new Intent[1];
        until(type.getSimpleName(), () -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return start(Robolectric.buildActivity(type, found[0])).get();
    }

    /** Runs the main looper in 20 ms steps of its clock while the app's threads work, until done holds (20 s at most). */
    public static void until(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                if (done.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // a view or fragment that isn't there yet
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
