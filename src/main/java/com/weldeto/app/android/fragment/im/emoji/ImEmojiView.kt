/*
 * Builds a grid of emoji icons from FaceManager.emojiList, eight to a row, inside the inflated
 * layout's table. A tap on any icon reports that emoji's list position to the EmojiCallback, so
 * setCallback must run before the user can tap.
 */
package com.weldeto.app.android.fragment.im.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow

import androidx.constraintlayout.widget.ConstraintLayout

import coil.load

import com.weldeto.app.android.R
import com.weldeto.app.android.im.face.FaceManager

private const val EMOJI_X = 8

class ImEmojiView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding : View = LayoutInflater.from(context).inflate(R.layout.fragment_im_emoji, this)

    private lateinit var callback: EmojiCallback


    init {
        initEmoji()
    }

    fun setCallback(callback: EmojiCallback) {
        this.callback = callback
    }


    private fun initEmoji() {
        val table = binding.findViewById<TableLayout>(R.id.table_emoji)
        var row = TableRow(context)
        // Current table row number, starting at 1; a new row begins every EMOJI_X emojis
        var line = 1
        for (i in FaceManager.emojiList.indices) {
            // Row number for this emoji, starting at 1: positions 0 to 7 give 1 and position 8
            // gives 2, so index exceeds line and the full row is added before a new one starts.
            val index = i / EMOJI_X + 1
            if (index > line) {
                table.addView(row, TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT)
                row = TableRow(context)
                line = index
            }
            val iv = ImageView(context)
            val emoji = FaceManager.emojiList[i]
            iv.load(emoji.icon)
            iv.setOnClickListener {
                // The lateinit callback is read only at tap time, so a tap before setCallback
                // throws UninitializedPropertyAccessException.
                callback.callbackEmoji(i)
            }
            // Each icon is sized by its own emoji entry's width and height, not by the table.
            row.addView(iv, emoji.width, emoji.height)
        }
        // Adds the last row, which may hold fewer than EMOJI_X icons; with an empty list, a single
        // empty row is still added.
        table.addView(row, TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT)
    }


    interface EmojiCallback {
        fun callbackEmoji(index: Int)
    }

}
