package com.example.ithemepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityRatingTest {

    /** Below the threshold (4) the dialog asks for feedback; its submit puts the automatic prompt off for 1000 days, so it doesn't come back at once. */
    @Test
    public void aLowRatingLeadsToTheFeedbackFormWhoseSubmitPutsThePromptOff() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Dialog dialog = rate(activity, 3);

        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_rating_feedback).getVisibility());
        ((EditText) dialog.findViewById(R.id.dialog_rating_feedback)).setText("icons are too small");
        dialog.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();

        assertFalse(dialog.isShowing());
        long thousandDays = 86400L * 1000 * 1000;
        assertTrue(SharedPreferencesGlobalUtil.getTimeAutoRate(activity) > System.currentTimeMillis() + thousandDays - 60_000);
        assertEquals(activity.getString(R.string.problem_feedback), ShadowToast.getTextOfLatestToast());
        App.self().remote_rating_popup = true;
        HomeActivity.showRateAuto(activity);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /** At the threshold the dialog takes the cleared path: it closes without the form and leaves the prompt's time alone. */
    @Test
    public void aRatingAtTheThresholdClosesWithoutTheForm() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Dialog dialog = rate(activity, 4);

        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_rating_feedback).getVisibility());
        assertEquals(0, SharedPreferencesGlobalUtil.getTimeAutoRate(activity));
        assertNull(ShadowToast.getLatestToast());
    }

    private static Dialog rate(SettingActivity activity, float stars) {
        activity.findViewById(R.id.rate_app).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(stars);
        dialog.findViewById(R.id.dialog_rating_button_positive).performClick();
        return dialog;
    }
}
