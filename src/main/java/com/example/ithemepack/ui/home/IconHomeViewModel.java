/*
 * ViewModel holding one LiveData string, set to a fixed placeholder when constructed and exposed
 * only as read-only LiveData through getText.
 */
package com.example.ithemepack.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class IconHomeViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public IconHomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
