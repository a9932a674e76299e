package com.hb.select_file;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.hb.zhiwenshouji.R;

import java.util.Locale;

/**
 * Icons for file paths. An APK gets the icon from its manifest, other files a generic file icon.
 */
public class FileIconLoader {

    /**
     * Parses the APK at path, so call it off the main thread for long lists. Returns null for an
     * empty path.
     */
    public static Drawable loadIcon(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.toLowerCase(Locale.ROOT).endsWith(".apk")) {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(path, 0);
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // Archive info has no source paths; loadIcon needs them to reach the APK's
                // resources.
                applicationInfo.sourceDir = path;
                applicationInfo.publicSourceDir = path;
                try {
                    return applicationInfo.loadIcon(pm);
                } catch (Exception e) {
                    // Falls through to the default APK icon.
                }
            }
            return ContextCompat.getDrawable(context, R.drawable.ic_common_apk_icon_default);
        }
        return ContextCompat.getDrawable(context, R.drawable.ic_mine_file_picker_file);
    }
}
