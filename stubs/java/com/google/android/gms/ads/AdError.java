// Stand-in for Google Mobile Ads (play-services-ads v20+ API), which no registry here serves in the form
// the app calls (the served 19.0.1 lacks it). No ad is ever filled: every load ends in the caller's failure
// callback with a no-fill error, posted to the main looper.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
