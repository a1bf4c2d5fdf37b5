/*
 * Shows a success screen in which both the activity's back handler and the back icon pop the
 * fragment back stack.
 */
package com.example.ithemepack.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.FragmentSuccessBinding;
import com.example.ithemepack.util.DoneListener;

public class SuccessFragment extends Fragment {
    FragmentSuccessBinding binding;
    private HomeActivity activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be HomeActivity; any other host throws ClassCastException
        // here.
        activity = (HomeActivity) getActivity();
        binding = FragmentSuccessBinding.inflate(getLayoutInflater());
        activity.setOnBackClick(new DoneListener() {
            @Override
            public void onResult() {
                clickToBack();
            }
        });
        binding.ivBack.setOnClickListener(v -> {
            clickToBack();
        });


        return binding.getRoot();
    }

    /**
     * Pops only while the fragment is attached, so a late click after detaching does nothing.
     */
    private void clickToBack(){
        if (getActivity() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
