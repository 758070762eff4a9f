/*
 * Watches its own text: onTextChanged checks each edit for a lone typed @ and notifies the
 * callback, and afterTextChanged passes the whole Editable to FaceManager.addEmojiSpans after
 * every change.
 */
package com.weldeto.app.android.ui.editText

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.weldeto.app.android.fragment.im.input.CommunicateAtInterface
import com.weldeto.app.android.im.face.FaceManager

/**
 * Chat input box: emoji codes in the text are drawn as their pictures, and typing "@" asks the
 * callback to open the user list.
 */
class EditTextEmoji(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    /**
     * Null until setCallback; a typed @ before that opens nothing.
     */
    private var callback: CommunicateAtInterface? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a single typed "@" opens the list; pasted text or deletions do not.
                if (s != null && count == 1 && before == 0 && s[start] == '@') {
                    callback?.openUser()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Passes the current text size in pixels, truncated to an Int.
                if (s != null) FaceManager.addEmojiSpans(s, textSize.toInt())
            }
        })
    }

    /**
     * Replaces any earlier callback; only one listener is kept.
     */
    fun setCallback(callback: CommunicateAtInterface) {
        this.callback = callback
    }
}
