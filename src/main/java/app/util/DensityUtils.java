package app.util;

import android.content.Context;

/**
 * 像素密度转换工具类
 */
public class DensityUtils {

    /**
     * dp到px的转换: CommonUtils.dpToPx, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return CommonUtils.dpToPx(context, dp);
    }

    /**
     * dp到px的转换
     */
    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }
}
