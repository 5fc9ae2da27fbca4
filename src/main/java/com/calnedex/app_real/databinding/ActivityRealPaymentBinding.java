/*
 * Binds the payment screen layout, a title bar over a FrameLayout container held by a LinearLayout
 * root. bind looks up topTitleBar and then layout_container. It returns the binding when both
 * exist and otherwise throws an exception that names the absent id.
 */
package com.calnedex.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;
import com.calnedex.common.ui.base.RealTopTitleBar;

/** View binding of layout/activity_real_payment.xml. */
public final class ActivityRealPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RealTopTitleBar topbar;

  /**
   * Bound from layout_container, the same id used for the container in the pay-webview layout.
   */
  @NonNull
  public final FrameLayout main;

  private ActivityRealPaymentBinding(@NonNull LinearLayout rootView, @NonNull RealTopTitleBar topbar, @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching happens via addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topTitleBar;
      RealTopTitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      return new ActivityRealPaymentBinding((LinearLayout) rootView, topbar, main);
    }
    // Converts the integer id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
