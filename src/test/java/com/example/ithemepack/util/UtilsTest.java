package com.example.ithemepack.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.ithemepack.App;
import com.example.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** The list comes from the server and is cached; when the server fails, the cached list comes instead. */
    @Test
    public void parseDataTakesTheServerListThenTheCachedOne() throws Exception {
        String url = Utils.LINK_URL_THEME + "US&language=en&version=" + Utils.getVersionCodeApp()
                + "&packageName=" + App.self().packageNameApp;
        StubServer.start();
        try {
            String list = first(Utils.parseData(App.self(), url, "theme"));
            assertTrue(list.startsWith("{") && list.contains("list_themes"));
            StubServer.stop();
            assertEquals(list.trim(), first(Utils.parseData(App.self(), url, "theme")));
        } finally {
            StubServer.stop();
        }
    }

    private static String first(Observable<String> observable) throws InterruptedException {
        String[] result = new String[1];
        observable.subscribe(s -> result[0] = s);
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }
}
