/*
 * Renders chat messages as rows with an avatar, a name and a formatted time. Each row shows either
 * emoji-processed text or an image sized by getImageParams and loaded with Glide. A row shows the
 * tvTrain marker when its author id matches managerUserId. A long press on another user's avatar
 * is reported through the longClickImage listener, and tapping an image opens
 * PhotoViewRoomActivity with the image url. Both managerUserId and the listener are used without
 * null checks, so their setters must run before rows bind or avatars are long-pressed.
 */
package com.weldeto.live_room.live.adapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.weldeto.live_room.R;
import com.weldeto.live_room.base.BaseAdapter;
import com.weldeto.live_room.base.viewbox.BaseRecyclerViewBox;
import com.weldeto.live_room.bean.ChatMessage;
import com.weldeto.live_room.bean.ImageInfo;
import com.weldeto.live_room.live.PhotoViewRoomActivity;
import com.weldeto.live_room.util.DateUtil;
import com.weldeto.live_room.util.ImageLoader;
import com.weldeto.live_room.util.UserInfoUtil;

public class ChatMessageAdapter extends BaseAdapter<ChatMessage, ChatMessageAdapter.ChatMessageAdapterViewHolder> {
    String managerUserId;

    public void setManagerUserId(String managerUserId) {
        this.managerUserId = managerUserId;
    }

    @Override
    protected ChatMessageAdapterViewHolder initRecyclerViewHolder(ViewGroup viewGroup) {
        return new ChatMessageAdapterViewHolder(viewGroup, this);
    }

    /**
     * Scales the longer side to SIZE_MAX and the other side in proportion using integer division,
     * then changes and returns the given params. A 720x480 image becomes 360x240, and a 300x600
     * image becomes 180x360. A zero width or height returns the params untouched, which also keeps
     * the divisions from dividing by zero.
     */
    public static ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams params, ImageInfo msg) {
        if (msg.getImageWidth() == 0 || msg.getImageHeight() == 0) {
            return params;
        }
        // 按长边缩放到SIZE_MAX，保持宽高比
        if (msg.getImageWidth() > msg.getImageHeight()) {
            params.width = SIZE_MAX;
            params.height = msg.getImageHeight() * SIZE_MAX / msg.getImageWidth();
        } else {
            params.width = msg.getImageWidth() * SIZE_MAX / msg.getImageHeight();
            params.height = SIZE_MAX;

        }
        return params;
    }


    /**
     * Length in pixels that the longer side of a chat image is scaled to.
     */
    private static final int SIZE_MAX = 360;

    /**
     * Listener for long presses on another user's avatar. The holder reads the field below through
     * the enclosing adapter without a null check.
     */
    public interface longClickImage {
        void longClickImage(ChatMessage chatMessage);
    }

    public void setLongClickImage(longClickImage longClickImage) {
        this.longClickImage = longClickImage;
    }

    public longClickImage longClickImage;

    public class ChatMessageAdapterViewHolder extends BaseRecyclerViewBox<ChatMessage> {
        private ImageView ivHeadImage;
        private TextView tvNickName;
        private TextView tvPublishTime;
        private TextView tvContent;
        private TextView tvTrain;
        private ImageView imageView;

        ChatMessageAdapter adapter;

        public ChatMessageAdapterViewHolder(ViewGroup root, ChatMessageAdapter adapter) {
            super(root);
            this.adapter = adapter;
        }

        @Override
        public void initView(ChatMessage chatMessage, int position) {
            init();
            ImageLoader.loadImageCircleCrop(getContext(), chatMessage.getUserImageUrl(), ivHeadImage);
            tvNickName.setText(chatMessage.getUserName());
            String time;
            // 10位时间戳为秒，补齐为毫秒
            if (String.valueOf(chatMessage.getTime()).length() == 10) {
                // Appending "000" to a 10-digit value multiplies it by 1000, so a seconds value
                // reaches DateUtil in milliseconds. Values of any other length are passed
                // unchanged.
                time = DateUtil.get_current_time(Long.valueOf(chatMessage.getTime() + "000"));
            } else {
                time = DateUtil.get_current_time(chatMessage.getTime());
            }

            tvPublishTime.setText(time);
            // 文字消息
            if (chatMessage.getContentType() == 0) {
                FaceManager.handlerEmojiText(tvContent, chatMessage.getContent());
                tvContent.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            }
            // 图片类型
            if (chatMessage.getContentType() == 1) {
                tvContent.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                ImageInfo imageInfo = new Gson().fromJson(chatMessage.getContent(), ImageInfo.class);
                imageView.setLayoutParams(getImageParams(imageView.getLayoutParams(), imageInfo));

                ColorDrawable cd = new ColorDrawable(0xFF888888);
                RequestOptions options = new RequestOptions().centerCrop().placeholder(cd);
                Glide.with(getContext()).load(imageInfo.getImageUrl()).apply(options).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PhotoViewRoomActivity.class);
                        intent.putExtra("url", imageInfo.getImageUrl());
                        getContext().startActivity(intent);
                    }
                });
            }
            // managerUserId is the receiver of equals here, so it must be set before binding. A
            // null message user id simply hides the marker.
            if (adapter.managerUserId.equals(chatMessage.getUserId())) {
                tvTrain.setVisibility(View.VISIBLE);
            } else {
                tvTrain.setVisibility(View.GONE);
            }
            ivHeadImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long presses on the current user's own avatar are ignored. Returning false
                    // leaves the event unconsumed, so other long-click handling can still run.
                    if (!chatMessage.getUserId().equals(UserInfoUtil.getUserInfo().getUserId())) {
                        longClickImage.longClickImage(chatMessage);
                    }
                    return false;
                }
            });
        }

        @Override
        public int getViewId() {
            return R.layout.item_chat_message;
        }

        /**
         * Runs at the start of every initView, so the view lookups repeat on each bind.
         */
        public void init() {
            ivHeadImage = getRootView().findViewById(R.id.ivHeadImage);
            tvNickName = getRootView().findViewById(R.id.tvNickName);
            tvPublishTime = getRootView().findViewById(R.id.tvPublishTime);
            tvContent = getRootView().findViewById(R.id.tvContent);
            tvTrain = getRootView().findViewById(R.id.tvTrain);
            imageView = getRootView().findViewById(R.id.image);
        }

    }
}
