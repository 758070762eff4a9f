/*
 * Binds chat-room messages into the rows of a RecyclerView list. Each ChatNewMessage holds a JSON
 * envelope whose command field decides how the nested JSON message is parsed and which of three
 * row areas is shown: the normal bubble (avatar, name, time, text or media), the withdrawn-message
 * notice, or the reward line. initRecyclerViewHolder creates the view holder, which reads the
 * adapter's managerUserId to show a badge. Every long-press or withdraw-edit action goes to the
 * longClickImage callback, which must be set through setLongClickImage before rows can be pressed.
 * getImageParams scales media previews to a fixed 360-pixel box.
 */
package com.weldeto.app.android.activity.live.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.weldeto.android.newliveroom.base.BaseAdapter;
import com.weldeto.android.newliveroom.base.viewbox.BaseRecyclerViewBox;
import com.weldeto.android.newliveroom.bean.ChatNewMessage;
import com.weldeto.android.newliveroom.bean.ChatNewMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.BaseMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.SendImageInfoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.SendRemindInfoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendVideoInfoBean;
import com.weldeto.android.newliveroom.bean.live_message.UserBean;
import com.weldeto.android.newliveroom.util.DateUtil;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.PhotoViewAppActivity;
import com.weldeto.app.android.manager.SpManager;

/**
 * 聊天室消息适配器
 */
public class ChatMessageAdapter extends BaseAdapter<ChatNewMessage, ChatMessageAdapter.ChatMessageAdapterViewHolder> {


    /**
     * User id of the room's manager. A row whose sender id equals it shows the tvTrain badge. It
     * must be non-null once rows with a sender id are bound, because initView calls equals on it.
     */
    String managerUserId;

    public void setManagerUserId(String managerUserId) {
        this.managerUserId = managerUserId;
    }

    @Override
    protected ChatMessageAdapterViewHolder initRecyclerViewHolder(ViewGroup parent) {
        // The holder is given the adapter so that binding can read managerUserId.
        return new ChatMessageAdapterViewHolder(parent,this);
    }

    /**
     * Holds one row. init() looks up its view fields again at the start of every bind. Each branch
     * sets the visibility of the areas it uses, because a recycled row may still show the layout
     * of a different message type.
     */
    public class ChatMessageAdapterViewHolder extends BaseRecyclerViewBox<ChatNewMessage> {


        private ImageView ivHeadImage;
        private TextView tvNickName;
        private TextView tvPublishTime;
        private TextView tvContent;
        private TextView tvTrain;
        private ImageView imageView;
        private ImageView video_btn;
        private LinearLayout layout;
        private TextView revoke_tv,reward_tv,reward_to_tv;
        private TextView revoke_btn;
        private LinearLayout revoke_layout,reward_layout;
        ChatMessageAdapter adapter;

        public ChatMessageAdapterViewHolder(ViewGroup parent,ChatMessageAdapter adapter) {

            super(parent);
            this.adapter = adapter;

        }

        @Override
        public void initView(final ChatNewMessage chatMessage, int position) {
            // Refreshes the view references from the row's root before any of them is touched.
            init();
            // The content is a JSON envelope. Its command names the message kind, and its message
            // field is a second JSON string. That string is parsed here into the common sender
            // fields (user id and name) used by the withdrawn notice, the badge and the avatar
            // long-press.
            ChatNewMessageBean chatNewMessageBean = JsonUtil.jsonToEntity(chatMessage.getContent(), ChatNewMessageBean.class);

            BaseMessageBean baseMessageBean = JsonUtil.jsonToEntity(chatNewMessageBean.getMessage(), BaseMessageBean.class);

            // A withdrawn message shows only the notice area, whatever its command, and the return
            // below ends binding.
            if (chatMessage.isIsrevoke()){
                revoke_btn.setOnClickListener(v -> {
                    // When the button is tapped, the withdrawn message is parsed again as a text
                    // message. An absent or empty text is replaced with a fixed placeholder string
                    // before it is passed to revokeEditListenter, so the callback never receives
                    // null.
                    SendMessageBean revokedMessageBean = JsonUtil.jsonToEntity(chatNewMessageBean.getMessage(), SendMessageBean.class);
                    if (revokedMessageBean.getText() == null || revokedMessageBean.getText().isEmpty()){
                        longClickImage.revokeEditListenter("没消息");
                    }else {
                        longClickImage.revokeEditListenter(revokedMessageBean.getText());
                    }

                });
                layout.setVisibility(View.GONE);
                revoke_tv.setVisibility(View.VISIBLE);
                revoke_layout.setVisibility(View.VISIBLE);
                reward_layout.setVisibility(View.GONE);
                // Compares the logged-in user with the sender. A withdrawal by the viewer reads as
                // "you withdrew a message"; anyone else's reads as the sender's name followed by
                // the withdrawn text. The re-edit button appears only for the viewer's own plain
                // text messages (CustomTextMsg).
                if (UserInfoUtil.getUserInfo().getUserId().equals(baseMessageBean.getUserId())){
                    revoke_tv.setText("您撤回了一条消息");
                    if (chatNewMessageBean.getCommand().equals("CustomTextMsg")){
                        revoke_btn.setVisibility(View.VISIBLE);
                    }else {
                        revoke_btn.setVisibility(View.GONE);
                    }
                }else{
                    revoke_tv.setText(baseMessageBean.getUserName()+"撤回了一条消息");
                    revoke_btn.setVisibility(View.GONE);
                }
                // Ends binding here, so the manager badge and avatar long-press steps at the end
                // run only for messages that were not withdrawn.
                return;
            }else{
                layout.setVisibility(View.VISIBLE);
                revoke_layout.setVisibility(View.GONE);
                // The command decides the parse target. Text, speak and reward messages use
                // SendMessageBean, reminders use SendRemindInfoBean, images use SendImageInfoBean
                // and videos use SendVideoInfoBean. Any other command hides the bubble.
                switch (chatNewMessageBean.getCommand()) {
                    case "CustomTextMsg":
                        layout.setVisibility(View.VISIBLE);
                        revoke_tv.setVisibility(View.GONE);
                        reward_layout.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        SendMessageBean sendMessageBean = JsonUtil.jsonToEntity(chatNewMessageBean.getMessage(), SendMessageBean.class);
                        video_btn.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageCircleCrop(getContext(), sendMessageBean.getUserAvatar(), ivHeadImage);
                        tvNickName.setText(sendMessageBean.getUserName());
                        String content1 = "";
                        // A timestamp whose decimal form has exactly 10 digits is treated as
                        // seconds and turned into milliseconds by appending three zeros, so
                        // 1000000000 becomes 1000000000000. Any other length is passed to DateUtil
                        // unchanged. Each branch below repeats this rule.
                        if (String.valueOf(sendMessageBean.getTimestamp()).length() == 10) {
                            content1 = DateUtil.get_current_time(Long.valueOf(sendMessageBean.getTimestamp() + "000"));
                        } else {
                            content1 = DateUtil.get_current_time(sendMessageBean.getTimestamp());
                        }
                        tvPublishTime.setText(content1);
                        // FaceManager renders emoji codes found in the text into tvContent.
                        FaceManager.handlerEmojiText(tvContent, sendMessageBean.getText());
                        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                // Plain text passes false as isSpeakMessage. Returning false
                                // leaves the long press unconsumed.
                                longClickImage.longClickMsg(chatMessage, view,false,baseMessageBean,sendMessageBean.getText());

                                return false;
                            }
                        });
                        break;
                    case "CustomSalonRemindMsg":
                        layout.setVisibility(View.VISIBLE);
                        revoke_tv.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        reward_layout.setVisibility(View.GONE);
                        SendRemindInfoBean sendRemindInfoBean = JsonUtil.jsonToEntity(chatNewMessageBean.getMessage(), SendRemindInfoBean.class);
                        video_btn.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageCircleCrop(getContext(), sendRemindInfoBean.getUserAvatar(), ivHeadImage);
                        tvNickName.setText(sendRemindInfoBean.getUserName());
                        String content21 = "";
                        if (String.valueOf(sendRemindInfoBean.getTimestamp()).length() == 10) {
                            content21 = DateUtil.get_current_time(Long.valueOf(sendRemindInfoBean.getTimestamp() + "000"));
                        } else {
                            content21 = DateUtil.get_current_time(sendRemindInfoBean.getTimestamp());
                        }
                        tvPublishTime.setText(content21);
                        // Remind messages may carry no text. The content view is then cleared.
                        if (sendRemindInfoBean.getText() != null){
                            FaceManager.handlerEmojiText(tvContent, sendRemindInfoBean.getText());
                        } else {
                            tvContent.setText("");
                        }

                        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                // Like plain text, reminders report isSpeakMessage as false. The
                                // text passed here may be null.
                                longClickImage.longClickMsg(chatMessage, view,false,baseMessageBean,sendRemindInfoBean.getText());

                                return false;
                            }
                        });
                        break;
                    case "CustomSpeakMsg":
                        layout.setVisibility(View.VISIBLE);
                        revoke_tv.setVisibility(View.GONE);
                        reward_layout.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        SendMessageBean speakMessageBean = JsonUtil.jsonToEntity(chatNewMessageBean.getMessage(), SendMessageBean.class);
                        video_btn.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageCircleCrop(getContext(), speakMessageBean.getUserAvatar(), ivHeadImage);
                        tvNickName.setText(speakMessageBean.getUserName());
                        String content12 = "";
                        if (String.valueOf(speakMessageBean.getTimestamp()).length() == 10) {
                            content12 = DateUtil.get_current_time(Long.valueOf(speakMessageBean.getTimestamp() + "000"));
                        } else {
                            content12 = DateUtil.get_current_time(speakMessageBean.getTimestamp());
                        }
                        tvPublishTime.setText(content12);
                        FaceManager.handlerEmojiText(tvContent, speakMessageBean.getText());
                        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {

                                // Speak messages are bound like plain text but report
                                // isSpeakMessage as true to the callback.
                                longClickImage.longClickMsg(chatMessage, view,true,baseMessageBean,speakMessageBean.getText());

                                return false;
                            }
                        });
                        break;
                    case "CustomImageMsg":
                        layout.setVisibility(View.VISIBLE);
                        revoke_tv.setVisibility(View.GONE);
                        reward_layout.setVisibility(View.GONE);
                        tvContent.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        SendImageInfoBean imageInfo = new Gson().fromJson(chatNewMessageBean.getMessage(), SendImageInfoBean.class);
                        video_btn.setVisibility(View.GONE);
                        ImageLoader.loadImageCircleCrop(getContext(), imageInfo.getUserAvatar(), ivHeadImage);
                        tvNickName.setText(imageInfo.getUserName());
                        String content = "";
                        if (String.valueOf(imageInfo.getTimestamp()).length() == 10) {
                            content = DateUtil.get_current_time(Long.valueOf(imageInfo.getTimestamp() + "000"));
                        } else {
                            content = DateUtil.get_current_time(imageInfo.getTimestamp());
                        }

                        tvPublishTime.setText(content);
                        // Resizes the preview from the width and height carried in the message
                        // before loading, so the row already has its final size while the gray
                        // placeholder shows.
                        imageView.setLayoutParams(getImageParams(imageView.getLayoutParams(), imageInfo));
                        Drawable drawable = new ColorDrawable(Color.GRAY);
                        //设置Glide占位图
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(drawable);
                        // Glide center-crops into the resized view and shows a gray ColorDrawable
                        // until the image arrives.
                        Glide.with(getContext()).load(imageInfo.getImageUrl()).apply(options).into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the full-screen viewer with the image URL. image_type "1"
                                // marks an image, while the video branch sends "2".
                                Intent intent = new Intent(getContext(), PhotoViewAppActivity.class);
                                intent.putExtra("url", imageInfo.getImageUrl());
                                intent.putExtra("image_type", "1");
                                getContext().startActivity(intent);
                            }
                        });
                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {

                                // Media rows send an empty text and return true. This consumes the
                                // long press, so the tap handler that opens the viewer does not
                                // also fire.
                                longClickImage.longClickMsg(chatMessage, view,true,baseMessageBean,"");

                                return true;
                            }
                        });
                        break;

                    case "CustomVideoMsg":
                        layout.setVisibility(View.VISIBLE);
                        revoke_tv.setVisibility(View.GONE);
                        reward_layout.setVisibility(View.GONE);
                        tvContent.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        SendVideoInfoBean videoInfo = new Gson().fromJson(chatNewMessageBean.getMessage(), SendVideoInfoBean.class);
                        // The play icon is shown over the preview only for video messages.
                        video_btn.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageCircleCrop(getContext(), videoInfo.getUserAvatar(), ivHeadImage);
                        tvNickName.setText(videoInfo.getUserName());
                        String content2 = "";

                        if (String.valueOf(videoInfo.getTimestamp()).length() == 10) {
                            content2 = DateUtil.get_current_time(Long.valueOf(videoInfo.getTimestamp() + "000"));
                        } else {
                            content2 = DateUtil.get_current_time(videoInfo.getTimestamp());
                        }

                        tvPublishTime.setText(content2);
                        imageView.setLayoutParams(getImageParams(imageView.getLayoutParams(), videoInfo));
                        Drawable drawable2 = new ColorDrawable(Color.GRAY);
                        //设置Glide占位图
                        RequestOptions options2 = new RequestOptions()
                                .centerCrop()
                                .placeholder(drawable2);
                        // The preview is loaded from the video URL itself, with the same gray
                        // placeholder and center crop as images.
                        Glide.with(getContext()).load(videoInfo.getVideoUrl()).apply(options2).into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getContext(), PhotoViewAppActivity.class);
                                intent.putExtra("url", videoInfo.getVideoUrl());
                                intent.putExtra("image_type", "2");
                                getContext().startActivity(intent);
                            }
                        });
                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {

                                longClickImage.longClickMsg(chatMessage, view,true,baseMessageBean,"");

                                return true;
                            }
                        });
                        break;
                    case "CustomRewardMsg":
                        // Reward rows hide both the bubble and the withdrawn notice and show only
                        // the reward line.
                        layout.setVisibility(View.GONE);
                        revoke_tv.setVisibility(View.GONE);
                        revoke_layout.setVisibility(View.GONE);
                        reward_layout.setVisibility(View.VISIBLE);
                        SendMessageBean rewardMessageBean = JsonUtil.jsonToEntity(chatNewMessageBean.getMessage(), SendMessageBean.class);
                        // The reward message's text is itself JSON describing the receiving user.
                        UserBean userBean = JsonUtil.jsonToEntity(rewardMessageBean.getText(), UserBean.class);
                        // The logged-in id here comes from SpManager, not from UserInfoUtil as
                        // elsewhere. reward_tv holds the giver and reward_to_tv the receiver. If
                        // the viewer gave the reward, the giver reads "我" (me); if the viewer
                        // received it, the receiver reads "我"; otherwise both names come from the
                        // message.
                        if (rewardMessageBean.getUserId().equals(SpManager.getInstence().getUserInfoDetails().getId())){
                            reward_to_tv.setText(userBean.getUserName());
                            reward_tv.setText("我");
                        }else if (userBean.getUserId().equals(SpManager.getInstence().getUserInfoDetails().getId())){
                            reward_tv.setText(rewardMessageBean.getUserName());
                            reward_to_tv.setText("我");
                        }else{
                            reward_tv.setText(rewardMessageBean.getUserName());
                            reward_to_tv.setText(userBean.getUserName());
                        }
                        break;
                    default:
                        // Unknown commands hide the bubble, and revoke_layout was already hidden
                        // above, so no message content shows.
                        layout.setVisibility(View.GONE);
                        break;
                }
            }


            if (chatMessage.isIsrevoke()){
            }
            // The badge is shown only when the sender id is present and equals managerUserId.
            if (baseMessageBean.getUserId() != null && adapter.managerUserId.equals(baseMessageBean.getUserId())) {
                tvTrain.setVisibility(View.VISIBLE);
            } else {
                tvTrain.setVisibility(View.GONE);
            }


            // Long-pressing the avatar reports the sender through longClickImage, but only when
            // the sender id is present and differs from the logged-in user, so the viewer's own
            // avatar triggers nothing. Returning false leaves the press unconsumed.
            ivHeadImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if (baseMessageBean.getUserId() != null && !baseMessageBean.getUserId().equals(UserInfoUtil.getUserInfo().getUserId())) {
                        longClickImage.longClickImage(chatMessage, baseMessageBean);
                    }
                    return false;
                }
            });


        }

        @Override
        public int getViewId() {
            // Layout inflated for each row. init() looks up fourteen ids in it.
            return R.layout.item_chat_message;
        }

        public void init() {
            ivHeadImage = getRootView().findViewById(R.id.ivHeadImage);
            tvNickName = getRootView().findViewById(R.id.tvNickName);
            tvPublishTime = getRootView().findViewById(R.id.tvPublishTime);
            tvContent = getRootView().findViewById(R.id.tvContent);
            tvTrain = getRootView().findViewById(R.id.tvTrain);
            imageView = getRootView().findViewById(R.id.image);
            video_btn = getRootView().findViewById(R.id.video_btn);
            layout = getRootView().findViewById(R.id.layout);
            revoke_tv = getRootView().findViewById(R.id.revoke_tv);
            revoke_btn = getRootView().findViewById(R.id.revoke_btn);
            revoke_layout = getRootView().findViewById(R.id.revoke_layout);
            reward_layout = getRootView().findViewById(R.id.reward_layout);
            reward_tv = getRootView().findViewById(R.id.reward_tv);
            reward_to_tv = getRootView().findViewById(R.id.reward_to_tv);

        }

    }

    /**
     * 图片等尺寸设置（不能大于最大限制）
     */
    public static ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams params, SendImageInfoBean msg) {
        // Returns the passed params unchanged when either dimension is zero, which also keeps the
        // divisions below from dividing by zero. Otherwise the longer side is fixed at 360 pixels
        // and the other side is scaled by integer division, mutating and returning the same params
        // object. For example, 1080x720 gives 360x240, 600x900 gives 240x360, and a square falls
        // to the else branch as 360x360.
        if (msg.getImageWidth() == 0 || msg.getImageHeight() == 0) {
            return params;
        }
        if (msg.getImageWidth() > msg.getImageHeight()) {
            params.width = 360;
            params.height = 360 * msg.getImageHeight() / msg.getImageWidth();
        } else {
            params.width = 360 * msg.getImageWidth() / msg.getImageHeight();
            params.height = 360;
        }
        return params;
    }

    /**
     * 图片等尺寸设置（不能大于最大限制）
     */
    public static ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams params, SendVideoInfoBean msg) {
        // Same scaling as the image overload, using the width and height a video message carries
        // for its preview.
        if (msg.getImageWidth() == 0 || msg.getImageHeight() == 0) {
            return params;
        }
        if (msg.getImageWidth() > msg.getImageHeight()) {
            params.width = 360;
            params.height = 360 * msg.getImageHeight() / msg.getImageWidth();
        } else {
            params.width = 360 * msg.getImageWidth() / msg.getImageHeight();
            params.height = 360;
        }
        return params;
    }

    /**
     * Receiver for long-press and withdraw-edit events from every row. Row listeners read this
     * field when a press happens, not at bind time.
     */
    public longClickImage longClickImage;

    public void setLongClickImage(longClickImage longClickImage) {
        this.longClickImage = longClickImage;
    }

    /**
     * Callbacks the host implements. longClickImage handles another user's avatar. longClickMsg
     * handles a message bubble and receives the parsed sender, the pressed view, a flag that is
     * true for speak, image and video rows, and the text. revokeEditListenter receives the text of
     * the viewer's own withdrawn text message.
     */
    public interface longClickImage {
        void longClickImage(ChatNewMessage chatMessage, BaseMessageBean baseMessageBean);
        void longClickMsg(ChatNewMessage chatMessage, View revoke_tv, Boolean isSpeakMessage, BaseMessageBean baseMessageBean, String text);
        void revokeEditListenter(String content);
    }

}
