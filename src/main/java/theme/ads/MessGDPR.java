package theme.ads;

import android.app.Activity;

/**
 * The consent step of the splash. Google's consent library (UMP) is not served to this build, so
 * there is no consent service and no form: consent counts as not required and the splash is told
 * ads may show. The answer always comes back, on the UI thread.
 */
public class MessGDPR {
    private static MessGDPR instance;

    public interface MessGDPRListener {
        void onDone(boolean isShowAds);

        void onError();
    }

    public static MessGDPR getInstance() {
        if (instance == null) {
            instance = new MessGDPR();
        }
        return instance;
    }

    public void onCreate(Activity activity, MessGDPRListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onDone(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError();
                }
            }
        });
    }
}
