/*
 * Holds hourly and daily forecast lists with a UTC offset in seconds, and narrows them to what is
 * still relevant. init trims past entries from the front of both lists. getHourly keeps entries
 * within the next 24 hours, and getDaily drops entries whose date matches today's date at the
 * stored offset. Both filters read the clock on every call and return new lists; only init changes
 * the stored lists.
 */
package com.example.ithemepack.model.weather;

import android.text.format.DateFormat;

import com.example.ithemepack.App;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class Forecast {
    private ArrayList<Daily> dailies = new ArrayList<>();
    private long dt = 0;
    private ArrayList<Hourly> hourlies = new ArrayList<>();
    private int timeZone = 0;

    /**
     * Assumes both lists are sorted by dt ascending: trimming stops at the first future entry, so
     * a past entry behind it survives. An entry whose dt equals the current second is removed. An
     * exception while reading an entry, such as a null element, ends trimming for that list only,
     * and the daily loop still runs after an hourly failure.
     */
    public void init() {
        long currentSeconds = System.currentTimeMillis() / 1000;
        // Drop entries that are already in the past
        while (this.hourlies.size() > 0) {
            try {
                if (currentSeconds < this.hourlies.get(0).getDt()) {
                    break;
                }
                this.hourlies.remove(0);
            } catch (Exception ignored) {
                break;
            }
        }
        while (this.dailies.size() > 0) {
            try {
                if (currentSeconds < this.dailies.get(0).getDt()) {
                    return;
                }
                this.dailies.remove(0);
            } catch (Exception ignored) {
                return;
            }
        }
    }

    public ArrayList<Daily> getDailies() {
        if (this.dailies == null) {
            this.dailies = new ArrayList<>();
        }
        return this.dailies;
    }

    public ArrayList<Hourly> getHourlies() {
        if (this.hourlies == null) {
            this.hourlies = new ArrayList<>();
        }
        return this.hourlies;
    }

    public ArrayList<Hourly> getHourly() {
        ArrayList<Hourly> arrayList = new ArrayList<>();
        // Entries at or before now plus 86,400 seconds are kept. With now at 1,000,000, an entry
        // at 1,086,400 is included and one at 1,086,401 is not.
        long limitSeconds = (System.currentTimeMillis() / 1000) + 86400;
        Iterator<Hourly> it = this.hourlies.iterator();
        while (it.hasNext()) {
            Hourly next = it.next();
            if (next.getDt() <= limitSeconds) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public ArrayList<Daily> getDaily() {
        ArrayList<Daily> arrayList = new ArrayList<>();
        // The offset is converted from seconds to milliseconds for SimpleTimeZone, so 19800
        // becomes 19,800,000. Both dates are formatted in that zone, so "today" is judged at the
        // location rather than on the device.
        String time = getTime(new SimpleTimeZone((int) (((long) getTimeZone()) * 1000), "GMT"), System.currentTimeMillis(), "yyyy-MM-dd");
        Iterator<Daily> it = this.dailies.iterator();
        while (it.hasNext()) {
            Daily next = it.next();
            String time2 = getTime(new SimpleTimeZone((int) (((long) getTimeZone()) * 1000), "GMT"), next.getDt() * 1000, "yyyy-MM-dd");
            if (!time2.equals(time)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public String toString() {
        return App.self().getGson().toJson(this);
    }

    public static String getTime(TimeZone timeZone, long millis, String format) {
        Calendar instance = Calendar.getInstance(timeZone, Locale.ENGLISH);
        instance.setTimeInMillis(millis);
        return DateFormat.format(format, instance).toString();
    }

    public long getDt() {
        return this.dt;
    }

    public int getTimeZone() {
        return this.timeZone;
    }

    public void setDt(long dt) {
        this.dt = dt;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }
}
