package com.example.ithemepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.example.ithemepack.App;
import com.example.ithemepack.Flow;
import com.example.ithemepack.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The network watch on home. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /** Offline brings the no-internet popup, back online hides it; a home that started offline reloads the app from the splash. */
    @Test
    public void comingBackOnlineHidesThePopupOrReloadsAHomeStartedOffline() throws Exception {
        HomeActivity home = Flow.home(null);
        connected(false);
        Dialog popup = popupOf(home);
        assertTrue(popup.isShowing());
        connected(true);
        assertFalse(popup.isShowing());

        connected(false);
        HomeActivity offline = Flow.home(null);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.no_net).getVisibility());
        connected(true);
        assertEquals(SplashActivity.class.getName(), Flow.nextStarted(100).getComponent().getClassName());
        assertTrue(offline.isFinishing());
    }

    /** The latest popup that this home showed (homes of earlier tests stay subscribed to the network events). */
    private static Dialog popupOf(HomeActivity home) {
        Dialog popup = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (((ContextWrapper) dialog.getContext()).getBaseContext() == home) {
                popup = dialog;
            }
        }
        return popup;
    }

    private static void connected(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) App.self().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        App.self().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Flow.run(10);
    }
}
