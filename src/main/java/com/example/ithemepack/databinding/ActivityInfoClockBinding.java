/*
 * Binds the views of the activity_info_clock layout to typed fields in one pass. inflate builds
 * the view tree from the layout and passes its root to bind, which fetches 26 required descendants
 * by id and stores them, with the root, in a new instance. The descendants include four parallel
 * clock groups numbered 0 to 3, each with one image and four text views (ampm, city, day, time),
 * plus shared views such as btnHome, progressBar and rootAdBanner. A missing view aborts the whole
 * bind with a NullPointerException naming the first one absent, so no partly filled binding is
 * ever returned.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class ActivityInfoClockBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which must be a RelativeLayout; every public field below refers to
   * one of its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id btn_home, the same id the calendar binding uses for its own btnHome.
   */
  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView imageView;

  /**
   * First of four clock groups; groups 1, 2 and 3 below repeat the same five fields in the same
   * order, matching ids info_clock_N_img and info_clock_N_txt_ampm, _city, _day and _time.
   */
  @NonNull
  public final ImageView infoClock0Img;

  @NonNull
  public final TextView infoClock0TxtAmpm;

  @NonNull
  public final TextView infoClock0TxtCity;

  @NonNull
  public final TextView infoClock0TxtDay;

  @NonNull
  public final TextView infoClock0TxtTime;

  @NonNull
  public final ImageView infoClock1Img;

  @NonNull
  public final TextView infoClock1TxtAmpm;

  @NonNull
  public final TextView infoClock1TxtCity;

  @NonNull
  public final TextView infoClock1TxtDay;

  @NonNull
  public final TextView infoClock1TxtTime;

  @NonNull
  public final ImageView infoClock2Img;

  @NonNull
  public final TextView infoClock2TxtAmpm;

  @NonNull
  public final TextView infoClock2TxtCity;

  @NonNull
  public final TextView infoClock2TxtDay;

  @NonNull
  public final TextView infoClock2TxtTime;

  @NonNull
  public final ImageView infoClock3Img;

  @NonNull
  public final TextView infoClock3TxtAmpm;

  @NonNull
  public final TextView infoClock3TxtCity;

  @NonNull
  public final TextView infoClock3TxtDay;

  @NonNull
  public final TextView infoClock3TxtTime;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootAdBanner;

  /**
   * Bound from id txt_time, which is separate from the four per-group infoClockNTxtTime views.
   */
  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the parameter order must match the constructor call at the end of bind.
   */
  private ActivityInfoClockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnHome,
      @NonNull ImageView imageView, @NonNull ImageView infoClock0Img,
      @NonNull TextView infoClock0TxtAmpm, @NonNull TextView infoClock0TxtCity,
      @NonNull TextView infoClock0TxtDay, @NonNull TextView infoClock0TxtTime,
      @NonNull ImageView infoClock1Img, @NonNull TextView infoClock1TxtAmpm,
      @NonNull TextView infoClock1TxtCity, @NonNull TextView infoClock1TxtDay,
      @NonNull TextView infoClock1TxtTime, @NonNull ImageView infoClock2Img,
      @NonNull TextView infoClock2TxtAmpm, @NonNull TextView infoClock2TxtCity,
      @NonNull TextView infoClock2TxtDay, @NonNull TextView infoClock2TxtTime,
      @NonNull ImageView infoClock3Img, @NonNull TextView infoClock3TxtAmpm,
      @NonNull TextView infoClock3TxtCity, @NonNull TextView infoClock3TxtDay,
      @NonNull TextView infoClock3TxtTime, @NonNull RelativeLayout layoutContent,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rootAdBanner,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.imageView = imageView;
    this.infoClock0Img = infoClock0Img;
    this.infoClock0TxtAmpm = infoClock0TxtAmpm;
    this.infoClock0TxtCity = infoClock0TxtCity;
    this.infoClock0TxtDay = infoClock0TxtDay;
    this.infoClock0TxtTime = infoClock0TxtTime;
    this.infoClock1Img = infoClock1Img;
    this.infoClock1TxtAmpm = infoClock1TxtAmpm;
    this.infoClock1TxtCity = infoClock1TxtCity;
    this.infoClock1TxtDay = infoClock1TxtDay;
    this.infoClock1TxtTime = infoClock1TxtTime;
    this.infoClock2Img = infoClock2Img;
    this.infoClock2TxtAmpm = infoClock2TxtAmpm;
    this.infoClock2TxtCity = infoClock2TxtCity;
    this.infoClock2TxtDay = infoClock2TxtDay;
    this.infoClock2TxtTime = infoClock2TxtTime;
    this.infoClock3Img = infoClock3Img;
    this.infoClock3TxtAmpm = infoClock3TxtAmpm;
    this.infoClock3TxtCity = infoClock3TxtCity;
    this.infoClock3TxtDay = infoClock3TxtDay;
    this.infoClock3TxtTime = infoClock3TxtTime;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.rootAdBanner = rootAdBanner;
    this.txtTime = txtTime;
  }

  /**
   * Returns RelativeLayout, narrowing the View type declared by ViewBinding, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a detached tree: with no parent, the root gets no layout params from a parent
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than the parent, so bind
    // always gets the layout's own top view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_info_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even when attachToParent is true, lookups run on the new root rather than the parent, so
    // only views inside this layout are bound.
    return bind(root);
  }

  @NonNull
  public static ActivityInfoClockBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups run in field order, so when several ids are missing the error names the earliest one
    // in this sequence, checking btn_home before imageView and so on.
    missingId: {
      id = R.id.btn_home;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Each findChildViewById searches the root's descendants, and the result is assigned to the
      // declared view type; an id found on a view of another type fails with ClassCastException
      // rather than the missing-view error.
      id = R.id.info_clock_0_img;
      ImageView infoClock0Img = ViewBindings.findChildViewById(rootView, id);
      if (infoClock0Img == null) {
        break missingId;
      }

      id = R.id.info_clock_0_txt_ampm;
      TextView infoClock0TxtAmpm = ViewBindings.findChildViewById(rootView, id);
      if (infoClock0TxtAmpm == null) {
        break missingId;
      }

      id = R.id.info_clock_0_txt_city;
      TextView infoClock0TxtCity = ViewBindings.findChildViewById(rootView, id);
      if (infoClock0TxtCity == null) {
        break missingId;
      }

      id = R.id.info_clock_0_txt_day;
      TextView infoClock0TxtDay = ViewBindings.findChildViewById(rootView, id);
      if (infoClock0TxtDay == null) {
        break missingId;
      }

      id = R.id.info_clock_0_txt_time;
      TextView infoClock0TxtTime = ViewBindings.findChildViewById(rootView, id);
      if (infoClock0TxtTime == null) {
        break missingId;
      }

      id = R.id.info_clock_1_img;
      ImageView infoClock1Img = ViewBindings.findChildViewById(rootView, id);
      if (infoClock1Img == null) {
        break missingId;
      }

      id = R.id.info_clock_1_txt_ampm;
      TextView infoClock1TxtAmpm = ViewBindings.findChildViewById(rootView, id);
      if (infoClock1TxtAmpm == null) {
        break missingId;
      }

      id = R.id.info_clock_1_txt_city;
      TextView infoClock1TxtCity = ViewBindings.findChildViewById(rootView, id);
      if (infoClock1TxtCity == null) {
        break missingId;
      }

      id = R.id.info_clock_1_txt_day;
      TextView infoClock1TxtDay = ViewBindings.findChildViewById(rootView, id);
      if (infoClock1TxtDay == null) {
        break missingId;
      }

      id = R.id.info_clock_1_txt_time;
      TextView infoClock1TxtTime = ViewBindings.findChildViewById(rootView, id);
      if (infoClock1TxtTime == null) {
        break missingId;
      }

      id = R.id.info_clock_2_img;
      ImageView infoClock2Img = ViewBindings.findChildViewById(rootView, id);
      if (infoClock2Img == null) {
        break missingId;
      }

      id = R.id.info_clock_2_txt_ampm;
      TextView infoClock2TxtAmpm = ViewBindings.findChildViewById(rootView, id);
      if (infoClock2TxtAmpm == null) {
        break missingId;
      }

      id = R.id.info_clock_2_txt_city;
      TextView infoClock2TxtCity = ViewBindings.findChildViewById(rootView, id);
      if (infoClock2TxtCity == null) {
        break missingId;
      }

      id = R.id.info_clock_2_txt_day;
      TextView infoClock2TxtDay = ViewBindings.findChildViewById(rootView, id);
      if (infoClock2TxtDay == null) {
        break missingId;
      }

      id = R.id.info_clock_2_txt_time;
      TextView infoClock2TxtTime = ViewBindings.findChildViewById(rootView, id);
      if (infoClock2TxtTime == null) {
        break missingId;
      }

      id = R.id.info_clock_3_img;
      ImageView infoClock3Img = ViewBindings.findChildViewById(rootView, id);
      if (infoClock3Img == null) {
        break missingId;
      }

      id = R.id.info_clock_3_txt_ampm;
      TextView infoClock3TxtAmpm = ViewBindings.findChildViewById(rootView, id);
      if (infoClock3TxtAmpm == null) {
        break missingId;
      }

      id = R.id.info_clock_3_txt_city;
      TextView infoClock3TxtCity = ViewBindings.findChildViewById(rootView, id);
      if (infoClock3TxtCity == null) {
        break missingId;
      }

      id = R.id.info_clock_3_txt_day;
      TextView infoClock3TxtDay = ViewBindings.findChildViewById(rootView, id);
      if (infoClock3TxtDay == null) {
        break missingId;
      }

      id = R.id.info_clock_3_txt_time;
      TextView infoClock3TxtTime = ViewBindings.findChildViewById(rootView, id);
      if (infoClock3TxtTime == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null, which is what the constructor's
      // @NonNull fields rely on.
      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInfoClockBinding((RelativeLayout) rootView, btnHome, imageView,
          infoClock0Img, infoClock0TxtAmpm, infoClock0TxtCity, infoClock0TxtDay, infoClock0TxtTime,
          infoClock1Img, infoClock1TxtAmpm, infoClock1TxtCity, infoClock1TxtDay, infoClock1TxtTime,
          infoClock2Img, infoClock2TxtAmpm, infoClock2TxtCity, infoClock2TxtDay, infoClock2TxtTime,
          infoClock3Img, infoClock3TxtAmpm, infoClock3TxtCity, infoClock3TxtDay, infoClock3TxtTime,
          layoutContent, progressBar, rootAdBanner, txtTime);
    }
    // This point is reached only after a break, so id holds the failing lookup's id;
    // getResourceName turns it into package:type/entry form, for example
    // "com.example.ithemepack:id/progressBar" when progressBar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
