/*
 * Binds the camera screen layout. It holds a PreviewView, a title bar and a TabLayout, plus an
 * identity-capture group with front and reverse image views and a description. It also holds a
 * photo group with capture and switch buttons, and a more-photo container with a thumbnail and a
 * count. bind resolves thirteen views by id in a fixed order, returning a binding with all of them
 * set or throwing on the first one absent. inflate is a thin wrapper that builds the tree and then
 * calls bind.
 */
package com.calnedex.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;
import com.calnedex.common.ui.base.RealTopTitleBar;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout/activity_real_camera.xml. */
public final class ActivityRealCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RealTopTitleBar titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout clIdentify;

  @NonNull
  public final ImageView ivIdentifyFront;

  @NonNull
  public final ImageView ivIdentifyReverse;

  @NonNull
  public final TextView tvIdentifyDesc;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ImageView ivCameraBtn;

  @NonNull
  public final ImageView ivReversalBtn;

  @NonNull
  public final ConstraintLayout clMorePhotoContainer;

  @NonNull
  public final ImageView ivMorePhoto;

  @NonNull
  public final TextView tvMorePhotoCount;

  /**
   * Private; instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityRealCameraBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView, @NonNull RealTopTitleBar titleBar, @NonNull TabLayout tabLayout, @NonNull ConstraintLayout clIdentify, @NonNull ImageView ivIdentifyFront, @NonNull ImageView ivIdentifyReverse, @NonNull TextView tvIdentifyDesc, @NonNull ConstraintLayout clPhoto, @NonNull ImageView ivCameraBtn, @NonNull ImageView ivReversalBtn, @NonNull ConstraintLayout clMorePhotoContainer, @NonNull ImageView ivMorePhoto, @NonNull TextView tvMorePhotoCount) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.clIdentify = clIdentify;
    this.ivIdentifyFront = ivIdentifyFront;
    this.ivIdentifyReverse = ivIdentifyReverse;
    this.tvIdentifyDesc = tvIdentifyDesc;
    this.clPhoto = clPhoto;
    this.ivCameraBtn = ivCameraBtn;
    this.ivReversalBtn = ivReversalBtn;
    this.clMorePhotoContainer = clMorePhotoContainer;
    this.ivMorePhoto = ivMorePhoto;
    this.tvMorePhotoCount = tvMorePhotoCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView has the same effect as attaching.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_real_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this block carries the id
    // of the missing view to the error path. Adding a view means adding a step here and a
    // constructor argument in the matching position.
    missingId: {
      id = R.id.previewView;
      // Looks the id up under rootView; null means the layout lacks that view.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.cl_identify_container;
      ConstraintLayout clIdentify = ViewBindings.findChildViewById(rootView, id);
      if (clIdentify == null) {
        break missingId;
      }

      // The field ivIdentifyFront is bound from iv_identify_people, not from an id with front in
      // its name.
      id = R.id.iv_identify_people;
      ImageView ivIdentifyFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyFront == null) {
        break missingId;
      }

      // The id ends in an underscore: iv_identify_reverse_.
      id = R.id.iv_identify_reverse_;
      ImageView ivIdentifyReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyReverse == null) {
        break missingId;
      }

      id = R.id.tv_identify_desc;
      TextView tvIdentifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyDesc == null) {
        break missingId;
      }

      // clPhoto, ivCameraBtn and ivReversalBtn use ids identical to their field names.
      id = R.id.clPhoto;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.ivCameraBtn;
      ImageView ivCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBtn == null) {
        break missingId;
      }

      id = R.id.ivReversalBtn;
      ImageView ivReversalBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivReversalBtn == null) {
        break missingId;
      }

      // clMorePhotoContainer comes from cl_more_photo_container, and tvMorePhotoCount below comes
      // from tv_num_label.
      id = R.id.cl_more_photo_container;
      ConstraintLayout clMorePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMorePhotoContainer == null) {
        break missingId;
      }

      id = R.id.ivMorePhoto;
      ImageView ivMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePhoto == null) {
        break missingId;
      }

      id = R.id.tv_num_label;
      TextView tvMorePhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePhotoCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Every view is non-null at this point
      // because each null led to a break.
      return new ActivityRealCameraBinding((FrameLayout) rootView, previewView, titleBar, tabLayout, clIdentify, ivIdentifyFront, ivIdentifyReverse, tvIdentifyDesc, clPhoto, ivCameraBtn, ivReversalBtn, clMorePhotoContainer, ivMorePhoto, tvMorePhotoCount);
    }
    // Only reachable via a break. For example, if tabLayout is absent, the message ends with the
    // resource name of R.id.tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
