/*
 * Binds the individuation screen's layout: inflate creates R.layout.activity_individuation, and
 * bind finds the title bar and one image view under the root. Either both are found and stored
 * with the root, cast to LinearLayout, or bind throws naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;
import com.calnedex.common.ui.base.TopTitleBar;

/** View binding of layout/activity_individuation.xml. */
public final class ActivityIndividuationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopTitleBar headBar;

  @NonNull
  public final ImageView ivIndividuation;

  private ActivityIndividuationBinding(@NonNull LinearLayout rootView, @NonNull TopTitleBar headBar, @NonNull ImageView ivIndividuation) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.ivIndividuation = ivIndividuation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the new root; attachToParent is honored by the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_individuation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividuationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topTitleBar;
      // Uses the same topTitleBar id as the about, privacy and common result layouts; here the
      // field is named headBar.
      TopTitleBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.iv_individuation;
      ImageView ivIndividuation = ViewBindings.findChildViewById(rootView, id);
      if (ivIndividuation == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityIndividuationBinding((LinearLayout) rootView, headBar, ivIndividuation);
    }
    // If only iv_individuation is absent, id holds that value here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
