/*
 * Holds a native ad row and finds its template view by trying the medium, then the small, then the
 * banner id, keeping the first match. This lets one holder serve all three ad layouts, and
 * nativeAdsView stays null if none of the ids are present.
 */
package com.example.ithemepack.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public TemplateView nativeAdsView;
    public AdViewHolder(View view) {
        super(view);
        try {
            nativeAdsView = view.findViewById(R.id.nativeTemplateView_medium);
        }catch (Exception ignored){

        }
        try {
            if(nativeAdsView==null)
            nativeAdsView = view.findViewById(R.id.nativeTemplateView_small);
        }catch (Exception ignored){

        }
        try {
            if(nativeAdsView==null)
            nativeAdsView = view.findViewById(R.id.nativeTemplateView_banner);
        }catch (Exception ignored){

        }

    }
}
