/*
 * Binds the universal result screen's layout: inflate creates R.layout.activity_universal_result,
 * and bind finds eleven views under its root, from the title and photo list down to the
 * big-picture container and its image, and keeps them as public fields. The lookups follow a fixed
 * order, and the first one that finds nothing ends bind with a NullPointerException naming that
 * id. Unlike the LinearLayout bindings, this layout's root must be a FrameLayout.
 */
package com.calnedex.sss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;

/** View binding of layout/activity_universal_result.xml. */
public final class ActivityUniversalResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llPhotoList;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final ConstraintLayout layoutLook;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSavePhoto;

  @NonNull
  public final ImageView ivToCamera;

  @NonNull
  public final ConstraintLayout clBigPictureContainer;

  @NonNull
  public final ImageView ivBigPicture;

  @NonNull
  public final ImageView ivBlack;

  private ActivityUniversalResultBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull LinearLayout llPhotoList, @NonNull TextView tvResult, @NonNull ConstraintLayout layoutLook, @NonNull TextView tvLook, @NonNull ImageView ivSave, @NonNull ImageView ivSavePhoto, @NonNull ImageView ivToCamera, @NonNull ConstraintLayout clBigPictureContainer, @NonNull ImageView ivBigPicture, @NonNull ImageView ivBlack) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.llPhotoList = llPhotoList;
    this.tvResult = tvResult;
    this.layoutLook = layoutLook;
    this.tvLook = tvLook;
    this.ivSave = ivSave;
    this.ivSavePhoto = ivSavePhoto;
    this.ivToCamera = ivToCamera;
    this.clBigPictureContainer = clBigPictureContainer;
    this.ivBigPicture = ivBigPicture;
    this.ivBlack = ivBlack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root rather than parent; parent
    // only lends layout parameters until the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_universal_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversalResultBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_photo_list;
      LinearLayout llPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoList == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under the root, so tv_look is found whether or not it
      // sits inside layout_look.
      id = R.id.layout_look;
      ConstraintLayout layoutLook = ViewBindings.findChildViewById(rootView, id);
      if (layoutLook == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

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

      // The container and the image inside it are bound separately; each id must be unique in the
      // layout, since a lookup returns the first view that carries it.
      id = R.id.cl_big_picture_container;
      ConstraintLayout clBigPictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBigPictureContainer == null) {
        break missingId;
      }

      id = R.id.iv_big_picture;
      ImageView ivBigPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPicture == null) {
        break missingId;
      }

      id = R.id.iv_black;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityUniversalResultBinding((FrameLayout) rootView, tvTitle, llPhotoList, tvResult, layoutLook, tvLook, ivSave, ivSavePhoto, ivToCamera, clBigPictureContainer, ivBigPicture, ivBlack);
    }
    // Example: with iv_save and iv_black both absent, bind stops at iv_save, the earlier lookup,
    // so only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
