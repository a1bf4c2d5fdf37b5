package com.example.ithemepack.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The three list replies HomeActivity loads (themes, icon packs, widgets), observed by the tab
 * fragments. Each starts without a value.
 */
public class HomeViewModel extends ViewModel {

    private final MutableLiveData<String> mText = new MutableLiveData<>();
    private final MutableLiveData<String> mTextIconpack = new MutableLiveData<>();
    private final MutableLiveData<String> mTextWidget = new MutableLiveData<>();

    public LiveData<String> getText() {
        return mText;
    }

    public void setText(String text) {
        mText.setValue(text);
    }

    public LiveData<String> getmTextIconpack() {
        return mTextIconpack;
    }

    public void setTextIconpack(String text) {
        mTextIconpack.setValue(text);
    }

    public LiveData<String> getmTextWidget() {
        return mTextWidget;
    }

    public void setTextWidget(String text) {
        mTextWidget.setValue(text);
    }
}
