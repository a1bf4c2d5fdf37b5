package com.example.ithemepack.model;

/**
 * One battery-charging category as the battery tab lists it.
 */
public class ObjectCategoryBattery {
    BatteryCategory category;

    public BatteryCategory getCategory() {
        return category;
    }

    public void setCategory(BatteryCategory category) {
        this.category = category;
    }
}
