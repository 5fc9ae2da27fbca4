/*
 * Gives typed access to the views of the activity_real_text_result layout: a title bar, tvTitle,
 * tvContent, and the tvSave, ivGoHome and tvToCamera views. inflate builds the layout and passes
 * its root to bind, and bind can also wrap a tree inflated elsewhere. Each of the six children is
 * looked up by id in order. The binding is created only when all are present, so its fields are
 * never null.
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
import com.calnedex.common.ui.base.RealTopTitleBar;

/** View binding of layout/activity_real_text_result.xml. */
public final class ActivityRealTextResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.topTitleBar.
   */
  @NonNull
  public final RealTopTitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ImageView ivGoHome;

  @NonNull
  public final TextView tvToCamera;

  private ActivityRealTextResultBinding(@NonNull LinearLayout rootView, @NonNull RealTopTitleBar titleBar, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvSave, @NonNull ImageView ivGoHome, @NonNull TextView tvToCamera) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvSave = tvSave;
    this.ivGoHome = ivGoHome;
    this.tvToCamera = tvToCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a window
   * or container itself.
   */
  @NonNull
  public static ActivityRealTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because with true it would return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_real_text_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTextResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw below. id is assigned before each
    // lookup, so the message names the one that was missing.
    missingId: {
      id = R.id.topTitleBar;
      RealTopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.iv_go_home;
      ImageView ivGoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivGoHome == null) {
        break missingId;
      }

      id = R.id.tv_to_camera;
      TextView tvToCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvToCamera == null) {
        break missingId;
      }

      return new ActivityRealTextResultBinding((LinearLayout) rootView, titleBar, tvTitle, tvContent, tvSave, ivGoHome, tvToCamera);
    }
    // Runs only after a break. The NullPointerException is what callers see when one of these ids
    // is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
