/*
 * Gives typed access to the views of the fragment_widget_in_them layout, so callers can reach them
 * without their own findViewById calls. inflate builds the view tree from that layout, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up every required child by
 * resource ID in a fixed order. If all are found, it passes them positionally to the private
 * constructor; at the first one missing, it throws a NullPointerException naming that ID. After
 * that the instance only holds final references, and getRoot returns the top RelativeLayout.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Implements ViewBinding so code that handles bindings in general can ask for the root view
 * through getRoot. Every public field is assigned exactly once, in the private constructor, and an
 * instance only exists once bind has found each of the views.
 */
public final class FragmentWidgetInThemBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot. bind casts the view
   * it receives to RelativeLayout before storing it here. A tree whose root is another class
   * therefore fails with a ClassCastException instead of yielding a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three TemplateView fields are the first IDs bind checks. If app_nativeads_0 is absent, the
   * error names that ID even when views checked later are also missing.
   */
  @NonNull
  public final TemplateView appNativeads0;

  @NonNull
  public final TemplateView appNativeads1;

  @NonNull
  public final TemplateView appNativeads2;

  /**
   * Declared as LinearLayout. bind's lookup takes its type from the local variable it assigns to,
   * so a view with this ID of an unrelated class makes that assignment throw ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomLayoutUnlockTheme;

  /**
   * Typed as TextView, so callers can set its text or click listener directly without casting.
   */
  @NonNull
  public final TextView btnUnlockTheme;

  @NonNull
  public final ImageView calendarAnalog0;

  @NonNull
  public final ImageView calendarNormal0;

  /**
   * The field name mirrors the layout ID cccc exactly, as bind's lookup of R.id.cccc shows. Like
   * every field here, it is non-null for any binding that exists.
   */
  @NonNull
  public final RelativeLayout cccc;

  @NonNull
  public final RelativeLayout ccccccc2;

  @NonNull
  public final RelativeLayout ccccccc5;

  @NonNull
  public final ImageView clockAnalog0;

  @NonNull
  public final ImageView clockAnalog1;

  /**
   * Field names come from IDs by dropping underscores and capitalising the following letter. For
   * example, clock_analog_1_temp in bind becomes clockAnalog1Temp here.
   */
  @NonNull
  public final ImageView clockAnalog1Temp;

  @NonNull
  public final ImageView clockAnalogFoCity22;

  @NonNull
  public final ImageView clockAnalogFoCity42;

  /**
   * clock_digital_22_1 becomes clockDigital221, so the boundary between 22 and 1 is lost in the
   * field name. Check the R.id used in bind to see which ID a field really holds.
   */
  @NonNull
  public final ImageView clockDigital221;

  @NonNull
  public final ImageView clockDigital221Temp;

  @NonNull
  public final ImageView clockDigital222;

  @NonNull
  public final ImageView clockDigital421;

  @NonNull
  public final ImageView icUnlockThemeBottom;

  @NonNull
  public final ImageView imgBatteryLive22;

  @NonNull
  public final ImageView imgBatteryLive42;

  @NonNull
  public final ImageView imgBatteryLiveNumber22;

  @NonNull
  public final ImageView imgBatteryLiveNumber42;

  @NonNull
  public final ImageView imgPhotoLive22;

  @NonNull
  public final ImageView imgPhotoLive42;

  @NonNull
  public final ImageView ivBack;

  /**
   * Container layouts and the image and text views inside them are separate fields. bind finds
   * each one by its own ID anywhere below the root, so moving a view deeper in the hierarchy does
   * not change how it is bound.
   */
  @NonNull
  public final RelativeLayout layoutBatteryLive22;

  @NonNull
  public final RelativeLayout layoutBatteryLive42;

  @NonNull
  public final RelativeLayout layoutClock2;

  @NonNull
  public final RelativeLayout layoutClock2Temp;

  @NonNull
  public final RelativeLayout layoutClockAnalogFoCity22;

  @NonNull
  public final RelativeLayout layoutClockDigital;

  @NonNull
  public final RelativeLayout layoutClockDigital221Temp;

  @NonNull
  public final RelativeLayout layoutClockDigital222;

  @NonNull
  public final RelativeLayout layoutPhotoLive22;

  @NonNull
  public final RelativeLayout layoutPhotoLive42;

  /**
   * LinearLayout, unlike most of the containers here, which are RelativeLayout. Changing its class
   * in the layout means changing the type here, in the constructor and in bind together.
   */
  @NonNull
  public final LinearLayout layoutPriceTheme;

  @NonNull
  public final ImageView mainTopBarIcCoin;

  @NonNull
  public final TextView mainTopBarTxtCoin;

  @NonNull
  public final RelativeLayout mainTopStatusCoin;

  /**
   * A child view with the ID rootAdBanner. It is distinct from rootView, which is the layout's own
   * top view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootAdBanner;

  /**
   * Bound from R.id.title. The lookup searches below the root only, so an ID placed on the root
   * view itself would not be found here.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtBatteryLive22;

  @NonNull
  public final TextView txtBatteryLive42;

  @NonNull
  public final TextView txtCalendarAnalog0;

  @NonNull
  public final TextView txtCalendarNormal0;

  @NonNull
  public final TextView txtClockAnalog0;

  @NonNull
  public final TextView txtClockAnalog1;

  @NonNull
  public final TextView txtClockAnalog1Temp;

  @NonNull
  public final TextView txtClockAnalogFoCity22;

  @NonNull
  public final TextView txtClockAnalogFoCity42;

  @NonNull
  public final TextView txtClockDigital221;

  @NonNull
  public final TextView txtClockDigital221Temp;

  @NonNull
  public final TextView txtClockDigital222;

  @NonNull
  public final TextView txtClockDigital421;

  @NonNull
  public final TextView txtPhotoLive22;

  @NonNull
  public final TextView txtPhotoLive42;

  @NonNull
  public final TextView txtPriceTheme;

  /**
   * The weather text fields and the weather image fields further down are bound independently.
   * Each pair has to be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextView txtWeather22;

  @NonNull
  public final TextView txtWeather42;

  @NonNull
  public final TextView txtWeather44;

  @NonNull
  public final TextView txtWeatherClock42;

  @NonNull
  public final TextView txtWeatherLive421;

  @NonNull
  public final ImageView weather22;

  @NonNull
  public final ImageView weather42;

  @NonNull
  public final ImageView weather44;

  @NonNull
  public final ImageView weatherClock42;

  /**
   * Looked up last in bind. If only this view is missing, the exception is raised after every
   * other lookup has already succeeded.
   */
  @NonNull
  public final ImageView weatherLive421;

  private FragmentWidgetInThemBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView appNativeads0, @NonNull TemplateView appNativeads1,
      @NonNull TemplateView appNativeads2, @NonNull LinearLayout bottomLayoutUnlockTheme,
      @NonNull TextView btnUnlockTheme, @NonNull ImageView calendarAnalog0,
      @NonNull ImageView calendarNormal0, @NonNull RelativeLayout cccc,
      @NonNull RelativeLayout ccccccc2, @NonNull RelativeLayout ccccccc5,
      @NonNull ImageView clockAnalog0, @NonNull ImageView clockAnalog1,
      @NonNull ImageView clockAnalog1Temp, @NonNull ImageView clockAnalogFoCity22,
      @NonNull ImageView clockAnalogFoCity42, @NonNull ImageView clockDigital221,
      @NonNull ImageView clockDigital221Temp, @NonNull ImageView clockDigital222,
      @NonNull ImageView clockDigital421, @NonNull ImageView icUnlockThemeBottom,
      @NonNull ImageView imgBatteryLive22, @NonNull ImageView imgBatteryLive42,
      @NonNull ImageView imgBatteryLiveNumber22, @NonNull ImageView imgBatteryLiveNumber42,
      @NonNull ImageView imgPhotoLive22, @NonNull ImageView imgPhotoLive42,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutBatteryLive22,
      @NonNull RelativeLayout layoutBatteryLive42, @NonNull RelativeLayout layoutClock2,
      @NonNull RelativeLayout layoutClock2Temp, @NonNull RelativeLayout layoutClockAnalogFoCity22,
      @NonNull RelativeLayout layoutClockDigital,
      @NonNull RelativeLayout layoutClockDigital221Temp,
      @NonNull RelativeLayout layoutClockDigital222, @NonNull RelativeLayout layoutPhotoLive22,
      @NonNull RelativeLayout layoutPhotoLive42, @NonNull LinearLayout layoutPriceTheme,
      @NonNull ImageView mainTopBarIcCoin, @NonNull TextView mainTopBarTxtCoin,
      @NonNull RelativeLayout mainTopStatusCoin, @NonNull RelativeLayout rootAdBanner,
      @NonNull TextView title, @NonNull TextView txtBatteryLive22,
      @NonNull TextView txtBatteryLive42, @NonNull TextView txtCalendarAnalog0,
      @NonNull TextView txtCalendarNormal0, @NonNull TextView txtClockAnalog0,
      @NonNull TextView txtClockAnalog1, @NonNull TextView txtClockAnalog1Temp,
      @NonNull TextView txtClockAnalogFoCity22, @NonNull TextView txtClockAnalogFoCity42,
      @NonNull TextView txtClockDigital221, @NonNull TextView txtClockDigital221Temp,
      @NonNull TextView txtClockDigital222, @NonNull TextView txtClockDigital421,
      @NonNull TextView txtPhotoLive22, @NonNull TextView txtPhotoLive42,
      @NonNull TextView txtPriceTheme, @NonNull TextView txtWeather22,
      @NonNull TextView txtWeather42, @NonNull TextView txtWeather44,
      @NonNull TextView txtWeatherClock42, @NonNull TextView txtWeatherLive421,
      @NonNull ImageView weather22, @NonNull ImageView weather42, @NonNull ImageView weather44,
      @NonNull ImageView weatherClock42, @NonNull ImageView weatherLive421) {
    // Assignments follow parameter order, which matches the argument order in bind's return
    // statement. Adding or reordering a view means updating the field, the parameter, this
    // assignment and that call together. Arguments of the same view type would still compile if
    // swapped, binding the wrong view.
    this.rootView = rootView;
    this.appNativeads0 = appNativeads0;
    this.appNativeads1 = appNativeads1;
    this.appNativeads2 = appNativeads2;
    this.bottomLayoutUnlockTheme = bottomLayoutUnlockTheme;
    this.btnUnlockTheme = btnUnlockTheme;
    this.calendarAnalog0 = calendarAnalog0;
    this.calendarNormal0 = calendarNormal0;
    this.cccc = cccc;
    this.ccccccc2 = ccccccc2;
    this.ccccccc5 = ccccccc5;
    this.clockAnalog0 = clockAnalog0;
    this.clockAnalog1 = clockAnalog1;
    this.clockAnalog1Temp = clockAnalog1Temp;
    this.clockAnalogFoCity22 = clockAnalogFoCity22;
    this.clockAnalogFoCity42 = clockAnalogFoCity42;
    this.clockDigital221 = clockDigital221;
    this.clockDigital221Temp = clockDigital221Temp;
    this.clockDigital222 = clockDigital222;
    this.clockDigital421 = clockDigital421;
    this.icUnlockThemeBottom = icUnlockThemeBottom;
    this.imgBatteryLive22 = imgBatteryLive22;
    this.imgBatteryLive42 = imgBatteryLive42;
    this.imgBatteryLiveNumber22 = imgBatteryLiveNumber22;
    this.imgBatteryLiveNumber42 = imgBatteryLiveNumber42;
    this.imgPhotoLive22 = imgPhotoLive22;
    this.imgPhotoLive42 = imgPhotoLive42;
    this.ivBack = ivBack;
    this.layoutBatteryLive22 = layoutBatteryLive22;
    this.layoutBatteryLive42 = layoutBatteryLive42;
    this.layoutClock2 = layoutClock2;
    this.layoutClock2Temp = layoutClock2Temp;
    this.layoutClockAnalogFoCity22 = layoutClockAnalogFoCity22;
    this.layoutClockDigital = layoutClockDigital;
    this.layoutClockDigital221Temp = layoutClockDigital221Temp;
    this.layoutClockDigital222 = layoutClockDigital222;
    this.layoutPhotoLive22 = layoutPhotoLive22;
    this.layoutPhotoLive42 = layoutPhotoLive42;
    this.layoutPriceTheme = layoutPriceTheme;
    this.mainTopBarIcCoin = mainTopBarIcCoin;
    this.mainTopBarTxtCoin = mainTopBarTxtCoin;
    this.mainTopStatusCoin = mainTopStatusCoin;
    this.rootAdBanner = rootAdBanner;
    this.title = title;
    this.txtBatteryLive22 = txtBatteryLive22;
    this.txtBatteryLive42 = txtBatteryLive42;
    this.txtCalendarAnalog0 = txtCalendarAnalog0;
    this.txtCalendarNormal0 = txtCalendarNormal0;
    this.txtClockAnalog0 = txtClockAnalog0;
    this.txtClockAnalog1 = txtClockAnalog1;
    this.txtClockAnalog1Temp = txtClockAnalog1Temp;
    this.txtClockAnalogFoCity22 = txtClockAnalogFoCity22;
    this.txtClockAnalogFoCity42 = txtClockAnalogFoCity42;
    this.txtClockDigital221 = txtClockDigital221;
    this.txtClockDigital221Temp = txtClockDigital221Temp;
    this.txtClockDigital222 = txtClockDigital222;
    this.txtClockDigital421 = txtClockDigital421;
    this.txtPhotoLive22 = txtPhotoLive22;
    this.txtPhotoLive42 = txtPhotoLive42;
    this.txtPriceTheme = txtPriceTheme;
    this.txtWeather22 = txtWeather22;
    this.txtWeather42 = txtWeather42;
    this.txtWeather44 = txtWeather44;
    this.txtWeatherClock42 = txtWeatherClock42;
    this.txtWeatherLive421 = txtWeatherLive421;
    this.weather22 = weather22;
    this.weather42 = weather42;
    this.weather44 = weather44;
    this.weatherClock42 = weatherClock42;
    this.weatherLive421 = weatherLive421;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the layout's root
   * class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received as its root, not a copy.
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent-derived layout parameters
   * and is not attached anywhere. Placing it in a hierarchy is left to the caller.
   */
  @NonNull
  public static FragmentWidgetInThemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which keeps the three-argument path from ever
    // calling addView on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it. When it is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static FragmentWidgetInThemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent. bind needs that root: with true, the parent would come back and the
    // RelativeLayout cast in bind would target the wrong view. Passing parent still lets the
    // inflater create layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_widget_in_them, parent, false);
    // Attaching is done by hand after inflation, which gives the same end result as attachToRoot
    // true while keeping the returned view as the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached; a missing view surfaces here as bind's
    // NullPointerException, after any attach has already happened.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one produced by inflate. Every ID below must resolve under
   * rootView, and rootView itself must be a RelativeLayout, or no binding is returned.
   */
  @NonNull
  public static FragmentWidgetInThemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The labeled block has only one normal exit, the return at its end. Each break jumps past
    // that return to the error path, with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup so that, at a break, it names the view that was not found
      // rather than the last one that was.
      id = R.id.app_nativeads_0;
      // findChildViewById searches the children of rootView and their descendants for the ID. It
      // returns null when nothing matches, which is the case each following null check handles.
      TemplateView appNativeads0 = ViewBindings.findChildViewById(rootView, id);
      if (appNativeads0 == null) {
        break missingId;
      }

      id = R.id.app_nativeads_1;
      TemplateView appNativeads1 = ViewBindings.findChildViewById(rootView, id);
      if (appNativeads1 == null) {
        break missingId;
      }

      id = R.id.app_nativeads_2;
      TemplateView appNativeads2 = ViewBindings.findChildViewById(rootView, id);
      if (appNativeads2 == null) {
        break missingId;
      }

      id = R.id.bottomLayout_Unlock_Theme;
      LinearLayout bottomLayoutUnlockTheme = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutUnlockTheme == null) {
        break missingId;
      }

      id = R.id.btn_Unlock_Theme;
      TextView btnUnlockTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockTheme == null) {
        break missingId;
      }

      id = R.id.calendar_analog_0;
      ImageView calendarAnalog0 = ViewBindings.findChildViewById(rootView, id);
      if (calendarAnalog0 == null) {
        break missingId;
      }

      id = R.id.calendar_normal_0;
      ImageView calendarNormal0 = ViewBindings.findChildViewById(rootView, id);
      if (calendarNormal0 == null) {
        break missingId;
      }

      // Lookup order follows the field order, not the layout's visual order. Only the first
      // missing ID is ever reported, so fixing one may reveal the next.
      id = R.id.cccc;
      RelativeLayout cccc = ViewBindings.findChildViewById(rootView, id);
      if (cccc == null) {
        break missingId;
      }

      id = R.id.ccccccc2;
      RelativeLayout ccccccc2 = ViewBindings.findChildViewById(rootView, id);
      if (ccccccc2 == null) {
        break missingId;
      }

      id = R.id.ccccccc5;
      RelativeLayout ccccccc5 = ViewBindings.findChildViewById(rootView, id);
      if (ccccccc5 == null) {
        break missingId;
      }

      id = R.id.clock_analog_0;
      ImageView clockAnalog0 = ViewBindings.findChildViewById(rootView, id);
      if (clockAnalog0 == null) {
        break missingId;
      }

      id = R.id.clock_analog_1;
      ImageView clockAnalog1 = ViewBindings.findChildViewById(rootView, id);
      if (clockAnalog1 == null) {
        break missingId;
      }

      id = R.id.clock_analog_1_temp;
      ImageView clockAnalog1Temp = ViewBindings.findChildViewById(rootView, id);
      if (clockAnalog1Temp == null) {
        break missingId;
      }

      id = R.id.clock_analog_fo_city_22;
      ImageView clockAnalogFoCity22 = ViewBindings.findChildViewById(rootView, id);
      if (clockAnalogFoCity22 == null) {
        break missingId;
      }

      id = R.id.clock_analog_fo_city_42;
      ImageView clockAnalogFoCity42 = ViewBindings.findChildViewById(rootView, id);
      if (clockAnalogFoCity42 == null) {
        break missingId;
      }

      // Digit groups in IDs such as 22_1 and 22_2 are separate resources. A lookup that finds
      // clock_digital_22_1 says nothing about clock_digital_22_2.
      id = R.id.clock_digital_22_1;
      ImageView clockDigital221 = ViewBindings.findChildViewById(rootView, id);
      if (clockDigital221 == null) {
        break missingId;
      }

      id = R.id.clock_digital_22_1_temp;
      ImageView clockDigital221Temp = ViewBindings.findChildViewById(rootView, id);
      if (clockDigital221Temp == null) {
        break missingId;
      }

      id = R.id.clock_digital_22_2;
      ImageView clockDigital222 = ViewBindings.findChildViewById(rootView, id);
      if (clockDigital222 == null) {
        break missingId;
      }

      id = R.id.clock_digital_42_1;
      ImageView clockDigital421 = ViewBindings.findChildViewById(rootView, id);
      if (clockDigital421 == null) {
        break missingId;
      }

      id = R.id.ic_Unlock_Theme_Bottom;
      ImageView icUnlockThemeBottom = ViewBindings.findChildViewById(rootView, id);
      if (icUnlockThemeBottom == null) {
        break missingId;
      }

      id = R.id.img_battery_live_22;
      ImageView imgBatteryLive22 = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryLive22 == null) {
        break missingId;
      }

      id = R.id.img_battery_live_42;
      ImageView imgBatteryLive42 = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryLive42 == null) {
        break missingId;
      }

      id = R.id.img_battery_live_number_22;
      ImageView imgBatteryLiveNumber22 = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryLiveNumber22 == null) {
        break missingId;
      }

      id = R.id.img_battery_live_number_42;
      ImageView imgBatteryLiveNumber42 = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryLiveNumber42 == null) {
        break missingId;
      }

      id = R.id.img_photo_live_22;
      ImageView imgPhotoLive22 = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoLive22 == null) {
        break missingId;
      }

      id = R.id.img_photo_live_42;
      ImageView imgPhotoLive42 = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoLive42 == null) {
        break missingId;
      }

      // If the layout contains two views with this ID, the search returns the first match it
      // reaches; bind keeps no record of duplicates.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_battery_live_22;
      RelativeLayout layoutBatteryLive22 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryLive22 == null) {
        break missingId;
      }

      id = R.id.layout_battery_live_42;
      RelativeLayout layoutBatteryLive42 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryLive42 == null) {
        break missingId;
      }

      id = R.id.layout_clock_2;
      RelativeLayout layoutClock2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClock2 == null) {
        break missingId;
      }

      id = R.id.layout_clock_2_temp;
      RelativeLayout layoutClock2Temp = ViewBindings.findChildViewById(rootView, id);
      if (layoutClock2Temp == null) {
        break missingId;
      }

      id = R.id.layout_clock_analog_fo_city_22;
      RelativeLayout layoutClockAnalogFoCity22 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClockAnalogFoCity22 == null) {
        break missingId;
      }

      id = R.id.layout_clock_digital;
      RelativeLayout layoutClockDigital = ViewBindings.findChildViewById(rootView, id);
      if (layoutClockDigital == null) {
        break missingId;
      }

      id = R.id.layout_clock_digital_22_1_temp;
      RelativeLayout layoutClockDigital221Temp = ViewBindings.findChildViewById(rootView, id);
      if (layoutClockDigital221Temp == null) {
        break missingId;
      }

      id = R.id.layout_clock_digital_22_2;
      RelativeLayout layoutClockDigital222 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClockDigital222 == null) {
        break missingId;
      }

      id = R.id.layout_photo_live_22;
      RelativeLayout layoutPhotoLive22 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoLive22 == null) {
        break missingId;
      }

      id = R.id.layout_photo_live_42;
      RelativeLayout layoutPhotoLive42 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoLive42 == null) {
        break missingId;
      }

      // Typed as LinearLayout here, matching the field. A mismatch with the layout throws
      // ClassCastException at this assignment rather than a NullPointerException, so it is
      // reported without the missing-ID message.
      id = R.id.layout_price_theme;
      LinearLayout layoutPriceTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceTheme == null) {
        break missingId;
      }

      id = R.id.main_top_bar_ic_coin;
      ImageView mainTopBarIcCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarIcCoin == null) {
        break missingId;
      }

      id = R.id.main_top_bar_txt_coin;
      TextView mainTopBarTxtCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarTxtCoin == null) {
        break missingId;
      }

      id = R.id.main_top_status_coin;
      RelativeLayout mainTopStatusCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopStatusCoin == null) {
        break missingId;
      }

      // Resolved like any other child. Being named like a root, it gets no special handling and
      // must exist below rootView.
      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      // An ID named title is looked up like the others. A view with that ID that is not a TextView
      // fails at the assignment.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_battery_live_22;
      TextView txtBatteryLive22 = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryLive22 == null) {
        break missingId;
      }

      id = R.id.txt_battery_live_42;
      TextView txtBatteryLive42 = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryLive42 == null) {
        break missingId;
      }

      id = R.id.txt_calendar_analog_0;
      TextView txtCalendarAnalog0 = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendarAnalog0 == null) {
        break missingId;
      }

      id = R.id.txt_calendar_normal_0;
      TextView txtCalendarNormal0 = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendarNormal0 == null) {
        break missingId;
      }

      id = R.id.txt_clock_analog_0;
      TextView txtClockAnalog0 = ViewBindings.findChildViewById(rootView, id);
      if (txtClockAnalog0 == null) {
        break missingId;
      }

      id = R.id.txt_clock_analog_1;
      TextView txtClockAnalog1 = ViewBindings.findChildViewById(rootView, id);
      if (txtClockAnalog1 == null) {
        break missingId;
      }

      id = R.id.txt_clock_analog_1_temp;
      TextView txtClockAnalog1Temp = ViewBindings.findChildViewById(rootView, id);
      if (txtClockAnalog1Temp == null) {
        break missingId;
      }

      id = R.id.txt_clock_analog_fo_city_22;
      TextView txtClockAnalogFoCity22 = ViewBindings.findChildViewById(rootView, id);
      if (txtClockAnalogFoCity22 == null) {
        break missingId;
      }

      id = R.id.txt_clock_analog_fo_city_42;
      TextView txtClockAnalogFoCity42 = ViewBindings.findChildViewById(rootView, id);
      if (txtClockAnalogFoCity42 == null) {
        break missingId;
      }

      id = R.id.txt_clock_digital_22_1;
      TextView txtClockDigital221 = ViewBindings.findChildViewById(rootView, id);
      if (txtClockDigital221 == null) {
        break missingId;
      }

      id = R.id.txt_clock_digital_22_1_temp;
      TextView txtClockDigital221Temp = ViewBindings.findChildViewById(rootView, id);
      if (txtClockDigital221Temp == null) {
        break missingId;
      }

      id = R.id.txt_clock_digital_22_2;
      TextView txtClockDigital222 = ViewBindings.findChildViewById(rootView, id);
      if (txtClockDigital222 == null) {
        break missingId;
      }

      id = R.id.txt_clock_digital_42_1;
      TextView txtClockDigital421 = ViewBindings.findChildViewById(rootView, id);
      if (txtClockDigital421 == null) {
        break missingId;
      }

      id = R.id.txt_photo_live_22;
      TextView txtPhotoLive22 = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoLive22 == null) {
        break missingId;
      }

      id = R.id.txt_photo_live_42;
      TextView txtPhotoLive42 = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoLive42 == null) {
        break missingId;
      }

      id = R.id.txt_price_theme;
      TextView txtPriceTheme = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTheme == null) {
        break missingId;
      }

      id = R.id.txt_weather_22;
      TextView txtWeather22 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeather22 == null) {
        break missingId;
      }

      id = R.id.txt_weather_42;
      TextView txtWeather42 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeather42 == null) {
        break missingId;
      }

      id = R.id.txt_weather_44;
      TextView txtWeather44 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeather44 == null) {
        break missingId;
      }

      id = R.id.txt_weather_clock_42;
      TextView txtWeatherClock42 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherClock42 == null) {
        break missingId;
      }

      // txt_weather_live_42_1 maps to txtWeatherLive421, following the same underscore-dropping
      // rule as the clock IDs.
      id = R.id.txt_weather_live_42_1;
      TextView txtWeatherLive421 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherLive421 == null) {
        break missingId;
      }

      id = R.id.weather_22;
      ImageView weather22 = ViewBindings.findChildViewById(rootView, id);
      if (weather22 == null) {
        break missingId;
      }

      id = R.id.weather_42;
      ImageView weather42 = ViewBindings.findChildViewById(rootView, id);
      if (weather42 == null) {
        break missingId;
      }

      id = R.id.weather_44;
      ImageView weather44 = ViewBindings.findChildViewById(rootView, id);
      if (weather44 == null) {
        break missingId;
      }

      id = R.id.weather_clock_42;
      ImageView weatherClock42 = ViewBindings.findChildViewById(rootView, id);
      if (weatherClock42 == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every earlier check passed, so no argument
      // to the constructor can be null.
      id = R.id.weather_live_42_1;
      ImageView weatherLive421 = ViewBindings.findChildViewById(rootView, id);
      if (weatherLive421 == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root's class. Arguments are passed in
      // the constructor's parameter order, so the two lists must stay aligned.
      return new FragmentWidgetInThemBinding((RelativeLayout) rootView, appNativeads0,
          appNativeads1, appNativeads2, bottomLayoutUnlockTheme, btnUnlockTheme, calendarAnalog0,
          calendarNormal0, cccc, ccccccc2, ccccccc5, clockAnalog0, clockAnalog1, clockAnalog1Temp,
          clockAnalogFoCity22, clockAnalogFoCity42, clockDigital221, clockDigital221Temp,
          clockDigital222, clockDigital421, icUnlockThemeBottom, imgBatteryLive22, imgBatteryLive42,
          imgBatteryLiveNumber22, imgBatteryLiveNumber42, imgPhotoLive22, imgPhotoLive42, ivBack,
          layoutBatteryLive22, layoutBatteryLive42, layoutClock2, layoutClock2Temp,
          layoutClockAnalogFoCity22, layoutClockDigital, layoutClockDigital221Temp,
          layoutClockDigital222, layoutPhotoLive22, layoutPhotoLive42, layoutPriceTheme,
          mainTopBarIcCoin, mainTopBarTxtCoin, mainTopStatusCoin, rootAdBanner, title,
          txtBatteryLive22, txtBatteryLive42, txtCalendarAnalog0, txtCalendarNormal0,
          txtClockAnalog0, txtClockAnalog1, txtClockAnalog1Temp, txtClockAnalogFoCity22,
          txtClockAnalogFoCity42, txtClockDigital221, txtClockDigital221Temp, txtClockDigital222,
          txtClockDigital421, txtPhotoLive22, txtPhotoLive42, txtPriceTheme, txtWeather22,
          txtWeather42, txtWeather44, txtWeatherClock42, txtWeatherLive421, weather22, weather42,
          weather44, weatherClock42, weatherLive421);
    }
    // Converts the numeric ID into its full resource name for the message. getResourceName yields
    // the form package:type/entry; for example, a missing btn_Unlock_Theme is reported as
    // com.example.ithemepack:id/btn_Unlock_Theme.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers either get a complete binding or an exception;
    // there is no partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
