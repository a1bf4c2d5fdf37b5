/*
 * Empty hooks that home tab fragments override, so callers can trigger loading, tab, item and
 * animation actions on any of them.
 */
package com.example.ithemepack.ui.home;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public void loadDataServer() {
    }

    public void loadDataToView() {

    }

    public void autoOpenTab(int tab){

    }

    public void autoClickItem(String code){

    }

    public void stopAnim(){

    }

    public void runAnim(){

    }
}
