/*
 * Renders a digital clock home-screen widget for each placed instance: it matches the widget id to
 * a stored theme, draws hour, minute and date text over a theme background into one bitmap, blinks
 * a seconds dot, cycles a live background image, and pushes the result as RemoteViews. onUpdate
 * binds a newly placed id to the pending theme in SharedPrefs, and onDeleted removes entries for
 * deleted ids. Static maps hold bitmaps and configs between draws. Images arrive through
 * asynchronous Glide callbacks that only fill those maps, so a newly loaded image can appear as
 * late as the next redraw.
 */
package com.example.ithemepack.widget.clockdigital;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.model.ConfigWidget;
import com.example.ithemepack.model.ConfigWidgetLive;
import com.example.ithemepack.model.MinutesBitmap;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.receive.NetworkChangeReceiver;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.WidgetSizeProvider;
import com.iambedant.text.OutlineTextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ClockDigitalWidget22_1 extends AppWidgetProvider {

	/**
	 * Clock background bitmap per theme code, filled by a Glide callback; a null entry is written
	 * when no usable bitmap was there at draw time.
	 */
	private static HashMap<String, Bitmap> mapClockBG;
	/**
	 * Per widget id, the index of the live background image that the next draw will show.
	 */
	private static HashMap<Integer, Integer> mapIndexBG;
	/**
	 * Per theme code, a map from live background image URL to its loaded bitmap.
	 */
	private static HashMap<String, HashMap<String, Bitmap>> mapLiveBG;
	/**
	 * Parsed config per theme code; a failure while styling stores null, so the next rebuild reads
	 * the config again.
	 */
	private static HashMap<String, ConfigWidget> mapConfigWidgetXml;
	/**
	 * Per widget id, the rendered text bitmap and the minute it was drawn for; it is reused until
	 * the minute changes.
	 */
	private static HashMap<Integer, MinutesBitmap> mapMinutesBitmap;
	/**
	 * Rendered seconds-dot bitmap per theme code.
	 */
	private static HashMap<String, Bitmap> mapClockDotSec;

	/**
	 * Only the first id in the batch is bound to a theme, and any exception here is swallowed, so
	 * the redraw at the end still runs.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		App.self().addIdWidget(appWidgetIds);

		try {
			int _appWidgetId = appWidgetIds[0];

            ThemeWidget addWidgetClockDigital = SharedPrefs.getInstance().getAddWidgetClockDigital();
            List<ThemeWidget> listWidgetClockDigital = SharedPrefs.getInstance().getListWidgetClockDigital();

            // A stored id is a widget already placed: it keeps its entry, and the pending theme
            // waits for a new id.
            if (addWidgetClockDigital != null && listWidgetClockDigital != null && listWidgetClockDigital.size() > 0) {
                for (int i = 0; i < listWidgetClockDigital.size(); i++) {
                    if (listWidgetClockDigital.get(i).getAppWidgetId() == _appWidgetId) {
                        addWidgetClockDigital = null;
                        break;
                    }
                }
            }
            if (addWidgetClockDigital == null) {
                // a widget already stored for this id is kept as it is; otherwise a default one is added
                boolean exists = false;
                for (int i = 0; i < listWidgetClockDigital.size(); i++) {
                    if (listWidgetClockDigital.get(i).getAppWidgetId() == _appWidgetId) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    addWidgetClockDigital = new ThemeWidget();
                    addWidgetClockDigital.setCode("901150");
                    addWidgetClockDigital.setSize("2x2");
                }
            }
            // Appending the theme and clearing the pending slot together means one pending theme
            // is taken by one id. Example: the pending theme is set, the list holds ids 5 and 7,
            // and onUpdate arrives for id 9; the theme gets id 9, is appended, and the pending
            // slot becomes null.
            if (addWidgetClockDigital != null && !TextUtils.isEmpty(addWidgetClockDigital.getCode())) {
                addWidgetClockDigital.setAppWidgetId(_appWidgetId);
                listWidgetClockDigital.add(addWidgetClockDigital);

                SharedPrefs.getInstance().setListWidgetClockDigital(listWidgetClockDigital);
                SharedPrefs.getInstance().setAddWidgetClockDigital(null);
            }

		} catch (Exception e) { e.printStackTrace();}

        // The cache file is named by the md5 of the config string held in prefs.
        String configXml = SharedPrefs.getInstance().get("config", String.class);
        String configInCache = Utils.getCacheFile(context, Utils.md5(configXml));
        // The config is fetched only when prefs hold a config string and no cached copy that
        // starts with "{". The callback redraws once the fetch completes. The redraw below runs
        // right away either way, using whatever is cached.
        if (!TextUtils.isEmpty(configXml) && (TextUtils.isEmpty(configInCache) || !configInCache.startsWith("{"))) {
            Utils.loadConfigServer(context, configXml, new DoneListener() {
                @Override
                public void onResult() {
                    redrawWidgets(context);
                }
            });
        }

		redrawWidgets(context);
	}

	/**
	 * Redraws each placed instance whose id has a stored theme with a non-empty code; ids with no
	 * entry are skipped, and an exception in one draw is swallowed so the other ids are still
	 * drawn.
	 */
	public static void redrawWidgets(Context context) {

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		ComponentName thisWidget = new ComponentName(context, ClockDigitalWidget22_1.class);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

		if (appWidgetIds != null && appWidgetIds.length > 0) {

			NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
            List<ThemeWidget> listWidgetClockDigital = SharedPrefs.getInstance().getListWidgetClockDigital();


			for (int appWidgetId : appWidgetIds) {

				ThemeWidget themeWidget = null;
                for (int i = 0; i < listWidgetClockDigital.size(); i++) {
                    if (listWidgetClockDigital.get(i).getAppWidgetId() == appWidgetId) {
                        themeWidget = listWidgetClockDigital.get(i);
                        break;
                    }
                }

                if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {

					try {
						drawWidget(context, appWidgetId, themeWidget);
					} catch (Exception e) {
						// nothing
					}
				}
			}
		}
	}

	/**
	 * Same lookup as redrawWidgets, but each call draws only the ids that match one parity.
	 */
	public static void redrawWidgetsLive(Context context) {

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		ComponentName thisWidget = new ComponentName(context, ClockDigitalWidget22_1.class);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

		if (appWidgetIds != null && appWidgetIds.length > 0) {

			NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());

            List<ThemeWidget> listWidgetClockDigital = SharedPrefs.getInstance().getListWidgetClockDigital();

			for (int appWidgetId : appWidgetIds) {

				ThemeWidget themeWidget = null;
                for (int i = 0; i < listWidgetClockDigital.size(); i++) {
                    if (listWidgetClockDigital.get(i).getAppWidgetId() == appWidgetId) {
                        themeWidget = listWidgetClockDigital.get(i);
                        break;
                    }
                }

                if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {

					// An id is drawn when its parity matches App.counterScheduleWidgetLive.
					// Example: with the counter at 3, ids 5 and 7 are drawn and ids 4 and 6 are
					// skipped; a counter that steps by one alternates between the two halves.
					if (appWidgetId % 2 == App.counterScheduleWidgetLive % 2) {

						try {
							drawWidget(context, appWidgetId, themeWidget);
						} catch (Exception e) {
							// nothing
						}
					}
				}
			}
		}
	}

	/**
	 * Builds the full RemoteViews for one widget in three parts: the text bitmap, the seconds dot
	 * and the live background. Each part reads its bitmap from the static caches and starts a
	 * Glide load when it is missing, so a fresh image appears on a later call.
	 */
	private static void drawWidget(Context context, int appWidgetId, final ThemeWidget themeWidget) {

		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		final RemoteViews rw = new RemoteViews(context.getPackageName(), R.layout.widget_clock_digital_22_1_layout);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// widget size
			int[] sizes = new WidgetSizeProvider(context).getWidgetsSize(appWidgetId);
			int widget_width = sizes[0];
			int widget_height = sizes[1];

			// A zero or negative reported size leaves the layout size as the XML defines it.
			if (widget_width > 0 && widget_height > 0) {
				// With ratio 1 this picks the largest square that fits. Example: 300x400 gives
				// real_ratio 1.33, so the width wins and the size is 300x300; 400x300 takes the
				// height and also gives 300x300.
				float ratio = 1.0f;
				float real_ratio = widget_height * 1.0f / widget_width;

				int w1 = widget_width;
				int h1 = (int) (w1 * ratio);

				int h2 = widget_height;
				int w2 = (int) (h2 / ratio);

				if (real_ratio >= 1.0f) {
					widget_width = w1;
					widget_height = h1;
				} else {
					widget_width = w2;
					widget_height = h2;
				}

				rw.setViewLayoutWidth(R.id.widget_clock_all, widget_width, TypedValue.COMPLEX_UNIT_PX);
				rw.setViewLayoutHeight(R.id.widget_clock_all, widget_height, TypedValue.COMPLEX_UNIT_PX);
			}
		}

		//////////////////////////////////////
		// clock text
		if (mapMinutesBitmap == null) {
			mapMinutesBitmap = new HashMap<Integer, MinutesBitmap>();
		}
		// The two-space separators split the string into day name, month name, HH:mm:ss and the
		// am/pm marker; tmp then holds hour, minute and second. Example: "09:05:42" gives minute 5
		// and second 42.
		String strTemp = Utils.getTime(System.currentTimeMillis(), "EEEE  MMMM  HH:mm:ss  aa");
		String[] arr = strTemp.split("  ");
		String[] tmp = arr[2].split(":");
		int minute = Integer.parseInt(tmp[1]);
		int second = Integer.parseInt(tmp[2]);
		MinutesBitmap minutesBitmap = mapMinutesBitmap.get(appWidgetId);

		// The layout is inflated and rendered only when this widget has no cached bitmap or the
		// minute changed, so this work runs about once a minute per widget while the seconds drive
		// only the dot.
		if (minutesBitmap == null || minutesBitmap.minutes != minute) {
			if (minutesBitmap != null) {
				try {
					minutesBitmap.bitmap.recycle();
				} catch (Exception e) {
					// nothing
				}
			}
			// The entry is set to null before the rebuild, so if no background is ready below, the
			// recycled bitmap is never handed to the widget.
			minutesBitmap = null;
			mapMinutesBitmap.put(appWidgetId, minutesBitmap);
			String day = arr[0];
			day = day.substring(0, 1).toUpperCase() + day.substring(1);
			String month = arr[1];
			month = month.substring(0, 1).toUpperCase() + month.substring(1);
			String aa = arr[3].toUpperCase();

			Typeface tf = App.self().getFont_2();
			LayoutInflater inflater = LayoutInflater.from(App.self().getThemedContextWidget());
			View layout = inflater.inflate(R.layout.widget_clock_digital_22_1_text, null);
			((TextView) layout.findViewById(R.id.widget_clock_time_txt_hour)).setTypeface(tf);
			((TextView) layout.findViewById(R.id.widget_clock_time_txt_minute)).setTypeface(tf);
			((TextView) layout.findViewById(R.id.widget_clock_time_txt_date_full)).setTypeface(tf);

			// Formats the full localized date for the app's locale and removes a fixed set of year
			// strings. The trims below strip a trailing comma or period, a trailing "de" and a
			// leading comma that can remain where the year stood.
			String date = DateFormat.getDateInstance(DateFormat.FULL, App.self().getLocaleLangage())
					.format(new Date(System.currentTimeMillis())).replace("2028", "").replace("2027", "").replace("2026", "").replace("2025", "").replace("2024", "").trim();

			if (date.endsWith(",") || date.endsWith(".")) {
				date = date.substring(0, date.length() - 1).trim();
			}
			if (date.endsWith("de")) {
				date = date.substring(0, date.length() - 2).trim();
			}
			if (date.startsWith(",")) {
				date = date.substring(1).trim();
			}

			// Capitalizes the first letter, since some locales give a lowercase weekday.
			String thu = date.substring(0, 1).toUpperCase() + date.substring(1);
			((TextView) layout.findViewById(R.id.widget_clock_time_txt_date_full)).setText(thu);
			((TextView) layout.findViewById(R.id.widget_clock_time_txt_hour)).setText(tmp[0]);
			((TextView) layout.findViewById(R.id.widget_clock_time_txt_minute)).setText(tmp[1]);

			if (mapConfigWidgetXml == null) {
				mapConfigWidgetXml = new HashMap<String, ConfigWidget>();
			}
			try {
				// On a cache miss, the config is read from the cache file named by the md5 of the
				// theme's config URL and parsed with Gson. It is kept only when isDataGoodOK
				// passes; otherwise it is parsed again on the next minute's rebuild.
				ConfigWidget configWidget = mapConfigWidgetXml.get(themeWidget.getCode());
				if (configWidget == null) {
					String urlConfig = Utils.getUrlConfigTheme(themeWidget.getCode());
					String name = Utils.md5(urlConfig);
					String config = Utils.getCacheFile(context, name);
					configWidget = App.self().getGson().fromJson(config, ConfigWidget.class);
					if (configWidget != null && configWidget.isDataGoodOK()) {
						mapConfigWidgetXml.put(themeWidget.getCode(), configWidget);
					}
				}

				// Default font_1 in bold. Codes "2", "4" and "5" pick those fonts in bold, and "3"
				// picks font_3 in normal weight; a null config or field throws here and keeps the
				// default.
				Typeface font = App.self().getFont_1();
				boolean isFontBold = true;
				try {
					if (configWidget.clock_digital_22_1_font.equals("2")) font = App.self().getFont_2();
					if (configWidget.clock_digital_22_1_font.equals("3")) {
						font = App.self().getFont_3();
						isFontBold = false;
					}
					if (configWidget.clock_digital_22_1_font.equals("4")) font = App.self().getFont_4();
					if (configWidget.clock_digital_22_1_font.equals("5")) font = App.self().getFont_5();
				} catch (Exception e) { /* nothing*/ }

				// Color.parseColor throws on a null or malformed colour string; the outer catch
				// then stores null for this theme, and the text keeps whatever styling was applied
				// before the failure.
				String outline = configWidget.clock_digital_22_1_txt_outline;
				String gio = configWidget.clock_digital_22_1_txt_gio;
				String phut = configWidget.clock_digital_22_1_txt_phut;
				String ngaythang = configWidget.clock_digital_22_1_txt_ngaythang;

				boolean hasOutline = !TextUtils.isEmpty(outline);

				OutlineTextView gioView = ((OutlineTextView) layout.findViewById(R.id.widget_clock_time_txt_hour));
				OutlineTextView phutView = ((OutlineTextView) layout.findViewById(R.id.widget_clock_time_txt_minute));
				OutlineTextView ngayView = ((OutlineTextView) layout.findViewById(R.id.widget_clock_time_txt_date_full));

				gioView.setTextColor(Color.parseColor(gio));
				phutView.setTextColor(Color.parseColor(phut));
				ngayView.setTextColor(Color.parseColor(ngaythang));

				// The outline is drawn only when a non-empty outline colour is given. Each view
				// gets its own stroke width.
				if (hasOutline) {
					gioView.setStrokeWidth(1.5f);
					phutView.setStrokeWidth(1.8f);
					ngayView.setStrokeWidth(0.8f);

					gioView.setStrokeColor(Color.parseColor(outline));
					phutView.setStrokeColor(Color.parseColor(outline));
					ngayView.setStrokeColor(Color.parseColor(outline));
				}

				if (isFontBold) {
					gioView.setTypeface(font, Typeface.BOLD);
					phutView.setTypeface(font, Typeface.BOLD);
					ngayView.setTypeface(font, Typeface.BOLD);
				} else {
					gioView.setTypeface(font, Typeface.NORMAL);
					phutView.setTypeface(font, Typeface.NORMAL);
					ngayView.setTypeface(font, Typeface.NORMAL);
				}

			} catch (Exception e) {
				mapConfigWidgetXml.put(themeWidget.getCode(), null);
			}

			//////////////////////////////////////
			// clock bg
			if (mapClockBG == null) {
				mapClockBG = new HashMap<String, Bitmap>();
			}
			// The background is requested on each rebuild. The lookup just below may see only the
			// bitmap stored by an earlier request, so on a first draw the text bitmap may not be
			// built.
			String urlBg = "https://themes.example/images/x_themes/" + themeWidget.getCode() + "/widget/clock_digital_22_1/widget_clock_bg" + ".png";
			Glide.with(context).asBitmap().load(urlBg).into(new CustomTarget<Bitmap>() {

				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					mapClockBG.put(themeWidget.getCode(), resource);
				}

				@Override
				public void onLoadCleared(@Nullable Drawable placeholder) { }
			});
			Bitmap bmBg = mapClockBG.get(themeWidget.getCode());

			// The text bitmap is built only when a background exists. Otherwise the null entry in
			// mapMinutesBitmap makes the next draw retry, even within the same minute.
			if (bmBg != null && !bmBg.isRecycled()) {
				((ImageView) layout.findViewById(R.id.widget_clock_time_all_bg)).setImageBitmap(bmBg);

				minutesBitmap = new MinutesBitmap();
				minutesBitmap.minutes = minute;
				minutesBitmap.bitmap = getBitmapFromView(context, layout);

				mapMinutesBitmap.put(appWidgetId, minutesBitmap);
			} else {
				mapClockBG.put(themeWidget.getCode(), null);
				minutesBitmap = null;
			}
		}

		//////////////////////////////////////
		// blinking dot, shown on odd seconds
		if (mapClockDotSec == null) {
			mapClockDotSec = new HashMap<String, Bitmap>();
		}
		// Even seconds hide the dot and odd seconds show it. Example: second 42 is hidden and
		// second 43 is shown.
		if (second % 2 == 0) {
			rw.setViewVisibility(R.id.widget_clock_dot_img, View.INVISIBLE);
		} else {
			rw.setViewVisibility(R.id.widget_clock_dot_img, View.VISIBLE);
			Bitmap bmDotSec = mapClockDotSec.get(themeWidget.getCode());

			// A usable cached dot is set directly. Otherwise a load starts, and its callback
			// renders the image through the dot layout into a cached bitmap that a later
			// odd-second draw will show.
			if (bmDotSec != null && !bmDotSec.isRecycled()) {
				rw.setImageViewBitmap(R.id.widget_clock_dot_img, bmDotSec);
			} else{
				if (bmDotSec != null) {
					try {
						bmDotSec.recycle();
					} catch (Exception e) {
						// nothing
					}
					bmDotSec = null;
					mapClockDotSec.put(themeWidget.getCode(), bmDotSec);
				}
				String url = "https://themes.example/images/x_themes/" + themeWidget.getCode() + "/widget/clock_digital_22_1/widget_clock_dot_sec" + ".png";
				Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {

					@Override
					public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
						// This check keeps two overlapping requests from both rendering; the first
						// callback to finish fills the cache.
						Bitmap bitmap = mapClockDotSec.get(themeWidget.getCode());
						if (bitmap == null || bitmap.isRecycled()) {

							LayoutInflater inflater = LayoutInflater.from(App.self().getThemedContextWidget());
							View layoutDot = inflater.inflate(R.layout.widget_clock_digital_22_1_dot, null);

							ImageView dot = layoutDot.findViewById(R.id.widget_clock_time_txt_dot);
							dot.setImageBitmap(resource);

							bitmap = getBitmapFromView(context, layoutDot);
							mapClockDotSec.put(themeWidget.getCode(), bitmap);

						}
					}

					@Override
					public void onLoadCleared(@Nullable Drawable placeholder) { }
				});
			}
		}

		//////////////////////////////////////
		// widget bg
		if (mapIndexBG == null) {
			mapIndexBG = new HashMap<Integer, Integer>();
		}
		// A widget seen for the first time starts at background index 0.
		if (!mapIndexBG.containsKey(appWidgetId)) {
			mapIndexBG.put(appWidgetId, Integer.valueOf(0));
		}
		int index = mapIndexBG.get(appWidgetId).intValue();
		try {
			index = mapIndexBG.get(appWidgetId).intValue();
		} catch (Exception e) {
			// nothing
		}
		// The URL uses the current index, and the index is then advanced for the next draw whether
		// or not this image is already loaded.
		String _urlBG = "https://themes.example/images/x_themes/" + themeWidget.getCode() + "/widget/clock_digital_22_1/widget_bg_" + index + ".jpg";
		final String urlBG = _urlBG;

		int nextIndex = index + 1;

		// number of live background images for this theme
		if (!App.getMapConfigWidgetLive().containsKey(themeWidget.getCode())) {
			ConfigWidgetLive configWidgetLive = SharedPrefs.getInstance().getConfigWidgetLive(themeWidget.getCode());
			App.getMapConfigWidgetLive().put(themeWidget.getCode(), configWidgetLive);
		}
		// nextIndex wraps to 0 when it reaches the count, when the count is zero or less, or when
		// the config is missing. Example: with a count of 3 the sequence is 0, 1, 2, 0.
		try {
			ConfigWidgetLive configWidgetLive = App.getMapConfigWidgetLive().get(themeWidget.getCode());
			if (configWidgetLive.clock_digital_22_1_full_image > 0) {
				if (nextIndex >= configWidgetLive.clock_digital_22_1_full_image) {
					nextIndex = 0;
				}
			} else {
				nextIndex = 0;
			}
		} catch (Exception e) {
			nextIndex = 0;
		}

		mapIndexBG.put(appWidgetId, Integer.valueOf(nextIndex));

		if (mapLiveBG == null) {
			mapLiveBG = new HashMap<String, HashMap<String, Bitmap>>();
		}
		if (mapLiveBG.get(themeWidget.getCode()) == null) {
			mapLiveBG.put(themeWidget.getCode(), new HashMap<String, Bitmap>());
		}

		Bitmap live = mapLiveBG.get(themeWidget.getCode()).get(urlBG);

		// A cached frame is shown together with its click intent. A missing frame starts a load
		// and leaves the background unset for this draw; because the index still advances, that
		// frame shows the next time the cycle returns to it.
		if (live != null && !live.isRecycled()) {

			Intent intentOpenApp = new Intent(context.getApplicationContext(), SplashActivity.class);
			intentOpenApp.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CLOCK);
			intentOpenApp.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(themeWidget));
			intentOpenApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

			PendingIntent pending = PendingIntent.getActivity(context.getApplicationContext(), appWidgetId, intentOpenApp, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			if (pending != null) {
				rw.setOnClickPendingIntent(R.id.widget_clock_all, pending);
			}

			rw.setImageViewBitmap(R.id.widget_clock_bg, live);

		} else {
			mapLiveBG.get(themeWidget.getCode()).remove(urlBG);

			RequestManager glide = Glide.with(context);
			RequestBuilder<Bitmap> requestBuilder = glide.asBitmap().load(urlBG);
			// Center-crops the image, then rounds its corners with a 50-pixel radius on the loaded
			// bitmap.
			requestBuilder = requestBuilder.transform(new CenterCrop(), new RoundedCorners(50));

			requestBuilder.into(new CustomTarget<Bitmap>() {

				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

					if (mapLiveBG == null) {
						mapLiveBG = new HashMap<String, HashMap<String, Bitmap>>();
					}

					try {
						mapLiveBG.get(themeWidget.getCode()).put(urlBG, resource);
					} catch (Exception e) {
						// nothing
					}
				}

				@Override
				public void onLoadCleared(@Nullable Drawable placeholder) { }
			});
		}

		//////////////////////////////////////
		// widget update
		try {
			// The text bitmap is attached only when one was cached or built for this minute.
			if (minutesBitmap != null && !minutesBitmap.bitmap.isRecycled()) {
				rw.setImageViewBitmap(R.id.widget_clock_text_img, minutesBitmap.bitmap);
			}
		} catch (Exception e) {
			// nothing
		}

		// Tapping opens SplashActivity with the theme as JSON. The widget id as request code gives
		// each widget its own PendingIntent, FLAG_UPDATE_CURRENT refreshes its extras, and
		// FLAG_IMMUTABLE satisfies the flag requirement of newer Android versions.
		Intent intentOpenApp = new Intent(context.getApplicationContext(), SplashActivity.class);
		intentOpenApp.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CLOCK);
		intentOpenApp.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(themeWidget));
		intentOpenApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

		PendingIntent pending = PendingIntent.getActivity(context.getApplicationContext(), appWidgetId, intentOpenApp, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		if (pending != null) {
			rw.setOnClickPendingIntent(R.id.widget_clock_all, pending);
		}

		try {
			// If the update throws, every cache is cleared, so the next draw fetches and renders
			// all images again.
			appWidgetManager.updateAppWidget(appWidgetId, rw);
		} catch (Exception e) {
			mapLiveBG.clear();
			mapIndexBG.clear();
			mapClockBG.clear();
			mapClockDotSec.clear();
			mapMinutesBitmap.clear();
		}
	}

	/**
	 * The display sizes are passed as raw measure specs. These carry no mode bits, which means
	 * UNSPECIFIED, so the view measures to its own content and the ARGB_8888 bitmap has that
	 * content size.
	 */
	private static Bitmap getBitmapFromView(Context context, View view) {
	    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics displaymetrics = new DisplayMetrics();
	    wm.getDefaultDisplay().getMetrics(displaymetrics);
		WindowManager.LayoutParams param = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(param);
		view.measure(displaymetrics.widthPixels, displaymetrics.heightPixels);
		view.layout(0, 0, displaymetrics.widthPixels, displaymetrics.heightPixels);
		view.buildDrawingCache();
		// The caller owns this bitmap; text bitmaps are recycled when replaced or when
		// clearMapMinutesBitmap runs.
		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}

	/**
	 * Recycles each cached text bitmap and empties the map, so every widget rebuilds its text on
	 * its next draw; null entries throw inside the try and are skipped.
	 */
	public static void clearMapMinutesBitmap() {
		if (mapMinutesBitmap != null) {
			for (Integer key: mapMinutesBitmap.keySet()) {
				try {
					mapMinutesBitmap.get(key).bitmap.recycle();
				} catch (Exception e) {
					// nothing
				}
			}
			mapMinutesBitmap.clear();
		}
	}

	/**
	 * super.onReceive dispatches the standard widget callbacks; an APPWIDGET_UPDATE broadcast also
	 * triggers a redraw here.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		AddSuccessActivity.startAfterPin(context, intent);
		String action = intent.getAction();

		if (action != null && action.equals("android.appwidget.action.APPWIDGET_UPDATE")) {
			redrawWidgets(context);
		}
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	/**
	 * Removes every stored entry for each deleted id.
	 */
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		App.self().deleteIdWidget(appWidgetIds);

		if (appWidgetIds.length > 0) {

            List<ThemeWidget> listWidgetClockDigital = SharedPrefs.getInstance().getListWidgetClockDigital();

            for (int id: appWidgetIds) {
                for (int i = 0; i < listWidgetClockDigital.size(); i++) {
                    if (listWidgetClockDigital.get(i).getAppWidgetId() == id) {
                        // Stepping i back keeps the loop on the element that shifted into the
                        // removed slot, so adjacent duplicates for the same id are also removed.
                        listWidgetClockDigital.remove(i);
                        i--;
                    }
                }
            }

            SharedPrefs.getInstance().setListWidgetClockDigital(listWidgetClockDigital);
		}
	}
}
