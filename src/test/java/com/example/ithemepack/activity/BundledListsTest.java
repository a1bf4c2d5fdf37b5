package com.example.ithemepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ithemepack.App;
import com.example.ithemepack.Flow;
import com.example.ithemepack.R;
import com.example.ithemepack.model.PetsItem;
import com.example.ithemepack.util.Utils;
import com.example.stubserver.StubServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import theme.ads.BaseConfigAds;

/** Without the servers: the lists bundled with the app. */
@RunWith(RobolectricTestRunner.class)
public class BundledListsTest {

    /** The first start seeds the file cache from the assets; home's theme, widget, icon and pet tabs then list them. */
    @Test
    public void offlineHomeListsTheBundledCategories() throws Exception {
        StubServer.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Flow.until(() -> Utils.readFromFileCache("wallpaper.txt").startsWith("["), 5000));
        assertEquals("com.example.wallpapers.hd",
                BaseConfigAds.readDataServerOffline(App.self()).getJSONArray("more_apps").getJSONObject(0).getString("packagename"));

        HomeActivity home = Flow.home(null);
        assertEquals(List.of("All", "New", "Popular"), tabs(home, "1"));
        home.navView.setSelectedItemId(R.id.navigation_widget);
        assertEquals(List.of("Clocks", "Calendar and weather", "Live"), tabs(home, "2"));
        home.navView.setSelectedItemId(R.id.navigation_dashboard);
        assertEquals(List.of("Popular", "New"), tabs(home, "3"));

        // the Max UI's pets tab falls back to the seeded pet list
        App.self().packageNameApp = "com.theme.thememax.widgets.icon.changer";
        HomeActivity max = Flow.home(null);
        max.navView.setSelectedItemId(R.id.navigation_battery);
        ViewGroup rows = max.getSupportFragmentManager().findFragmentByTag("5").getView().findViewById(R.id.recyclerview_max);
        View[] row = new View[1];
        assertTrue(Flow.until(() -> (row[0] = PetsTest.firstRow(rows)) != null, 10_000));
        ((ViewGroup) row[0].findViewById(R.id.childRecyclerView)).getChildAt(0).performClick();
        assertEquals("40101", App.self().getGson().fromJson(Flow.nextStarted(1000).getStringExtra("PET_DETAIL"), PetsItem.class).getCode());
    }

    /** The category names on the tabs of the home tab fragment with that tag, once its list is read. */
    private static List<String> tabs(HomeActivity home, String tag) {
        List<String> names = new ArrayList<>();
        Flow.until(() -> {
            names.clear();
            TabLayout tabs = home.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.tablayout);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                names.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
            }
            return !names.isEmpty();
        }, 10_000);
        return names;
    }
}
