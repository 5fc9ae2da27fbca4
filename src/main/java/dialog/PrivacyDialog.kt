/*
 * Shows a consent dialog that cannot be cancelled. Its body text has two tappable labels, each
 * opening PrivacyActivity with its own type. Its two buttons dismiss the dialog and then report
 * agree or cancel to the listener. onCreateView inflates the layout and wires the buttons, and
 * content builds the linked text.
 */
package dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calnedex.common.R
import com.calnedex.common.activity.PrivacyActivity

/** The consent asked on first start: links to the user agreement and the privacy policy. */
class PrivacyDialog(private val listener: Listener) : DialogFragment() {

    interface Listener {
        fun onAgree()
        fun cancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside touches cannot dismiss the dialog, so the user has to pick one
        // of the two buttons.
        isCancelable = false
        // Clears the window's default background so the layout's own background shows. dialog is
        // null when the fragment is not shown as a dialog, hence the safe calls.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_privacy, container, false)
        view.findViewById<TextView>(R.id.tv_content).apply {
            text = content()
            // Without LinkMovementMethod, the ClickableSpans set in content would not receive
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        view.findViewById<View>(R.id.tv_agree).setOnClickListener {
            // The dialog is dismissed before the callback runs, so the listener acts after the
            // dialog is already closing.
            dismiss()
            listener.onAgree()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            listener.cancel()
        }
        return view
    }

    private fun content(): CharSequence {
        val text = SpannableStringBuilder(getString(R.string.privacy_dialog_content))
        // Links only the first occurrence of label in the string resource. If the text lacks the
        // label exactly, indexOf returns -1 and no link is added.
        fun link(label: String, type: Int) {
            val start = text.indexOf(label)
            if (start < 0) return
            text.setSpan(object : ClickableSpan() {
                // requireActivity is evaluated at tap time, while the dialog is showing.
                override fun onClick(widget: View) = PrivacyActivity.start(type, requireActivity())
            }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        link("《用户协议》", 0)
        link("《隐私政策》", 1)
        return text
    }
}
