/*
 * Hosts the adapter and reports every position as on screen.
 */
package com.example.ithemepack.ui.homemax;

import androidx.fragment.app.Fragment;

public class BatteryHomeMaxFragment extends Fragment {
    public boolean isItemOnScreen(int position) {
        return true;
    }
}
