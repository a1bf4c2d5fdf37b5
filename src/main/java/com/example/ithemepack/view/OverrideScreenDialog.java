package com.example.ithemepack.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.example.ithemepack.databinding.LayoutOverrideScreenDialogBinding;
import com.example.ithemepack.util.DoneListener;

/**
 * Explains why the battery charging effect needs to draw over other apps. "Allow" closes the
 * dialog and calls the listener, which opens the overlay-permission setting; the close button only
 * closes it.
 */
public class OverrideScreenDialog extends Dialog {

    public OverrideScreenDialog(Activity activity, DoneListener listener) {
        super(activity);
        LayoutOverrideScreenDialogBinding binding = LayoutOverrideScreenDialogBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.dialogBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.dialogBtnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onResult();
            }
        });
    }
}
