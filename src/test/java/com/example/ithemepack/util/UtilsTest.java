package com.example.ithemepack.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.ithemepack.App;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** The list comes from the server and is cached; when the server fails, the cached list comes instead. */
    @Test
    public void parseDataTakesTheServerListThenTheCachedOne() throws Exception {
        String list = "{\"configs\":{\"active_tab\":0},\"list_themes\":[]}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = list.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/theme.php?country=US";
        assertEquals("", Utils.readFromFileCache("theme.txt"));
        assertEquals(list, first(Utils.parseData(App.self(), url, "theme")));
        server.stop(0);
        assertEquals(list, first(Utils.parseData(App.self(), url, "theme")));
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
