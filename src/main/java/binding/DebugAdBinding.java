/*
 * Binds the ad debug layout: a LinearLayout root that holds a status text and a toggle button,
 * looked up by ID and kept as public fields. Both inflate overloads end in bind. If a view is
 * missing, bind fails at once with that ID's resource name and never returns a binding with null
 * views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;

/** View binding of layout/layout_debug_ad.xml. */
public final class DebugAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button toggle;

  private DebugAdBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText, @NonNull Button toggle) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params from it, while attaching waits for the
    // next step. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_debug_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugAdBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view. The
    // status text is checked first, so when both views are missing the error names tv_ad_status.
    int id;
    missingId: {
      id = R.id.tv_ad_status;
      // findChildViewById searches beneath rootView's children, so the root itself never matches.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.btn_ad_toggle;
      Button toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new DebugAdBinding((LinearLayout) rootView, statusText, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
