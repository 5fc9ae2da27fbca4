/*
 * Binds the look-more-photo layout to typed fields. inflate builds the tree from
 * R.layout.activity_look_more_photo and passes its root to bind. bind resolves a title bar, a
 * number label, a ViewPager2 and a next-button label by id. Either a fully populated binding comes
 * back or an exception is thrown, so no field is ever null.
 */
package com.calnedex.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.calnedex.common.R;
import com.calnedex.common.ui.base.RealTopTitleBar;

/** View binding of layout/activity_look_more_photo.xml. */
public final class ActivityLookMorePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RealTopTitleBar topbar;

  @NonNull
  public final TextView number;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final TextView nextBtn;

  private ActivityLookMorePhotoBinding(@NonNull LinearLayout rootView, @NonNull RealTopTitleBar topbar, @NonNull TextView number, @NonNull ViewPager2 imagePager, @NonNull TextView nextBtn) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.number = number;
    this.imagePager = imagePager;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookMorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookMorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, and attaching is left to the next
    // step. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_look_more_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookMorePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the missing view. Lookups run in
    // field order, so if several views are absent, the first one is reported.
    missingId: {
      id = R.id.topTitleBar;
      // Bound from topTitleBar. The later fields likewise come from tv_number, viewPager and
      // tv_next.
      RealTopTitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityLookMorePhotoBinding((LinearLayout) rootView, topbar, number, imagePager, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
