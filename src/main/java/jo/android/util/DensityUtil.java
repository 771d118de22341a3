/*
 * Converts between pixels, dp and sp using the current display metrics, and reads screen size and
 * status bar height. Methods taking a Context read metrics from that context's resources. The rest
 * get them from BaseApp.getContext(), so the application context must be available before they are
 * called. The Ratio variants multiply the density by the shared RATIO field, so their results
 * differ from the plain conversions by that factor.
 */
package jo.android.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.lang.reflect.Field;

import jo.android.base.BaseApp;

/**
 * 单位转换
 * 
 */
public class DensityUtil {
    /**
     * Shared by px2dipRatio and dip2pxRatio; changing it affects every later call of both.
     */
    public static float RATIO = 0.95f;//密度缩放比例

    public static int px2dipRatio(Context context, float pxValue) {
        final float density = getScreenDensity(context) * RATIO;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: at density 3.0
        // the scaled density is 2.85, and 300 px gives 300 / 2.85 + 0.5 = 105.76, returned as 105.
        return (int) (pxValue / density + 0.5f);
    }

    public static int dip2pxRatio(Context context, float dipValue) {
        final float density = getScreenDensity(context) * RATIO;
        // Same rounding in the other direction: 10 dip at density 3.0 gives 10 * 2.85 + 0.5 =
        // 29.0, returned as 29.
        return (int) (dipValue * density + 0.5f);
    }


    /**
     * 根据手机的分辨率从 px(像素) 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float density = getScreenDensity(context);
        return (int) (pxValue / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthDp(Context context) {
        final float density = getScreenDensity(context);
        // Truncates instead of rounding, so 1080 px at density 2.75 gives 392.7, returned as 392.
        return (int) (context.getResources().getDisplayMetrics().widthPixels / density);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeightDp(Context context) {
        final float density = getScreenDensity(context);
        return (int) (context.getResources().getDisplayMetrics().heightPixels / density);
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }


    public static int getStatusBarHeight() {
        Context context = BaseApp.getContext();
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        // Stays -1 when any reflective step or the resource lookup throws, because the catch only
        // prints the trace.
        int sbar = -1;
        try {
            // The resource id is read from a public field of the platform's internal dimension
            // class and converted to an int through its string form.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    public static int dp2px(float value) {
        // applyDimension multiplies by density and the cast truncates, unlike the +0.5 rounding
        // elsewhere: 10.5 dp at density 1.5 gives 15.75, returned as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, BaseApp.getContext().getResources().getDisplayMetrics());
    }

    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font size setting, so the same sp value gives more
        // pixels when system fonts are enlarged.
        final float fontScale = BaseApp.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int dp2pxVertical(float dp) {
        // Uses the physical vertical dpi instead of the density bucket: with ydpi 480 the factor
        // is 480 / 160 = 3, so 10 dp gives 30 px after Math.round.
        return Math.round(dp * getPixelScaleFactorY(BaseApp.getContext()));
    }

    public static float getPixelScaleFactor(Context context) {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Divides the measured horizontal dpi by the 160 dpi baseline, so the factor follows the
        // panel's real pixel pitch and can differ from density.
        return (d.xdpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float getPixelScaleFactorY(Context context) {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        return (d.ydpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
