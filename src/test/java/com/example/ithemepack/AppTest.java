package com.example.ithemepack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.ithemepack.service.ServiceKeep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** While a widget is on the home screen, the screen turning on restarts the background service. */
    @Test
    public void screenOnRestartsTheServiceWhileAWidgetIsPlaced() throws Exception {
        Flow.startProcess();
        App.self().addIdWidget(new int[]{7});
        App.self().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServiceKeep.class.getName(), shadowOf(App.self()).getNextStartedService().getComponent().getClassName());
    }
}
