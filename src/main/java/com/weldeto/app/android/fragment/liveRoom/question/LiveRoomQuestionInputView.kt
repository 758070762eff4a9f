/*
 * Bottom popup with one text field that sends a question through the view model, either as a new
 * one when oldId is empty or as an edit of the question with id oldId. The fragment shows it and
 * then calls modifyQuestion or newQuestion to set the mode and text. The send button passes oldId
 * and the text to sendContent, and only on success clears the field and closes.
 */
package com.weldeto.app.android.fragment.liveRoom.question

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.lxj.xpopup.core.BottomPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.SuccessInterface

class LiveRoomQuestionInputView : BottomPopupView {
    constructor(context: Context) : super(context)
    /**
     * Only this constructor sets viewModel, which the send button needs.
     */
    constructor(context: Context, _viewModel: LiveRoomQuestionViewModel) : this(context) {
        viewModel = _viewModel
    }

    // 正在编辑的问题 id，新问题时为空
    private var oldId = ""
    private lateinit var viewModel: LiveRoomQuestionViewModel

    override fun onCreate() {
        super.onCreate()
        // 关闭
        findViewById<ImageView>(R.id.image_close).setOnClickListener {
            smartDismiss()
        }
        // 发送
        findViewById<TextView>(R.id.text_send).setOnClickListener {
            val content = getText()
            // Blank input, such as only spaces, shows a warning instead of sending.
            if (content.isBlank()) {
                Toast.makeText(context, context.getString(R.string.warn_need_input), Toast.LENGTH_SHORT).show()
            } else {
                // On success the text is cleared but oldId is kept; the next newQuestion resets
                // it.
                viewModel.sendContent(oldId, content, object : SuccessInterface {
                    override fun onSuccess() {
                        clearText()
                        smartDismiss()
                    }
                })
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_room_question_input_view
    }

    /**
     * 新问题
     */
    fun newQuestion(str: String = "") {
        // Leaving edit mode drops the id and the edited text; e.g. oldId "q1" becomes "" and the
        // field is emptied, while text typed for a new question is kept.
        if (oldId.isNotEmpty()) {
            oldId = ""
            clearText()
        }
        // An empty str leaves the current text as it is.
        if (str.isNotEmpty()) {
            setText(str)
        }

    }

    /**
     * 编辑问题
     */
    fun modifyQuestion(id: String, content: String) {
        oldId = id
        setText(content)
    }

    /**
     * 设置内容
     */
    private fun setText(str: String) {
        findViewById<EditText>(R.id.edit_content).apply {
            setText(SpannableStringBuilder(str))
            // Puts the cursor after the last character.
            setSelection(str.length)
        }
    }

    /**
     * 获取内容
     */
    private fun getText(): String {
        return findViewById<EditText>(R.id.edit_content).text.toString()
    }

    /**
     * 清空内容
     */
    internal fun clearText() {
        findViewById<EditText>(R.id.edit_content).text.clear()
    }
}
