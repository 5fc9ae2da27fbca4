/*
 * Binds the layout_profile layout and exposes fifteen child views plus the root as final fields.
 * inflate creates the layout without attaching it, adds it to parent only when asked, then calls
 * bind. bind looks up each id in a fixed order and builds the binding once all fifteen are found;
 * otherwise it throws naming the first missing id. Several field names differ from the ids they
 * hold, so the ids in bind are the reliable link to the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnedex.common.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final EasyImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * image3, image4 and image5 hold icon_left, icon_right and icon_more, in that order.
   */
  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  /**
   * Holds ll_btn_container, not an id named linearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EasyLinearLayout linearLayout2;

  @NonNull
  public final EasyLinearLayout linearLayout3;

  /**
   * text1 holds tv_content and text4 holds tv_title; text2 and text3 use ids matching their own
   * names.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final EasyTextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Typed as plain View, so a view of any type with the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Stores the views without checking. image2 to image5 share ImageView, and text1, text2 and
   * text4 share TextView, so swapped arguments still compile; bind passes them in field order.
   */
  public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull EasyImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
      @NonNull LinearLayout linearLayout, @NonNull EasyLinearLayout linearLayout2,
      @NonNull EasyLinearLayout linearLayout3, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull EasyTextView text3, @NonNull TextView text4, @NonNull View divider) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached until
    // the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it; the
    // inflater itself never attaches because of the false above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id when the block is left.
    int id;
    missingId:
    {
      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.image1;
      EasyImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      EasyLinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout3;
      EasyLinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      EasyTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new ProfileBinding((ConstraintLayout) rootView, layout1, layout2, image1, image2, image3,
          image4, image5, linearLayout, linearLayout2, linearLayout3, text1, text2, text3, text4,
          divider);
    }
    // For example, if icon_more is missing, the six earlier lookups pass and this resolves
    // R.id.icon_more, even if later views such as divider are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
