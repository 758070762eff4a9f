/*
 * Builds the long-press menu for a demo entry, offering copy for text entries and delete for every
 * entry. The question and revoke items and the delete divider are always hidden. The delete item
 * posts "LiveDemoDelete" with the entry, and the fragment handles it by calling the server.
 */
package com.weldeto.app.android.fragment.liveRoom.demo.pop

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.AttachPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.vo.live.LiveDemoVo

class DemoAttachContentView : AttachPopupView {

    /**
     * Defaults to true. Only the two-argument constructor sets it from the entry and assigns data,
     * which the click handlers in onCreate read.
     */
    private var isText = true

    private lateinit var data: LiveDemoVo

    constructor(context: Context) : super(context)

    constructor(context: Context, _data: LiveDemoVo) : this(context) {
        // Copy is offered only when messageType equals TYPE_TEXT.
        this.isText = ImCustomMsgBean.TYPE_TEXT == _data.data.messageType
        this.data = _data
    }
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_question).isVisible = false
        findViewById<View>(R.id.interval_question).isVisible = false
        findViewById<TextView>(R.id.tv_revoke).isVisible = false
        findViewById<View>(R.id.interval_delete).isVisible = false
        if (!isText) {
            findViewById<TextView>(R.id.tv_copy).isVisible = false
            findViewById<View>(R.id.interval_copy).isVisible = false
        } else {
            findViewById<TextView>(R.id.tv_copy).isVisible = true
            findViewById<View>(R.id.interval_copy).isVisible = true
            findViewById<TextView>(R.id.tv_copy).setOnClickListener {
                // A text entry's text field must be non-null here.
                ClipboardUtils.copyText(data.data.text!!.content)
                smartDismiss()
            }
        }
        findViewById<TextView>(R.id.tv_delete).isVisible = true
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            BusUtils.post("LiveDemoDelete", data)
            smartDismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.attach_live_room_text
    }

}
