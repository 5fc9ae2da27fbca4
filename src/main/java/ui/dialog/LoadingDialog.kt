/*
 * Shows a full-screen loading dialog that the back key cannot close, holding an animated image and
 * a message label. Construction inflates the layout and then calls setupViews. setupViews reads
 * the genuine flag from SpUtil, chooses one of two drawables from it and loads that drawable into
 * the image view through Coil. onStart then makes the status bar transparent and stretches the
 * window to the display size.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnedex.common.R
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.ComponentRegistry
import coil.ImageLoader
import coil.request.ImageRequest
import util.SpUtil
import util.StatusBarHelper

class LoadingDialog(context: Context) : Dialog(context, R.style.loading_dialog_style) {
    private var loadingImage: ImageView? = null
    private var messageView: TextView? = null
    private var genuine: Boolean = false

    /**
     * Order matters here: setupViews looks up views with findViewById, which returns null until
     * setContentView has run.
     */
    init {
        setContentView(R.layout.dialog_loading)
        setupViews()
    }

    fun setupViews() {
        genuine = SpUtil.getInstance().getBoolean("isGenuine", false)
        loadingImage = findViewById(R.id.ivFunLoading)
        messageView = findViewById(R.id.tv_loading)

        // The flag only decides which drawable is loaded: wait_loading when false,
        // real_wait_loading when true.
        if (!genuine) {
            messageView?.setTextColor(ContextCompat.getColor(context, R.color.color_FF1DC67F))
            loadingImage?.let { imageView ->
                // 使用支持动图解码的加载器
                val imageLoader = ImageLoader.Builder(imageView.context)
                    .components(
                        ComponentRegistry.Builder().apply {
                            // ImageDecoderDecoder relies on the platform ImageDecoder, which is
                            // available from API 28 (P); older devices fall back to Coil's
                            // GifDecoder.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                add(ImageDecoderDecoder.Factory())
                            } else {
                                add(GifDecoder.Factory())
                            }
                        }.build()
                    )
                    .build()
                // enqueue loads asynchronously, so the image appears in the view once decoding
                // finishes; each setupViews call builds a fresh ImageLoader.
                imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(R.drawable.wait_loading)
                        .target(imageView)
                        .build()
                )
            }
        } else {
            messageView?.setTextColor(ContextCompat.getColor(context, R.color.color_FF1DC67F))
            loadingImage?.let { imageView ->
                val imageLoader = ImageLoader.Builder(imageView.context)
                    .components(
                        ComponentRegistry.Builder().apply {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                add(ImageDecoderDecoder.Factory())
                            } else {
                                add(GifDecoder.Factory())
                            }
                        }.build()
                    )
                    .build()
                imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(R.drawable.real_wait_loading)
                        .target(imageView)
                        .build()
                )
            }
        }
    }

    /**
     * Swallows the back key without calling super, so the user cannot dismiss the dialog with it
     * and code must call dismiss instead.
     */
    override fun onBackPressed() {
        return
    }

    override fun onStart() {
        super.onStart()
        StatusBarHelper.setTransparent(window)
        if (window != null) {
            // 设置窗口宽高为屏幕宽高
            val wm = window!!.windowManager
            val display = wm.defaultDisplay
            val lp = window!!.attributes
            // Zeroing the decor view padding removes the window background's default inset, so the
            // content fills the whole display-sized window.
            lp.height = display.height
            lp.width = display.width
            window!!.decorView.setPadding(0, 0, 0, 0)
            window!!.attributes = lp
        }
    }
}
