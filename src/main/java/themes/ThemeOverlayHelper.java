/*
 * Works out which theme a view should use from its XML attributes and returns a context that
 * carries it. resolveOverlayTheme reads the materialThemeOverlay attribute, resolveThemeId reads
 * the theme attributes, and wrapContext combines the two.
 */
package themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayHelper {

  public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
  public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

  @StyleRes
  public static int resolveOverlayTheme(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    // Reads index 0 of overlayAttrs and falls back to 0 when no overlay is set, which wrapContext
    // treats as nothing to apply.
    int themeId = a.getResourceId(0, 0);
    a.recycle();
    return themeId;
  }

  @StyleRes
  public static int resolveThemeId(@NonNull Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
    int themeId = a.getResourceId(0, 0);
    int appCompatThemeId = a.getResourceId(1, 0);
    a.recycle();
    // The android.R.attr.theme value wins; the second theme attribute is used only when the first
    // resolves to 0.
    return (themeId == 0) ? appCompatThemeId : themeId;
  }

  // Wraps the context in the overlay theme unless it already carries it, then reapplies
  // any theme set directly in the attributes on top.
  @NonNull
  public static Context wrapContext(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    int themeId = resolveOverlayTheme(context, attrs, defStyleAttr, defStyleRes);
    // Comparing with the wrapper's theme ID stops the same overlay from being wrapped twice when a
    // context is passed down already themed.
    boolean wrapped =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == themeId;
    if (themeId != 0 && !wrapped) {
      ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeId);
      int specifiedThemeId = resolveThemeId(context, attrs);
      if (specifiedThemeId != 0) {
        // Passing true forces the directly specified theme's values over those of the overlay.
        contextThemeWrapper.getTheme().applyStyle(specifiedThemeId, true);
      }
      return contextThemeWrapper;
    }
    return context;
  }
}
