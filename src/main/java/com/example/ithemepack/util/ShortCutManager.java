/*
 * Pins or refreshes a home-screen shortcut that opens this app with a target package and activity
 * carried as extras, choosing one of three routes by SDK level. On API 24 and 25 it broadcasts the
 * launcher install-shortcut intent. On API 26 and up it either answers a CREATE_SHORTCUT request
 * as an activity result or goes through the platform ShortcutManager; below 24 it uses
 * ShortcutManagerCompat. The shortcut id comes from lookupValue, and isPackageInstalled checks
 * that id against pinned shortcuts to choose between updating an existing shortcut and requesting
 * a new pin. New pins report back through a broadcast to ShortcutReceiver carrying the caller's
 * position.
 */
package com.example.ithemepack.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.example.ithemepack.AppUtils;
import com.example.ithemepack.activity.ChangeIconProxyActivity;
import com.example.ithemepack.receive.ShortcutReceiver;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShortCutManager implements AppUtils {

   /**
    * Builds a VIEW intent on a custom URI whose path is this app's process name URL-encoded as
    * UTF-8, returning null if encoding throws; a null return makes the following putExtra in
    * pinShortcut throw, which its outer catch absorbs.
    */
   public static Intent createLaunchIntent(ApplicationInfo info) {
      Intent intent;
      try {
         intent = new Intent("android.intent.action.VIEW", Uri.parse("app://themelist.iconpack/" + URLEncoder.encode(info.processName, "utf-8")));
      } catch (Exception e) {
         intent = null;
      }

      return intent;
   }

   /**
    * Needs non-null context and appName, since the Intrinsics checks throw into the outer catch;
    * bitmap becomes the icon, and position is only forwarded to ShortcutReceiver through the
    * callback intent.
    */
   public static void pinShortcut(Context context, String packageName, String appName, String mainActivity, Bitmap bitmap, int position) {
      try {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(appName, "appName");
         // API 24 and 25 use the launcher's install broadcast, which sends nothing back to
         // ShortcutReceiver.
         if (Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "applicationInfo");
            Intent launchIntent = createLaunchIntent(applicationInfo);
            launchIntent.putExtra("packageName", packageName);
            launchIntent.putExtra("mainActivity", mainActivity);
            launchIntent.putExtra("duplicate", false);
            // The shortcut starts its target in a new task that stays out of the recents list.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            Intent installIntent = new Intent();
            installIntent.putExtra("android.intent.extra.shortcut.ICON", bitmap);
            installIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
            installIntent.putExtra("android.intent.extra.shortcut.NAME", appName);
            installIntent.putExtra("duplicate", false);
            installIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            context.sendBroadcast(installIntent);
         } else if (Build.VERSION.SDK_INT >= 26) {
            // When this activity was opened by a CREATE_SHORTCUT request, the shortcut is handed
            // back as the activity result instead of being pinned, and the activity finishes.
            if (context instanceof Activity) {
               Activity activity = (Activity)context;
               Intent activityIntent = activity.getIntent();
               String action = activityIntent != null ? activityIntent.getAction() : null;
               if (Intrinsics.areEqual("android.intent.action.CREATE_SHORTCUT", action)) {
                  ApplicationInfo applicationInfo = activity.getApplicationInfo();
                  Intrinsics.checkNotNullExpressionValue(applicationInfo, "applicationInfo");
                  Intent launchIntent = createLaunchIntent(applicationInfo);
                  launchIntent.putExtra("packageName", packageName);
                  launchIntent.putExtra("mainActivity", mainActivity);
                  Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                  installIntent.putExtra("android.intent.extra.shortcut.NAME", appName);
                  installIntent.putExtra("android.intent.extra.shortcut.ICON", bitmap);
                  installIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
                  launchIntent.putExtra("duplicate", false);
                  activity.setResult(Activity.RESULT_OK, installIntent);
                  activity.finish();
                  return;
               }
            }

            try {
               ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
               Intrinsics.checkNotNullExpressionValue(shortcutManager, "context.getSystemService\u2026rtcutManager::class.java)");
               // Without launcher support for pin requests, the method returns without doing
               // anything.
               if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                  return;
               }

               ApplicationInfo applicationInfo = context.getApplicationInfo();
               Intrinsics.checkNotNullExpressionValue(applicationInfo, "applicationInfo");
               Intent launchIntent = createLaunchIntent(applicationInfo);
               launchIntent.putExtra("packageName", packageName);
               launchIntent.putExtra("mainActivity", mainActivity);
               launchIntent.putExtra("duplicate", false);
               // The id depends only on package and label, so pinning the same app under the same
               // name again finds the existing shortcut below and updates it.
               String shortcutId = lookupValue(packageName, appName);
               ShortcutInfo.Builder builder = (new ShortcutInfo.Builder(context, shortcutId))
                  .setShortLabel(appName)
                  .setLongLabel(appName)
                  .setIcon(Icon.createWithBitmap(bitmap))
                  .setIntent(launchIntent);
               Intrinsics.checkNotNullExpressionValue(builder, "Builder(\n               \u2026setIntent(shortcutIntent)");

               try {
                  String manufacturer = Build.MANUFACTURER;
                  // The shortcut is tied to ChangeIconProxyActivity unless the manufacturer equals
                  // Google or contains Nokia, both ignoring case; "NOKIA" therefore skips
                  // setActivity, while any other maker gets it.
                  if (!equalsNullSafeIgnoreCase(manufacturer, "Google")) {
                     Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                     if (!containsMaybeIgnoreCase(manufacturer, "Nokia", true)) {
                        builder.setActivity(new ComponentName(context, ChangeIconProxyActivity.class));
                     }
                  }

                  Intent callbackIntent = new Intent(context, ShortcutReceiver.class);
                  callbackIntent.setAction("general.intent.action.SHORTCUT_ADDED");
                  callbackIntent.putExtra("position", position);

                  // An already pinned shortcut with this id is updated in place, and the callback
                  // broadcast is sent directly instead of waiting for a pin result.
                  if (isPackageInstalled(context, shortcutId)) {
                     shortcutManager.updateShortcuts(singletonList2(builder.build()));
                     Toast.makeText(context, "Update Shortcut Icon " + appName, Toast.LENGTH_SHORT).show();
                     context.sendBroadcast(callbackIntent);
                  } else {
                     // Request code 0 with an identical intent makes FLAG_UPDATE_CURRENT reuse one
                     // PendingIntent and replace its position extra with this call's value;
                     // FLAG_IMMUTABLE stops the receiver side from altering it.
                     shortcutManager.requestPinShortcut(builder.build(), PendingIntent.getBroadcast(context, 0, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            // Below API 24 the same id, label, icon and activity rules run through
            // ShortcutManagerCompat.
            try {
               if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                  ApplicationInfo applicationInfo = context.getApplicationInfo();
                  Intrinsics.checkNotNullExpressionValue(applicationInfo, "applicationInfo");
                  Intent launchIntent = createLaunchIntent(applicationInfo);
                  launchIntent.putExtra("packageName", packageName);
                  launchIntent.putExtra("mainActivity", mainActivity);
                  launchIntent.putExtra("duplicate", false);
                  String shortcutId = lookupValue(packageName, appName);
                  ShortcutInfoCompat.Builder builder = (new ShortcutInfoCompat.Builder(context, shortcutId))
                     .setShortLabel(appName)
                     .setLongLabel(appName)
                     .setIcon(IconCompat.createWithBitmap(bitmap))
                     .setIntent(launchIntent);
                  Intrinsics.checkNotNullExpressionValue(builder, "Builder(\n               \u2026setIntent(shortcutIntent)");

                  try {
                     String manufacturer = Build.MANUFACTURER;
                     if (!equalsNullSafeIgnoreCase(manufacturer, "Google")) {
                        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                        if (!containsMaybeIgnoreCase(manufacturer, "Nokia", true)) {
                           builder.setActivity(new ComponentName(context, ChangeIconProxyActivity.class));
                        }
                     }

                     // In this branch an update shows the toast but returns without sending the
                     // callback broadcast.
                     if (isPackageInstalled(context, shortcutId)) {
                        ShortcutManagerCompat.updateShortcuts(context, singletonList2(builder.build()));
                        Toast.makeText(context, "Update Shortcut Icon " + appName, Toast.LENGTH_SHORT).show();
                        return;
                     }

                     Intent callbackIntent = new Intent(context, ShortcutReceiver.class);
                     callbackIntent.setAction("general.intent.action.SHORTCUT_ADDED");
                     callbackIntent.putExtra("position", position);
                     ShortcutManagerCompat.requestPinShortcut(context, builder.build(), PendingIntent.getBroadcast(context, 0, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender());
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } catch (Exception ignored) {
         // failures before the pinning request are dropped silently
      }

   }

   /**
    * Wraps one shortcut in the immutable single-element list that updateShortcuts takes.
    */
   public static List singletonList2(Object element) {
      List list = Collections.singletonList(element);
      Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
      return list;
   }

   /**
    * Concatenates the two decimal hash codes: packageName "a" (97) and appName "b" (98) give
    * "9798"; a negative hash keeps its minus sign, and packageName must be non-null because
    * hashCode is called on it.
    */
   public static String lookupValue(String packageName, String appName) {
      Intrinsics.checkNotNullParameter(appName, "appName");
      return "" + packageName.hashCode() + appName.hashCode();
   }

   // true when a pinned shortcut with the given id already exists
   public static boolean isPackageInstalled(Context context, String id) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(id, "id");
      // Only this app's pinned shortcuts are listed, so a dynamic shortcut with the same id does
      // not count.
      Iterable<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED);
      Intrinsics.checkNotNullExpressionValue(shortcuts, "getShortcuts(context, Sh\u2026Compat.FLAG_MATCH_PINNED)");
      // The early return for an empty collection gives the same false the loop would.
      if (shortcuts instanceof Collection && ((Collection)shortcuts).isEmpty()) {
         return false;
      }

      for (ShortcutInfoCompat shortcut : shortcuts) {
         // areEqual compares with equals and tolerates a null on either side.
         if (Intrinsics.areEqual(shortcut.getId(), id)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Tries a case-sensitive match first, then compares lower-cased copies if ignoreCase is set:
    * "NOKIA" fails contains("Nokia") but matches as "nokia".
    */
   public static boolean containsMaybeIgnoreCase(String text, String other, boolean ignoreCase) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      Intrinsics.checkNotNullParameter(other, "other");
      if (text.contains(other)) {
         return true;
      }

      return ignoreCase && text.toLowerCase().contains(other.toLowerCase());
   }

   /**
    * Two nulls count as equal; a null on only one side does not.
    */
   public static final boolean equalsNullSafeIgnoreCase(String text, String other) {
      return text != null ? text.equalsIgnoreCase(other) : other == null;
   }
}
