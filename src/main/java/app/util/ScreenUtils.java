/*
 * Helpers for converting dp to pixels and for reading the default display's size in pixels.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    /**
     * dp到px的转换
     */
    public static int dpToPx(Context context, float dp) {
      // Both the float and int overloads delegate to DensityUtils, which decides the rounding.
      return DensityUtils.dpToPx(context,dp);
    }

    /**
     * dp到px的转换
     */
    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dpToPx(context,dp);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // A new DisplayMetrics is filled on every call, so the result reflects the display's size
        // and orientation at that moment rather than a cached value.
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
