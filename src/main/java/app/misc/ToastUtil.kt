/*
 * Shows a centered toast with a custom layout, inflated with the application context. It cancels
 * the toast three seconds later by posting to a Handler.
 */
package app.misc

import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import databinding.ToastViewBinding

import com.calnedex.common.CommonApplication

object ToastUtil {
    fun showToast(message: String?) {
        val binding = ToastViewBinding.inflate(LayoutInflater.from(CommonApplication.context), null, false)
        val toast = Toast(CommonApplication.context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        binding.tv.setText(message)
        toast.view = binding.root
        toast.show()
        /*  创建一个handler*/
        val handler = Handler()
        // Handler() binds to the calling thread's Looper, so showToast must be called on a thread
        // that has one, such as the main thread.
        handler.postDelayed(Runnable { cancelToast(toast) }, 3000)
    }

    private fun cancelToast(toast: Toast) {
        toast.cancel()
    }

}
