/*
 * Binds one row of the item_real_mine_bought_order layout: four TextViews (tvOrderNo,
 * tvPayChannel, tvPayAmount, tvPayTime) and two ImageViews, tvCopy and ivRefund. inflate creates
 * the row and bind resolves its six children by id in order. A missing child aborts with a
 * NullPointerException naming it, so a returned binding always has all six fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnedex.common.R;

/** View binding of layout/item_real_mine_bought_order.xml. */
public final class ItemBoughtOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id tv_real_order. Field names here do not match their layout ids, so search
   * the XML by the ids used in bind.
   */
  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayChannel;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayTime;

  /**
   * Despite its tv prefix, this field is an ImageView, found under iv_real_order_copy.
   */
  @NonNull
  public final ImageView tvCopy;

  @NonNull
  public final ImageView ivRefund;

  private ItemBoughtOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderNo, @NonNull TextView tvPayChannel, @NonNull TextView tvPayAmount, @NonNull TextView tvPayTime, @NonNull ImageView tvCopy, @NonNull ImageView ivRefund) {
    this.rootView = rootView;
    this.tvOrderNo = tvOrderNo;
    this.tvPayChannel = tvPayChannel;
    this.tvPayAmount = tvPayAmount;
    this.tvPayTime = tvPayTime;
    this.tvCopy = tvCopy;
    this.ivRefund = ivRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoughtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For list rows, pass the list as parent with attachToParent false. The row then gets the list's
   * layout params without being added to it.
   */
  @NonNull
  public static ItemBoughtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_real_mine_bought_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the row's LinearLayout root; every child is looked up beneath it.
   */
  @NonNull
  public static ItemBoughtOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_real_order;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // tvPayChannel maps to tv_real_pay_type_title. tvPayAmount and tvPayTime below map to
      // tv_real_amount and tv_real_pay_date.
      id = R.id.tv_real_pay_type_title;
      TextView tvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannel == null) {
        break missingId;
      }

      id = R.id.tv_real_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_date;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.iv_real_order_copy;
      ImageView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.iv_refund;
      ImageView ivRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivRefund == null) {
        break missingId;
      }

      return new ItemBoughtOrderBinding((LinearLayout) rootView, tvOrderNo, tvPayChannel, tvPayAmount, tvPayTime, tvCopy, ivRefund);
    }
    // id still holds the lookup that came back null. For example, it is R.id.iv_refund when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
