/*
 * Renders an analog clock into a 400x400 ARGB bitmap. Callers set the background and hand
 * drawables from bitmaps, call init to draw the current time, then read the result with getBitmap,
 * which returns null before init. Each hand image is drawn over the whole square and rotated about
 * the centre, so hand art must point to 12 o'clock at zero rotation. getTimeChenhLech separately
 * compares the device zone with the zone named by city.
 */
package com.example.ithemepack.widget.clockanalog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.example.ithemepack.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public  class ClockKimDongHo {

    private Bitmap bitmap;
    private Canvas canvas;
    private int sizeClock;
    private Context context;
    private Drawable background;
    private Drawable kim_gio;
    private Drawable kim_phut;
    private Drawable kim_giay;
    private Calendar calendar;
    /**
     * Time zone ID; null means the device default. java.util.TimeZone resolves unknown IDs to GMT.
     */
    private String city;
    public ClockKimDongHo(Context context){
        this.context=context;
    }
    public ClockKimDongHo(Context context, String city){
        this.context=context;
        this.city=city;
    }

    public void setBitmap_BG(Context context, Bitmap bit_map){
        this.background = new BitmapDrawable(context.getResources(), bit_map);
    }
    public void setBitmap_Gio(Context context, Bitmap bit_map){
        this.kim_gio = new BitmapDrawable(context.getResources(), bit_map);
    }
    public void setBitmap_Phut(Context context, Bitmap bit_map){
        this.kim_phut = new BitmapDrawable(context.getResources(), bit_map);
    }
    public void setBitmap_Giay(Context context, Bitmap bit_map){
        this.kim_giay = new BitmapDrawable(context.getResources(), bit_map);
    }

    public void init(){
        sizeClock = 400;
        float angle;
        bitmap = Bitmap.createBitmap(sizeClock, sizeClock, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // Only the hour hand is checked. If it is unset, all four drawables, including any
        // background already set, are replaced by bundled resources.
        if(kim_gio == null){
            background = context.getResources().getDrawable(R.drawable.widget_clock_style_bg, null);
            kim_gio = context.getResources().getDrawable(R.drawable.widget_kim_gio, null);
            kim_phut = context.getResources().getDrawable(R.drawable.widget_kim_phut, null);
            kim_giay = context.getResources().getDrawable(R.drawable.widget_kim_giay, null);
        }

        if(background == null){
            background = context.getResources().getDrawable(R.drawable.transparent, null);
        }

        background.setBounds(0, 0, sizeClock, sizeClock);
        background.draw(canvas);

        updateTime();
        float hour = calendar.get(Calendar.HOUR);
        float minute = calendar.get(Calendar.MINUTE);
        float second = calendar.get(Calendar.SECOND);

        // Calendar.HOUR runs from 0 to 11, so 12 o'clock is 0 degrees. At 3:30:15, hourAngle = 90
        // + 15 = 105, minutesAngle = 180 and secondsAngle = 90; the hour hand ignores seconds.
        float hourAngle = (hour * 360) / 12 + 30 * minute / 60;
        float minutesAngle = (minute * 360) / 60;
        float secondsAngle = (second * 360) / 60;

        angle = hourAngle;
        canvas.rotate(angle, sizeClock/2, sizeClock/2);
        kim_gio.setBounds(0, 0, sizeClock, sizeClock);
        kim_gio.draw(canvas);

        // Canvas rotations add up, so each step rotates by the difference from the last. In the
        // 3:30:15 case that is 105, then +75 to reach 180, then -90 to reach 90, giving each hand
        // its absolute angle.
        angle = minutesAngle - hourAngle;
        canvas.rotate(angle, sizeClock/2, sizeClock/2);
        kim_phut.setBounds(0, 0, sizeClock, sizeClock);
        kim_phut.draw(canvas);

        angle = secondsAngle - minutesAngle;
        canvas.rotate(angle, sizeClock/2, sizeClock/2);
        kim_giay.setBounds(0, 0, sizeClock, sizeClock);
        kim_giay.draw(canvas);
    }

    private void updateTime(){
        if(city==null){
            calendar = Calendar.getInstance();
        }else{
            calendar = Calendar.getInstance(TimeZone.getTimeZone(city));
        }
        getTimeChenhLech();
    }
    /**
     * Returns {day, hours, minutes}. Day is -1 when the city's date is earlier than the device
     * date, 1 when it is later and 0 when they match, compared year, then month, then day on
     * yyyy-MM-dd strings. A null city returns all zeros.
     */
    public int[] getTimeChenhLech() {
        if (city == null) {
            return new int[]{0, 0, 0};
        }
        TimeZone timeZone = TimeZone.getDefault();
        Calendar cal1 = Calendar.getInstance(timeZone);
        TimeZone timeZone2 = TimeZone.getTimeZone(city);
        Calendar cal2 = Calendar.getInstance(timeZone2);

        //-1 Neu Ngay Du Lieu Nho Hon Ngay Dang Dung
        // 1 Neu Ngay Du Lieu Lon Hon Ngay Dang Dung
        // 0 Hai Ngay Bang Nhau
        int checkDay = 0;
        // sdf starts in the default zone, so date1 is the device date. The zone is switched before
        // date2, so each string is the calendar date in its own zone at nearly the same instant.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = sdf.format(cal1.getTime());
        sdf.setTimeZone(timeZone2);
        String date2 = sdf.format(cal2.getTime());
        if(!date1.equals(date2)){
            if(Integer.parseInt(date1.substring(0,4))>Integer.parseInt(date2.substring(0,4))){
                checkDay = -1;
            }else if(Integer.parseInt(date1.substring(0,4))==Integer.parseInt(date2.substring(0,4))) {
                if (Integer.parseInt(date1.substring(5, 7)) > Integer.parseInt(date2.substring(5, 7))) {
                    checkDay = -1;
                } else if (Integer.parseInt(date1.substring(5, 7)) == Integer.parseInt(date2.substring(5, 7))) {
                    if (Integer.parseInt(date1.substring(8)) > Integer.parseInt(date2.substring(8))) {
                        checkDay = -1;
                    }else{
                        checkDay = 1;
                    }
                }else{
                    checkDay = 1;
                }
            }else{
                checkDay = 1;
            }
        }

        // Offsets at the current instant include any daylight saving in effect in either zone.
        int offset1 = timeZone.getOffset(cal1.getTimeInMillis());
        int offset2 = timeZone2.getOffset(cal1.getTimeInMillis());
        // Example: device at UTC+7 and city at UTC+5:30 give -5,400,000 ms. Integer division
        // truncates this to -1 hour, and minutes = |-1,800,000| / 60,000 = 30, so only the hour
        // carries the sign.
        long chenhlech = offset2 - offset1;
        int hour = (int) (chenhlech / (1000 * 60 * 60));
        int minutes = (int) (Math.abs(chenhlech % (1000 * 60 * 60)) / (1000 * 60));
        int[] output = new int[3];
        output[0] = checkDay;
        output[1] = hour;
        output[2] = minutes;
        return output;
    }

    public Bitmap getBitmap(){
        return bitmap;
    }

}
