/*
 * Provides a bottom chat-input popup with a text field, a send button, an emoji panel and a file
 * panel that opens an image or video picker. onCreate binds the layout and wires every listener,
 * so the other methods rely on it having run first. Typed text, emoji and @-mention text all go
 * into the same editable, and sending passes that text to viewModel.callback. Two flags record
 * whether the emoji or file panel is open, and clearOpenOther resets both. EventBus is registered
 * from onShow to onDismiss, and a keyboard-hidden event closes the popup only when
 * closeWithSoftInput is set and no panel is open.
 */
package com.weldeto.app.android.fragment.im.input

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import coil.load
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.lxj.xpopup.core.BottomPopupView
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.EditTextInterface
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.FragmentImInputBinding
import com.weldeto.app.android.fragment.im.emoji.ImEmojiView
import com.weldeto.app.android.im.face.FaceManager
import com.weldeto.app.android.util.ResourceUtil.Companion.readColor
import com.weldeto.app.android.util.ResourceUtil.Companion.readString
import com.weldeto.app.android.util.keyboard.KeyboardVisibleEvent
import com.weldeto.app.android.util.pictureSelector.CoilEngine
import com.weldeto.app.android.util.pictureSelector.GlideEngine
import com.weldeto.app.android.util.pictureSelector.LubanCompress
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Caps how many items one picker launch can return; the image picker uses it as its max select
 * count and the video picker as its max video count.
 */
private const val MAX_FILE_NUM = 9

@SuppressLint("ViewConstructor")
class PopImInput(
  context: Context,
) : BottomPopupView(context), EditTextInterface, ImEmojiView.EmojiCallback {
  private lateinit var binding: FragmentImInputBinding

  internal lateinit var viewModel: ImInputViewModel

  private lateinit var pictureSelector: PictureSelector

  /**
   * Set only by the emoji button and cleared by clearOpenOther; while true, a keyboard-hidden
   * event does not dismiss the popup.
   */
  private var isOpenEmoji = false

  /**
   * Same role as isOpenEmoji but for the file panel; isOpeningEmoji reports true if either flag is
   * set.
   */
  private var isOpenFile = false

  private lateinit var callback: CommunicateAtInterface

  /**
   * When true, keyboard hiding and a picker result both dismiss the popup; when false, onCreate
   * applies the light styling instead. It defaults to false here but true in the secondary
   * constructor.
   */
  internal var closeWithSoftInput = false

  /**
   * Callers must use this constructor, because onCreate reads callback and sendMsg reads
   * viewModel, and both are lateinit and are set only here.
   */
  constructor(
    context: Context,
    _viewModel: ImInputViewModel,
    _callback: CommunicateAtInterface,
    _closeWithSoftInput: Boolean = true,

  ) : this(context) {
    viewModel = _viewModel
    callback = _callback
    closeWithSoftInput = _closeWithSoftInput
  }

  override fun onCreate() {
    super.onCreate()
    // popupImplView is the view inflated from getImplLayoutId, so the binding matches
    // fragment_im_input.
    binding = FragmentImInputBinding.bind(popupImplView)
    BusUtils.register(this@PopImInput)
    binding.etChat.setCallback(callback)
    pictureSelector = PictureSelector.create(context)
    binding.fragmentEmoji.setCallback(this)
    initFileIcon()

    if (!closeWithSoftInput)
      loadLight()

    binding.imageSend.setOnClickListener {
      sendMsg()
    }
    Timber.d(
      "输入框信息, %s, %s,%s",
      binding.etChat.imeOptions,
      binding.etChat.imeActionId,
      binding.etChat.imeActionLabel
    )
    binding.etChat.setOnClickListener {
      clearOpenOther()
      KeyboardUtils.showSoftInput()
    }
    binding.etChat.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEND) {
        sendMsg()
        true
      } else {
        false
      }
    }
    // Switches between the file and send buttons by content; for example, typing one character
    // shows send and hides file, and deleting it reverses this. INVISIBLE keeps the hidden
    // button's layout space.
    binding.etChat.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
        if (s.isNullOrEmpty()) {
          binding.imageFile.visibility = VISIBLE
          binding.imageSend.visibility = INVISIBLE
        } else {
          binding.imageSend.visibility = VISIBLE
          binding.imageFile.visibility = INVISIBLE
        }
      }

      override fun afterTextChanged(s: Editable?) {}

    })
    // The flag is set before the keyboard is hidden, so the resulting keyboard-hidden event sees
    // an open panel and keeps the popup up.
    binding.imageFile.setOnClickListener {
      clearOpenOther()
      isOpenFile = true
      hideSoftInput(binding.etChat)
      binding.layoutFile.visibility = VISIBLE
    }
    binding.imageExpression.setOnClickListener {
      clearOpenOther()
      isOpenEmoji = true
      hideSoftInput(binding.etChat)
      binding.fragmentEmoji.visibility = VISIBLE
    }
  }

  private fun sendMsg() {
    val msg = getText()
    // Only an empty string is refused, so whitespace-only text is still sent.
    if (msg.isEmpty()) {
      MainApplication.makeToast(readString(R.string.warn_need_input))
    } else {
      // The popup closes before the send result arrives, and the field is cleared only in
      // onSuccess, so after a failed send the text stays in the field.
      smartDismiss()
      viewModel.callback.sendMsg(msg, object : SuccessInterface {
        override fun onSuccess() {
          clearText()
        }

      })
    }
  }

  private fun loadLight() {
    binding.etChat.setBackgroundResource(R.drawable.shape_f6_4)
    binding.constraintEmoji.setBackgroundResource(R.color.white)
    binding.clInput.setBackgroundResource(R.color.white)
    binding.etChat.setTextColor(readColor(R.color.live_room_black19))
    binding.imageExpression.load(R.drawable.expression_icon)
    binding.imageFile.load(R.drawable.add_icon)
    binding.iconImg.imageIcon.load(R.drawable.img)
    binding.iconImg.textView.setTextColor(readColor(R.color.color_84))
    binding.iconVideo.imageIcon.load(R.drawable.vio)
    binding.iconVideo.textView.setTextColor(readColor(R.color.color_84))
  }

  /**
   * Closes any open panel and resets both flags before input starts.
   */
  fun startInput() {
    clearOpenOther()
  }

  override fun getImplLayoutId(): Int {
    return R.layout.fragment_im_input
  }

  private fun getText(): String {
    return binding.etChat.text.toString()
  }

  private fun clearText() {
    // Replaces the text with an empty builder, which fires the watcher and brings the file button
    // back.
    binding.etChat.text = SpannableStringBuilder("")
  }

  override fun onDestroy() {
    super.onDestroy()
    BusUtils.unregister(this)
  }

  private fun initFileIcon() {
    binding.iconImg.imageIcon.load(R.drawable.live_pic)
    binding.iconImg.textView.text = readString(R.string.img)
    binding.iconImg.clMask.setOnClickListener {
      /**
       * 查看SelectMimeType可知不同的格式
       */
      pictureSelector
        .openGallery(SelectMimeType.ofImage())
        .isDisplayCamera(false)// 是否显示拍照入口
        .setImageEngine(CoilEngine.createEngine())
        .setCompressEngine(LubanCompress.createCompress())
        .setMaxSelectNum(MAX_FILE_NUM)
        .setSandboxFileEngine { context, srcPath, mineType, call ->
          call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
        .forResult(object : OnResultCallbackListener<LocalMedia> {
          // The whole selected list goes to the view model in one call, and the popup closes only
          // when closeWithSoftInput is true.
          override fun onResult(result: ArrayList<LocalMedia>) {
            viewModel.sendImg(result)
            if (closeWithSoftInput)
              smartDismiss()
          }

          override fun onCancel() {}

        })
    }

    binding.iconVideo.imageIcon.load(R.drawable.live_video)
    binding.iconVideo.textView.text = readString(R.string.video)
    binding.iconVideo.clMask.setOnClickListener {
      pictureSelector
        .openGallery(SelectMimeType.ofVideo())
        .isDisplayCamera(false)// 是否显示拍照入口
        .setImageEngine(GlideEngine.createGlideEngine())
        .setMaxVideoSelectNum(MAX_FILE_NUM)
        .setSandboxFileEngine { context, srcPath, mineType, call ->
          call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
        .forResult(object : OnResultCallbackListener<LocalMedia> {
          // Same flow as the image result, but the list goes to sendVideo.
          override fun onResult(result: ArrayList<LocalMedia>) {
            viewModel.sendVideo(result)
            if (closeWithSoftInput)
              smartDismiss()
          }

          override fun onCancel() {}

        })
    }
  }

  fun isOpeningEmoji(): Boolean {
    return isOpenEmoji || isOpenFile
  }

  private fun clearOpenOther() {
    isOpenEmoji = false
    isOpenFile = false
    binding.layoutFile.visibility = GONE
    binding.fragmentEmoji.visibility = GONE
  }

  /**
   * index must be a valid position in FaceManager.emojiList, and the entry's filter string is the
   * text inserted.
   */
  override fun callbackEmoji(index: Int) {
    val editText = binding.etChat
    val start = editText.selectionStart
    val editable = editText.editableText
    val string = FaceManager.emojiList[index].filter
    // A missing selection (negative) or a cursor at the end appends, and any other cursor inserts
    // in place. For example, with text length 5, cursor 5 appends and cursor 2 inserts at offset
    // 2.
    if (start < 0 || start >= editable.length) {
      editable.append(string)
    } else { // 其他位置
      editable.insert(start, string)
    }
  }

  fun setText(str: String) {
    binding.etChat.setText(str)
    // Moves the cursor to the end, so later emoji or @ inserts land after the new text.
    binding.etChat.setSelection(str.length)
  }

  fun setAtText(str: String, userName: String, userId: String) {
    // Records the user's name and id with FaceManager before the text is inserted, using the same
    // append-or-insert rule as callbackEmoji.
    FaceManager.addGroupUser(userName, userId)
    val editText = binding.etChat
    val start = editText.selectionStart
    val editable = editText.editableText
    if (start < 0 || start >= editable.length) {
      editable.append(str)
    } else { // 其他位置
      editable.insert(start, str)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: KeyboardVisibleEvent) {
    // Closes only on a hide event, when no emoji or file panel is open and the popup is meant to
    // close with the keyboard.
    if (!event.isVisible && !isOpeningEmoji() && closeWithSoftInput) {
      dismiss()
    }
  }

  override fun onShow() {
    super.onShow()
    // EventBus registration is paired with onDismiss, so keyboard events arrive only while the
    // popup is shown.
    EventBus.getDefault().register(this)
  }

  override fun onDismiss() {
    super.onDismiss()
    EventBus.getDefault().unregister(this)
    // The keyboard is hidden after unregistering, so this hide does not trigger another dismiss
    // through onEventMainThread.
    KeyboardUtils.hideSoftInput(binding.etChat)
  }
}
