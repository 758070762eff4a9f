/*
 * Holds two pieces of shared state: the face list built from resources and assets, and the @-users
 * recorded for the message being typed. initContext has to run before loadFaceFiles or any span is
 * drawn, because context is lateinit. loadFaceFiles fills emojiList, and addEmojiSpans and
 * handlerEmojiText read that list to turn codes in text into pictures. handleContentAt maps the
 * recorded @-users back to ids.
 */
package com.weldeto.app.android.im.face

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.EditText
import android.widget.TextView
import com.weldeto.app.android.R
import timber.log.Timber

/**
 * Emoji faces and the @-users of the message being typed. The faces are the pairs of
 * R.array.emoji_filter_key / emoji_filter_value whose picture exists in the assets; with no
 * pictures the list is empty and texts are shown as they are.
 */
object FaceManager {
    private lateinit var context: Context
    private val config = CustomFaceConfig()

    val emojiList = ArrayList<Emoji>()

    /** @ 的用户：名字 -> id */
    private var groupAtUserList = ArrayList<AtUser>()

    data class AtUser(val name: String, val id: String)

    fun initContext(context: Context) {
        // The application context is kept so that this process-wide object holds no activity, and
        // the given context is used only if that is null.
        this.context = context.applicationContext ?: context
    }

    /**
     * Loads the faces once; a key whose picture is missing is skipped.
     */
    fun loadFaceFiles() {
        // Clearing first means a second call reloads the list instead of doubling it.
        emojiList.clear()
        val res = context.resources
        val keys = readArray(res, R.array.emoji_filter_key)
        val values = readArray(res, R.array.emoji_filter_value)
        // The size is converted from dp to pixels: 24 dp at density 3.0 gives 72 px, truncated
        // toward zero.
        val size = (config.sizeDp * res.displayMetrics.density).toInt()
        keys.forEachIndexed { i, key ->
            val path = "${config.assetDir}/$key.png"
            val bitmap = try {
                context.assets.open(path).use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) {
                // A key with no matching value, for example when the value array is shorter, uses
                // the key as its name.
                emojiList.add(Emoji(key, values.getOrElse(i) { key }, bitmap, size, size))
            }
        }
        Timber.d("表情加载: %d", emojiList.size)
    }

    private fun readArray(res: Resources, id: Int): Array<String> {
        return try {
            res.getStringArray(id)
        } catch (e: Resources.NotFoundException) {
            arrayOf()
        }
    }

    /**
     * Sets content on the view with each emoji code drawn as its picture; typing keeps the cursor
     * at the end of an edit box.
     */
    fun handlerEmojiText(textView: TextView, content: String?, typing: Boolean) {
        val text = SpannableStringBuilder(content ?: "")
        addEmojiSpans(text, textView.textSize.toInt())
        textView.text = text
        if (typing && textView is EditText) {
            textView.setSelection(textView.text.length)
        }
    }

    /**
     * Puts a picture span over every emoji code in text; true when any was found.
     */
    fun addEmojiSpans(text: Spannable, size: Int): Boolean {
        if (emojiList.isEmpty()) return false
        var found = false
        val str = text.toString()
        for (emoji in emojiList) {
            var start = str.indexOf(emoji.filter)
            while (start >= 0) {
                val end = start + emoji.filter.length
                // A range that already holds an ImageSpan is skipped, so passing the same text
                // through twice adds no second picture.
                if (text.getSpans(start, end, ImageSpan::class.java).isEmpty()) {
                    val drawable = BitmapDrawable(context.resources, emoji.icon)
                    // A size of 0 or less, as from a zero text size, falls back to the face's own
                    // width.
                    val side = if (size > 0) size else emoji.width
                    drawable.setBounds(0, 0, side, side)
                    text.setSpan(ImageSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                found = true
                // The search resumes after the match, so "[a][a]" gets two spans. str is a
                // snapshot, which works because spans never change the characters.
                start = str.indexOf(emoji.filter, end)
            }
        }
        return found
    }

    fun addGroupUser(name: String, id: String) {
        // Each id is recorded once and keeps the first name given for it.
        if (groupAtUserList.none { it.id == id }) groupAtUserList.add(AtUser(name, id))
    }

    fun setGroupAtUserList(list: ArrayList<AtUser>) {
        // The list passed in is stored as it is, so later adds also change the caller's list.
        groupAtUserList = list
    }

    /**
     * The ids of the recorded @-users whose "@name" is still in the text.
     */
    fun handleContentAt(text: String): List<String> {
        // This is a plain substring test: with users named "Li" and "Lina", the text "@Lina"
        // matches both ids.
        return groupAtUserList.filter { text.contains("@${it.name}") }.map { it.id }
    }
}
