package com.example.ithemepack.activity.clickinfo.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.ithemepack.R;
import com.example.ithemepack.util.Utils;

import java.util.Calendar;

/**
 * One month: its name, then the days in rows of seven, starting on the same weekday as the labels
 * MonthFragment puts above the list. Today's number is bold in colorCurrentDay; the selected day
 * sits on a circle of colorSelectedDayBackground.
 */
public class SimpleMonthView extends LinearLayout {
    private final Style style;
    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final LinearLayout[] rows = new LinearLayout[6];

    public SimpleMonthView(Context context, Style style, SimpleMonthAdapter adapter) {
        super(context);
        this.style = style;
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(style.colorMonthName);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSizeMonth);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, style.headerMonthHeight));
        for (int r = 0; r < 6; r++) {
            rows[r] = new LinearLayout(context);
            addView(rows[r], new LayoutParams(LayoutParams.MATCH_PARENT, style.calendarHeight / 6));
            for (int c = 0; c < 7; c++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSizeDay);
                cell.setOnClickListener(v -> adapter.onDayClick((SimpleMonthAdapter.CalendarDay) v.getTag()));
                rows[r].addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                cells[r * 7 + c] = cell;
            }
        }
    }

    /**
     * month is 0..11; selected may be null or in another month.
     */
    public void setMonth(int year, int month, SimpleMonthAdapter.CalendarDay selected) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        title.setText(DateFormat.format("MMMM yyyy", calendar));
        // MonthFragment's first label is day (getFirstDayOfWeek % 7) of DateUtils' 0-based list
        int firstDay = Utils.getFirstDayOfWeek(getContext()) % 7 + Calendar.SUNDAY;
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(Utils.timeNow());
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            rows[i / 7].setVisibility(i / 7 * 7 < offset + daysInMonth ? VISIBLE : GONE);
            if (day < 1 || day > daysInMonth) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackground(null);
                cell.setClickable(false);
                continue;
            }
            SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay(year, month, day);
            boolean isToday = calendarDay.isDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            boolean isSelected = selected != null && selected.isDay(year, month, day);
            cell.setText(String.valueOf(day));
            cell.setTag(calendarDay);
            cell.setClickable(true);
            cell.setTypeface(isToday ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cell.setTextColor(isSelected ? style.colorSelectedDayText : isToday ? style.colorCurrentDay : style.colorNormalDay);
            cell.setBackground(isSelected ? style.selectedCircle() : null);
        }
    }

    /**
     * The DayPickerView_* attributes, with defaults for those a layout leaves out.
     */
    public static class Style {
        final int colorCurrentDay, colorNormalDay, colorMonthName, colorSelectedDayBackground, colorSelectedDayText;
        final int textSizeDay, textSizeMonth, headerMonthHeight, calendarHeight, selectedDayRadius;

        public Style(Context context, TypedArray a) {
            float dp = context.getResources().getDisplayMetrics().density;
            float sp = context.getResources().getDisplayMetrics().scaledDensity;
            colorCurrentDay = a.getColor(R.styleable.DayPickerView_colorCurrentDay, ContextCompat.getColor(context, R.color.color_main));
            colorNormalDay = a.getColor(R.styleable.DayPickerView_colorNormalDay, ContextCompat.getColor(context, R.color.black));
            colorMonthName = a.getColor(R.styleable.DayPickerView_colorMonthName, ContextCompat.getColor(context, R.color.black));
            colorSelectedDayBackground = a.getColor(R.styleable.DayPickerView_colorSelectedDayBackground, ContextCompat.getColor(context, R.color.color_main));
            colorSelectedDayText = a.getColor(R.styleable.DayPickerView_colorSelectedDayText, ContextCompat.getColor(context, R.color.white));
            textSizeDay = a.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDay, (int) (16 * sp));
            textSizeMonth = a.getDimensionPixelSize(R.styleable.DayPickerView_textSizeMonth, (int) (18 * sp));
            headerMonthHeight = a.getDimensionPixelSize(R.styleable.DayPickerView_headerMonthHeight, (int) (48 * dp));
            calendarHeight = a.getDimensionPixelSize(R.styleable.DayPickerView_calendarHeight, (int) (270 * dp));
            selectedDayRadius = a.getDimensionPixelSize(R.styleable.DayPickerView_selectedDayRadius, (int) (16 * dp));
        }

        Drawable selectedCircle() {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(colorSelectedDayBackground);
            LayerDrawable background = new LayerDrawable(new Drawable[]{circle});
            background.setLayerGravity(0, Gravity.CENTER);
            background.setLayerSize(0, 2 * selectedDayRadius, 2 * selectedDayRadius);
            return background;
        }
    }
}
