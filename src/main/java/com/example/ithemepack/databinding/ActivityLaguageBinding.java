/*
 * Holds typed references to the 27 views that the activity_laguage layout requires, and builds
 * them all in one pass. Callers either use one of the two inflate methods, which both end in bind,
 * or pass an already inflated root straight to bind. bind looks up each required id in a fixed
 * order, stops at the first one it cannot find, and throws with that id's resource name. A binding
 * object therefore exists only when every view was found. Its fields are final from then on, and
 * getRoot returns the RelativeLayout root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * The constructor is private, so instances come only from bind. Adding a view means adding its
 * field, a constructor parameter, the assignment and a matching lookup in bind.
 */
public final class ActivityLaguageBinding implements ViewBinding {
  /**
   * This is the layout's top view, kept private and exposed only through getRoot. bind casts the
   * root to RelativeLayout, so the layout's outer element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind searches for this TemplateView first. A layout without it fails before any other view is
   * checked.
   */
  @NonNull
  public final TemplateView appNativeads;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnOk;

  /**
   * The 11 language CardView fields pair by name with the 11 languageIcCheck ImageView fields:
   * English, France, Germany, Hindi, Indonesia, Malaysia, Portugue, Russia, Span, Thailan and
   * Vietnam.
   */
  @NonNull
  public final CardView languageEnglish;

  @NonNull
  public final CardView languageFrance;

  @NonNull
  public final CardView languageGermany;

  @NonNull
  public final CardView languageHindi;

  @NonNull
  public final ImageView languageIcCheckEnglish;

  @NonNull
  public final ImageView languageIcCheckFrance;

  @NonNull
  public final ImageView languageIcCheckGermany;

  @NonNull
  public final ImageView languageIcCheckHindi;

  @NonNull
  public final ImageView languageIcCheckIndonesia;

  @NonNull
  public final ImageView languageIcCheckMalaysia;

  @NonNull
  public final ImageView languageIcCheckPortugue;

  @NonNull
  public final ImageView languageIcCheckRussia;

  @NonNull
  public final ImageView languageIcCheckSpan;

  @NonNull
  public final ImageView languageIcCheckThailan;

  @NonNull
  public final ImageView languageIcCheckVietnam;

  @NonNull
  public final CardView languageIndonesia;

  @NonNull
  public final CardView languageMalaysia;

  @NonNull
  public final CardView languagePortugue;

  @NonNull
  public final CardView languageRussia;

  @NonNull
  public final CardView languageSpan;

  @NonNull
  public final CardView languageThailan;

  @NonNull
  public final CardView languageVietnam;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Many parameters share a type,
   * so bind must pass them in exactly this order. Swapping two CardViews or two ImageViews still
   * compiles, but each field then points at the other view.
   */
  private ActivityLaguageBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView appNativeads, @NonNull ImageView btnBack, @NonNull TextView btnOk,
      @NonNull CardView languageEnglish, @NonNull CardView languageFrance,
      @NonNull CardView languageGermany, @NonNull CardView languageHindi,
      @NonNull ImageView languageIcCheckEnglish, @NonNull ImageView languageIcCheckFrance,
      @NonNull ImageView languageIcCheckGermany, @NonNull ImageView languageIcCheckHindi,
      @NonNull ImageView languageIcCheckIndonesia, @NonNull ImageView languageIcCheckMalaysia,
      @NonNull ImageView languageIcCheckPortugue, @NonNull ImageView languageIcCheckRussia,
      @NonNull ImageView languageIcCheckSpan, @NonNull ImageView languageIcCheckThailan,
      @NonNull ImageView languageIcCheckVietnam, @NonNull CardView languageIndonesia,
      @NonNull CardView languageMalaysia, @NonNull CardView languagePortugue,
      @NonNull CardView languageRussia, @NonNull CardView languageSpan,
      @NonNull CardView languageThailan, @NonNull CardView languageVietnam,
      @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.appNativeads = appNativeads;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.languageEnglish = languageEnglish;
    this.languageFrance = languageFrance;
    this.languageGermany = languageGermany;
    this.languageHindi = languageHindi;
    this.languageIcCheckEnglish = languageIcCheckEnglish;
    this.languageIcCheckFrance = languageIcCheckFrance;
    this.languageIcCheckGermany = languageIcCheckGermany;
    this.languageIcCheckHindi = languageIcCheckHindi;
    this.languageIcCheckIndonesia = languageIcCheckIndonesia;
    this.languageIcCheckMalaysia = languageIcCheckMalaysia;
    this.languageIcCheckPortugue = languageIcCheckPortugue;
    this.languageIcCheckRussia = languageIcCheckRussia;
    this.languageIcCheckSpan = languageIcCheckSpan;
    this.languageIcCheckThailan = languageIcCheckThailan;
    this.languageIcCheckVietnam = languageIcCheckVietnam;
    this.languageIndonesia = languageIndonesia;
    this.languageMalaysia = languageMalaysia;
    this.languagePortugue = languagePortugue;
    this.languageRussia = languageRussia;
    this.languageSpan = languageSpan;
    this.languageThailan = languageThailan;
    this.languageVietnam = languageVietnam;
    this.progressBar = progressBar;
    this.title = title;
  }

  /**
   * This returns the same RelativeLayout that bind received, so it is the view to place in an
   * activity or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. LayoutInflater then
    // returns the inflated layout root rather than the parent, which is what bind needs. A given
    // parent still supplies the root's layout parameters. Attaching is done separately below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_laguage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLaguageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, and any null breaks out of this block to the throw
    // below; reaching the return means every view was found. Lookups run in the order written, so
    // if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.app_nativeads;
      TemplateView appNativeads = ViewBindings.findChildViewById(rootView, id);
      if (appNativeads == null) {
        break missingId;
      }

      // Example: app_nativeads is found but btn_back is not. id still holds R.id.btn_back when the
      // break fires, so the message names btn_back, and btn_ok and every later view are never
      // searched.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.language_english;
      CardView languageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglish == null) {
        break missingId;
      }

      id = R.id.language_france;
      CardView languageFrance = ViewBindings.findChildViewById(rootView, id);
      if (languageFrance == null) {
        break missingId;
      }

      id = R.id.language_germany;
      CardView languageGermany = ViewBindings.findChildViewById(rootView, id);
      if (languageGermany == null) {
        break missingId;
      }

      id = R.id.language_hindi;
      CardView languageHindi = ViewBindings.findChildViewById(rootView, id);
      if (languageHindi == null) {
        break missingId;
      }

      id = R.id.language_ic_check_english;
      ImageView languageIcCheckEnglish = ViewBindings.findChildViewById(rootView, id);
      if (languageIcCheckEnglish == null) {
        break missingId;
      }

      id = R.id.language_ic_check_france;
      ImageView languageIcCheckFrance = ViewBindings.findChildViewById(rootView, id);
      if (languageIcCheckFrance == null) {
        break missingId;
      }

      id = R.id.language_ic_check_germany;
      ImageView languageIcCheckGermany = ViewBindings.findChildViewById(rootView, id);
      if (languageIcCheckGermany == null) {
        break missingId;
      }

      id = R.id.language_ic_check_hindi;
      ImageView languageIcCheckHindi = ViewBindings.findChildViewById(rootView, id);
      if (languageIcCheckHindi == null) {
        break missingId;
      }

      id = R.id.language_ic_check_indonesia;
      ImageView languageIcCheckIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (languageIcCheckIndonesia == null) {
        break missingId;
      }

      id = R.id.language_ic_check_malaysia;
      ImageView languageIcCheckMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (languageIcCheckMalaysia == null) {
        break missingId;
      }

      id = R.id.language_ic_check_portugue;
      ImageView languageIcCheckPortugue = ViewBindings.findChildViewById(rootView, id);
      if (languageIcCheckPortugue == null) {
        break missingId;
      }

      id = R.id.language_ic_check_russia;
      ImageView languageIcCheckRussia = ViewBindings.findChildViewById(rootView, id);
      if (languageIcCheckRussia == null) {
        break missingId;
      }

      id = R.id.language_ic_check_span;
      ImageView languageIcCheckSpan = ViewBindings.findChildViewById(rootView, id);
      if (languageIcCheckSpan == null) {
        break missingId;
      }

      id = R.id.language_ic_check_thailan;
      ImageView languageIcCheckThailan = ViewBindings.findChildViewById(rootView, id);
      if (languageIcCheckThailan == null) {
        break missingId;
      }

      id = R.id.language_ic_check_vietnam;
      ImageView languageIcCheckVietnam = ViewBindings.findChildViewById(rootView, id);
      if (languageIcCheckVietnam == null) {
        break missingId;
      }

      id = R.id.language_indonesia;
      CardView languageIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (languageIndonesia == null) {
        break missingId;
      }

      id = R.id.language_malaysia;
      CardView languageMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (languageMalaysia == null) {
        break missingId;
      }

      id = R.id.language_portugue;
      CardView languagePortugue = ViewBindings.findChildViewById(rootView, id);
      if (languagePortugue == null) {
        break missingId;
      }

      id = R.id.language_russia;
      CardView languageRussia = ViewBindings.findChildViewById(rootView, id);
      if (languageRussia == null) {
        break missingId;
      }

      id = R.id.language_span;
      CardView languageSpan = ViewBindings.findChildViewById(rootView, id);
      if (languageSpan == null) {
        break missingId;
      }

      id = R.id.language_thailan;
      CardView languageThailan = ViewBindings.findChildViewById(rootView, id);
      if (languageThailan == null) {
        break missingId;
      }

      id = R.id.language_vietnam;
      CardView languageVietnam = ViewBindings.findChildViewById(rootView, id);
      if (languageVietnam == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A root of any other class fails here
      // with ClassCastException, not with the missing-view message.
      return new ActivityLaguageBinding((RelativeLayout) rootView, appNativeads, btnBack, btnOk,
          languageEnglish, languageFrance, languageGermany, languageHindi, languageIcCheckEnglish,
          languageIcCheckFrance, languageIcCheckGermany, languageIcCheckHindi,
          languageIcCheckIndonesia, languageIcCheckMalaysia, languageIcCheckPortugue,
          languageIcCheckRussia, languageIcCheckSpan, languageIcCheckThailan, languageIcCheckVietnam,
          languageIndonesia, languageMalaysia, languagePortugue, languageRussia, languageSpan,
          languageThailan, languageVietnam, progressBar, title);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/btn_back, so the error shows which view the layout lacks. Failure
    // is an exception rather than a null return, so a caller never receives a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
