/*
 * Declares no members, so all behaviour comes from BaseAdsPopupActivity.
 */
package com.example.ithemepack.activity;

import theme.ads.BaseAdsPopupActivity;

public class CustomListControlActivity extends BaseAdsPopupActivity {
}
