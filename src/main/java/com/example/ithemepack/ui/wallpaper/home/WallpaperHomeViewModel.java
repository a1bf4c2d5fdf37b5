/*
 * Holds a fixed string in LiveData for observers of getText; the constructor sets it once and
 * nothing here changes it.
 */
package com.example.ithemepack.ui.wallpaper.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WallpaperHomeViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public WallpaperHomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
