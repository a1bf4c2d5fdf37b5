/*
 * Callback interface signalling that an asynchronous step has finished, with no result value.
 */
package com.example.ithemepack.util;

public interface DoneListener {
    void onResult();
}
