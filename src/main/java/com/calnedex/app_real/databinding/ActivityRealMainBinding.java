/*
 * Binds the main layout, which holds a FragmentContainerView for the navigation host and a
 * BottomNavigationView under a LinearLayout root. inflate creates the tree from
 * R.layout.activity_real_main and passes it to bind. bind returns a binding only when both views
 * are found by id and otherwise throws with the missing id's name.
 */
package com.calnedex.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of layout/activity_real_main.xml. */
public final class ActivityRealMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the navigation host, bound from real_nav_host_fragment.
   */
  @NonNull
  public final FragmentContainerView realNavHostFragment;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  private ActivityRealMainBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView realNavHostFragment, @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.realNavHostFragment = realNavHostFragment;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both views are missing, the message names
      // real_nav_host_fragment because its lookup breaks first.
      id = R.id.real_nav_host_fragment;
      FragmentContainerView realNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (realNavHostFragment == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws.
      return new ActivityRealMainBinding((LinearLayout) rootView, realNavHostFragment, bottomNavigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
