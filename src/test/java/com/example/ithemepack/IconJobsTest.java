package com.example.ithemepack;

import static org.junit.Assert.assertEquals;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.ui.home.IconHomeFragment;
import com.example.ithemepack.ui.home.IconPreviewFragment;
import com.example.ithemepack.ui.info.IconInfoFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browse icon packs, open one's preview and pin one of its icons. */
@RunWith(RobolectricTestRunner.class)
public class IconJobsTest {

    @After
    public void leave() {
        JobRun.closeAll();
    }

    @Test
    public void iconPackPreviewPinsOneThemedIcon() throws Exception {
        JobRun.install("com.android.chrome", "Chrome");
        JobRun.install("com.whatsapp", "WhatsApp");
        HomeActivity home = JobRun.startHome();
        JobRun.until("the lists", () -> home.binding.loading.getVisibility() == View.GONE);
        home.navView.findViewById(R.id.navigation_dashboard).performClick();
        View tab = JobRun.fragment(home.getSupportFragmentManager(), IconHomeFragment.class).getView();
        TabLayout categories = tab.findViewById(R.id.tablayout);
        JobRun.until("the icon pack tabs", () -> categories.getTabCount() == 2);
        assertEquals("Bright", ((TextView) categories.getTabAt(1).getCustomView()).getText());
        RecyclerView packs = ((ViewPager) tab.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.recyclerView);
        JobRun.until("the icon packs", () -> packs.getChildCount() > 0);
        packs.getChildAt(0).performClick();

        IconPreviewFragment[] preview = new IconPreviewFragment[1];
        JobRun.until("the preview", () -> (preview[0] = JobRun.fragment(home.getSupportFragmentManager(),
                IconPreviewFragment.class)).getView() != null);
        preview[0].binding.bottomLayout.performClick();
        IconInfoFragment[] info = new IconInfoFragment[1];
        JobRun.until("the icon pack", () -> (info[0] = JobRun.fragment(home.getSupportFragmentManager(),
                IconInfoFragment.class)).getView().isShown());
        assertEquals(View.VISIBLE, info[0].getView().findViewById(R.id.layoutBarTop).getVisibility());
        RecyclerView apps = info[0].getView().findViewById(R.id.list);
        JobRun.until("the themed icons", () -> apps.getChildCount() == 2 && ((ImageView) apps.getChildAt(1)
                .findViewById(R.id.ivAppIcon)).getDrawable() instanceof BitmapDrawable);

        // the row's button unlocks at once (no rewarded ad is ready), then pins that app's icon alone
        TextView install = apps.getChildAt(1).findViewById(R.id.btnInstall);
        assertEquals(home.getString(R.string.unlock), install.getText().toString());
        install.performClick();
        ShortcutManager launcher = home.getSystemService(ShortcutManager.class);
        JobRun.until("the shortcut", () -> launcher.getPinnedShortcuts().size() == 1);
        ShortcutInfo shortcut = launcher.getPinnedShortcuts().get(0);
        assertEquals("WhatsApp", shortcut.getShortLabel().toString());
        assertEquals("com.whatsapp", shortcut.getIntent().getStringExtra("packageName"));
        assertEquals(192, shortcut.getIcon().getBitmap().getWidth());
    }
}
