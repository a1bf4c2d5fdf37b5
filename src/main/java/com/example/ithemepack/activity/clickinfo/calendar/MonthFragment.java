/*
 * A calendar month screen that inflates its layout, registers itself as the picker view's
 * controller, and answers the picker's queries for a starting year, a starting month and a year
 * range of 1970 to 2036. The starting values come from Utils.timeNow() when the view is created.
 * On each resume it rebuilds the weekday header, asks the picker to update, and then has the
 * picker find the month from the system Calendar through load(). Day and range selections are
 * written to the log.
 */
package com.example.ithemepack.activity.clickinfo.calendar;

import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.ithemepack.databinding.FragmentMonthBinding;
import com.example.ithemepack.util.Utils;

import java.util.Calendar;
import java.util.Date;

public class MonthFragment extends Fragment implements DatePickerController {
    FragmentMonthBinding binding;
    /**
     * Both start at zero and are set in onCreateView; month is 0-based like Time.month, so March
     * is 2.
     */
    int year =0, month=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMonthBinding.inflate(getLayoutInflater());
        long nowTime = Utils.timeNow();
        final Time firstDayOfMonth = new Time();
        firstDayOfMonth.set(nowTime);
        // year is kept as an offset from 1970
        year = firstDayOfMonth.year-1970;
        month = firstDayOfMonth.month;
        // From here the picker reaches this fragment through the DatePickerController overrides
        // below.
        binding.pickerView.setController(this);
        return binding.getRoot();
    }
    private Uri mEventUri;

    @Override
    public void scrollPos(int pos) {
            tvMonthBack(true,pos,-1);
    }

    public void tvMonthBack(boolean topUpdate,int yearPos, int menuPos)
    {
        Date date = new Date();
        String text = "";
        if(yearPos != -1){
            text += yearPos;
            date.setYear(yearPos);
        }
        if (menuPos != -1){
            date.setMonth(menuPos);
            String month = (String) DateFormat.format("MMMM", date);
        }


    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        Log.e("Day Selected", day +" / " + month+" / "+ year);
        final Time day1 = new Time();
        // Time.set takes day first, then month, then year, so the picker's arguments arrive in
        // reverse order.
        day1.set(day,month,year);
        long mili = day1.toMillis(true);
        final Bundle data = new Bundle();
        data.putLong("timemili",mili);
        data.putInt("numberday",1);
    }
    public void load()
    {
        final Calendar calendar = Calendar.getInstance();
        // The year is passed as the same offset from 1970 that getYearCal returns, so 2024 becomes
        // 54.
        binding.pickerView.findPos(calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR)-1970);
    }
    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        Log.e("Date range selected", selectedDays.getFirst().toString() + " --> " + selectedDays.getLast().toString());

    }

    @Override
    public int getMaxYear() {
        // Together with getMinYear this bounds the range; the minimum matches the 1970 base of the
        // year offset.
        return 2036;
    }

    @Override
    public int getMinYear() {
        return 1970;
    }


    @Override
    public void onResume() {
        super.onResume();
        long nowTime = Utils.timeNow();
        final Time firstDayOfMonth = new Time();
        firstDayOfMonth.set(nowTime);
        tvMonthBack(true,firstDayOfMonth.year,-1);

        updateHeader();
        binding.pickerView.updateView();
        // load runs after updateView, so the position search happens on the refreshed picker.
        load();
    }

    protected void updateHeader() {
        binding.wkLabel.setVisibility(View.GONE);
        int offset = Utils.getMDaysPerWeek(getContext());
        String[] dayLabels = new String[7];
        for (int i = 1; i <= 7; i++) {
            // Calendar day numbers run 1 for Sunday to 7 for Saturday, so dayLabels[0] holds
            // Sunday.
            dayLabels[i - 1] = DateUtils.getDayOfWeekString(i, 20).toUpperCase();
        }
        int i2 = Utils.getFirstDayOfWeek(getContext()) - 1;
        for (int i3 = 1; i3 < 8; i3++) {
            TextView label = (TextView) binding.wkRoot.getChildAt(i3);
            // Only the first offset columns get labels; with offset 5, children 1 to 5 show and 6
            // and 7 are hidden.
            if (i3 < offset + 1) {
                // With getFirstDayOfWeek returning 2, i2 is 1, so child 1 gets dayLabels[2] and
                // child 7 gets dayLabels[1].
                label.setText(dayLabels[(i2 + i3) % 7]);
                label.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.GONE);
            }
        }
        binding.wkLabel.invalidate();
    }

    @Override
    public int getYearCal()
    {
        return year;
    }
    @Override
    public int getMonth()
    {
        return month;
    }
}
