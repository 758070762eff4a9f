/*
 * Shows a chat as a list of rows, each an avatar beside a content area, with the list anchored to
 * the bottom so the newest message sits next to the input. setMessages() copies the given list
 * into the layout's own list, and the adapter binds each row from it. Every setter that changes
 * how rows look (avatar radius and size, right bubble, custom drawer) triggers a full redraw so
 * visible rows pick up the change. On bind, text messages get a padded bubble built here. Custom
 * messages are handed to the IOnCustomMessageDrawListener together with the row's emptied content
 * area, which it fills through addMessageContentView().
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：每条消息一行，头像加消息内容，自己的消息靠右。文本消息显示在气泡里，自定义消息交给
 * IOnCustomMessageDrawListener 绘制。
 */
public class MessageLayout extends RecyclerView {

    /**
     * The layout's own list of messages in display order; only setMessages() changes it.
     */
    private final List<MessageInfo> mMessages = new ArrayList<>();
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    private OnItemClickListener1 mOnImageListener;
    /**
     * Corner radius in px; 0 or less loads avatars without rounding.
     */
    private int mAvatarRadius;
    /**
     * Width and height in dp at index 0 and 1; converted to px on every bind.
     */
    private int[] mAvatarSize = {40, 40};
    private Drawable mRightBubble;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short chat at the bottom of the view instead of the top.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        setAdapter(new MessageAdapter());
    }

    /**
     * 显示这些消息（旧的在前），并滚到最新一条
     */
    public void setMessages(List<MessageInfo> messages) {
        // Replaces rather than merges, so passing an empty list clears the chat.
        mMessages.clear();
        mMessages.addAll(messages);
        getAdapter().notifyDataSetChanged();
        // The guard avoids scrolling to position -1 when the list is empty.
        if (!mMessages.isEmpty()) {
            scrollToPosition(mMessages.size() - 1);
        }
    }

    /**
     * 点击图片消息的监听。IM 只收发文本和自定义消息，没有图片消息，所以目前不会被调用；自定义消息里的图片由
     * IOnCustomMessageDrawListener 自己处理点击
     */
    public void setOnImageListener(OnItemClickListener1 listener) {
        mOnImageListener = listener;
    }

    /**
     * 头像圆角（px）
     */
    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
        getAdapter().notifyDataSetChanged();
    }

    /**
     * 头像宽高（dp）
     */
    public void setAvatarSize(int[] size) {
        // Anything other than a two-element array is ignored and the current size kept.
        if (size != null && size.length == 2) {
            mAvatarSize = size;
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 自己发出的文本消息的气泡背景
     */
    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnItemClickListener1 {
        void onImageClick(View view, String img_url);
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            holder.bind(mMessages.get(position));
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }

    /**
     * 一行：头像 + 内容区。内容区就是自定义消息的 ICustomMessageViewGroup
     */
    private class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        private final LinearLayout mRow;
        private final ImageView mAvatar;
        private final FrameLayout mContent;

        MessageHolder(Context context) {
            super(new LinearLayout(context));
            mRow = (LinearLayout) itemView;
            mRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mRow.setOrientation(LinearLayout.HORIZONTAL);
            int padding = dp(10);
            mRow.setPadding(padding, padding, padding, padding);
            mAvatar = new ImageView(context);
            mAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mContent = new FrameLayout(context);
        }

        /**
         * Rows are recycled, so bind first strips every child, background and padding left from
         * the previous message before building this one.
         */
        void bind(MessageInfo info) {
            mRow.removeAllViews();
            mContent.removeAllViews();
            mContent.setBackground(null);
            mContent.setPadding(0, 0, 0, 0);

            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(mAvatarSize[0]), dp(mAvatarSize[1]));
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int gap = dp(8);
            // Own messages put the content before the avatar and align to END; other messages put
            // the avatar first and align to START. The 40 dp margin on the far side keeps a long
            // message from stretching across the whole row.
            if (info.isSelf()) {
                mRow.setGravity(Gravity.END);
                contentParams.rightMargin = gap;
                contentParams.leftMargin = dp(40);
                mRow.addView(mContent, contentParams);
                mRow.addView(mAvatar, avatarParams);
            } else {
                mRow.setGravity(Gravity.START);
                contentParams.leftMargin = gap;
                contentParams.rightMargin = dp(40);
                mRow.addView(mAvatar, avatarParams);
                mRow.addView(mContent, contentParams);
            }

            // Clearing cancels any load still pending for the message this recycled row showed
            // before, so that avatar cannot land on it later.
            if (TextUtils.isEmpty(info.getFaceUrl())) {
                Glide.with(mAvatar).clear(mAvatar);
                mAvatar.setImageDrawable(null);
            } else if (mAvatarRadius > 0) {
                Glide.with(mAvatar).load(info.getFaceUrl()).transform(new RoundedCorners(mAvatarRadius)).into(mAvatar);
            } else {
                Glide.with(mAvatar).load(info.getFaceUrl()).into(mAvatar);
            }

            // With no drawer set, a custom message row shows only the avatar beside an empty
            // content area.
            if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
                if (mOnCustomMessageDrawListener != null) {
                    // The holder itself is passed as the container. Its content area was emptied
                    // above, so the views the drawer adds are the only content.
                    mOnCustomMessageDrawListener.onDraw(this, info);
                }
            } else {
                TextView text = new TextView(mContent.getContext());
                // A null extra is shown as empty text.
                FaceManager.handlerEmojiText(text, info.getExtra() == null ? "" : info.getExtra().toString());
                int padding = dp(10);
                mContent.setPadding(padding, padding, padding, padding);
                // newDrawable() gives each row its own drawable built from the shared state, so
                // rows don't share bounds or drawing state. Messages from others, and own messages
                // when no usable bubble is set, fall back to the grey background.
                if (info.isSelf() && mRightBubble != null && mRightBubble.getConstantState() != null) {
                    mContent.setBackground(mRightBubble.getConstantState().newDrawable(getResources()));
                } else {
                    mContent.setBackgroundColor(0xFFF2F2F2);
                }
                mContent.addView(text);
            }
        }

        @Override
        public void addMessageContentView(View view) {
            mContent.addView(view);
        }
    }
}
