/*
 * Binds the activity_splash layout. inflate builds the view tree from that layout and always
 * passes it to bind, which finds six required children (three FrameLayouts, an ImageView, a
 * ProgressBar and a TextView) and stores them together with the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout frameThree;

  public LoadingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameOne,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout frameTwo, @NonNull TextView messageText,
      @NonNull FrameLayout frameThree) {
    this.rootView = rootView;
    this.frameOne = frameOne;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.frameTwo = frameTwo;
    this.messageText = messageText;
    this.frameThree = frameThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params supplied by a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent only shapes the layout params and the view is
    // added explicitly below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Because id is assigned right before each search, the value left in id when a break exits the
    // block is the ID of the first missing view, checked in order from frameOne to frameThree.
    missingId: {
      // Field names differ from the IDs: frameOne is found under fl_progressbar, imageView under
      // iv_top, progressBar under pb_progressbar and messageText under tv_progress.
      id = R.id.fl_progressbar;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pb_progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.frame_two;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.frame_three;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoadingLayoutBinding((ConstraintLayout) rootView, frameOne, imageView, progressBar,
          frameTwo, messageText, frameThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
