/*
 * Lists recent one-to-one conversations as rows with avatar, name, last message and unread count.
 * loadConversation() asks the IM SDK for up to 100 conversations, keeps only C2C ones, turns each
 * into a ConversationInfo and replaces the rows shown; a failed request empties the list. Rows are
 * built in code. A tap reports the row's current position and its ConversationInfo to the
 * OnItemClickListener.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊会话列表（最近聊过的在前）：头像、名字、最后一条消息和未读数，点击交给 OnItemClickListener。
 */
public class ConversationListLayout extends RecyclerView {

    /** 最多显示的会话数 */
    private static final int CONVERSATION_COUNT = 100;

    /**
     * Rows in the order the SDK returned them; rebuilt from scratch on every load.
     */
    private final List<ConversationInfo> mConversations = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 从 IM 重新读取会话列表，只保留单聊
     */
    public void loadConversation() {
        // Starts at the first page (0) and asks for CONVERSATION_COUNT entries. Other conversation
        // types are filtered out afterwards, so fewer than 100 rows may show.
        V2TIMManager.getConversationManager().getConversationList(0, CONVERSATION_COUNT, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                // Cleared inside the callback, so the old rows stay visible until a result
                // arrives.
                mConversations.clear();
                for (V2TIMConversation conversation : result.getConversationList()) {
                    if (conversation.getType() != V2TIMConversation.V2TIM_C2C) {
                        continue;
                    }
                    ConversationInfo info = new ConversationInfo();
                    info.setId(conversation.getUserID());
                    info.setTitle(conversation.getShowName());
                    info.setIconUrl(conversation.getFaceUrl());
                    info.setUnRead(conversation.getUnreadCount());
                    // A conversation without a last message keeps lastMessage null, and its row
                    // shows an empty line.
                    if (conversation.getLastMessage() != null) {
                        info.setLastMessage(MessageInfoUtil.buildFromV2Message(conversation.getLastMessage()));
                    }
                    mConversations.add(info);
                }
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                // On error the list is emptied rather than left showing stale rows.
                mConversations.clear();
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 48 dp at density 1.5 gives 72 + 0.5, truncated to 72 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ConversationHolder> {

        @NonNull
        @Override
        public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ConversationHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull ConversationHolder holder, int position) {
            holder.bind(mConversations.get(position));
        }

        @Override
        public int getItemCount() {
            return mConversations.size();
        }
    }

    private class ConversationHolder extends RecyclerView.ViewHolder {
        private final ImageView mAvatar;
        private final TextView mTitle;
        private final TextView mLastMessage;
        private final TextView mUnread;

        ConversationHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp(12);
            row.setPadding(padding, padding, padding, padding);

            mAvatar = new ImageView(context);
            row.addView(mAvatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            mTitle = new TextView(context);
            mTitle.setSingleLine(true);
            mTitle.setTextColor(Color.BLACK);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            texts.addView(mTitle);
            mLastMessage = new TextView(context);
            mLastMessage.setSingleLine(true);
            mLastMessage.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(mLastMessage);
            // Zero width with weight 1 makes the text column take the space between the avatar and
            // the unread count.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            mUnread = new TextView(context);
            mUnread.setTextColor(Color.RED);
            row.addView(mUnread);
        }

        void bind(final ConversationInfo info) {
            // Clearing cancels any load pending on the recycled row, so a previous conversation's
            // avatar cannot land here.
            if (TextUtils.isEmpty(info.getIconUrl())) {
                Glide.with(mAvatar).clear(mAvatar);
                mAvatar.setImageDrawable(null);
            } else {
                Glide.with(mAvatar).load(info.getIconUrl()).apply(RequestOptions.circleCropTransform()).into(mAvatar);
            }
            mTitle.setText(info.getTitle());
            MessageInfo last = info.getLastMessage();
            if (last == null) {
                mLastMessage.setText("");
            } else if (last.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
                mLastMessage.setText("[自定义消息]");
            } else {
                FaceManager.handlerEmojiText(mLastMessage, String.valueOf(last.getExtra()));
            }
            // Zero unread shows nothing rather than "0".
            mUnread.setText(info.getUnRead() > 0 ? String.valueOf(info.getUnRead()) : "");
            // The click listener is set on each bind so it captures this row's info. The position
            // is read at click time so it matches the adapter after any change. A click on a row
            // leaving the list (NO_POSITION) is dropped.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, position, info);
                }
            });
        }
    }
}
