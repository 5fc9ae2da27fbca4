/*
 * Binds the activity_text_result layout, exposing an edit field, an icon, a top panel and four
 * text views. inflate creates the layout detached, attaches it to parent only on request, and then
 * calls bind. bind checks seven ids in turn and returns the binding or throws naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * input, icon and panel hold et_result, iv_go_home and layout_top; the other fields use ids
   * matching their names.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView resultScanResult;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToCamera;

  /**
   * Stores the views without checks; every parameter must be non-null, which bind ensures before
   * calling.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
      @NonNull ImageView icon, @NonNull ConstraintLayout panel, @NonNull TextView resultScanResult,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvToCamera) {
    this.rootView = rootView;
    this.input = input;
    this.icon = icon;
    this.panel = panel;
    this.resultScanResult = resultScanResult;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvToCamera = tvToCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false keeps parent's layout params on the root while leaving
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.activity_text_result, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id when the block is left.
    int id;
    // Each id is written before its lookup, so after a break it names exactly the view that came
    // back null. The first missing view, in the order input, icon, panel, resultScanResult to
    // tvToCamera, is the one reported.
    missingId:
    {
      id = R.id.et_result;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_go_home;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.result_scan_result;
      TextView resultScanResult = ViewBindings.findChildViewById(rootView, id);
      if (resultScanResult == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // ProfileBinding also looks up tv_title; each binding searches only under its own root, so
      // the shared id does not clash.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_camera;
      TextView tvToCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvToCamera == null) {
        break missingId;
      }

      // Arguments are positional, and resultScanResult to tvToCamera share one type. A swap still
      // compiles but binds the wrong views.
      return new SearchBarBinding((ConstraintLayout) rootView, input, icon, panel, resultScanResult, tvSave,
          tvTitle, tvToCamera);
    }
    // Reached only through a break; e.g. with tv_save absent, four lookups pass and id names
    // tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
