/*
 * Shows an untitled intro dialog whose title, text and looping demo video are chosen by
 * ModelStore.funEnterType. setupViews binds the views, picks one of four raw videos, fills in the
 * texts, draws a still frame of that video as a cover and then starts playback. Once the player is
 * prepared, it loops the video and listens for info events; the cover stays visible until the
 * first video frame renders. The start button closes the dialog.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import com.calnedex.app_real.R
import com.calnedex.common.CommonApplication
import app.misc.ModelStore
import constants.ResultCode

class FunctionIntroDialog : DialogFragment() {

    /**
     * These stay null until setupViews runs; the companion callbacks read videoView and coverImage
     * through the dialog instance.
     */
    var startButton: TextView? = null
    var videoView: VideoView? = null
    var coverImage: ImageView? = null

    var titleText: TextView? = null
    var contentText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        //设置没有标题
        configureWindow()

        // configureWindow has already run above, because requestFeature must come before any
        // content is set; the dialog already exists at this point.
        val view = inflater.inflate(R.layout.dialog_real_function, container, false)
        setupViews(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            val dialogWindow = dialog.window

            val attributeParams = dialogWindow!!.attributes
            //设置dialog水平居中
            attributeParams.gravity = Gravity.CENTER_HORIZONTAL

        }
    }



    fun setupViews(view: View) {
        startButton = view.findViewById(R.id.tv_start)
        startButton?.setOnClickListener { v -> onCloseClicked(this@FunctionIntroDialog, v) }

        coverImage = view.findViewById(R.id.iv_video)
        videoView = view.findViewById(R.id.videoView)

        titleText = view.findViewById(R.id.tv_title)
        contentText = view.findViewById(R.id.tv_content)

        // Codes ONE, TWO and THREE select the scan-text, ID-card and translate content; any other
        // value falls back to the get-text content. Each choice is an android.resource URI of a
        // raw video.
        val uri =
            if (ModelStore.funEnterType == ResultCode.ONE_CODE.code){
                titleText?.text = getString(R.string.photo_scan_text)
                contentText?.text = getString(R.string.photo_scan_text_content)
                Uri.parse("android.resource://" + requireActivity().packageName + "/" + R.raw.scan_text)
            }else if(ModelStore.funEnterType == ResultCode.TWO_CODE.code){
                titleText?.text = getString(R.string.photo_id_card)
                contentText?.text = getString(R.string.photo_id_card_content)
                Uri.parse("android.resource://" + requireActivity().packageName + "/" + R.raw.id_card)
            }else if(ModelStore.funEnterType == ResultCode.THREE_CODE.code){
                titleText?.text = getString(R.string.photo_translate)
                contentText?.text = getString(R.string.photo_translate_content)
                Uri.parse("android.resource://" + requireActivity().packageName + "/" + R.raw.translate)
            }else{
                titleText?.text = getString(R.string.photo_get_text)
                contentText?.text = getString(R.string.photo_get_text_content)
                Uri.parse("android.resource://" + requireActivity().packageName + "/" + R.raw.get_text)
            }


        // Pulls a representative frame from the same video so the cover shows something before
        // playback renders; the retriever is released right after.
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(CommonApplication.context, uri)
        val img = retriever.frameAtTime
        coverImage?.setImageBitmap(img)
        retriever.release()

        videoView?.setVideoURI(uri)


        videoView?.setOnPreparedListener { mp ->
            onVideoPrepared(this,mp)
        }
        // This may be called before preparation; playback then begins once the video is prepared.
        videoView?.start()
    }


    companion object {
        @JvmStatic
        fun onVideoPrepared(dialog: FunctionIntroDialog, mp: MediaPlayer) {
            mp.start()
            mp.isLooping = true
            mp.setOnInfoListener {player, what, extra -> onVideoInfo(dialog, player, what, extra) }
        }

        @JvmStatic
        fun onCloseClicked(dialog: FunctionIntroDialog, view: View) {
            // Allowing state loss keeps the dismissal from failing after the host's state has been
            // saved.
            dialog.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onVideoInfo(dialog: FunctionIntroDialog, mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                dialog.videoView?.setBackgroundColor(Color.TRANSPARENT)
                dialog.coverImage?.visibility = View.GONE
            }
            return true
        }


    }

    /**
     * 显示的属性设置
     */
    fun configureWindow(){
        val window = dialog?.window
        val attributeParams = window!!.attributes
        //设置dialog的位置在中央
        attributeParams.gravity = Gravity.CENTER
        dialog?.window!!.attributes = attributeParams

        //去掉Dialog的标题
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)

        //背景设置为透明
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
