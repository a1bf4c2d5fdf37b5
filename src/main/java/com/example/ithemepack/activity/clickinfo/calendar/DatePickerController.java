package com.example.ithemepack.activity.clickinfo.calendar;

/**
 * What DayPickerView asks of its screen: the years it lists (full years), the month to show first
 * (year as an offset from 1970, month 0..11), and where a tapped day and the scrolled-to year go.
 */
public interface DatePickerController {
    int getMaxYear();

    int getMinYear();

    /**
     * month is 0..11.
     */
    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

    /**
     * The full year of the first month on screen, after a scroll.
     */
    void scrollPos(int pos);

    int getYearCal();

    int getMonth();
}
