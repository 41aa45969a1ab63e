/*
 * Builds what the drawer, search and picker screens show for one resolved launcher activity: its
 * title, component, launch intent, first-install time and an icon drawn into a square bitmap. The
 * two comparators sort lists of these objects.
 */
package com.peltarex.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.Comparator;

/**
 * A launchable app: its title, icon, component and launch intent.
 */
public class AppInfo {
    /**
     * Compares the title text ignoring case; two equal titles compare as 0.
     */
    static final Comparator<AppInfo> TITLE_ORDER = (a, b) ->
            a.title.toString().compareToIgnoreCase(b.title.toString());
    /** Newest install first. */
    static final Comparator<AppInfo> INSTALL_ORDER = (a, b) ->
            Long.compare(b.firstInstallTime, a.firstInstallTime);

    public CharSequence title;
    public Bitmap iconBitmap;
    public ComponentName componentName;
    public Intent intent;
    /**
     * Stays 0 when the package can't be found, so such apps sort last under INSTALL_ORDER.
     */
    long firstInstallTime;

    AppInfo(Context context, ResolveInfo info) {
        PackageManager pm = context.getPackageManager();
        componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        title = info.loadLabel(pm);
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an
        // activity.
        intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            firstInstallTime = pm.getPackageInfo(componentName.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The icon is drawn once into a bitmap of the platform app icon size; views then wrap this
        // bitmap and don't load the drawable again.
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        iconBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable icon = info.loadIcon(pm);
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(iconBitmap));
    }
}
