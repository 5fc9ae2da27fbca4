/*
 * Gives typed, final references to the views of the activity_camera layout, so callers skip their
 * own id lookups. inflate builds the layout, adds it to a parent only on request, and hands the
 * root to bind. bind finds ten child views by id and either builds the binding or throws, naming
 * the first id it could not find. The constructor only stores what it is given, so all checking
 * lives in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnedex.common.R;
import com.calnedex.common.ui.base.TopTitleBar;

public final class CameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCamera;

  @NonNull
  public final ConstraintLayout clIdentifyContainer;

  @NonNull
  public final ImageView ivCameraBtn;

  @NonNull
  public final ImageView ivIdentifyPeople;

  @NonNull
  public final ImageView ivIdentifyReverse;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivReversalBtn;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final TopTitleBar titleBar;

  /**
   * Holds the tv_identify_desc view; like preview (previewView) and titleBar (topTitleBar), its
   * field name differs from its id, so match by id when editing the layout.
   */
  @NonNull
  public final TextView title;

  public CameraBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutCamera,
      @NonNull ConstraintLayout clIdentifyContainer, @NonNull ImageView ivCameraBtn, @NonNull ImageView ivIdentifyPeople,
      @NonNull ImageView ivIdentifyReverse, @NonNull ImageView ivPhoto, @NonNull ImageView ivReversalBtn,
      @NonNull PreviewView preview, @NonNull TopTitleBar titleBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutCamera = layoutCamera;
    this.clIdentifyContainer = clIdentifyContainer;
    this.ivCameraBtn = ivCameraBtn;
    this.ivIdentifyPeople = ivIdentifyPeople;
    this.ivIdentifyReverse = ivIdentifyReverse;
    this.ivPhoto = ivPhoto;
    this.ivReversalBtn = ivReversalBtn;
    this.preview = preview;
    this.titleBar = titleBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attach; the caller must place getRoot() in a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id when the block is left.
    int id;
    missingId:
    {
      // The lookups follow the fields; the order only decides which missing view is reported
      // first.
      id = R.id.layout_camera;
      ConstraintLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.cl_identify_container;
      ConstraintLayout clIdentifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIdentifyContainer == null) {
        break missingId;
      }

      id = R.id.ivCameraBtn;
      ImageView ivCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBtn == null) {
        break missingId;
      }

      id = R.id.iv_identify_people;
      ImageView ivIdentifyPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyPeople == null) {
        break missingId;
      }

      id = R.id.iv_identify_reverse_;
      ImageView ivIdentifyReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyReverse == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivReversalBtn;
      ImageView ivReversalBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivReversalBtn == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      TopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_identify_desc;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new CameraBinding((ConstraintLayout) rootView, layoutCamera, clIdentifyContainer, ivCameraBtn, ivIdentifyPeople, ivIdentifyReverse,
          ivPhoto, ivReversalBtn, preview, titleBar, title);
    }
    // Turns the numeric id into a name of the form package:id/entry for the message; e.g. if only
    // previewView is absent, seven lookups pass and id still holds R.id.previewView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
