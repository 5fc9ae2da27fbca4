/*
 * Holds typed references to the views of the activity_real_image_result layout: a RealTopTitleBar,
 * tvTitle, a ViewPager2 with tvPageNum, and the tvSave, tvSeeBig, ivGoHome and tvToCamera views.
 * Callers either call inflate, which hands the new root to bind, or call bind directly on a tree
 * that already exists. bind looks up each child by id in a fixed order and builds an instance only
 * when all eight are found. Every public field is therefore non-null for the life of the binding.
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
import androidx.viewpager2.widget.ViewPager2;
import com.calnedex.common.R;
import com.calnedex.common.ui.base.RealTopTitleBar;

/** View binding of layout/activity_real_image_result.xml. */
public final class ActivityRealImageResultBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind casts the given view to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id topTitleBar, not titleBar.
   */
  @NonNull
  public final RealTopTitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvPageNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSeeBig;

  @NonNull
  public final ImageView ivGoHome;

  @NonNull
  public final TextView tvToCamera;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityRealImageResultBinding(@NonNull LinearLayout rootView, @NonNull RealTopTitleBar titleBar, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager, @NonNull TextView tvPageNum, @NonNull TextView tvSave, @NonNull TextView tvSeeBig, @NonNull ImageView ivGoHome, @NonNull TextView tvToCamera) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.tvPageNum = tvPageNum;
    this.tvSave = tvSave;
    this.tvSeeBig = tvSeeBig;
    this.ivGoHome = ivGoHome;
    this.tvToCamera = tvToCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not applied, because
   * LayoutInflater needs a parent to build layout params.
   */
  @NonNull
  public static ActivityRealImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, because the inflater returns the parent rather than the inflated view when
    // it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_real_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealImageResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends in the return only when every lookup succeeds. Any null lookup
    // breaks out with id still holding the failing id. For example, if tv_page_num is absent, id
    // is R.id.tv_page_num and the three views found before it are dropped.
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_see_big;
      TextView tvSeeBig = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeBig == null) {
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

      return new ActivityRealImageResultBinding((LinearLayout) rootView, titleBar, tvTitle, viewPager, tvPageNum, tvSave, tvSeeBig, ivGoHome, tvToCamera);
    }
    // getResourceName turns the failed id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
