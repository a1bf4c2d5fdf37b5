package com.example.ithemepack.activity.clickinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ithemepack.R;
import com.example.ithemepack.activity.clickinfo.calendar.DayPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class InfoCalendarActivityTest {

    /** The calendar a widget tap opens shows this month with today marked; a tapped day goes to MonthFragment. */
    @Test
    public void showsThisMonthWithTodayMarkedAndReportsATappedDay() {
        InfoCalendarActivity activity = Robolectric.buildActivity(InfoCalendarActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        DayPickerView picker = activity.findViewById(R.id.pickerView);
        LinearLayoutManager layoutManager = (LinearLayoutManager) picker.getLayoutManager();
        ViewGroup month = (ViewGroup) layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());

        Calendar now = Calendar.getInstance();
        assertEquals(DateFormat.format("MMMM yyyy", now).toString(), ((TextView) month.getChildAt(0)).getText().toString());
        TextView today = findDay(month, now.get(Calendar.DAY_OF_MONTH));
        assertEquals(ContextCompat.getColor(activity, R.color.color_main), today.getCurrentTextColor());
        assertEquals(Typeface.BOLD, today.getTypeface().getStyle());
        TextView otherDay = findDay(month, now.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        assertEquals(ContextCompat.getColor(activity, R.color.black), otherDay.getCurrentTextColor());

        assertTrue(otherDay.performClick());
        String reported = otherDay.getText() + " / " + now.get(Calendar.MONTH) + " / " + now.get(Calendar.YEAR);
        assertTrue(ShadowLog.getLogsForTag("Day Selected").stream().anyMatch(log -> log.msg.equals(reported)));
    }

    private static TextView findDay(ViewGroup month, int day) {
        for (int r = 1; r < month.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) month.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView cell = (TextView) row.getChildAt(c);
                if (row.getVisibility() == View.VISIBLE && cell.getText().toString().equals(String.valueOf(day))) {
                    return cell;
                }
            }
        }
        assertNotNull("day " + day, null);
        return null;
    }
}
