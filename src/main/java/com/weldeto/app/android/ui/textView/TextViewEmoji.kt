/*
 * Runs FaceManager.handlerEmojiText on this view's text each time the text changes to a string
 * that differs from the last one it handled. The watcher and the oldText field share that last
 * string between them. The watcher is attached in init, so any text applied while the superclass
 * constructor runs is not handled.
 */
package com.weldeto.app.android.ui.textView

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.weldeto.app.android.im.face.FaceManager

class TextViewEmoji(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    private var oldText: String

    init {
        addTextChangedListener(TextWatcherImpl())
        // Starting from the empty string means the first change to any non-empty text is handled.
        oldText = ""
    }

    private inner class TextWatcherImpl : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // A null text becomes the string "null" here, because Kotlin's toString on a null
            // receiver returns "null". Comparing against oldText means setting the same string
            // again does nothing.
            if (oldText != text.toString()) {
                oldText = text.toString()
                FaceManager.handlerEmojiText(
                    this@TextViewEmoji,
                    text.toString(),
                    true
                )
            }
        }

        override fun afterTextChanged(text: Editable?) {
        }

    }
}
