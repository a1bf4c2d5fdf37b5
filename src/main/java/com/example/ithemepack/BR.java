/*
 * Holds a single public integer constant, _all, set to zero.
 */
package com.example.ithemepack;

public class BR {
    public static final int _all = 0;
}
