package com.example.stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Replacement server for the app's fixed hosts, which can't be reached here (a stand-in, not part of the app).
 * An HTTPS server on port 443 of the loopback address that the host-name file gives the hosts, in the running JVM; the runs point the hosts at it by JVM settings only
 * (surefire's argLine in pom.xml: jdk.net.hosts.file and a trust store that stubs/server/setup.sh makes at build
 * time, whose key is this server's key; and Robolectric's Conscrypt off, since with Conscrypt installed the
 * JDK's TLS that this server uses fails to start). It answers by host and path:
 * - the lists, the ad-control config and the country lookup: files under stubs/server/data/;
 * - themes.example/images/x_themes/&lt;code&gt;/widget/config.json: data/widget_config/&lt;code&gt;.json;
 * - any .png/.jpg/.mp4 under /images/ on the CDN hosts: a placeholder from stubs/server/media/ picked by file
 *   name ("widget_bg_3.jpg" -> widget_bg.jpg), else default.png/.jpg/.mp4, whatever the theme code in the path;
 * - the OpenWeatherMap endpoints: weather computed for the nearest place of data/places.txt within 25 km, in the
 *   asked units and language; for another place a body with "cod" 404 and a "message" (status 200, so that the
 *   app's check of "cod" reads it);
 * - anything else: 404.
 * Paths are relative to the working directory (the project root under Maven).
 */
public class StubServer {

    private static final String KEY = "stubserver.instance"; // JVM-wide: Robolectric sandboxes each load this class
    private static final Path DIR = Paths.get("stubs", "server");
    private static final List<String> CDN_HOSTS = List.of("themes.example", "themes-cdn.example", "cdn.example",
            "cdn.themes.example", "themepack.example");
    private static final Map<String, String> DATA = Map.of(
            "ipinfo.io/json", "ipinfo.json",
            "control.example/control-new.php", "control-new.json",
            "api.example/theme.php", "theme.json",
            "api.example/icon.php", "icon.json",
            "api.example/widget.php", "widget.json",
            "api.example/battery_charging_for_theme_app.php", "battery.json",
            "themepack.example/pet_app_theme.php", "pet.json");
    private static final Pattern CONFIG = Pattern.compile("/images/x_themes/([A-Za-z0-9_-]+)/widget/config\\.json");
    private static final Map<String, String> TYPES = Map.of("json", "application/json; charset=utf-8",
            "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "mp4", "video/mp4");
    private static final double KELVIN = 273.15;

    private static List<String[]> places;
    private static List<String[]> conditions;

    /** Starts the server unless one already runs in this JVM. */
    public static void start() throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(KEY) != null) {
                return;
            }
            places = readTable("places.txt");
            conditions = readTable("weather_conditions.txt");
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
            String store = System.getProperty("javax.net.ssl.trustStore");
            if (store == null) {
                throw new IllegalStateException("javax.net.ssl.trustStore is not set: run through Maven (pom.xml's argLine)");
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(KeyStore.getInstance(new File(store), password), password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("api.example"), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", StubServer::handle);
            server.start();
            System.getProperties().put(KEY, server);
        }
    }

    /** Stops the server if one runs in this JVM. */
    public static void stop() {
        synchronized (System.getProperties()) {
            Object server = System.getProperties().remove(KEY);
            if (server != null) {
                ((HttpServer) server).stop(0);
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Matcher config = CONFIG.matcher(path);
            if (DATA.containsKey(host + path)) {
                sendFile(exchange, DIR.resolve("data").resolve(DATA.get(host + path)));
            } else if (host.equals("themes.example") && config.matches()) {
                sendFile(exchange, DIR.resolve("data/widget_config").resolve(config.group(1) + ".json"));
            } else if (CDN_HOSTS.contains(host) && path.startsWith("/images/")
                    || host.equals("openweathermap.org") && path.startsWith("/img/")) {
                sendFile(exchange, placeholder(path.substring(path.lastIndexOf('/') + 1)));
            } else if (host.equals("api.openweathermap.org") && path.equals("/data/2.5/weather")) {
                send(exchange, 200, "json", weather(query, "current"));
            } else if (host.equals("pro.openweathermap.org") && path.equals("/data/2.5/forecast/hourly")) {
                send(exchange, 200, "json", weather(query, "hourly"));
            } else if (host.equals("api.openweathermap.org") && path.equals("/data/2.5/forecast/daily")) {
                send(exchange, 200, "json", weather(query, "daily"));
            } else {
                send(exchange, 404, "txt", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** The placeholder for a file name: the same name, the name without its "_<number>", or default.<ext>. */
    private static Path placeholder(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase().replace("jpeg", "jpg");
        Path media = DIR.resolve("media");
        for (String candidate : new String[]{name, name.replaceFirst("_\\d+(\\.[^.]+)$", "$1"), "default." + ext}) {
            if (Files.isRegularFile(media.resolve(candidate))) {
                return media.resolve(candidate);
            }
        }
        return null;
    }

    private static void sendFile(HttpExchange exchange, Path file) throws IOException {
        if (file == null || !Files.isRegularFile(file)) {
            send(exchange, 404, "txt", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        send(exchange, 200, name.substring(name.lastIndexOf('.') + 1), Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String ext, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", TYPES.getOrDefault(ext, "text/plain; charset=utf-8"));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static List<String[]> readTable(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve("data").resolve(name), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\\|"));
            }
        }
        return rows;
    }

    // ---- weather ------------------------------------------------------------------------------------------

    /** A reply in OpenWeatherMap's form ("current", "hourly" or "daily"), computed for the asked place. */
    private static byte[] weather(Map<String, String> query, String kind) {
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (RuntimeException e) {
            return json(obj("cod", "400", "message", "wrong latitude or longitude"));
        }
        String[] place = null;
        double nearest = 25;
        for (String[] p : places) {
            double km = distanceKm(lat, lon, Double.parseDouble(p[2]), Double.parseDouble(p[3]));
            if (km <= nearest) {
                nearest = km;
                place = p;
            }
        }
        if (place == null) {
            return json(obj("cod", "404", "message", "city not found"));
        }
        Weather w = new Weather(place, query.get("units"), query.getOrDefault("lang", "en"));
        long now = System.currentTimeMillis() / 1000;
        if (kind.equals("current")) {
            Map<String, Object> reply = w.hour(now);
            reply.put("main", w.main(now, true));
            reply.put("base", "stations");
            reply.put("sys", obj("country", w.country, "sunrise", w.sun(now, -1), "sunset", w.sun(now, 1)));
            reply.put("timezone", w.offset);
            reply.put("name", w.name);
            reply.put("cod", 200);
            return json(reply);
        }
        List<Object> list = new ArrayList<>();
        int count = Integer.parseInt(query.getOrDefault("cnt", kind.equals("hourly") ? "96" : "7"));
        for (int i = 0; i < count; i++) {
            if (kind.equals("hourly")) {
                long t = (now / 3600 + 1 + i) * 3600;
                Map<String, Object> item = w.hour(t);
                item.put("main", w.main(t, false));
                item.put("pop", w.pop(t));
                list.add(item);
            } else {
                long noon = Math.floorDiv(now + w.offset, 86400) * 86400 + 43200 - w.offset + i * 86400L;
                list.add(w.day(noon));
            }
        }
        Map<String, Object> city = obj("name", w.name, "coord", obj("lat", w.lat, "lon", w.lon), "country", w.country,
                "timezone", w.offset, "sunrise", w.sun(now, -1), "sunset", w.sun(now, 1));
        return json(obj("cod", "200", "message", 0, "city", city, "cnt", count, "list", list));
    }

    /** One place's weather at any time: temperatures follow the hour of the day, the conditions follow the day. */
    private static class Weather {
        final String name;
        final String country;
        final double lat;
        final double lon;
        final int offset;
        final double mean;
        final double swing;
        final int humidity;
        final double wind;
        final int seed;
        final String units;
        final int langColumn;

        Weather(String[] p, String units, String lang) {
            name = p[0];
            country = p[1];
            lat = Double.parseDouble(p[2]);
            lon = Double.parseDouble(p[3]);
            offset = Integer.parseInt(p[4]);
            mean = Double.parseDouble(p[5]);
            swing = Double.parseDouble(p[6]);
            humidity = Integer.parseInt(p[7]);
            wind = Double.parseDouble(p[8]);
            seed = name.hashCode() & 0xff;
            this.units = units == null ? "standard" : units;
            int column = Arrays.asList(conditions.get(0)).indexOf(lang);
            langColumn = column > 2 ? column : 3;
        }

        long localDay(long t) {
            return Math.floorDiv(t + offset, 86400);
        }

        /** °C: the day's mean (moved by -2..+2 from day to day) plus a swing that peaks at 15:00 local time. */
        double celsius(long t) {
            double hour = Math.floorMod(t + offset, 86400) / 3600.0;
            return mean + (localDay(t) * 7 + seed) % 5 - 2 + swing * Math.sin(2 * Math.PI * (hour - 9) / 24);
        }

        double dayMin(long t) {
            return celsius(localDay(t) * 86400 - offset + 3 * 3600);
        }

        double dayMax(long t) {
            return celsius(localDay(t) * 86400 - offset + 15 * 3600);
        }

        /** The day's row of weather_conditions.txt (snow instead of rain below 1 °C). */
        String[] condition(long t) {
            String[] row = conditions.get(1 + (int) Math.floorMod(localDay(t) + seed, 6L));
            if ((row[2].equals("10") || row[2].equals("11")) && dayMin(t) < 1) {
                row = conditions.get(7);
            }
            return row;
        }

        Object temp(double celsius) {
            double value = units.equals("metric") ? celsius : units.equals("imperial") ? celsius * 9 / 5 + 32 : celsius + KELVIN;
            return Math.round(value * 100) / 100.0;
        }

        double windSpeed(long t) {
            double speed = wind * (0.8 + 0.2 * Math.sin(2 * Math.PI * Math.floorMod(t, 86400) / 86400.0));
            return Math.round((units.equals("imperial") ? speed * 2.237 : speed) * 100) / 100.0;
        }

        double pop(long t) {
            String icon = condition(t)[2];
            return icon.equals("10") || icon.equals("13") ? 0.8 : icon.equals("11") ? 0.9 : icon.equals("04") ? 0.3 : 0.05;
        }

        /** Sunrise (side -1) or sunset (side 1) of t's local day, in epoch seconds, from latitude, longitude and date. */
        long sun(long t, int side) {
            long day = localDay(t);
            double declination = Math.toRadians(-23.44) * Math.cos(2 * Math.PI * (Math.floorMod(day, 365L) + 10) / 365.0);
            double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(declination);
            double halfDayHours = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15;
            double noonUtcHours = 12 - lon / 15;
            return day * 86400 + (long) ((noonUtcHours + side * halfDayHours) * 3600);
        }

        Map<String, Object> weatherItem(long t) {
            String[] c = condition(t);
            boolean dayTime = t >= sun(t, -1) && t < sun(t, 1);
            return obj("id", Integer.parseInt(c[0]), "main", c[1], "description", c[langColumn], "icon", c[2] + (dayTime ? "d" : "n"));
        }

        int humidity(long t) {
            return Math.min(100, humidity + (pop(t) > 0.5 ? 15 : 0));
        }

        /** The fields shared by the current weather and an hourly item. */
        Map<String, Object> hour(long t) {
            String icon = condition(t)[2];
            Map<String, Object> item = obj("dt", t, "weather", List.of(weatherItem(t)),
                    "clouds", obj("all", icon.equals("01") ? 0 : icon.equals("02") ? 20 : 90),
                    "wind", obj("speed", windSpeed(t), "deg", (seed * 7 + localDay(t) * 40) % 360),
                    "visibility", icon.equals("50") ? 2000 : pop(t) > 0.5 ? 6000 : 10000);
            if (pop(t) > 0.5) {
                item.put("rain", obj("1h", icon.equals("11") ? 2.6 : 0.8));
            }
            return item;
        }

        Map<String, Object> main(long t, boolean dayRange) {
            double c = celsius(t);
            return obj("temp", temp(c), "feels_like", temp(c - 0.3 * wind), "temp_min", temp(dayRange ? dayMin(t) : c),
                    "temp_max", temp(dayRange ? dayMax(t) : c), "pressure", 1013, "humidity", humidity(t));
        }

        Map<String, Object> day(long noon) {
            long midnight = noon - 12 * 3600;
            Map<String, Object> temps = obj("day", temp(celsius(noon + 3600)), "min", temp(dayMin(noon)), "max", temp(dayMax(noon)),
                    "night", temp(celsius(midnight + 22 * 3600)), "eve", temp(celsius(midnight + 19 * 3600)),
                    "morn", temp(celsius(midnight + 7 * 3600)));
            return obj("dt", noon, "sunrise", sun(noon, -1), "sunset", sun(noon, 1), "temp", temps, "pressure", 1013,
                    "humidity", humidity(noon), "weather", List.of(weatherItem(noon)), "speed", windSpeed(noon),
                    "deg", (seed * 7 + localDay(noon) * 40) % 360, "pop", pop(noon));
        }
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static byte[] json(Object value) {
        return new Gson().toJson(value).getBytes(StandardCharsets.UTF_8);
    }
}
