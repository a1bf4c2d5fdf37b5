/*
 * Shows a swipeable full-screen pager over the app-wide selected wallpaper list, starting at the
 * index passed in the launch intent, with a draggable bottom panel holding a shuffled grid of the
 * other wallpapers. The current index `select` is shared by the pager listener, the favorite and
 * share buttons, the grid refresh and the download/apply sheet, so each action works on the page
 * being shown. The panel's position is its top margin: touch drags move it directly, while
 * releasing it or tapping hide passes a per-step distance to runAnimMoreImageLayout, which
 * animates it from a worker thread to fully open (0) or fully closed. Download first checks
 * storage or media permission and then opens a quality-choice bottom sheet; apply opens that sheet
 * directly. Banner and popup ads are loaded, re-shown and hidden across the lifecycle callbacks.
 */
package com.example.ithemepack.ui.wallpaper.preview;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.wallpaper.BaseWallpaperActivity;
import com.example.ithemepack.databinding.WallpaperActivityViewImageBinding;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.ui.wallpaper.home.WallpaperImageGridAdapter;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import theme.ads.BannerAds;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class ViewImageActivity extends BaseWallpaperActivity
{
	/**
	 * Intent extra key for the starting page index; onPageSelected writes each newly shown index
	 * back under it, so the intent always holds the last page shown.
	 */
	public static String KEY_SELECT = "SELECT";

	private WallpaperActivityViewImageBinding binding;

	private ViewImageActivity activity;
	private ViewImageAdapter adapter;
	private WallpaperImageGridAdapter adapterMore;
	/**
	 * Index of the shown page in both the pager and App's selected list; every handler that reads
	 * it assumes it is within that list's bounds.
	 */
	private int select;

	/**
	 * Raw screen Y of the last applied touch point; it is reset after each applied move, so drags
	 * are applied as small increments.
	 */
	private int y_down;
	/**
	 * Current top margin of the bottom panel: 0 means the more-images grid is fully expanded,
	 * max_margin_top means it is collapsed.
	 */
	private int topMargin;
	private RelativeLayout.LayoutParams layoutBottomMove;
	/**
	 * 70% of the screen height, set once in onCreate; this is the collapsed position and the upper
	 * clamp for every margin change.
	 */
	private int max_margin_top;
	/**
	 * False until the first onResume loads a banner; later resumes only re-show that banner.
	 */
	private boolean loadedBanner;
	/**
	 * The running panel animation thread, or null. Each UI update it posts checks that it is still
	 * this thread, so replacing or clearing the field silences an older animation.
	 */
	private Thread animThread;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Read before the restore check so that a relaunched instance opens on the same page.
		select = getIntent().getIntExtra(KEY_SELECT, 0);

		// A restored instance is not reused: a fresh instance is started with the same page index,
		// and this one finishes before any layout is inflated.
		if (savedInstanceState != null)
		{
			Intent intent = new Intent(this, ViewImageActivity.class);
			intent.putExtra(KEY_SELECT, select);
			startActivity(intent);
			finish();
			return;
		}

		userSetShowPopupAds(true);
		binding = WallpaperActivityViewImageBinding.inflate(getLayoutInflater());
		View view = binding.getRoot();
		setContentView(view);
		activity = this;
		// With an empty selection there is no page to show, and the get(select) calls below would
		// fail, so the screen closes at once.
		if (App.self().getListImageSelect().size() == 0)
		{
			finish();
			return;
		}

		binding.btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		binding.btnFavoriteStatus.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The adapter holds the same selected list set below, so this is the item on the
				// visible page; the icon is switched to match the new favorite state.
				WallpaperImageItem item = adapter.getListImage().get(select);
				if (App.self().isFavorite(item))
				{
					App.self().removeFavorite(item);
					binding.btnFavoriteStatus.setImageResource(R.drawable.ic_favorite_off);
				} else
				{
					App.self().addFavorite(item);
					binding.btnFavoriteStatus.setImageResource(R.drawable.ic_favorite_on);
				}
			}
		});

		binding.btnShareImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				WallpaperImageItem item = adapter.getListImage().get(select);
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// Shares the medium-size image URL as plain text, not the image file itself.
				sendIntent.putExtra(Intent.EXTRA_TEXT, item.getMedium());
				sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				sendIntent.setType("text/plain");
				activity.startActivity(sendIntent);
			}
		});

		App.self().clearListImageMore();

		adapter = new ViewImageAdapter(getSupportFragmentManager());
		adapter.setListImage(App.self().getListImageSelect());
		// Keeps one page on each side of the current one alive.
		binding.viewPager.setOffscreenPageLimit(1);
		binding.viewPager.setAdapter(adapter);
		// The change listener is attached after this call, so the initial page is not reported to
		// onPageSelected; the grid is built explicitly further down instead.
		binding.viewPager.setCurrentItem(select);
		binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
				// On each page change the index is stored, the favorite icon and shuffled grid are
				// rebuilt for the new page, and a popup ad may be shown.
				select = position;
				activity.getIntent().putExtra(KEY_SELECT, select);
				updateMoreImageLayout(true);
				PopupNetworkAds.setupPopupAds(activity);
				PopupNetworkAds.showPopupAdsViewPager(activity, new PopupNetworkAds.OnShowAdCompleteListener()
				{
					@Override
					public void onCloseAdComplete()
					{

					}
				});
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});

		adapterMore = new WallpaperImageGridAdapter(this);
		binding.recyclerView.setAdapter(adapterMore);
		binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
		binding.recyclerView.setNestedScrollingEnabled(false);

		// Builds the favorite icon and grid for the initial page, which the pager listener never
		// reported.
		updateMoreImageLayout(true);

		// For example, a 2000 px screen gives 1400 px, so the collapsed panel begins 1400 px from
		// the top.
		max_margin_top = (int) (App.self().heightScreen * 0.7f);
		// This single LayoutParams object is kept and mutated for every later move; the panel
		// starts collapsed.
		layoutBottomMove = (RelativeLayout.LayoutParams) binding.viewBottom.getLayoutParams();
		topMargin = max_margin_top;
		layoutBottomMove.topMargin = max_margin_top;
		layoutBottomMove.leftMargin = 0;
		layoutBottomMove.rightMargin = 0;
		binding.viewBottom.setLayoutParams(layoutBottomMove);

		binding.viewTouchMove.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Raw screen Y is used, so the drag deltas do not depend on where the touched view
				// itself sits.
				int y_move = (int) event.getRawY();
				switch (event.getActionMasked())
				{
					case MotionEvent.ACTION_DOWN:
						y_down = y_move;
						// A new touch stops any running animation, so the finger takes over from
						// the panel's current margin.
						if (animThread != null)
						{
							animThread.interrupt();
							animThread = null;
						}
						break;

					case MotionEvent.ACTION_MOVE: {
						// Example: y_down 900 and y_move 850 give -50, moving a margin of 1400 to
						// 1350 so the panel rises; the result is clamped to 0..max_margin_top.
						int y_moved = y_move - y_down;
						if (Math.abs(y_moved) < 1)
						{
							break;
						}
						y_down = y_move;
						topMargin = layoutBottomMove.topMargin + y_moved;
						if (topMargin >= max_margin_top)
						{
							topMargin = max_margin_top;
						}
						if (topMargin < 0)
						{
							topMargin = 0;
						}
						layoutBottomMove.topMargin = topMargin;
						binding.viewBottom.setLayoutParams(layoutBottomMove);
					}
					break;

					case MotionEvent.ACTION_UP: {
						// On release, a margin above 85% of the maximum falls back closed and
						// anything else opens to 0. With a maximum of 1400 the threshold is 1190:
						// a release at 1250 gives (1400-1250)/30 = 5 px per step and collapses,
						// while 900 gives -900/30 = -30 px per step and expands.
						float denta_min = max_margin_top * 0.85f;
						float denta;
						if (topMargin > denta_min)
						{
							denta = max_margin_top - topMargin;
						} else
						{
							denta = topMargin * (-1);
						}
						denta /= 30;
						runAnimMoreImageLayout(denta);
					}
					break;

					default:
						break;
				}
				// Consumes every event so that this view keeps receiving the move and up events of
				// the gesture.
				return true;
			}
		});

		binding.btnHideMoreImages.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A positive step collapses the panel; if it is already collapsed, the step is 0
				// and the margin stays put.
				float denta = max_margin_top - topMargin;
				denta /= 30;
				runAnimMoreImageLayout(denta);
			}
		});

		binding.btnDownloadWallpaper.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Download goes through the permission check first, while apply below opens the
				// sheet straight away in mode 1.
				checkPermissionsShowDownload();
			}
		});

		binding.btnApplyWallpaper.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showBottomSheetDialog(1);
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// The current epoch milliseconds are stored as a decimal string under TIME_HOME_ACTION on
		// every resume and pause.
		long time = System.currentTimeMillis();
		SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", "" + time);
		// Re-applied on each resume, so a dark-mode change takes effect when the user returns to
		// this screen.
		setupColor();

		PopupNetworkAds.setupPopupAds(this);

		if (loadedBanner)
		{
			BannerAds.reShowBannerAds(binding.getRoot());
		} else
		{
			loadedBanner = true;
			// A plain banner is loaded unless the remote flag asks for the collapsible one, whose
			// result callbacks do nothing.
			if (!App.self().remote_show_collap_ad)
			{
				BannerAds.loadBannerAds(activity, binding.getRoot());
			} else
			{
				BannerAds.loadBannerCollapAds(activity, binding.getRoot(), new ResultListener()
				{
					@Override
					public void onResult()
					{

					}

					@Override
					public void onError()
					{

					}
				});
			}
		}
	}

	@Override
	protected void onPause()
	{
		long time = System.currentTimeMillis();
		SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", "" + time);
		super.onPause();
		BannerAds.hidenBannerAds(binding.getRoot());
	}

	@Override
	protected void onDestroy()
	{
		// Any exception is swallowed so that super.onDestroy still runs; this also covers the
		// restored-instance path, where onCreate returned before binding was set.
		try
		{
			BannerAds.destroy(binding.getRoot());
		} catch (Exception e)
		{
			//empty block
		}
		super.onDestroy();
	}

	/**
	 * Swaps black and white between the grid and header backgrounds and the hide icon and title
	 * text, according to dark mode.
	 */
	public void setupColor()
	{
		if (App.self().isDarkMode())
		{
			binding.recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
			binding.layoutTitleMore.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));

			binding.btnHideMoreImages.setColorFilter(ContextCompat.getColor(activity, R.color.white));
			binding.txtTitleMoreImages.setTextColor(ContextCompat.getColor(activity, R.color.white));

		} else
		{
			binding.recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
			binding.layoutTitleMore.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

			binding.btnHideMoreImages.setColorFilter(ContextCompat.getColor(activity, R.color.black));
			binding.txtTitleMoreImages.setTextColor(ContextCompat.getColor(activity, R.color.black));
		}
	}

	/**
	 * Request code for the permission prompt; the settings-screen round trip uses 100 instead.
	 */
	public static final int REQUEST_CODE = 101;

	/**
	 * Android 13 (TIRAMISU) and later check READ_MEDIA_IMAGES; earlier versions check
	 * WRITE_EXTERNAL_STORAGE.
	 */
	String[] PERMISSIONS_KEY = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
	String[] PERMISSIONS_KEY_33 = {Manifest.permission.READ_MEDIA_IMAGES};

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_CODE)
		{
			// Only the first result is checked because a single permission is requested. After a
			// grant the permission is checked again one second later, which opens the download
			// sheet or the settings dialog; a denial goes straight to the settings dialog.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
						{
							if (!hasPermissions(activity, PERMISSIONS_KEY_33))
							{
								openSetting();
							} else
							{
								showBottomSheetDialog(0);
							}
						} else
						{
							if (!hasPermissions(activity, PERMISSIONS_KEY))
							{
								openSetting();
							} else
							{
								showBottomSheetDialog(0);
							}
						}
					}
				}, 1000);
				Log.d("TAG", "PERMISSION_GRANTED");
			} else
			{
				openSetting();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from the app settings page started by openSetting re-runs the check, which
		// either shows the download sheet or prompts again.
		if (requestCode == 100)
		{
			checkPermissionsShowDownload();
		}
	}

	private void checkPermissionsShowDownload()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			if (!hasPermissions(this, PERMISSIONS_KEY_33))
			{
				ActivityCompat.requestPermissions(this, PERMISSIONS_KEY_33, REQUEST_CODE);
			} else
			{
				showBottomSheetDialog(0);
			}
		} else
		{
			if (!hasPermissions(this, PERMISSIONS_KEY))
			{
				ActivityCompat.requestPermissions(this, PERMISSIONS_KEY, REQUEST_CODE);
			} else
			{
				showBottomSheetDialog(0);
			}
		}
	}

	/**
	 * Returns false at the first permission not granted; a null context or array, or an empty
	 * list, gives true.
	 */
	private boolean hasPermissions(Context context, String...permissions)
	{
		if (context != null && permissions != null)
		{
			for (String permission : permissions)
			{
				if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A dialog that cannot be dismissed by tapping outside it: yes opens this app's details page
	 * in system settings, with 100 as the request code, and cancel only closes it.
	 */
	private void openSetting()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Permissions")
				.setCancelable(false)
				.setMessage("Please grant permission to read and write device memory to store photos")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
				{

					public void onClick(DialogInterface dialog, int whichButton)
					{
						dialog.dismiss();
						Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getPackageName(), null);
						intent.setData(uri);
						activity.startActivityForResult(intent, 100);
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * denta is the pixel distance per step: positive collapses the panel, negative expands it, and
	 * zero leaves the margin unchanged. The header fades out when collapsing and fades in when
	 * expanding, but only when it is currently in the opposite state.
	 */
	private void runAnimMoreImageLayout(float denta)
	{
		if (denta > 0)
		{
			if (binding.layoutTitleMore.getVisibility() == View.VISIBLE)
			{
				binding.layoutTitleMore.setVisibility(View.VISIBLE);
				binding.layoutTitleMore.animate()
						.alpha(0f)
						.setDuration(300)
						.setListener(new AnimatorListenerAdapter()
						{
							@Override
							public void onAnimationEnd(Animator animation)
							{
								binding.layoutTitleMore.setVisibility(View.GONE);
								binding.layoutTitleMore.setAlpha(0f);
							}
						});
			}
		}

		if (denta < 0)
		{
			if (binding.layoutTitleMore.getVisibility() == View.GONE)
			{
				binding.layoutTitleMore.setVisibility(View.VISIBLE);
				binding.layoutTitleMore.animate()
						.alpha(1f)
						.setDuration(300)
						.setListener(new AnimatorListenerAdapter()
						{
							@Override
							public void onAnimationEnd(Animator animation)
							{
								binding.layoutTitleMore.setVisibility(View.VISIBLE);
								binding.layoutTitleMore.setAlpha(1f);
							}
						});
			}
		}

		// 35 steps at 10 ms each take roughly 350 ms. The margin is computed on this thread, and
		// each margin update is posted to the UI thread.
		if (animThread != null)
		{
			animThread.interrupt();
		}
		// Captured before the thread starts, so each step is computed from a fixed origin rather
		// than from topMargin, which the UI thread keeps changing.
		final int startMargin = topMargin;
		Thread threadMove = new Thread()
		{
			@Override
			public void run()
			{
				final Thread self = Thread.currentThread();
				for (int i = 1; i <= 35; i++)
				{
					// Each step is measured from the margin captured at the start, which stays fixed
					// until the loop ends. Running 35 steps for a distance split into 30 lets the
					// clamps absorb the overshoot, so the panel lands exactly on 0 or
					// max_margin_top. For example, expanding from 600 uses -20 per step and
					// reaches 0 at step 30.
					float y = startMargin + denta * i;
					if (y >= max_margin_top)
					{
						y = max_margin_top;
					}
					if (y < 0)
					{
						y = 0;
					}
					final int margin = (int) y;
					activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// Frames posted by an interrupted or replaced thread are dropped here;
							// interrupting alone would not cancel updates already queued on the UI
							// thread.
							if (animThread != self)
							{
								return;
							}
							topMargin = margin;
							layoutBottomMove.topMargin = margin;
							binding.viewBottom.setLayoutParams(layoutBottomMove);
						}
					});
					try
					{
						// An interrupt during the pause ends the loop without posting the final
						// update.
						Thread.sleep(10);
					} catch (InterruptedException e)
					{
						return;
					}
				}
				// The final update clears animThread and picks the end state: at 0 the touch strip
				// is hidden and the header shown, and at any other margin the reverse.
				activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (animThread != self)
						{
							return;
						}
						animThread = null;
						topMargin = layoutBottomMove.topMargin;
						if (topMargin == 0)
						{
							binding.viewTouchMove.setVisibility(View.GONE);
							binding.layoutTitleMore.setVisibility(View.VISIBLE);
						} else
						{
							binding.viewTouchMove.setVisibility(View.VISIBLE);
							binding.layoutTitleMore.setVisibility(View.GONE);
						}
					}
				});
			}
		};
		animThread = threadMove;
		threadMove.start();
	}

	/**
	 * Sets the favorite icon for the current page and, when the grid list is empty or a refresh is
	 * asked for, refills it in place with every other selected image in random order. The click
	 * listener is then rebound and the grid redrawn.
	 */
	private void updateMoreImageLayout(boolean updateListMoreImage)
	{
		PopupNetworkAds.setupPopupAds(this);
		WallpaperImageItem item = adapter.getListImage().get(select);
		if (App.self().isFavorite(item))
		{
			binding.btnFavoriteStatus.setImageResource(R.drawable.ic_favorite_on);
		}
		else
		{
			binding.btnFavoriteStatus.setImageResource(R.drawable.ic_favorite_off);
		}

		ArrayList<WallpaperImageItem> listMore = adapterMore.getListImage();
		if (listMore.size() == 0 || updateListMoreImage)
		{
			Map<Integer, Integer> map = new HashMap<Integer, Integer>(); //temp map
			listMore.clear();
			ArrayList<WallpaperImageItem> listImage = App.self().getListImageSelect();
			for (int i = 0; i < listImage.size(); i++)
			{
				if (i != select)
				{
					map.put(listMore.size(), i);
					listMore.add(listImage.get(i));
				}
			}
			Collections.shuffle(listMore, new Random());
		}
		adapterMore.setClickItemListener(new WallpaperImageGridAdapter.ImageGridClick()
		{
			@Override
			public void onClick(int position)
			{
				// The item's stored position, not its grid slot, is used as the pager index
				// because the grid is shuffled; when the page changes, onPageSelected rebuilds the
				// grid for the new page.
				int id = listMore.get(position).getPosition();
				binding.viewPager.setCurrentItem(id, false);
				// Collapses the panel the same way the hide button does.
				binding.btnHideMoreImages.callOnClick();

				PopupNetworkAds.setupPopupAds(activity);
				PopupNetworkAds.showPopupAdsViewPager(activity, new PopupNetworkAds.OnShowAdCompleteListener()
				{
					@Override
					public void onCloseAdComplete()
					{

					}
				});
			}
		});
		adapterMore.notifyDataSetChanged();
	}

	/**
	 * The last visibility requested through showBarTopBottom for the top title bar and the bottom
	 * panel.
	 */
	public boolean showBar = true;
	public void showBarTopBottom(boolean flag)
	{
		// Showing makes both views visible and then fades them to full opacity; hiding sets them
		// GONE at once and leaves their alpha at 0 when the fade ends, so a later show fades in
		// from 0.
		if (flag)
		{
			binding.viewBottom.setVisibility(View.VISIBLE);
			binding.viewBottom.animate().alpha(1f).setDuration(300).setListener(new AnimatorListenerAdapter()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					binding.viewBottom.setVisibility(View.VISIBLE);
					binding.viewBottom.setAlpha(1f);
				}
			});

			binding.layoutTitleTop.setVisibility(View.VISIBLE);
			binding.layoutTitleTop.animate().alpha(1f).setDuration(300).setListener(new AnimatorListenerAdapter()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					binding.layoutTitleTop.setVisibility(View.VISIBLE);
					binding.layoutTitleTop.setAlpha(1f);
				}
			});
		}

		if (!flag)
		{
			binding.viewBottom.setVisibility(View.GONE);
			binding.viewBottom.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					binding.viewBottom.setVisibility(View.GONE);
					binding.viewBottom.setAlpha(0f);
				}
			});

			binding.layoutTitleTop.setVisibility(View.GONE);
			binding.layoutTitleTop.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					binding.layoutTitleTop.setVisibility(View.GONE);
					binding.layoutTitleTop.setAlpha(0f);
				}
			});
		}

		showBar = flag;
	}

	@Override
	public void onBackPressed()
	{
		// When the grid is fully expanded, back collapses the panel instead of leaving; at any
		// other margin the screen closes as usual.
		if (topMargin == 0)
		{
			float denta = max_margin_top - topMargin;
			denta /= 30;
			runAnimMoreImageLayout(denta);
		}
		else
		{
			super.onBackPressed();
		}
	}

	private void showBottomSheetDialog(int download_or_apply)
	{
		// The item is read once and captured by every handler, so a page change after the sheet
		// opens does not change the target. Mode 0 is download and any other value is apply.
		WallpaperImageItem item = App.self().getListImageSelect().get(select);
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
		bottomSheetDialog.setContentView(R.layout.bottom_sheet_select_quality_image);

		TextView txtTitle = bottomSheetDialog.findViewById(R.id.txtTitle);
		View btnFHD = bottomSheetDialog.findViewById(R.id.btn_fullhd_image);
		View btnHight = bottomSheetDialog.findViewById(R.id.btn_original_image);
		TemplateView nativeAdView = bottomSheetDialog.findViewById(R.id.view_app_nativeads);
		NativeAdmobAds.showNativeAd(nativeAdView);

		if (download_or_apply == 0)
		{
			txtTitle.setText(getResources().getString(R.string.download));

			btnFHD.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					bottomSheetDialog.dismiss();
					Toast.makeText(activity, activity.getResources().getString(R.string.loading), Toast.LENGTH_LONG).show();

					// Downloads the medium-size image; on success, static fields on
					// AddSuccessActivity are set before it is started.
					App.self().downloadImageToGallery(activity, item.getMedium(), new ResultListener()
					{
						@Override
						public void onResult()
						{
							AddSuccessActivity.isDownloaded = true;
							AddSuccessActivity.url_image = item.getMedium();

							Intent intent = new Intent(activity, AddSuccessActivity.class);
							activity.startActivity(intent);
						}

						@Override
						public void onError()
						{
							Toast.makeText(activity, "Download Error", Toast.LENGTH_LONG).show();
						}
					});
				}
			});

			btnHight.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					bottomSheetDialog.dismiss();
					Toast.makeText(activity, activity.getResources().getString(R.string.loading), Toast.LENGTH_LONG).show();
					// Downloads the large image, with the same success and error handling as the
					// full-HD button.
					App.self().downloadImageToGallery(activity, item.getLarge(), new ResultListener()
					{
						@Override
						public void onResult()
						{
							AddSuccessActivity.isDownloaded = true;
							AddSuccessActivity.url_image = item.getMedium();

							Intent intent = new Intent(activity, AddSuccessActivity.class);
							activity.startActivity(intent);
						}

						@Override
						public void onError()
						{
							Toast.makeText(activity, "Download Error", Toast.LENGTH_LONG).show();
						}
					});
				}
			});
		}
		else
		{
			txtTitle.setText(getResources().getString(R.string.set_wallpaper));

			btnFHD.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Apply passes the whole item with TYPE_WALLPAPER 1 for the full-HD button and
					// 2 for the original button; ApplyWallpaperActivity decides what these mean.
					Intent intent = new Intent(activity, ApplyWallpaperActivity.class);
					intent.putExtra("ITEM_WALLPAPER", item);
					intent.putExtra("TYPE_WALLPAPER", 1);
					activity.startActivity(intent);
					bottomSheetDialog.dismiss();
				}
			});

			btnHight.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(activity, ApplyWallpaperActivity.class);
					intent.putExtra("ITEM_WALLPAPER", item);
					intent.putExtra("TYPE_WALLPAPER", 2);
					activity.startActivity(intent);
					bottomSheetDialog.dismiss();
				}
			});
		}

		// Colors the sheet to match dark or light mode, using the same black and white swap as
		// setupColor.
		if (App.self().isDarkMode())
		{
			bottomSheetDialog.findViewById(R.id.layout_dialog).setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
			((TextView) bottomSheetDialog.findViewById(R.id.txtTitle)).setTextColor(ContextCompat.getColor(activity, R.color.white));
			((TextView) bottomSheetDialog.findViewById(R.id.txt_fullhd_dialog)).setTextColor(ContextCompat.getColor(activity, R.color.white));
			((TextView) bottomSheetDialog.findViewById(R.id.txt_besthd_dialog)).setTextColor(ContextCompat.getColor(activity, R.color.white));
		}
		else
		{
			bottomSheetDialog.findViewById(R.id.layout_dialog).setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
			((TextView) bottomSheetDialog.findViewById(R.id.txtTitle)).setTextColor(ContextCompat.getColor(activity, R.color.black));
			((TextView) bottomSheetDialog.findViewById(R.id.txt_fullhd_dialog)).setTextColor(ContextCompat.getColor(activity, R.color.black));
			((TextView) bottomSheetDialog.findViewById(R.id.txt_besthd_dialog)).setTextColor(ContextCompat.getColor(activity, R.color.black));
		}

		bottomSheetDialog.show();
		// The navigation bar is styled after show(), and any failure is only logged. In light mode
		// the bar turns white and is marked light so its buttons draw dark.
		try
		{
			if (App.self().isDarkMode())
			{
				bottomSheetDialog.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
			}
			else
			{
				bottomSheetDialog.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
				Window window = bottomSheetDialog.getWindow();
				View decorView = window.getDecorView();
				WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, decorView);
				wic.setAppearanceLightNavigationBars(true);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
