/*
 * Binds layout_common_result, a LinearLayout holding an ImageView ivPhoto and a TextView
 * tvDescription. inflate creates it and calls bind, which finds both children by id. bind throws a
 * NullPointerException naming the first one absent, so a returned binding always holds both.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;

/** View binding of layout/layout_common_result.xml. */
public final class LayoutCommonResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. The caller places it into a container, either itself or through inflate
   * with attachToParent true.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvDescription;

  private LayoutCommonResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be the container the result goes into. The inflater only
   * uses it for layout params, and addView does the attaching.
   */
  @NonNull
  public static LayoutCommonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivPhoto is checked first, so if both ids are missing the message names iv_photo.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new LayoutCommonResultBinding((LinearLayout) rootView, ivPhoto, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
