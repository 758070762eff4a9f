/*
 * Provides a chat input bar with a text field, a send button, an emoji panel and an image/video
 * picker panel. setInit must be called first because it stores the view model, the mention
 * callback and the picker, and registers every listener. Only one panel is open at a time: each
 * opening path first calls clearOpenOther and hides the keyboard, and focusing or tapping the text
 * field closes both panels. Emoji taps come back through callbackEmoji, which inserts the emoji's
 * filter text at the cursor. Picked media go to the view model, and typed text goes straight to
 * its callback.
 */
package com.weldeto.app.android.fragment.im.input

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doOnTextChanged

import coil.load

import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.FragmentImInputBinding
import com.weldeto.app.android.fragment.im.emoji.ImEmojiView
import com.weldeto.app.android.im.face.FaceManager
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.pictureSelector.CoilEngine
import com.weldeto.app.android.util.pictureSelector.GlideEngine
import com.weldeto.app.android.util.pictureSelector.LubanCompress

/**
 * Upper limit on images, and separately on videos, chosen in one pick.
 */
private const val MAX_FILE_NUM = 9
private const val MAX_VIDEO_SECONDS = 30

class ViewImInput : ConstraintLayout, ImEmojiView.EmojiCallback {

    private lateinit var callback: CommunicateAtInterface
    lateinit var viewModel: ImInputViewModel

    /**
     * When false, setInit applies loadLight on top of the default styling; setInit's default is
     * true.
     */
    private var closeWithSoftInput = false


    /**
     * Both flags are set when their panel opens and reset together by clearOpenOther, so at most
     * one is true.
     */
    private var isOpenFile = false
    private var isOpenEmoji = false

    private lateinit var pictureSelector: PictureSelector

    /**
     * Property initializers run before constructor bodies, so the inflated view already exists
     * when each constructor binds it.
     */
    private val view: View = View.inflate(context, R.layout.fragment_im_input, this)
    private val binding: FragmentImInputBinding

    constructor(context: Context) : super(context) {
        binding = FragmentImInputBinding.bind(view)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = FragmentImInputBinding.bind(view)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = FragmentImInputBinding.bind(view)
    }


    fun setInit(
        _viewModel: ImInputViewModel,
        _callback: CommunicateAtInterface,
        _closeWithSoftInput: Boolean = true
    ) {
        viewModel = _viewModel
        callback = _callback
        closeWithSoftInput = _closeWithSoftInput

        binding.etChat.setCallback(callback)

        pictureSelector = PictureSelector.create(context)

        // Emoji taps come back to callbackEmoji in this view.
        binding.fragmentEmoji.setCallback(this)

        initFileIcon()


        // loadLight must run after initFileIcon, because it overwrites the video label and icon
        // that initFileIcon sets.
        if (!closeWithSoftInput) {
            loadLight()
        }


        binding.imageSend.setOnClickListener {
            sendMsg()
        }


        binding.etChat.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearOpenOther()
            }
        }

        binding.etChat.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    sendMsg()
                    true
                }
                else -> {
                    false
                }
            }
        }

        binding.etChat.setOnClickListener {
            clearOpenOther()
            KeyboardUtils.showSoftInput()
        }

        // Empty text shows the attach button and non-empty text shows the send button; INVISIBLE
        // keeps the hidden one's space, so the layout does not shift.
        binding.etChat.doOnTextChanged { text, _, _, _ ->
            if (text.isNullOrEmpty()) {
                binding.imageFile.visibility = View.VISIBLE
                binding.imageSend.visibility = View.INVISIBLE
            } else {
                binding.imageSend.visibility = View.VISIBLE
                binding.imageFile.visibility = View.INVISIBLE
            }
        }
        // Opens the attachment panel; hiding the keyboard keeps it from covering the panel.
        binding.imageFile.setOnClickListener {
            clearOpenOther()

            isOpenFile = true
            KeyboardUtils.hideSoftInput(binding.etChat)
            binding.layoutFile.visibility = View.VISIBLE
        }
        binding.imageExpression.setOnClickListener {
            clearOpenOther()

            isOpenEmoji = true
            KeyboardUtils.hideSoftInput(binding.etChat)
            binding.fragmentEmoji.visibility = View.VISIBLE
        }
    }

    /**
     * Only a truly empty field triggers the warning toast, so whitespace-only text is still sent;
     * the field is cleared and the keyboard hidden only once the callback reports success, so a
     * failed send keeps the text.
     */
    private fun sendMsg() {
        val s = getText()
        if (s.isEmpty()) {
            MainApplication.makeToast(ResourceUtil.readString(R.string.warn_need_input))
        } else {
            viewModel.callback.sendMsg(s, object : SuccessInterface {
                override fun onSuccess() {
                    clearText()
                    KeyboardUtils.hideSoftInput(binding.etChat)
                }
            })
        }
    }


    /**
     * Light theme: swaps backgrounds, text colours, icons and labels for the field, the emoji area
     * and both picker tiles.
     */
    private fun loadLight() {
        binding.etChat.setBackgroundResource(R.drawable.shape_f6_4)
        binding.constraintEmoji.setBackgroundResource(R.color.white)
        binding.clInput.setBackgroundResource(R.color.white)
        binding.etChat.setTextColor(ResourceUtil.readColor(R.color.live_room_black19))

        binding.imageExpression.load(R.drawable.expression_icon)
        binding.imageFile.load(R.drawable.add_icon)
        binding.iconImg.imageIcon.load(R.drawable.img)
        binding.iconImg.textView.setTextColor(ResourceUtil.readColor(R.color.color_84))
        binding.iconImg.textView.text = ResourceUtil.readString(R.string.photo_album)
        binding.iconVideo.imageIcon.load(R.drawable.photograph)
        binding.iconVideo.textView.text = ResourceUtil.readString(R.string.film)
        binding.iconVideo.textView.setTextColor(ResourceUtil.readColor(R.color.color_84))
        binding.vDivide.setBackgroundResource(R.color.live_room_whiteF6)
    }


    private fun getText(): String {
        return binding.etChat.text.toString()
    }

    private fun clearText() {
        binding.etChat.text = SpannableStringBuilder("")
    }


    /**
     * Image tile: the gallery hides the camera, compresses picks and allows at most MAX_FILE_NUM
     * images. The sandbox engine copies each source path into the app sandbox and reports both
     * paths back.
     */
    private fun initFileIcon() {
        binding.iconImg.imageIcon.load(R.drawable.live_pic)
        binding.iconImg.textView.text = ResourceUtil.readString(R.string.img)
        binding.iconImg.clMask.setOnClickListener {
            pictureSelector.openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(CoilEngine.createEngine())
                .setCompressEngine(LubanCompress.createCompress())
                .setMaxSelectNum(MAX_FILE_NUM)
                .setSandboxFileEngine { context, srcPath, mineType, call ->
                    call?.onCallback(
                        srcPath,
                        SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                    )
                }
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(files: ArrayList<LocalMedia?>) {
                        // The result list is cast from nullable to non-null elements without
                        // checking each entry.
                        viewModel.sendImg(files as ArrayList<LocalMedia>)
                    }

                    override fun onCancel() {
                    }
                })
        }

        binding.iconVideo.imageIcon.load(R.drawable.live_video)
        binding.iconVideo.textView.text = ResourceUtil.readString(R.string.video)
        // Video tile: the camera is allowed, and both recording length and the gallery filter are
        // capped at MAX_VIDEO_SECONDS seconds.
        binding.iconVideo.clMask.setOnClickListener {
            pictureSelector.openGallery(SelectMimeType.ofVideo())
                .isDisplayCamera(true)
                .setRecordVideoMaxSecond(MAX_VIDEO_SECONDS)//录制视频的时长最大值 秒为单位
                .setFilterVideoMaxSecond(MAX_VIDEO_SECONDS)//自定义视频最大筛选
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxVideoSelectNum(MAX_FILE_NUM)
                .setSandboxFileEngine { context, srcPath, mineType, call ->
                    call?.onCallback(
                        srcPath,
                        SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                    )
                }
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(files: ArrayList<LocalMedia?>) {
                        viewModel.sendVideo(files as ArrayList<LocalMedia>)
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * Replaces the text, puts the cursor after the last character and brings up the keyboard.
     */
    fun setText(str: String) {
        binding.etChat.setText(str)
        binding.etChat.setSelection(str.length)
        KeyboardUtils.showSoftInput()
    }


    private fun clearOpenOther() {
        isOpenEmoji = false
        isOpenFile = false
        binding.layoutFile.visibility = View.GONE
        binding.fragmentEmoji.visibility = View.GONE
    }

    /**
     * Uses only selectionStart and inserts there, so selected text is kept rather than replaced.
     * With 5 characters and the cursor at 5, start equals the length and the filter is appended;
     * with the cursor at 2, it is inserted at 2. A start of -1 (no cursor) also appends.
     */
    override fun callbackEmoji(index: Int) {
        val toEdit = binding.etChat
        val editable = toEdit.editableText
        val filter = FaceManager.emojiList[index].filter

        val start = toEdit.selectionStart
        if (start < 0 || start >= editable.length) {
            editable.append(filter)
        } else {
            editable.insert(start, filter)
        }
    }


}
