/*
 * Loads the app's ad-control configuration. getCountry caches the device country from an IP lookup
 * in shared preferences; requestAPI sends the package, version and that country to a control
 * endpoint, and Gson parses the JSON reply into a static ControlAppAds. A reply containing
 * config_ads is saved to the private file control_ads.txt. Otherwise, or on a network error, that
 * file is used, and if it is missing or shorter than 10 characters, the bundled asset
 * control_ads_fix.txt is used and copied into the file. Both network methods call onSuccess
 * whether or not they succeed, so calling requestAPI from getCountry's listener puts the stored
 * country into the URL.
 */
package theme.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.ithemepack.App;
import com.example.ithemepack.model.ControlAppAds;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONObject;

public class BaseConfigAds {

    public final static String CODE_APP = "85943";
    /**
     * Stays null until a parse succeeds, so getControl can still return null when every source
     * fails.
     */
    private static ControlAppAds controlAppAds;

    public static void getCountry(Context context, OnCompleteListener onCompleteListener) {
        // Queries the network only while no country is stored; after one stored value, later calls
        // complete at once.
        if (TextUtils.isEmpty(SharedPreferencesGlobalUtil.getValue(context, "COUNTRY"))) {
            String url = "https://ipinfo.io/json";
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String mess = response.getString("country");
                        // Empty or one-character values are not stored, but onSuccess still runs.
                        if (mess != null && mess.length() > 1) {
                            SharedPreferencesGlobalUtil.setValue(context, "COUNTRY", mess);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (onCompleteListener != null) onCompleteListener.onSuccess();
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // A failed lookup still reports onSuccess, so the caller continues with no
                    // stored country.
                    if (onCompleteListener != null) onCompleteListener.onSuccess();
                }
            });

            MySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
        } else {
            if (onCompleteListener != null) onCompleteListener.onSuccess();
        }
    }

    public static void requestAPI(Context context, OnCompleteListener onCompleteListener) {
        String URL = "https://control.example/control-new.php?code=" + CODE_APP + "&packageName=" + App.self().packageNameApp
                + "&version=" + Utils.getVersionCodeApp() + "&country=" + SharedPreferencesGlobalUtil.getValue(context, "COUNTRY");

        LogUtil.e(URL);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                xulyDataServerJSON(context, data);
                if (onCompleteListener != null) onCompleteListener.onSuccess();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("XXX  error", "onErrorResponse  VolleyError");
                // On a network error the cached file or the asset is parsed instead, so
                // controlAppAds is still filled when possible.
                xulyDataServerJSON(context, readDataServerOffline(context));
                if (onCompleteListener != null) onCompleteListener.onSuccess();
            }
        });

        MySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    private static void xulyDataServerJSON(Context context, JSONObject data) {
        try {
            String textControl = data.toString();
            // Only a response containing config_ads replaces the cached file; otherwise the cached
            // copy or the asset is parsed instead.
            if (data.has("config_ads")) {
                writeToFile(textControl, context);
            } else {
                // readDataServerOffline returns null if both sources fail. The toString call then
                // throws, and the catch leaves the previous controlAppAds in place.
                textControl = readDataServerOffline(context).toString();
            }
            Gson gson = App.self().getGson();
            controlAppAds = gson.fromJson(textControl, ControlAppAds.class);

            LogUtil.e("MORE APP   " + controlAppAds.more_apps.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static JSONObject readDataServerOffline(Context context) {
        String text = readFromFile(context);
        JSONObject data = null;
        try {
            // readFromFile returns an empty string on failure, so an empty or near-empty file
            // counts as missing.
            if (text == null || text.length() < 10) {
                //doc tu file offline
                InputStream is = context.getAssets().open("control_ads_fix.txt");
                // available() is taken as the full asset size, and a single read fills the buffer.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                text = new String(buffer);
                // The asset is copied into the file, so later reads find it there.
                writeToFile(text, context);
            }
            data = new JSONObject(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    public static void writeToFile(String data, Context context) {
        try {
            // MODE_PRIVATE replaces any earlier contents of the file.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("control_ads.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String readFromFile(Context context) {

        String ret = "";

        try {
            InputStream inputStream = context.openFileInput("control_ads.txt");

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ((receiveString = bufferedReader.readLine()) != null) {
                    // Each line is prefixed with a newline. For example, the single line {"a":1}
                    // becomes "\n{\"a\":1}"; the JSON parser ignores the leading whitespace.
                    stringBuilder.append("\n").append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("XXX  readFromFile", ret);
        return ret;
    }

    /**
     * Parses the offline data only when nothing is loaded yet. A later requestAPI response
     * replaces the loaded object.
     */
    public static ControlAppAds getControl(Context context) {
        if (controlAppAds == null) {
            xulyDataServerJSON(context, readDataServerOffline(context));
        }
        return controlAppAds;
    }

    public interface OnCompleteListener {
        public void onSuccess();
    }
}
