/*
 * Binds the home fragment layout: a banner image, five numbered image views and a buy-vip image
 * view, all under a LinearLayout root. inflate builds the tree from R.layout.real_fragment_home
 * and hands it to bind, which resolves the seven image views by id in field order. The result
 * either has every view set, or an exception is thrown naming the first missing one.
 */
package com.calnedex.app_real.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;

/** View binding of layout/real_fragment_home.xml. */
public final class RealFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from home_iv_banner; the other fields map to ids with the same words in snake case.
   */
  @NonNull
  public final ImageView homeIvBanner;

  @NonNull
  public final ImageView homeIvOne;

  @NonNull
  public final ImageView homeIvTwo;

  @NonNull
  public final ImageView homeIvThree;

  @NonNull
  public final ImageView homeIvFour;

  @NonNull
  public final ImageView homeIvFive;

  @NonNull
  public final ImageView homeIvBuyVip;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private RealFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIvBanner, @NonNull ImageView homeIvOne, @NonNull ImageView homeIvTwo, @NonNull ImageView homeIvThree, @NonNull ImageView homeIvFour, @NonNull ImageView homeIvFive, @NonNull ImageView homeIvBuyVip) {
    this.rootView = rootView;
    this.homeIvBanner = homeIvBanner;
    this.homeIvOne = homeIvOne;
    this.homeIvTwo = homeIvTwo;
    this.homeIvThree = homeIvThree;
    this.homeIvFour = homeIvFour;
    this.homeIvFive = homeIvFive;
    this.homeIvBuyVip = homeIvBuyVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only decides layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.real_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup. When a lookup returns null, the break leaves id
    // pointing at that view, e.g. home_iv_three if the third image view is missing.
    missingId: {
      id = R.id.home_iv_banner;
      ImageView homeIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeIvBanner == null) {
        break missingId;
      }

      id = R.id.home_iv_one;
      ImageView homeIvOne = ViewBindings.findChildViewById(rootView, id);
      if (homeIvOne == null) {
        break missingId;
      }

      id = R.id.home_iv_two;
      ImageView homeIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (homeIvTwo == null) {
        break missingId;
      }

      id = R.id.home_iv_three;
      ImageView homeIvThree = ViewBindings.findChildViewById(rootView, id);
      if (homeIvThree == null) {
        break missingId;
      }

      id = R.id.home_iv_four;
      ImageView homeIvFour = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFour == null) {
        break missingId;
      }

      id = R.id.home_iv_five;
      ImageView homeIvFive = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFive == null) {
        break missingId;
      }

      id = R.id.home_iv_buy_vip;
      ImageView homeIvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (homeIvBuyVip == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new RealFragmentHomeBinding((LinearLayout) rootView, homeIvBanner, homeIvOne, homeIvTwo, homeIvThree, homeIvFour, homeIvFive, homeIvBuyVip);
    }
    // Runs only after a break; the thrown exception is a NullPointerException carrying the
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
