/*
 * Binds the about screen's layout: inflate creates R.layout.activity_about and passes the root to
 * bind, which finds the title bar and two text views under it and stores them as final fields.
 * Lookups run in a fixed order and stop at the first absent view, which is named in a
 * NullPointerException.
 */
package com.calnedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;
import com.calnedex.common.ui.base.TopTitleBar;

/** View binding of layout/activity_about.xml. */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopTitleBar titleBar;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView contentText;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TopTitleBar titleBar, @NonNull TextView versionText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.versionText = versionText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards makes inflate return the new root, not
    // parent, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with this id must be a TopTitleBar or a subclass, since the lookup's result is
      // assigned to that type.
      id = R.id.topTitleBar;
      TopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, titleBar, versionText, contentText);
    }
    // id still holds the failed lookup's id here; for example, R.id.tv_content when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
