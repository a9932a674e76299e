package app.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 像素密度转换工具类
 */
public class DensityUtils {

    /**
     * dp到px的转换. Uses the display metrics of the given context and rounds to the nearest
     * pixel, so 1.5dp at density 2.0 gives 3px.
     */
    public static int dpToPx(Context context, float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
        return Math.round(px);
    }

    /**
     * dp到px的转换
     */
    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }
}
