/*
 * Pairs an app widget id with a URL, a config string and an optional package name. Every field
 * except config has a setter, so config can be set only through a constructor.
 */
package com.example.ithemepack.model;

public class WidgetModel {
    int appWidgetId;
    String url;
    String config;
    String packageName;

    /**
     * Leaves packageName null; the no-argument constructor leaves every field unset, with
     * appWidgetId 0.
     */
    public WidgetModel(int appWidgetId, String url,String config) {
        this.appWidgetId = appWidgetId;
        this.url = url;
        this.config = config;
    }
    public WidgetModel(int appWidgetId, String url,String config,String packageName) {
        this.appWidgetId = appWidgetId;
        this.url = url;
        this.config = config;
        this.packageName = packageName;
    }

    public WidgetModel() {
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public String getUrl() {
        return url;
    }

    public String getConfig() {
        return config;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
