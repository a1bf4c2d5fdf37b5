package com.example.ithemepack.activity.clickinfo.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ithemepack.R;

/**
 * A vertical list of month grids (SimpleMonthAdapter) over the controller's years. It opens on the
 * controller's month, reports the year scrolled to and a tapped day to the controller.
 */
public class DayPickerView extends RecyclerView {
    private final SimpleMonthView.Style style;
    private final LinearLayoutManager layoutManager;
    private DatePickerController controller;
    private SimpleMonthAdapter adapter;
    private int yearShown = -1;

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DayPickerView);
        style = new SimpleMonthView.Style(context, a);
        a.recycle();
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                if (controller == null || first == NO_POSITION || adapter.getYear(first) == yearShown) {
                    return;
                }
                yearShown = adapter.getYear(first);
                controller.scrollPos(yearShown);
            }
        });
    }

    public void setController(DatePickerController controller) {
        this.controller = controller;
        adapter = new SimpleMonthAdapter(controller, style);
        setAdapter(adapter);
        findPos(controller.getMonth(), controller.getYearCal());
    }

    /**
     * Scrolls to a month: month 0..11, year as an offset from 1970.
     */
    public void findPos(int month, int year) {
        scrollToPosition((1970 + year - controller.getMinYear()) * 12 + month);
    }

    /**
     * Binds the months again, e.g. when today may have changed.
     */
    public void updateView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
