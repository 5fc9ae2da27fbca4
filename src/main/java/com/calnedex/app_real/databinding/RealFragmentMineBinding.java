/*
 * Binds the views of the mine screen's layout: inflate builds the tree from
 * R.layout.real_fragment_mine and hands its root to bind, which looks up eleven views under it by
 * id and keeps them as public fields beside the root. bind stops at the first id it cannot find
 * and throws, so a screen gets either every view or an exception, never a partly filled binding.
 * The root must be a LinearLayout, because bind casts it.
 */
package com.calnedex.app_real.databinding;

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

/** View binding of layout/real_fragment_mine.xml. */
public final class RealFragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final ConstraintLayout clRefund;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clConnect;

  @NonNull
  public final ConstraintLayout clAbout;

  private RealFragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickName, @NonNull ImageView ivVip, @NonNull TextView tvVipInfo, @NonNull TextView tvOpenVip, @NonNull ConstraintLayout clOrder, @NonNull ConstraintLayout clRefund, @NonNull ConstraintLayout clService, @NonNull ConstraintLayout clPrivacy, @NonNull ConstraintLayout clConnect, @NonNull ConstraintLayout clAbout) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.ivVip = ivVip;
    this.tvVipInfo = tvVipInfo;
    this.tvOpenVip = tvOpenVip;
    this.clOrder = clOrder;
    this.clRefund = clRefund;
    this.clService = clService;
    this.clPrivacy = clPrivacy;
    this.clConnect = clConnect;
    this.clAbout = clAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new view rather than parent, while
    // parent still supplies layout parameters; the view is then added by hand when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.real_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealFragmentMineBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, which the code after the block turns into the exception message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Field and id names differ here and in the next lookups (ivVipLogo, tvMes, tv_open_vip), so
      // when the layout changes, search by id, not by field name.
      id = R.id.tvNickname;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.ivVipLogo;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvMes;
      TextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      // The six ConstraintLayout rows are required like the views above; a layout without one of
      // them makes bind throw, naming that row's id.
      id = R.id.clOrder;
      ConstraintLayout clOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.clRefund;
      ConstraintLayout clRefund = ViewBindings.findChildViewById(rootView, id);
      if (clRefund == null) {
        break missingId;
      }

      id = R.id.clService;
      ConstraintLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.clConnect;
      ConstraintLayout clConnect = ViewBindings.findChildViewById(rootView, id);
      if (clConnect == null) {
        break missingId;
      }

      id = R.id.clAbout;
      ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new RealFragmentMineBinding((LinearLayout) rootView, ivAvatar, tvNickName, ivVip, tvVipInfo, tvOpenVip, clOrder, clRefund, clService, clPrivacy, clConnect, clAbout);
    }
    // Example: if tvMes is absent, the break leaves id equal to R.id.tvMes, and getResourceName
    // gives its full name in package:id/tvMes form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
