/*
 * Renders salon chat history rows whose content is a JSON envelope holding a command string and an
 * inner message JSON. The command is mapped to a type code, the inner JSON is parsed into the bean
 * for that type, and the type decides which of the text, image or video views show. Unknown
 * commands hide the row's layout. Rows whose sender id equals the coach id given through
 * setCoachId get a trainer badge. Any exception while binding a row is caught and printed, so one
 * malformed message does not stop the rest of the list from binding.
 */
package com.weldeto.app.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.weldeto.android.newliveroom.bean.ChatNewMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.BaseMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.SendImageInfoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.SendRemindInfoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendVideoInfoBean;
import com.weldeto.android.newliveroom.util.DateUtil;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.PhotoViewAppActivity;
import com.weldeto.app.android.activity.live.adapter.ChatMessageAdapter;
import com.weldeto.app.android.rxjava.response.SharonChatHistoryResponse;

import java.util.List;

public class SharonChatHistoryAdapter extends BaseQuickAdapter<SharonChatHistoryResponse.DataBean, BaseViewHolder> {

    Context context;
    /**
     * Set through setCoachId. While it is null, String.equals returns false for every sender, so
     * no badge shows.
     */
    String CoachId;
    public SharonChatHistoryAdapter(List<SharonChatHistoryResponse.DataBean> data,Context context) {
        super(R.layout.recyclerview_item_sharon_chat_history, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SharonChatHistoryResponse.DataBean chatMessage) {
        try {
            // Badge visibility is set in both branches because a recycled row may still show it
            // from an earlier coach message.
            if(chatMessage.getUserId().equals(CoachId)){
                helper.getView(R.id.tvTrain).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tvTrain).setVisibility(View.GONE);
            }
            //解析消息体转换为ChatNewMessageBean
            ChatNewMessageBean chatNewMessageBean = JsonUtil.jsonToEntity(chatMessage.getContent(), ChatNewMessageBean.class);
            //转换为basebean
            BaseMessageBean liveBaseMessageBean = JsonUtil.jsonToEntity(chatNewMessageBean.getMessage(), BaseMessageBean.class);
            //命令字
            int type = -1;
            // A command outside the five known names leaves type at -1, which falls to the default
            // branch.
            String command = chatNewMessageBean.getCommand();
            //CustomTextMsg和CustomSpeakMsg使用相同的展示方式
            switch (command) {
                case "CustomTextMsg":
                    type = 0;
                    break;
                case "CustomSpeakMsg":
                    //解析CustomSpeakMsg
                    type = 1;
                    break;
                case "CustomSalonRemindMsg":
                    //解析CustomSalonRemindMsg
                    type = 2;
                    break;
                case "CustomImageMsg":
                    //解析CustomImageMsg
                    type = 3;
                    break;
                case "CustomVideoMsg":
                    type = 4;
                    break;
            }
            // Each branch resets the visibility of layout, imageView, tvContent and video_btn,
            // because a recycled row may have been bound to a message of another type.
            switch (type) {
                case 0:
                // Text and speak messages share one presentation: the text content is shown with
                // emoji handling and the image area is hidden.
                case 1://发言消息
                    helper.getView(R.id.layout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.imageView).setVisibility(View.GONE);
                    SendMessageBean sendMessageBean=JsonUtil.jsonToEntity(chatNewMessageBean.getMessage(), SendMessageBean.class);
                    helper.getView(R.id.video_btn).setVisibility(View.GONE);
                    helper.getView(R.id.tvContent).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageCircleCrop(context, sendMessageBean.getUserAvatar(), (ImageView) helper.getView(R.id.ivHeadImage));
                    helper.setText(R.id.tvNickName,sendMessageBean.getUserName());
                    // Declared once here. Later cases assign this same variable because all cases
                    // of a switch share one scope.
                    String time;
                    // A 10-digit value is taken as seconds and turned into milliseconds by
                    // appending three zeros, so 1234567890 becomes 1234567890000. Any other length
                    // is passed on unchanged. The remind, image and video branches apply the same
                    // rule to their bean's timestamp.
                    if(String.valueOf(chatMessage.getTime()).length() == 10){
                        time= DateUtil.get_current_time(Long.valueOf(chatMessage.getTime()+"000"));
                    }else{
                        time= DateUtil.get_current_time(chatMessage.getTime());
                    }
                    Log.e("time", "convert: "+time );
                    helper.setText(R.id.tvPublishTime,time);
                    FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tvContent),sendMessageBean.getText());
                    break;
                case 2://专场提醒消息
                    helper.getView(R.id.layout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.imageView).setVisibility(View.GONE);
                    SendRemindInfoBean sendRemindInfoBean=JsonUtil.jsonToEntity(chatNewMessageBean.getMessage(), SendRemindInfoBean.class);
                    helper.getView(R.id.video_btn).setVisibility(View.GONE);
                    helper.getView(R.id.tvContent).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageCircleCrop(context, sendRemindInfoBean.getUserAvatar(), (ImageView) helper.getView(R.id.ivHeadImage));
                    helper.setText(R.id.tvNickName,sendRemindInfoBean.getUserName());
                    if(String.valueOf(sendRemindInfoBean.getTimestamp()).length() == 10){
                        time= DateUtil.get_current_time(Long.valueOf(sendRemindInfoBean.getTimestamp()+"000"));
                    }else{
                        time= DateUtil.get_current_time(sendRemindInfoBean.getTimestamp());
                    }
                    helper.setText(R.id.tvPublishTime,time);
                    // Remind messages may carry no text. The content view is then cleared.
                    if (sendRemindInfoBean.getText()!=null){
                        FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tvContent),sendRemindInfoBean.getText());
                    }else{
                        helper.setText(R.id.tvContent,"");
                    }

                    break;
                case 3://图片消息
                    helper.getView(R.id.layout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvContent).setVisibility(View.GONE);
                    helper.getView(R.id.imageView).setVisibility(View.VISIBLE);
                    SendImageInfoBean imageInfo=new Gson().fromJson(chatNewMessageBean.getMessage(),SendImageInfoBean.class);
                    helper.getView(R.id.video_btn).setVisibility(View.GONE);

                    ImageLoader.loadImageCircleCrop(context, imageInfo.getUserAvatar(), (ImageView) helper.getView(R.id.ivHeadImage));
                    helper.setText(R.id.tvNickName,imageInfo.getUserName());
                    if(String.valueOf(imageInfo.getTimestamp()).length() == 10){
                        time= DateUtil.get_current_time(Long.valueOf(imageInfo.getTimestamp()+"000"));
                    }else{
                        time= DateUtil.get_current_time(imageInfo.getTimestamp());
                    }
                    helper.setText(R.id.tvPublishTime,time);

                    // The image view is resized from the message's image info before loading,
                    // using the sizing helper shared with the live chat adapter.
                    helper.getView(R.id.imageView).setLayoutParams(ChatMessageAdapter.getImageParams(helper.getView(R.id.imageView).getLayoutParams(),imageInfo));
                    ColorDrawable cd = new ColorDrawable(Color.GRAY);
                    // A gray placeholder fills the sized frame until the image arrives.
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(cd);
                    Glide.with(context)
                            .load(imageInfo.getImageUrl())
                            .apply(options)
                            .into((ImageView) helper.getView(R.id.imageView));

                    helper.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PhotoViewAppActivity.class);
                            // NEW_TASK is set because the adapter's context need not be an
                            // Activity, and starting an Activity from a non-Activity context
                            // requires this flag.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", imageInfo.getImageUrl());
                            // image_type 1 is sent for image messages. The video branch sends 2
                            // for the same viewer.
                            intent.putExtra("image_type", "1");
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 4://视频消息
                    helper.getView(R.id.layout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvContent).setVisibility(View.GONE);
                    helper.getView(R.id.imageView).setVisibility(View.VISIBLE);
                    SendVideoInfoBean imageInfo1=  new Gson().fromJson(chatNewMessageBean.getMessage(),SendVideoInfoBean.class);

                    // video_btn is the only view whose visibility differs from the image branch.
                    helper.getView(R.id.video_btn).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageCircleCrop(context, imageInfo1.getUserAvatar(), (ImageView) helper.getView(R.id.ivHeadImage));
                    helper.setText(R.id.tvNickName,imageInfo1.getUserName());
                    if(String.valueOf(imageInfo1.getTimestamp()).length() == 10){
                        time= DateUtil.get_current_time(Long.valueOf(imageInfo1.getTimestamp()+"000"));
                    }else{
                        time= DateUtil.get_current_time(imageInfo1.getTimestamp());
                    }
                    helper.setText(R.id.tvPublishTime,time);

                    // Sized by the same helper as images, here given the video bean.
                    helper.getView(R.id.imageView).setLayoutParams(ChatMessageAdapter.getImageParams(helper.getView(R.id.imageView).getLayoutParams(),imageInfo1));
                    ColorDrawable cd1 = new ColorDrawable(Color.GRAY);
                    RequestOptions options1 = new RequestOptions().centerCrop().placeholder(cd1);
                    // The video URL itself is handed to Glide to fill the preview frame.
                    Glide.with(context)
                            .load(imageInfo1.getVideoUrl())
                            .apply(options1)
                            .into((ImageView) helper.getView(R.id.imageView));

                    helper.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PhotoViewAppActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", imageInfo1.getVideoUrl());
                            intent.putExtra("image_type", "2");
                            // The video tap also passes jump_type, which the image tap does not.
                            intent.putExtra("jump_type","sharon_review");
                            context.startActivity(intent);
                        }
                    });
                    break;
                default:
                    // Unknown commands hide the whole row layout instead of showing an empty
                    // message.
                    helper.getView(R.id.layout).setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCoachId(String coachId) {
        CoachId = coachId;
    }
}
