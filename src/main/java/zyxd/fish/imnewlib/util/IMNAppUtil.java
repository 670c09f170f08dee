package zyxd.fish.imnewlib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Size helpers of the chat page. */
public class IMNAppUtil {
    public static int getPxByDp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The bitmap scaled to width x height; null for a null or empty bitmap. */
    public static Bitmap zoomImg(Bitmap bm, int width, int height) {
        if (bm == null || bm.getWidth() <= 0 || bm.getHeight() <= 0) return null;
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / bm.getWidth(), (float) height / bm.getHeight());
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }
}
