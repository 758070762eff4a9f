/*
 * init sets up the conversation list once the layout is bound. initDefault prepares the kit's
 * list. Each tap then builds a ChatInfo from the tapped conversation's id and title and starts
 * ChatContentActivity with it under the "kit_userInfo" extra.
 */
package com.weldeto.app.android.fragment.news;

import android.content.Intent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.base.BaseFragment;

/**
 * The "私信" tab of the messages screen: the user's private (C2C) conversations in TUIKit's
 * conversation list. Tapping one opens the chat with that user.
 */
public class PrivateLetterFragment extends BaseFragment {
    @BindView(R.id.conversation_layout)
    ConversationLayout conversation_layout;
    @BindView(R.id.not_data_layout)
    RelativeLayout not_data_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_private_letter;
    }

    @Override
    protected void init() {
        conversation_layout.initDefault();
        conversation_layout.getConversationList().setOnItemClickListener((view, position, conversationInfo) -> {
            ChatInfo chatInfo = new ChatInfo();
            // Whatever kind of conversation was tapped, the chat is opened as a one-to-one chat
            // with that conversation's id.
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(conversationInfo.getId());
            chatInfo.setChatName(conversationInfo.getTitle());
            Intent intent = new Intent();
            intent.putExtra("kit_userInfo", chatInfo);
            startActivity(ChatContentActivity.class, intent);
        });
    }
}
