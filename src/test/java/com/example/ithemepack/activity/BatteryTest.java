package com.example.ithemepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.example.ithemepack.App;
import com.example.ithemepack.Flow;
import com.example.ithemepack.R;
import com.example.ithemepack.model.BatteryItem;
import com.example.ithemepack.service.Restarter;
import com.example.ithemepack.service.ServiceKeep;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.view.FullScreenVideoView;
import com.example.ithemepack.view.VideoView;
import com.example.stubserver.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The battery-charging animations and the effect shown on power. */
@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

    /** The battery tab lists the server's animations; a detail unlocks, asks for the overlay permission, then stores the effect and keeps its listener running. */
    @Test
    public void batteryTabListsDetailAppliesAfterOverlayPermission() throws Exception {
        StubServer.start();
        try {
            HomeActivity home = Flow.home(null);
            ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_battery);
            View tab = home.getSupportFragmentManager().findFragmentByTag("5").getView();
            assertTrue(Flow.until(() -> tab.findViewById(R.id.layout_item) != null, 10_000));
            TabLayout tabs = tab.findViewById(R.id.tablayout);
            assertEquals("Neon", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());

            tab.findViewById(R.id.layout_item).performClick();
            Intent open = Flow.nextStarted(1000);
            BatteryItem item = (BatteryItem) open.getSerializableExtra("BATTERY_DETAIL");
            BatteryDetailActivity detail = Flow.start(open);
            assertEquals(item.getLink_dl(), ((VideoView) detail.findViewById(R.id.videoViewBattery)).getLinkVideo());
            assertTrue(((TextView) detail.findViewById(R.id.tv_battery_big)).getText().toString().endsWith(" %"));

            // no rewarded ad is ready: the unlock is free and goes on to the progress sheet
            detail.findViewById(R.id.layout_unlock_item_alpha).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            View apply = progress.findViewById(R.id.dialog_btn_download_theme);
            assertTrue(Flow.until(() -> apply.getVisibility() == View.VISIBLE, 15_000));
            apply.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_allow).performClick();
            Intent permission = Flow.nextStarted(1000);
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
            assertFalse(App.self().isEnableBatteryEffect());

            ShadowSettings.setCanDrawOverlays(true);
            apply.performClick();
            assertTrue(App.self().isEnableBatteryEffect());
            assertEquals(item.getCode(), SharedPrefs.getInstance().getBatteryItemEffect().getCode());
            Intent success = Flow.nextStarted(1000);
            assertEquals(6969, AddSuccessActivity.typeSetWallpaper);
            // the success screen starts the service that listens for the charger
            Flow.startProcess();
            AddSuccessActivity done = Flow.start(success);
            // its demo video shows alone, with no player controls
            assertFalse(((FullScreenVideoView) done.findViewById(R.id.videoView)).getUseController());
            Flow.run(10);
            assertEquals(ServiceKeep.class.getName(), shadowOf(App.self()).getNextStartedService().getComponent().getClassName());
        } finally {
            StubServer.stop();
        }
    }

    /** With the effect on, the kept service listens for power; the stored animation plays until charging stops. */
    @Test
    public void powerConnectedShowsTheStoredEffectUntilChargingStops() throws Exception {
        StubServer.start();
        try {
            App app = App.self();
            BatteryItem item = new BatteryItem();
            item.setCode("123055");
            item.setLink_dl("https://cdn.example/images/battery_charging/123055/video.mp4");
            SharedPrefs.getInstance().setBatteryItemEffect(item);
            app.setEnableBatteryEffect(true);

            Flow.startProcess();
            Restarter.sendBroadcast(app, "test");
            Flow.run(10);
            Intent keep = shadowOf(app).getNextStartedService();
            assertEquals(ServiceKeep.class.getName(), keep.getComponent().getClassName());
            Robolectric.buildService(ServiceKeep.class, keep).create().startCommand(0, 1);

            charging(true);
            app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
            Intent open = Flow.nextStarted(1000);
            assertNotNull(open);
            BatteryChargerEffectActivity effect = Flow.start(open);
            VideoView video = effect.findViewById(R.id.videoView);
            assertEquals(item.getLink_dl(), video.getLinkVideo());
            // the video gets ready; past the reveal at 500 ms the screen stays up and shows it
            assertTrue(Flow.until(() -> video.getExoPlayer().getPlaybackState() == Player.STATE_READY, 15_000));
            Flow.run(1500);
            assertEquals(1f, effect.findViewById(R.id.layout_videoView).getAlpha(), 0f);
            assertFalse(effect.isFinishing());

            charging(false);
            Flow.run(1100);
            assertTrue(effect.isFinishing());
        } finally {
            StubServer.stop();
        }
    }


    private static void charging(boolean plugged) {
        App.self().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, plugged ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged ? BatteryManager.BATTERY_PLUGGED_AC : 0)
                .putExtra(BatteryManager.EXTRA_LEVEL, 60).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }
}
