package com.example.ithemepack.activity.clickinfo.calendar;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One row a month, from January of the controller's min year to December of its max year. A tapped
 * day becomes the selection and is reported to the controller.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {
    private final DatePickerController controller;
    private final SimpleMonthView.Style style;
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    public SimpleMonthAdapter(DatePickerController controller, SimpleMonthView.Style style) {
        this.controller = controller;
        this.style = style;
    }

    @Override
    public int getItemCount() {
        return (controller.getMaxYear() - controller.getMinYear() + 1) * 12;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleMonthView monthView = new SimpleMonthView(parent.getContext(), style, this);
        monthView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(monthView);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        holder.monthView.setMonth(getYear(position), position % 12, selectedDays.getFirst());
    }

    /**
     * The full year of the month at this position.
     */
    public int getYear(int position) {
        return controller.getMinYear() + position / 12;
    }

    void onDayClick(CalendarDay day) {
        selectedDays.setFirst(day);
        selectedDays.setLast(day);
        notifyDataSetChanged();
        controller.onDayOfMonthSelected(day.year, day.month, day.day);
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final SimpleMonthView monthView;

        MonthHolder(SimpleMonthView monthView) {
            super(monthView);
            this.monthView = monthView;
        }
    }

    public static class CalendarDay {
        public final int year, month, day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        boolean isDay(int year, int month, int day) {
            return this.year == year && this.month == month && this.day == day;
        }

        @Override
        public String toString() {
            return "{ year: " + year + ", month: " + month + ", day: " + day + " }";
        }
    }

    public static class SelectedDays<K> {
        private K first, last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
