/*
 * Saves a layer on a canvas with the given bounds and alpha, choosing the saveLayerAlpha overload
 * by API level.
 */
package app.canvas;

import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {
    public static int saveLayerAlphaCompat(
            @NonNull Canvas canvas,
            float left,
            float top,
            float right,
            float bottom,
            int alpha) {
        // Above LOLLIPOP the flagless overload is called; at LOLLIPOP and below, ALL_SAVE_FLAG is
        // passed explicitly. Either way, the returned save count is what restoreToCount expects.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        } else {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }
}
