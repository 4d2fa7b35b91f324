/*
 * Multiplies dp by the display density and rounds to the nearest pixel: 10 dp at density 2.75 is
 * 27.5, which becomes 28.
 */
package utils;

import android.content.Context;

/**
 * dp to pixel conversion for the navigation bar.
 */
public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
