package com.example.ithemepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ithemepack.App;
import com.example.ithemepack.Flow;
import com.example.ithemepack.R;
import com.example.ithemepack.model.PetsItem;
import com.example.ithemepack.ui.homemax.PetsHomeMaxFragment;
import com.example.stubserver.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pets, on the Max UI that the other package names select. */
@RunWith(RobolectricTestRunner.class)
public class PetsTest {

    /** The last tab lists the server's pets by category; a pet's detail opens its store link. */
    @Test
    public void maxUiPetsTabListsServerPetsAndTheDetailOpensTheStore() throws Exception {
        App.self().packageNameApp = "com.theme.thememax.widgets.icon.changer";
        StubServer.start();
        try {
            HomeActivity home = Flow.home(null);
            ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_battery);
            assertTrue(home.getSupportFragmentManager().findFragmentByTag("5") instanceof PetsHomeMaxFragment);
            ViewGroup rows = home.getSupportFragmentManager().findFragmentByTag("5").getView().findViewById(R.id.recyclerview_max);
            View[] row = new View[1];
            assertTrue(Flow.until(() -> (row[0] = firstRow(rows)) != null, 10_000));
            assertEquals("Cats", ((TextView) row[0].findViewById(R.id.txt_title)).getText().toString());

            ((ViewGroup) row[0].findViewById(R.id.childRecyclerView)).getChildAt(0).performClick();
            Intent open = Flow.nextStarted(1000);
            PetsItem pet = App.self().getGson().fromJson(open.getStringExtra("PET_DETAIL"), PetsItem.class);
            PetsDetailActivity detail = Flow.start(open);
            assertEquals(pet.getName(), ((TextView) detail.findViewById(R.id.txt_app_name)).getText().toString());
            detail.findViewById(R.id.button).performClick();
            Intent store = Flow.nextStarted(100);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(pet.getLink_dl(), store.getDataString());
        } finally {
            StubServer.stop();
        }
    }

    static View firstRow(ViewGroup rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup pets = rows.getChildAt(i).findViewById(R.id.childRecyclerView);
            if (pets != null && pets.getChildCount() > 0) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
