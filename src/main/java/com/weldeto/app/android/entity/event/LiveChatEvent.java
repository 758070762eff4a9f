/*
 * Carries one live-room chat action to its receiver: a result code from the ten constants below,
 * plus payload fields for text, a subtitle item, a question item, a message bean, a message id, a
 * sequence, a page size and a chat type. Only the code is required; every other field stays null
 * or 0 until its setter runs, and which ones a receiver reads depends on the code, with seq and
 * msgId tied to message revocation.
 */
package com.weldeto.app.android.entity.event;

import com.weldeto.android.newliveroom.bean.live_message.BaseMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.DemoBean;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;

public class LiveChatEvent {
    public static final int chat_message = 1;//聊天信息
    public static final int revokeMessage = 2;//撤回消息
    public static final int showInput = 3;//显示输入框
    public static final int longClickImage = 4;//打开图片大图
    public static final int chat_hand_up = 5;//举手申请连麦
    public static final int chat_question = 6;//我的提问相关
    public static final int modify_chat_question = 7;//修改某条我的提问的状态
    public static final int send_word_msg = 8;//发送字幕相关
    public static final int show_word = 9;//显示字幕布局
    public static final int hide_word = 10;//隐藏字幕布局
    public @interface Result {
    }

    private String text;

    public DemoBean getWordItem() {
        return wordItem;
    }

    public void setWordItem(DemoBean wordItem) {
        this.wordItem = wordItem;
    }

    private DemoBean wordItem;

    public ChatQuestionsResponse.DataBean.ItemsBean getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(ChatQuestionsResponse.DataBean.ItemsBean itemsBean) {
        this.itemsBean = itemsBean;
    }

    private ChatQuestionsResponse.DataBean.ItemsBean itemsBean;

    /**
     * seq is a boxed Integer and null until set, so unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    private Integer seq;//记录撤回消息的位置

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * pageSize and chatType are primitives, so an unset value reads as 0, not null.
     */
    private int pageSize;


    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    private int chatType;

    public BaseMessageBean getBaseMessageBean() {
        return baseMessageBean;
    }

    public void setBaseMessageBean(BaseMessageBean baseMessageBean) {
        this.baseMessageBean = baseMessageBean;
    }

    private BaseMessageBean baseMessageBean;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    private String msgId;//将撤回消息的撤回id回传

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The constructor fixes only the action code; result may still be replaced later through
     * setResult.
     */
    public LiveChatEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    private int result;
}
