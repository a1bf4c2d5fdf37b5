// Stand-in for Google Mobile Ads (play-services-ads v20+ API), which no registry here serves in the form
// the app calls (the served 19.0.1 lacks it). No ad is ever filled: every load ends in the caller's failure
// callback with a no-fill error, posted to the main looper.
// An ad's paid value; with no ad filled, no paid event ever carries one.
package com.google.android.gms.ads;

public final class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
