package com.example.ithemepack.model;

/**
 * An installed app that the icon pack maps: its launcher class (classOther), the icon's drawable
 * name and the fallback icon background. packageName "XXX" marks an ad row.
 */
public class AppInfo {
    String packageName;
    String classOther;
    String nameIcon;
    String nameApp;
    String urlIconBack;

    public AppInfo(String packageName, String classOther, String nameIcon, String nameApp, String urlIconBack) {
        this.packageName = packageName;
        this.classOther = classOther;
        this.nameIcon = nameIcon;
        this.nameApp = nameApp;
        this.urlIconBack = urlIconBack;
    }

    /**
     * Equal by package name, so an app that appfilter maps under several components is listed
     * once, with the first mapping.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppInfo)) return false;
        AppInfo other = (AppInfo) o;
        return packageName == null ? other.packageName == null : packageName.equals(other.packageName);
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassOther() {
        return classOther;
    }

    public String getNameIcon() {
        return nameIcon;
    }

    public String getNameApp() {
        return nameApp;
    }

    public String getUrlIconBack() {
        return urlIconBack;
    }
}
