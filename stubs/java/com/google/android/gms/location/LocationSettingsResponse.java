// Stand-in for play-services-location's LocationSettingsResponse (see LocationServices): the answer to a
// satisfied settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
