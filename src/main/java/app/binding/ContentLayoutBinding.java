/*
 * Holds typed references to the children of the layout_content layout. inflate builds the view
 * tree and passes its root to bind, while bind can also take an existing root and look up each
 * required child by ID. The headerBar and avatar children are wrapped in nested bindings rather
 * than stored as raw views. All fields are set once in the constructor, so a binding stays tied to
 * the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnedex.common.R;
import com.github.easyview.EasyImageView;
import com.calnedex.common.ui.base.TopTitleBar;

public final class ContentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderBinding headerBar;

  @NonNull
  public final EasyImageView logo;

  @NonNull
  public final ImageTextBinding avatar;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final LinearLayout actionList;

  @NonNull
  public final TopTitleBar titleBar;

  /**
   * Only stores the given views and checks nothing, so bind is the path that ensures every
   * argument was actually found.
   */
  public ContentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding headerBar,
      @NonNull EasyImageView logo, @NonNull ImageTextBinding avatar, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull ImageView iconMore,
      @NonNull LinearLayout actionList, @NonNull TopTitleBar titleBar) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.logo = logo;
    this.avatar = avatar;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconMore = iconMore;
    this.actionList = actionList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // still holds the ID of the view that was not found. Lookups run in the order below, so only
    // the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.header_bar;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // The found view goes straight to HeaderBinding.bind, and the constructor receives that
      // binding, not the raw view; avatar is handled the same way through ImageTextBinding.bind.
      HeaderBinding binding_headerBar = HeaderBinding.bind(headerBar);

      id = R.id.logo;
      EasyImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      ImageTextBinding binding_avatar = ImageTextBinding.bind(avatar);

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      TopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type fails here with a
      // ClassCastException even though every child was found.
      return new ContentLayoutBinding((ConstraintLayout) rootView, binding_headerBar, logo,
          binding_avatar, iconLeft, iconRight, iconMore, actionList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
