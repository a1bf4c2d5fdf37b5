// Stand-in for play-services-location's LocationServices: Google Play services' fused provider needs the
// Play services app, which Robolectric doesn't have. These classes hand the requests on to the platform's
// LocationManager instead (Robolectric's shadow can be given a place). Only what WeatherUtil calls.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
