package com.example.ithemepack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ithemepack.activity.SplashActivity;
import com.example.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's start, as the host does it (README, "Start"); not a test, and `mvn test` doesn't run it (its name
 * matches no surefire pattern). It starts the replacement server and the app's process (Flow.startProcess), then
 * the manifest's LAUNCHER activity (or
 * -Dstart.activity with -Dstart.extras=key=value[,key=value], ints when they parse), runs the main looper while
 * the app's background threads run, starts each activity the app starts with its intent, and prints each with
 * the texts on its screen, saving the screen as target/screens/NN-Name.png where Robolectric's native graphics is
 * on (-Drobolectric.graphicsMode=NATIVE, whose library runs on Linux x86_64, not on Arm). Where the app waits for a user's tap
 * to route on (the language pick and OK, onboarding's Next), it taps the app's own button and prints the tap.
 * -Dstart.later=true starts the app a second time in the same process and data, as a later run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-port-440dpi") // a phone: 1080x2340 px at 440 dpi
public class AppStart {

    /** The taps a user makes to leave a screen that waits for one, by activity and view id name. */
    private static final Map<String, List<String>> TAPS = Map.of(
            "LanguageActivity", List.of("language_english", "btn_ok"),
            "SplashPreviewNormalActivity", List.of("preview_btn_next"));
    private static final int QUIET_STEPS = 250; // steps of 100 ms with no new activity that end a run
    private static final int MAX_STEPS = 1200;

    private int screen;

    @Test
    public void start() throws Exception {
        StubServer.start();
        Flow.startProcess();
        new File("target/screens").mkdirs();
        run("first run");
        if (Boolean.getBoolean("start.later")) {
            run("later run");
        }
    }

    private void run(String name) throws Exception {
        System.out.println("== " + name);
        String activity = System.getProperty("start.activity", "");
        String extras = System.getProperty("start.extras", "");
        Intent intent = new Intent();
        if (activity.isEmpty() && extras.isEmpty()) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER); // the launcher's icon
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), activity.isEmpty() ? SplashActivity.class.getName() : activity);
        for (String pair : extras.split(",(?=\\w+=)")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                if (value.matches("-?\\d{1,9}")) {
                    intent.putExtra(pair.substring(0, eq), Integer.parseInt(value));
                } else {
                    intent.putExtra(pair.substring(0, eq), value);
                }
            }
        }
        ActivityController<? extends Activity> current = launch(intent);
        int quiet = 0;
        int taps = 0;
        boolean shown = false;
        for (int step = 0; step < MAX_STEPS && quiet < QUIET_STEPS; step++, quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (!shown) {
                    show(current.get());
                }
                leave(current);
                current = launch(next);
                quiet = 0;
                taps = 0;
                shown = false;
            } else if (quiet % 20 == 19 && TAPS.containsKey(current.get().getClass().getSimpleName())) {
                if (!shown) {
                    show(current.get()); // the screen as the user sees it, waiting for the tap
                    shown = true;
                }
                if (tap(current.get(), taps)) {
                    quiet = 0;
                    taps++;
                }
            }
        }
        if (!shown) {
            show(current.get());
        }
        leave(current);
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        System.out.println("-> " + intent.getComponent().getClassName() + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void leave(ActivityController<? extends Activity> controller) {
        if (controller.get().isFinishing()) {
            controller.pause().stop().destroy();
        } else {
            controller.pause().stop();
        }
    }

    /** Makes the screen's next tap (its last one again once all are made), as a user waiting on the screen would. */
    private static boolean tap(Activity activity, int taps) {
        List<String> ids = TAPS.getOrDefault(activity.getClass().getSimpleName(), List.of());
        if (!ids.isEmpty()) {
            String id = ids.get(Math.min(taps, ids.size() - 1));
            View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
            if (view != null && view.isShown()) {
                System.out.println("   tap " + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
                return view.performClick();
            }
        }
        return false;
    }

    /** Prints the screen's texts and, with native graphics on, saves it as a PNG at the phone's size. */
    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        File file = new File("target/screens", String.format("%02d-%s.png", ++screen, activity.getClass().getSimpleName()));
        String saved = "no PNG saved: native graphics is off";
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            saved = file.toString();
        }
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        System.out.println("   " + activity.getClass().getName() + " (" + saved + ")");
        System.out.println("   texts: " + String.join(" | ", texts));
    }

    private static void collect(View view, Set<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
