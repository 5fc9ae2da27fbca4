/*
 * Binds the bought-order list layout to a title bar and a RecyclerView held under a LinearLayout
 * root. inflate produces the tree from R.layout.activity_real_bought_order and calls bind. bind
 * finds topTitleBar, then rv_content, and returns the binding only if both are present.
 */
package com.calnedex.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;
import com.calnedex.common.ui.base.RealTopTitleBar;

/** View binding of layout/activity_real_bought_order.xml. */
public final class ActivityRealBoughtOrderBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RealTopTitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityRealBoughtOrderBinding(@NonNull LinearLayout rootView, @NonNull RealTopTitleBar titleBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealBoughtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealBoughtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the code adds the view
    // itself right after.
    View root = inflater.inflate(R.layout.activity_real_bought_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealBoughtOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topTitleBar;
      RealTopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityRealBoughtOrderBinding((LinearLayout) rootView, titleBar, recyclerView);
    }
    // The exception names the first missing id in lookup order, e.g. topTitleBar if both views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
