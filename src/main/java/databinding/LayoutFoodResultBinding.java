/*
 * Binds layout_food_result, a LinearLayout with an EasyImageView eivPhoto and two TextViews,
 * tvName and tvCalorie. Callers inflate it, optionally into a parent, and inflate passes the root
 * to bind; bind also works on an already inflated tree. The three children are found by id in
 * order. Any missing id raises a NullPointerException naming it rather than returning a partly
 * filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;
import com.github.easyview.EasyImageView;

/** View binding of layout/layout_food_result.xml. */
public final class LayoutFoodResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom image view class, not a plain ImageView. The generic lookup result is cast on
   * assignment, so a view of another class under eiv_photo fails with a ClassCastException.
   */
  @NonNull
  public final EasyImageView eivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCalorie;

  private LayoutFoodResultBinding(@NonNull LinearLayout rootView, @NonNull EasyImageView eivPhoto, @NonNull TextView tvName, @NonNull TextView tvCalorie) {
    this.rootView = rootView;
    this.eivPhoto = eivPhoto;
    this.tvName = tvName;
    this.tvCalorie = tvCalorie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFoodResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFoodResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is passed to bind even when it is attached, so getRoot returns this layout
    // and not parent.
    View root = inflater.inflate(R.layout.layout_food_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFoodResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.eiv_photo;
      EasyImageView eivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (eivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all three ids resolved.
      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      return new LayoutFoodResultBinding((LinearLayout) rootView, eivPhoto, tvName, tvCalorie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
