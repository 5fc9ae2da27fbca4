/*
 * Binds the common result screen's layout: inflate creates R.layout.activity_common_result, and
 * bind finds its views under the root. Plain views are stored directly. The two included sections,
 * layout_top and layout_bottom, are found as plain views and each is passed to its own binding
 * class, so the screen reaches their children through commonLayout and foodLayout. An absent id
 * stops bind at once and is named in the exception.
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

/** View binding of layout/activity_common_result.xml. */
public final class ActivityCommonResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopTitleBar headBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LayoutCommonResultBinding commonLayout;

  @NonNull
  public final LayoutFoodResultBinding foodLayout;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSavePhoto;

  @NonNull
  public final ImageView ivToCamera;

  private ActivityCommonResultBinding(@NonNull LinearLayout rootView, @NonNull TopTitleBar headBar, @NonNull ImageView logo, @NonNull LayoutCommonResultBinding commonLayout, @NonNull LayoutFoodResultBinding foodLayout, @NonNull ImageView ivSave, @NonNull ImageView ivSavePhoto, @NonNull ImageView ivToCamera) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.logo = logo;
    this.commonLayout = commonLayout;
    this.foodLayout = foodLayout;
    this.ivSave = ivSave;
    this.ivSavePhoto = ivSavePhoto;
    this.ivToCamera = ivToCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topTitleBar;
      TopTitleBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.iv_img_result;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a plain View because only its presence is checked here; its children are left
      // to LayoutCommonResultBinding.bind.
      View commonLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (commonLayoutView == null) {
        break missingId;
      }
      // Only the absence of the included view itself takes the missingId path; how an incomplete
      // section is handled is decided by the nested bind.
      LayoutCommonResultBinding commonLayout = LayoutCommonResultBinding.bind(commonLayoutView);

      id = R.id.layout_bottom;
      View foodLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (foodLayoutView == null) {
        break missingId;
      }
      // The field is named foodLayout while its id is layout_bottom; the id decides which included
      // view is bound.
      LayoutFoodResultBinding foodLayout = LayoutFoodResultBinding.bind(foodLayoutView);

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_save_photo;
      ImageView ivSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePhoto == null) {
        break missingId;
      }

      id = R.id.iv_to_camera;
      ImageView ivToCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivToCamera == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityCommonResultBinding((LinearLayout) rootView, headBar, logo, commonLayout, foodLayout, ivSave, ivSavePhoto, ivToCamera);
    }
    // Example: if the layout has no iv_save_photo, the lookups before it succeed and the message
    // names iv_save_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
