/*
 * Daily temperature values stored as floats; each getter truncates toward zero, so 21.9 gives 21
 * and -3.7 gives -3.
 */
package com.example.ithemepack.model.weather;

public class Temp {
   private float day;
   private float max;
   private float min;

   public int getDay() {
      return (int)this.day;
   }

   public int getMax() {
      return (int)this.max;
   }

   public int getMin() {
      return (int)this.min;
   }

   public void setDay(float day) {
      this.day = day;
   }
}
