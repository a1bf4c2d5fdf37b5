/*
 * Callback with two no-argument hooks, one for success and one for failure.
 */
package com.example.ithemepack.util;

public interface ResultListener {

    void onResult();
    void onError();

}
