/*
 * Renders a home-screen widget with four analog clocks for fixed cities, styled by a theme code
 * that is stored for each widget id in SharedPrefs. onUpdate binds a new id to the pending theme
 * or a default one, may start a server config fetch, and then calls redrawWidgets. redrawWidgets
 * looks up each placed id's theme and calls drawWidget. drawWidget fills one off-screen view from
 * static caches keyed by theme code, snapshots it with getBitmapFromView, and pushes the result
 * through RemoteViews. A cache miss starts a Glide download that only stores its result, so the
 * image appears on a later redraw. onDeleted drops the stored entries of removed ids.
 */
package com.example.ithemepack.widget.clockanalog;

import android.annotation.SuppressLint;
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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.model.CityTimeZone;
import com.example.ithemepack.model.ConfigWidget;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.receive.NetworkChangeReceiver;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.WidgetSizeProvider;
import com.iambedant.text.OutlineTextView;

import java.util.HashMap;
import java.util.List;


public class ClockAnalogFoCityWidget22 extends AppWidgetProvider {

	/**
	 * Static caches keyed by theme code, shared by every widget id that uses that code and kept
	 * for the life of the process. A key mapped to null counts as a miss, just like an absent key.
	 */
	private static HashMap<String, Bitmap> mapClockBG;
	private static HashMap<String, Bitmap> mapClockKimGio;
	private static HashMap<String, Bitmap> mapClockKimPhut;
	private static HashMap<String, Bitmap> mapClockKimGiay;
	private static HashMap<String, Bitmap> mapWidgetBG;
	/**
	 * Inflated clock views, one per theme code, reused across redraws. An entry is reset to null
	 * when its snapshot fails, so the next draw inflates a new view.
	 */
	private static HashMap<String , View> mapViewClock;
	/**
	 * Parsed theme configs. A config is stored only when isDataGoodOK() passes, so a config that
	 * fails the check is read and parsed again on each draw.
	 */
	private static HashMap<String, ConfigWidget> mapConfigWidgetXml;
	
	@SuppressLint("NewApi")
	@Override
	public void onUpdate(final Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds)
	{
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		
		App.self().addIdWidget(appWidgetIds);
		
		try {
			// Only the first id of the batch is bound to a theme here; any other ids rely on
			// entries that already exist.
			int appWidgetId = appWidgetIds[0];
			
			ThemeWidget info = SharedPrefs.getInstance().getAddWidgetClockAnalog();
			
			List<ThemeWidget> tmp = SharedPrefs.getInstance().getListWidgetClockAnalog();

			// A stored id is a widget already placed: it keeps its entry, and the pending theme
			// waits for a new id.
			if (info != null && tmp != null && tmp.size() > 0) {
				for (int i = 0; i < tmp.size(); i++) {
					if (tmp.get(i).getAppWidgetId() == appWidgetId) {
						info = null;
						break;
					}
				}
			}
			if (info == null) {
				// A default theme is only added when this widget id is not stored yet
				boolean found = false;
				for (int i = 0; i < tmp.size(); i++) {
					if (tmp.get(i).getAppWidgetId() == appWidgetId) {
						found = true;
						break;
					}
				}
				if(!found){
					info = new ThemeWidget();
					info.setCode("901150");
					info.setSize("2x2");
				}
			}
			// The binding is saved only when a theme with a code is still left after the checks
			// above. The pending theme is then cleared, so it is used once. Example: a theme is
			// pending and id 7 is not stored, so info keeps that theme, gets id 7, is appended and
			// saved, and the pending slot becomes null.
			if (info != null && !TextUtils.isEmpty(info.getCode())) {
				info.setAppWidgetId(appWidgetId);
				tmp.add(info);
				SharedPrefs.getInstance().setListWidgetClockAnalog(tmp);
				SharedPrefs.getInstance().setAddWidgetClockAnalog(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String json_info_liked_theme = SharedPrefs.getInstance().get(
				"config",
				String.class);
		
		// The cache file is named by the md5 of the stored config string, so a changed config
		// string points to a different, empty cache file and leads to a new fetch.
		String key = Utils.md5(json_info_liked_theme);
				
		String info = Utils.getCacheFile(context, key);

		// The server config is fetched only when a config is stored and its cache file is
		// empty, and a cached value counts only if it starts with "{". The widgets still redraw at
		// once below, and again when the fetch finishes.
		if (!TextUtils.isEmpty(json_info_liked_theme)
				&& (TextUtils.isEmpty(info) || !info.startsWith("{"))
				) {

			Utils.loadConfigServer(context, json_info_liked_theme, new DoneListener() {

				@Override
				public void onResult() {
					
					redrawWidgets(context);

				}
			});
			
		} 

		redrawWidgets(context);
	}
	
	/**
	 * Redraws every placed instance of this provider. It returns early when there are none;
	 * otherwise it registers the network receiver first. Ids with no stored entry, or with an
	 * empty code, are skipped and get no update in this pass.
	 */
	public static void redrawWidgets(Context context) {

		ComponentName demoWidget = new ComponentName(context, ClockAnalogFoCityWidget22.class);
		int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(demoWidget);
				
		if (appWidgetIds != null && appWidgetIds.length > 0) {
			
			NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
		}
		else {
			
			return ;
		}
		
		List<ThemeWidget> tmp = SharedPrefs.getInstance().getListWidgetClockAnalog();
		
		for (int i = 0; i < appWidgetIds.length; i++) {
			
			int appWidgetId = appWidgetIds[i];
			ThemeWidget info = null;
			
			// Linear search. If the same id is stored more than once, the first matching entry is
			// used.
			for (int y = 0; y < tmp.size(); y++) {
				if (tmp.get(y).getAppWidgetId() == appWidgetId) {
					info = tmp.get(y);
					break;
				}
			}
			
			if(info == null || TextUtils.isEmpty(info.getCode())){
				continue;
			}
			
			drawWidget(context, appWidgetId, info);			
		}
	}
	
	/**
	 * Builds the full RemoteViews for one widget id. updateAppWidget runs after the try block, so
	 * the size and the click intent are applied even when drawing throws. Any image missing from
	 * the caches is requested and left out of this pass.
	 */
	@SuppressLint("NewApi")
	private static void drawWidget(Context context, int appWidgetId, ThemeWidget info) {
		
		AppWidgetManager appWidgetManager =  AppWidgetManager.getInstance(context);
		
		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_clock_analog_fo_city_22);
		
		// setViewLayoutWidth and setViewLayoutHeight need API 31; on older versions the size from
		// the layout file is used.
		if (Build.VERSION.SDK_INT >= 31) {
			WidgetSizeProvider appWidgetSizes = new WidgetSizeProvider(
					context);
			int[] size1 = appWidgetSizes.getWidgetsSize(appWidgetId);

			int w_view = size1[0];
			int h_view = size1[1];
			
			// A zero or negative size, for example before the host reports one, leaves the layout
			// size unchanged.
			if(w_view > 0 && h_view > 0){
				// Keep the clock square, using the smaller side
				float w_h_bg_root = h_view * 1.0f / w_view;

				// Example: w=300 and h=200 give a ratio of about 0.67, so the width drops to 200
				// and the clock area is 200x200.
				if (w_h_bg_root >= 1.0f) {
					h_view = (int) (w_view * 1.0f);
				} else {
					w_view = (int) (h_view / 1.0f);
				}
				
				// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so these sizes are taken as pixels.
				updateViews.setViewLayoutWidth(R.id.widget_clock_all,
						w_view, 0);
				updateViews.setViewLayoutHeight(R.id.widget_clock_all,
						h_view, 0);
			}
		}		
		
		Intent intent = new Intent(context.getApplicationContext(),
				SplashActivity.class);
		intent.putExtra(SplashActivity.ACTION_INFO,
				SplashActivity.INFO_CLOCK);
		intent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(info));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

		// Using the widget id as the request code gives each widget its own PendingIntent, and
		// FLAG_UPDATE_CURRENT replaces its extras with this theme's JSON on every draw.
		PendingIntent pendingIntent = PendingIntent.getActivity(
				context.getApplicationContext(), appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

		if (pendingIntent != null)
			updateViews.setOnClickPendingIntent(R.id.widget_clock_all,
					pendingIntent);
		
		try {
			if(mapViewClock == null)
				mapViewClock = new HashMap<>();
			
			if(mapWidgetBG == null)
				mapWidgetBG = new HashMap<>();
			
			if(mapClockBG == null)
				mapClockBG = new HashMap<>();
			
			if(mapClockKimGio == null)
				mapClockKimGio = new HashMap<>();
			
			if(mapClockKimPhut == null)
				mapClockKimPhut = new HashMap<>();
			
			if(mapClockKimGiay == null)
				mapClockKimGiay = new HashMap<>();
			
			// Widgets that share a theme code share this one view; each draw fills it and
			// snapshots it before the next draw starts.
			View view = mapViewClock.get(info.getCode());
			
			if(view == null) {
				LayoutInflater myInflater = LayoutInflater.from(App.self().getThemedContextWidget());
				view = myInflater.inflate(R.layout.widget_clock_analog_fo_city_22_clock, null);
				
				mapViewClock.put(info.getCode(), view);
			}

			Bitmap bitmap_bg = mapWidgetBG.get(info.getCode());
			
			if (bitmap_bg != null
					&& !bitmap_bg.isRecycled()) {
				
				((ImageView) view.findViewById(R.id.widget_clock_bg)).setImageBitmap(bitmap_bg);
			} else {
				// The key is set to null before the download starts. The callback only stores the
				// bitmap, so this draw leaves the background empty and a later redraw shows it. A
				// CustomTarget built with no size loads at the original size.
				mapWidgetBG.put(info.getCode(), null);

				String urlIconView = "https://themes.example/"
						+ "images/x_themes/"
						+ info.getCode()
						+ "/widget/clock_analog_fo_city_22/widget_bg_0.jpg";

				Glide.with(context)
				.asBitmap().transform(new CenterCrop(), new RoundedCorners(50))
				.load(urlIconView).into(new CustomTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						mapWidgetBG.put(info.getCode(), resource);
					}
					@Override
					public void onLoadCleared(Drawable placeholder) {}
				});
			}
			
			// The four cities are fixed in code. Each clock is built with the IANA zone id, and
			// each symbol becomes the label under its clock.
			ClockKimDongHo c0, c1,c2,c3;
			final CityTimeZone timeZone_c0, timeZone_c1,timeZone_c2,timeZone_c3;

			timeZone_c0 = new CityTimeZone("New York", "America/New_York", "NYC");
			timeZone_c1 = new CityTimeZone("London", "Europe/London", "LON");
			timeZone_c2 = new CityTimeZone("New Delhi", "Asia/Kolkata", "DEL");
			timeZone_c3 = new CityTimeZone("Sydney", "Australia/Sydney", "SYD");

			c0 = new ClockKimDongHo(context, timeZone_c0.timezone);
			c1 = new ClockKimDongHo(context, timeZone_c1.timezone);
			c2 = new ClockKimDongHo(context, timeZone_c2.timezone);
			c3 = new ClockKimDongHo(context, timeZone_c3.timezone);
			
			Bitmap b;
			
			// One clock background bitmap is shared by all four city slots.
			Bitmap bitmap = mapClockBG.get(info.getCode());
			
			if (bitmap != null && !bitmap.isRecycled()) {

				b = bitmap;
				
				((ImageView) view.findViewById(R.id.widget_clock_analog_fo_city_0_bg)).setImageBitmap(b);
				((ImageView) view.findViewById(R.id.widget_clock_analog_fo_city_1_bg)).setImageBitmap(b);
				((ImageView) view.findViewById(R.id.widget_clock_analog_fo_city_2_bg)).setImageBitmap(b);
				((ImageView) view.findViewById(R.id.widget_clock_analog_fo_city_3_bg)).setImageBitmap(b);
				
			} else {
				mapClockBG.put(info.getCode(), null);

				String urlIconView = "https://themes.example/"
						+ "images/x_themes/"
						+ info.getCode()
						+ "/widget/clock_analog_fo_city_22/clock_bg.png";

				Glide.with(context).asBitmap().transform(new CenterCrop(), new RoundedCorners(50))
				.load(urlIconView).
				into(new CustomTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						mapClockBG.put(info.getCode(), resource);
					}

					@Override
					public void onLoadCleared(Drawable placeholder) {}
				});
			}

			// The three bitmap groups below follow the same pattern: a cached bitmap is passed to
			// all four clocks, and on a miss the clocks are built without it while the download
			// runs.
			Bitmap bitmap_gio = mapClockKimGio.get(info.getCode());
			
			if (bitmap_gio != null
					&& !bitmap_gio.isRecycled()) {
				
				c0.setBitmap_Gio(context, bitmap_gio);
				c1.setBitmap_Gio(context, bitmap_gio);
				c2.setBitmap_Gio(context, bitmap_gio);
				c3.setBitmap_Gio(context, bitmap_gio);
			} else {
				mapClockKimGio.put(info.getCode(), null);

				String urlIconView = "https://themes.example/"
						+ "images/x_themes/"
						+ info.getCode()
						+ "/widget/clock_analog_fo_city_22/widget_kim_gio.png";
				
				Glide.with(context)
		        .asBitmap().transform (new CenterCrop(),new RoundedCorners(50))
		        .load(urlIconView)
		        .into(new CustomTarget<Bitmap>() {
		            @Override
		            public void onResourceReady(@NonNull Bitmap resource, @NonNull Transition<? super Bitmap> transition) {
		            	mapClockKimGio.put(info.getCode(), resource);
		            }
		            @Override
		            public void onLoadCleared(@Nullable Drawable placeholder) {}
		        });
			}
			
			Bitmap bitmap_phut = mapClockKimPhut.get(info.getCode());
			
			if (bitmap_phut != null
					&& !bitmap_phut.isRecycled()) {
				
				c0.setBitmap_Phut(context, bitmap_phut);
				c1.setBitmap_Phut(context, bitmap_phut);
				c2.setBitmap_Phut(context, bitmap_phut);
				c3.setBitmap_Phut(context, bitmap_phut);
			} else {
				mapClockKimPhut.put(info.getCode(), null);

				String urlIconView = "https://themes.example/"
						+ "images/x_themes/"
						+ info.getCode()
						+ "/widget/clock_analog_fo_city_22/widget_kim_phut.png";
				
				Glide.with(context)
		        .asBitmap().transform (new CenterCrop(),new RoundedCorners(50))
		        .load(urlIconView)
		        .into(new CustomTarget<Bitmap>() {
		            @Override
		            public void onResourceReady(@NonNull Bitmap resource, @NonNull Transition<? super Bitmap> transition) {
		            	mapClockKimPhut.put(info.getCode(), resource);
		            }
		            @Override
		            public void onLoadCleared(@Nullable Drawable placeholder) {}
		        });
			}
			
			Bitmap bitmap_giay = mapClockKimGiay.get(info.getCode());
			
			if (bitmap_giay != null
					&& !bitmap_giay.isRecycled()) {
				c0.setBitmap_Giay(context, bitmap_giay);
				c1.setBitmap_Giay(context, bitmap_giay);
				c2.setBitmap_Giay(context, bitmap_giay);
				c3.setBitmap_Giay(context, bitmap_giay);
			} else {
				mapClockKimGiay.put(info.getCode(), null);

				String urlIconView = "https://themes.example/"
						+ "images/x_themes/"
						+ info.getCode()
						+ "/widget/clock_analog_fo_city_22/widget_kim_giay.png";
				Glide.with(context)
		        .asBitmap().transform (new CenterCrop(),new RoundedCorners(50))
		        .load(urlIconView)
		        .into(new CustomTarget<Bitmap>() {
		            @Override
		            public void onResourceReady(@NonNull Bitmap resource, @NonNull Transition<? super Bitmap> transition) {
		            	mapClockKimGiay.put(info.getCode(), resource);
		            }
		            @Override
		            public void onLoadCleared(@Nullable Drawable placeholder) {}
		        });
			}	
		
			// init() is called only after all the setBitmap_ calls above; getBitmap() then
			// supplies the image for each city slot.
			c0.init();
			c1.init();
			c2.init();
			c3.init();
			
			((ImageView) view.findViewById(R.id.widget_clock_analog_fo_city_0)).setImageBitmap(c0.getBitmap());
			((ImageView) view.findViewById(R.id.widget_clock_analog_fo_city_1)).setImageBitmap(c1.getBitmap());
			((ImageView) view.findViewById(R.id.widget_clock_analog_fo_city_2)).setImageBitmap(c2.getBitmap());
			((ImageView) view.findViewById(R.id.widget_clock_analog_fo_city_3)).setImageBitmap(c3.getBitmap());
			
			
			final OutlineTextView name_0, name_1,name_2,name_3;
			name_0 = (OutlineTextView) view.findViewById(R.id.widget_clock_analog_fo_city_0_txt_name);
			name_1 = (OutlineTextView) view.findViewById(R.id.widget_clock_analog_fo_city_1_txt_name);
			name_2 = (OutlineTextView) view.findViewById(R.id.widget_clock_analog_fo_city_2_txt_name);
			name_3 = (OutlineTextView) view.findViewById(R.id.widget_clock_analog_fo_city_3_txt_name);
			
			name_0.setText( timeZone_c0.symbol);
			name_1.setText( timeZone_c1.symbol);
			name_2.setText( timeZone_c2.symbol);
			name_3.setText( timeZone_c3.symbol);
			
			if(mapConfigWidgetXml == null)
				mapConfigWidgetXml = new HashMap<>();
			
			// Styling errors from the theme config are ignored; the clock is still rendered
			try {
				// On a miss, the config is read from a cache file named by the md5 of the theme's
				// config URL. Gson returns null for a null or empty string, so the default text
				// styling stays.
				ConfigWidget xmlConfig = mapConfigWidgetXml.get(info.getCode());
				
				if(xmlConfig == null){
					String str_config = Utils.getCacheFile(context, Utils.md5(Utils.getUrlConfigTheme(
					(info.getCode()))));				
					
				    xmlConfig = App.self().getGson().fromJson(str_config, ConfigWidget.class);				
				    if(xmlConfig != null && xmlConfig.isDataGoodOK())
				    	mapConfigWidgetXml.put(info.getCode(), xmlConfig);
				}
				
				if(xmlConfig != null && xmlConfig.isDataGoodOK()){
					// Font "1" or any value that matches nothing keeps getFont_1(); "2" to "5"
					// pick the matching font. A null font field throws inside the inner try, which
					// also leaves font 1.
					Typeface typeface = App.self().getFont_1();
					
					try{
						if(xmlConfig.clock_analog_fo_city_22_font.equals("2"))
							typeface = App.self().getFont_2();
		        		if(xmlConfig.clock_analog_fo_city_22_font.equals("3"))
		        			typeface = App.self().getFont_3();
		        		if(xmlConfig.clock_analog_fo_city_22_font.equals("4"))
		        			typeface = App.self().getFont_4();
		        		
		        		if(xmlConfig.clock_analog_fo_city_22_font.equals("5"))
		        			typeface = App.self().getFont_5();
					} catch (Exception e) {}
					
					// Despite the variable names, txt_seconds holds the outline color field and
					// txt_am_pm holds the text color field.
					String txt_seconds = xmlConfig.clock_analog_fo_city_22_txt_outline;
					String txt_am_pm = xmlConfig.clock_analog_fo_city_22_txt_name;

					name_0.setTypeface(typeface);
					name_1.setTypeface(typeface);
					name_2.setTypeface(typeface);
					name_3.setTypeface(typeface); 
					
					// Color.parseColor throws on a null or malformed value such as "#GG0000". The
					// outer catch then skips the rest of the styling, but the typefaces already
					// set stay.
					name_0.setTextColor(Color.parseColor(txt_am_pm));
					name_1.setTextColor(Color.parseColor(txt_am_pm));
					name_2.setTextColor(Color.parseColor(txt_am_pm));
					name_3.setTextColor(Color.parseColor(txt_am_pm)); 
		        			
		            // An empty outline color leaves the labels without a stroke.
		            if(!TextUtils.isEmpty(txt_seconds)){
		            	name_0.setStrokeColor(Color.parseColor(txt_seconds));
		            	name_0.setStrokeWidth(1);
						
						name_1.setStrokeColor(Color.parseColor(txt_seconds));
		            	name_1.setStrokeWidth(1);
						
						name_2.setStrokeColor(Color.parseColor(txt_seconds));
		            	name_2.setStrokeWidth(1);
						
						name_3.setStrokeColor(Color.parseColor(txt_seconds));
		            	name_3.setStrokeWidth(1);
		            }
				}
			} catch (Exception e) {}
			
			// If the snapshot throws, the cached view for this code is dropped so the next draw
			// inflates a new one.
			try {
				updateViews.setImageViewBitmap(R.id.widget_clock_analog_image, getBitmapFromView(context, view));
			} catch (Exception e) {
				mapViewClock.put(info.getCode(), null);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		appWidgetManager.updateAppWidget(appWidgetId, updateViews);
	}
	
	/**
	 * Lays the view out over the full display size and draws it into a new ARGB_8888 bitmap.
	 */
	private static Bitmap getBitmapFromView(Context context, View view) {  
	    WindowManager wm =(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //Default Display Object
        Display d = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        //Current device pixel specification
        d.getMetrics(dm);

        view.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        /**
         * measure method is for mView (child) to determine size according to their content,
         * layout method is for mView (child) to determine their position in their parent.
         */
        view.measure(dm.widthPixels, dm.heightPixels);
        view.layout(0, 0, dm.widthPixels, dm.heightPixels);
        view.buildDrawingCache();
        // The bitmap takes the measured size, not the display size. The raw pixel counts passed to
        // measure carry no MeasureSpec mode bits, so they act as UNSPECIFIED and the size follows
        // the content. A zero measured size makes createBitmap throw, and drawWidget catches that.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        
        return bitmap;
    }	
	
	/**
	 * Every broadcast goes first to the base dispatcher and then to
	 * AddSuccessActivity.startAfterPin. An ACTION_APPWIDGET_UPDATE then redraws all instances,
	 * even when the broadcast carries no ids, which the base class would not pass to onUpdate.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		AddSuccessActivity.startAfterPin(context, intent);
		String action = intent.getAction();

		if (action != null
				&& action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {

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
	 * Removes every stored entry for each deleted id. The y-- after remove keeps the index on the
	 * element that shifted into place. Example: deleted [5] with stored [5,5,8]: at y=0 the first
	 * 5 is removed, y stays 0, the next 5 is removed, and 8 is kept.
	 */
	@Override
	public void onDeleted(Context context, int[] appWidgetId) {
		super.onDeleted(context, appWidgetId);
		App.self().deleteIdWidget(appWidgetId);

		// An empty id array skips the read and the save completely.
		if (appWidgetId.length > 0) {

			List<ThemeWidget> tmp = SharedPrefs.getInstance()
					.getListWidgetClockAnalog();

			for (int i = 0; i < appWidgetId.length; i++) {
				for (int y = 0; y < tmp.size(); y++) {
					if (tmp.get(y).getAppWidgetId() == appWidgetId[i]) {
						tmp.remove(y);
						y--;
					}
				}
			}
			
			SharedPrefs.getInstance().setListWidgetClockAnalog(tmp);
		}
	}
}
