/*
 * Fills one row per purchased order: order number, payment channel with its icon, amount, payment
 * time, a copy button and a refund badge. BaseListAdapter calls onCreateHolder to inflate the row
 * layout into a holder that keeps its binding, then onBindHolder with each position and its item.
 * The pay channel and refund blocks both reset their views in their fallback branch, so a recycled
 * row does not keep the previous order's icon or badge.
 */
package app.order

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import databinding.ItemBoughtOrderBinding

import com.calnedex.app_real.R
import com.calnedex.common.model.BoughtOrderModel

import app.base.BaseListAdapter

import app.misc.ToastUtil

import coil.request.ImageRequest

import coil.Coil

class BoughtOrderAdapter(list: List<BoughtOrderModel>) :
    BaseListAdapter<BoughtOrderModel, BoughtOrderAdapter.BoughtOrderViewHolder>(list) {

    override fun onBindHolder(holder: BoughtOrderViewHolder, position: Int, item: BoughtOrderModel?) {
        holder.binding.tvOrderNo.text = "订单号：${item?.payOrderId}"
        // Only "alipay" and "weixin" set text and icon. Any other channel, or null, clears both, so a
        // recycled row keeps nothing of its previous order.
        holder.binding.tvPayChannel.let { textView ->
            when (item?.payChannel) {
                "alipay" -> {
                    textView.text = "支付宝支付"
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(textView.context, R.mipmap.ic_real_pay_ali),
                        null,
                        null,
                        null
                    )
                }
                "weixin" -> {
                    textView.text = "微信支付"
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(textView.context, R.mipmap.ic_real_pay_wechat),
                        null,
                        null,
                        null
                    )
                }
                else -> {
                    textView.text = ""
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
        // The amount is held in hundredths: times(1.0) turns it into a Double before dividing, so
        // 1999 shows as 19.99 rather than as the integer 19.
        holder.binding.tvPayAmount.text = (item?.realTotalFee?.times(1.0)?.div(100)).toString()
        holder.binding.tvPayTime.text = item?.payedTime.toString()
        // Each bind replaces the previous listener, so on a recycled row a click copies the order
        // id of the item bound most recently, which this lambda captures.
        holder.binding.tvCopy.setOnClickListener {
            // context is not a parameter of this method; it resolves from the adapter's own scope.
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.text = item?.payOrderId.toString()
            ToastUtil.showToast("已经复制到剪切板")
        }


        // W and S each set the badge back to VISIBLE, because a recycled row may have been hidden,
        // and load their own image through Coil's shared loader; any other status, null included,
        // uses GONE so the badge takes no space.
        when (item?.refundStatus) {
            "W" -> {
                holder.binding.ivRefund.visibility = View.VISIBLE
                val imageView = holder.binding.ivRefund
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(R.mipmap.ic_real_refund_dealing)
                        .target(imageView)
                        .build()
                )
            }
            "S" -> {
                holder.binding.ivRefund.visibility = View.VISIBLE
                val imageView = holder.binding.ivRefund
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(R.mipmap.ic_refund_tips)
                        .target(imageView)
                        .build()
                )
            }
            else -> {
                holder.binding.ivRefund.visibility = View.GONE
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is still
     * passed so the root's layout params are resolved against it.
     */
    override fun onCreateHolder(context: Context, parent: ViewGroup, viewType: Int): BoughtOrderViewHolder {
        val binding = ItemBoughtOrderBinding.inflate(LayoutInflater.from(context), parent, false)
        return BoughtOrderViewHolder(binding)
    }

    /**
     * Holds the binding so onBindHolder reaches each row view without findViewById.
     */
    class BoughtOrderViewHolder(binding: ItemBoughtOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemBoughtOrderBinding
        init {
            this.binding = binding
        }
    }

}
