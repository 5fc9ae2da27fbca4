/*
 * Collects typed references to 16 children of a ConstraintLayout root: four EasyConstraintLayout
 * items, seven badge ImageViews and five label TextViews. There is no inflate method, so the
 * caller must already have the view tree and pass its root to bind. bind finds every child by ID
 * and hands them to the constructor in a fixed order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnedex.common.R;
import com.github.easyview.EasyConstraintLayout;

public final class DetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EasyConstraintLayout itemOne;

  @NonNull
  public final EasyConstraintLayout itemTwo;

  @NonNull
  public final EasyConstraintLayout itemThree;

  @NonNull
  public final EasyConstraintLayout itemFour;

  @NonNull
  public final ImageView badgeOne;

  @NonNull
  public final ImageView badgeTwo;

  @NonNull
  public final ImageView badgeThree;

  @NonNull
  public final ImageView badgeFour;

  @NonNull
  public final ImageView badgeFive;

  @NonNull
  public final ImageView badgeSix;

  @NonNull
  public final ImageView badgeSeven;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * Arguments are positional and many share a type (seven ImageViews, five TextViews), so swapping
   * two of the same type still compiles but attaches fields to the wrong views; the single call in
   * bind is what keeps this order.
   */
  public DetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyConstraintLayout itemOne, @NonNull EasyConstraintLayout itemTwo,
      @NonNull EasyConstraintLayout itemThree, @NonNull EasyConstraintLayout itemFour,
      @NonNull ImageView badgeOne, @NonNull ImageView badgeTwo, @NonNull ImageView badgeThree,
      @NonNull ImageView badgeFour, @NonNull ImageView badgeFive, @NonNull ImageView badgeSix,
      @NonNull ImageView badgeSeven, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.badgeThree = badgeThree;
    this.badgeFour = badgeFour;
    this.badgeFive = badgeFive;
    this.badgeSix = badgeSix;
    this.badgeSeven = badgeSeven;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is updated before each search, so after a break leaves the block it still holds the ID
    // that failed. The 16 checks run in the order below, and the first absent view ends the
    // search.
    missingId: {
      id = R.id.clAbout;
      // Field names do not match the resource names: itemOne is found under clAbout, itemThree
      // under clPrivacy and itemFour under clService, so a layout edit must be matched by ID, not
      // by field name.
      EasyConstraintLayout itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_Two;
      EasyConstraintLayout itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      EasyConstraintLayout itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.clService;
      EasyConstraintLayout itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      // The same applies to badges and labels: badgeOne comes from ivAbout, badgeSix from
      // ivPrivacy, badgeSeven from ivService, labelOne from tv_about, labelThree from tvPrivacy
      // and labelFour from tvService.
      id = R.id.ivAbout;
      ImageView badgeOne = ViewBindings.findChildViewById(rootView, id);
      if (badgeOne == null) {
        break missingId;
      }

      id = R.id.badge_two;
      ImageView badgeTwo = ViewBindings.findChildViewById(rootView, id);
      if (badgeTwo == null) {
        break missingId;
      }

      id = R.id.badge_three;
      ImageView badgeThree = ViewBindings.findChildViewById(rootView, id);
      if (badgeThree == null) {
        break missingId;
      }

      id = R.id.badge_four;
      ImageView badgeFour = ViewBindings.findChildViewById(rootView, id);
      if (badgeFour == null) {
        break missingId;
      }

      id = R.id.badge_five;
      ImageView badgeFive = ViewBindings.findChildViewById(rootView, id);
      if (badgeFive == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView badgeSix = ViewBindings.findChildViewById(rootView, id);
      if (badgeSix == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView badgeSeven = ViewBindings.findChildViewById(rootView, id);
      if (badgeSeven == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DetailLayoutBinding((ConstraintLayout) rootView, itemOne, itemTwo, itemThree,
          itemFour, badgeOne, badgeTwo, badgeThree, badgeFour, badgeFive, badgeSix, badgeSeven,
          labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // getResourceName turns the saved numeric ID into its package-qualified resource name, so the
    // exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
