/*
 * Draws the app's custom chat messages inside the Tencent chat UI kit and connects their taps to
 * screens or host callbacks. CustomMessageDraw is the kit's draw listener: onDraw reads the custom
 * element's bytes as JSON and tries up to three shapes in turn. The first is a voice message, the
 * second a notice keyed by cmd and bizType, and the third a salon order card described by
 * CustomMessageData. Each match inflates a layout, fills it from the decoded object and adds it to
 * the message view group. Actions the host screen must handle go back through the
 * drawClickListenter given to the constructor, while other taps start activities from the stored
 * Activity.
 */
package com.weldeto.app.android.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.PhotoViewAppActivity;
import com.weldeto.app.android.activity.details.BenefitResultActivity;
import com.weldeto.app.android.activity.details.ConveyLightsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.DailyPlannedActivity;
import com.weldeto.app.android.activity.details.DemandDetailsActivity;
import com.weldeto.app.android.activity.details.GroundDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.activity.mine.CertificateActivity;
import com.weldeto.app.android.activity.mine.ClientDetailsActivity;
import com.weldeto.app.android.activity.mine.CoachStudioActivity;
import com.weldeto.app.android.activity.mine.MineAccountActivity;
import com.weldeto.app.android.activity.mine.MineCardActivity;
import com.weldeto.app.android.activity.mine.MineOrderActivity;
import com.weldeto.app.android.activity.news.MainNewsActivity;
import com.weldeto.app.android.activity.pay.BuyVipActivity;
import com.weldeto.app.android.activity.pay.CoachCoinActivity;
import com.weldeto.app.android.activity.shalon.CoachSettleActivity;
import com.weldeto.app.android.activity.shalon.ReleaseOnlineShalonActivity;
import com.weldeto.app.android.bean.CommonJson;
import com.weldeto.app.android.bean.SoundJson;
import com.weldeto.app.android.utils.Utils;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds only the two static nested types below and keeps no state of its own.
 */
public  class ChatLayoutHelper {


    /**
     * The same instance serves every message it draws, so per-message data lives only in locals
     * that each view's click handlers capture.
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {

        /**
         * Used for Glide loads and for every startActivity and startActivityForResult call, so
         * results for request codes 2 and 4 come back to this Activity.
         */
        Activity  context;
        boolean iscoach;
        /**
         * Host callback with no null check; a null listener fails only when a tap reaches one of
         * its calls.
         */
        drawClickListenter drawClickListenter;

        /**
         * In onDraw, drawClickListenter receives the order bean from the sender card's cancel
         * button, with ispay already set to 2, and from a free order's confirm button, with ispay
         * unchanged. sharonClickListenter receives the objId of a salon start notice.
         */
        public interface  drawClickListenter{
              void drawClickListenter(CustomMessageData customMessageData);
              void  sharonClickListenter(String sharonId);
              void  soundClickListener(String url, GifImageView gifImageView, ImageView imageView);
          }


        /**
         * Only stores the arguments; nothing is drawn until the kit calls onDraw.
         */
        public CustomMessageDraw(Activity context, boolean iscoach, drawClickListenter drawClickListenter) {
            this.iscoach = iscoach;
            this.context = context;
            this.drawClickListenter=drawClickListenter;

        }

        /**
         * Non-custom elements return at once without adding a view. Each later shape is tried only
         * when the earlier ones did not match and return, so the order of the parses sets which
         * layout wins for a payload.
         */
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
            // 开发者可以根据自定义数据渲染自定义消息样式
            if (!(info.getElement() instanceof TIMCustomElem)) {
                return;
            }
            // The type check reads info.getElement(), but the payload comes from element 0 of the
            // underlying TIM message, so both must refer to the same custom element.
            TIMCustomElem elem = (TIMCustomElem) info.getTIMMessage().getElement(0);
                // The bytes are decoded with the platform default charset and parsed by Gson,
                // which throws on text that is not valid JSON; nothing here catches it. Keys
                // missing from the JSON stay null, so a non-voice payload still parses and simply
                // fails the cmd test.
                SoundJson soundMessageData=new Gson().fromJson(new String(elem.getData()),SoundJson.class);
                // A voice message is recognised only by cmd equal to CustomSoundMsg. The tap
                // handler reads getContent() without a check, so such a payload needs a content
                // object.
                if(soundMessageData!=null&&soundMessageData.getCmd()!=null&&soundMessageData.getCmd().equals("CustomSoundMsg")){
                    // 显示录音消息
                    View custom_sound_message = LayoutInflater.from(MainApplication.context).inflate(R.layout.chat_custom_message_sound_message, null, false);
                   final ImageView audioPlayImage = (ImageView) custom_sound_message.findViewById(R.id.audio_play_iv);
                   final   LinearLayout audioContentView = (LinearLayout) custom_sound_message.findViewById(R.id.audio_content_ll);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.leftMargin = 25;
                    // Each redraw starts from the resting icon frame, whatever state the player is
                    // in.
                    audioPlayImage.setImageResource(R.drawable.voice_msg_playing_3);
                    // Removing and re-adding at index 0 moves the icon to the first slot of the
                    // content row, wherever the layout placed it.
                    audioContentView.removeView(audioPlayImage);
                    audioContentView.addView(audioPlayImage, 0);
                    // Taps toggle the shared AudioPlayer singleton. If this message's url is
                    // playing, it stops and returns. If another url is playing, that one stops and
                    // this one starts. Example: A playing, tap A stops A; A playing, tap B stops A
                    // and starts B.
                    custom_sound_message.findViewById(R.id.parent).setOnClickListener(v -> {

                        if(AudioPlayer.getInstance().isPlaying()){
                            AudioPlayer.getInstance().stopPlay();
                            if(AudioPlayer.getInstance().url.equals(soundMessageData.getContent().getUrl())){
                                return;
                            }
                        }

                        // An empty url means there is nothing to play yet; the toast tells the
                        // user and playback is not started.
                        if(TextUtils.isEmpty(soundMessageData.getContent().getUrl())) {
                            ToastUtil.toastLongMessage("语音文件还未下载完成");
                            return;
                        }

                        // Recording the url first lets the equality test above recognise this
                        // message on the next tap.
                        AudioPlayer.getInstance().setUrl(soundMessageData.getContent().getUrl());
                        audioPlayImage.setImageResource(R.drawable.play_voice_message);
                        // The cast needs play_voice_message to be an animation-list drawable; its
                        // animation runs until the completion callback resets the icon.
                        AnimationDrawable animationDrawable = (AnimationDrawable) audioPlayImage.getDrawable();
                        animationDrawable.start();


                        AudioPlayer.getInstance().startPlay(soundMessageData.getContent().getUrl(),
                                new AudioPlayer.Callback() {
                                    @Override
                                    public void onCompletion(Boolean success) {
                                        // Posting through the view runs the reset on the UI
                                        // thread, whatever thread delivers the completion
                                        // callback.
                                        audioPlayImage.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                animationDrawable.stop();
                                                audioPlayImage.setImageResource(R.drawable.voice_msg_playing_3);
                                            }
                                        });
                                    }
                                });
                    });
                    // Returning here stops the same payload from also being read as a notice or an
                    // order below.
                    parent.addMessageContentView(custom_sound_message);
                    return;
                }

                // Second shape: a notice with cmd and a content object that carries bizType, text,
                // objId and url. The TypeToken resolves to the same type as CommonJson.class.
                CommonJson commonJson=new Gson().fromJson(new String(elem.getData()), new TypeToken<CommonJson>() {
                }.getType());

              // Both cmd and content must be present, or control skips to the order parse. When
              // both are present, every bizType other than 27 returns from one of the branches
              // below. So only bizType 27 notices, or payloads missing cmd or content, reach the
              // order parse.
              if(commonJson!=null&&commonJson.getCmd()!=null&&commonJson.getContent()!=null){

                  // Both the cmd and bizType 2 must match. A bizType 2 notice with any other cmd
                  // goes to the generic branch, where a tap opens salon details instead of calling
                  // the host.
                  if(commonJson.getCmd().equals("CustomSalonStartMsg")&&commonJson.getContent().getBizType()==2){
                      View chat_custom_salon_start = LayoutInflater.from(MainApplication.context).inflate(R.layout.chat_custom_salon_start, null, false);
                      TextView title = (TextView) chat_custom_salon_start.findViewById(R.id.title);
                      title.setText( commonJson.getContent().getText());
                      LinearLayout salon_btn=(LinearLayout) chat_custom_salon_start.findViewById(R.id.salon_btn);
                      salon_btn.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              // The salon id is taken from objId and handed to the host; no screen
                              // is opened here.
                              drawClickListenter.sharonClickListenter( commonJson.getContent().getObjId() );
                          }
                      });
                      parent.addMessageContentView(chat_custom_salon_start);
                      return;
                  }

                  // Account notice: cmd CustomMyAccountMsg with bizType 1. A tap on the text opens
                  // the account screen.
                  if(commonJson.getCmd().equals("CustomMyAccountMsg")&&commonJson.getContent().getBizType()==1){
                      View chat_custom_system_text = LayoutInflater.from(MainApplication.context).inflate(R.layout.chat_custom_system_text, null, false);
                      TextView text = (TextView) chat_custom_system_text.findViewById(R.id.text);
                      text.setText(commonJson.getContent().getText());
                      text.setOnClickListener(v ->{
                          // Started from the stored Activity, so the account screen stacks on top
                          // of the chat screen.
                          context.startActivity(new Intent(context, MineAccountActivity.class));
                      });
                      parent.addMessageContentView(chat_custom_system_text);
                      return;
                  }

                  // bizType 27 draws the text plus an image loaded from the content url. No return
                  // follows this branch, so after the view is added control reaches the
                  // CustomMessageData parse. That parse adds a second view only if it yields a
                  // non-null salonId.
                  if(commonJson.getContent().getBizType()==27){
                      View chat_custom_system_text = LayoutInflater.from(MainApplication.context).inflate(R.layout.chat_custom_two_code, null, false);
                      TextView text = (TextView) chat_custom_system_text.findViewById(R.id.text);
                      ImageView img = (ImageView) chat_custom_system_text.findViewById(R.id.img);
                      text.setText(commonJson.getContent().getText());

                      // With a null or empty url, the image is left unloaded and gets no click
                      // handler.
                      if (commonJson.getContent().getUrl() != null && !commonJson.getContent().getUrl().isEmpty()) {
                          Glide.with(context)
                                  .load(commonJson.getContent().getUrl())
                                  .into(img);
                          img.setOnClickListener(v -> {
                              //查看大图
                              Intent intent = new Intent(context, PhotoViewAppActivity.class);
                              // The viewer receives the url plus fixed type and image_type extras,
                              // and starts with the NEW_TASK flag.
                              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              intent.putExtra("url", commonJson.getContent().getUrl());
                              intent.putExtra("type", "chat");
                              intent.putExtra("image_type", "1");
                              context.startActivity(intent);

                          });
                      }
                      parent.addMessageContentView(chat_custom_system_text);
                  } else if(!"".equals(commonJson.getContent().getBizType())||commonJson.getContent().getBizType()!=0){
                      View chat_custom_system_text = LayoutInflater.from(MainApplication.context).inflate(R.layout.chat_custom_system_text, null, false);
                      TextView text = (TextView) chat_custom_system_text.findViewById(R.id.text);
                      LinearLayout parent1 = (LinearLayout) chat_custom_system_text.findViewById(R.id.parent);
                      parent1.setOnClickListener(v -> {
                          // bizType picks the target screen, and most cases pass objId as an
                          // extra; for example, bizType 24 opens DemandDetailsActivity with id set
                          // to objId. Any exception thrown while building or starting an intent is
                          // printed, and the tap ends there.
                          try {
                              switch (commonJson.getContent().getBizType()) {
                                  // 2 and 21 both open salon details, with objId as sharon_id.
                                  case  2://空间详情
                                      Intent intent1=new Intent(context,SharonDetailsActivity.class);
                                      intent1.putExtra("sharon_id",commonJson.getContent().getObjId());
                                      context.startActivity(intent1);
                                        break;
                                  case  21://空间详情
                                      Intent intent=new Intent(context,SharonDetailsActivity.class);
                                      intent.putExtra("sharon_id",commonJson.getContent().getObjId());
                                      context.startActivity(intent);
                                      break;
                                  // 30 reuses the sharon_id key for the square details screen.
                                  case  30:
                                      Intent intent7=new Intent(context, SquareDetailsActivity.class);
                                      intent7.putExtra("sharon_id",commonJson.getContent().getObjId());
                                      context.startActivity(intent7);
                                      break;
                                  case  1://我的账户
                                      context.startActivity(new Intent(context, MineAccountActivity.class));
                                      break;
                                  case  25:
                                      context.startActivity(new Intent(context, MineOrderActivity.class));
                                      break;
                                  case  26:
                                      context.startActivity(new Intent(context, MineCardActivity.class));
                                      break;
                                  case  27:
                                      context.startActivity(new Intent(context, BuyVipActivity.class));
                                      break;
                                  // 28 opens the news screen with an int type of 1.
                                  case   28:
                                      Intent intent2=new Intent(context, MainNewsActivity.class);
                                      intent2.putExtra("type",1);
                                      context.startActivity(intent2);
                                      break;
                                  // 29 opens the same course screen as 6 and 22, but adds type
                                  // offline.
                                  case   29:
                                           Intent intent3=new Intent(context, CourseDetailsActivity.class);
                                           intent3.putExtra("courseId",commonJson.getContent().getObjId());
                                           intent3.putExtra("type","offline");
                                          context.startActivity( intent3);
                                         break;
                                  case   5:
                                      context.startActivity(new Intent(context, CertificateActivity.class));
                                      Log.e("push", "startPushActivity: 次数");
                                      break;
                                  case   32:
                                      Intent intent4=new Intent(context, CoachSettleActivity.class);
                                      context.startActivity(intent4);
                                     break;
                                  case   3:
                                      Intent intent5=new Intent(context, CoachStudioActivity.class);
                                      intent5.putExtra("sharon_id",commonJson.getContent().getObjId());
                                      context.startActivity(intent5);
                                      break;
                                  // NEW_TASK with CLEAR_TASK empties the current task before
                                  // MainActivity starts with pos 2, so the chat screen leaves the
                                  // back stack.
                                  case  33://跳转到首页
                                      Intent intent6=new Intent(context, MainActivity.class);
                                      intent6.putExtra("pos",2);
                                      intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                      context.startActivity( intent6);
                                         break;
                                  // 31 passes objId under the date extra.
                                  case  31:
                                      Intent intent8=new Intent(context, DailyPlannedActivity.class);
                                      intent8.putExtra("date",commonJson.getContent().getObjId());
                                      context.startActivity( intent8);
                                      break;
                                  case  34:
                                      context.startActivity(new Intent( context, ConveyLightsActivity.class));
                                      break;
                                  case  20://广场——专属

                                      Intent intent9=new Intent( context, GroundDetailsActivity.class);
                                      intent9.putExtra("id",commonJson.getContent().getObjId());
                                      context.startActivity(intent9);
                                      break;
                                  case  36:  //效果反馈
                                           context.startActivity(new Intent(context, BenefitResultActivity.class));
                                       break;
                                  // 37 and 38 open the same client screen and differ only in the
                                  // accept flag, 1 or 0.
                                  case  37:
                                      Intent intent10=new Intent( context, ClientDetailsActivity.class);
                                      intent10.putExtra("accept","1");
                                      intent10.putExtra("id",commonJson.getContent().getObjId());
                                      context.startActivity(intent10);
                                      break;
                                  case  38:
                                      Intent intent11=new Intent( context, ClientDetailsActivity.class);
                                      intent11.putExtra("accept","0");
                                      intent11.putExtra("id",commonJson.getContent().getObjId());
                                      context.startActivity(intent11);
                                      break;
                                  // 6 falls through to 22; both open course details without the
                                  // offline type.
                                  case  6:
                                  case  22://课程
                                      Intent intent12=new Intent( context, CourseDetailsActivity.class);
                                      intent12.putExtra("courseId",commonJson.getContent().getObjId());
                                      context.startActivity(intent12);
                                      break;
                                  case  24://需求
                                      Intent intent13=new Intent( context, DemandDetailsActivity.class);
                                      intent13.putExtra("id",commonJson.getContent().getObjId());
                                      context.startActivity(intent13);
                                      break;
                              }

                          }catch (Exception e){
                              e.printStackTrace();
                          }
                          });

                      // The tap target is the whole parent row, not just the text view.
                      text.setText(commonJson.getContent().getText());
                      parent.addMessageContentView(chat_custom_system_text);
                      return;
                  }
              }

            // Third shape: an order card. A payload whose salonId is null draws nothing at all.
            CustomMessageData customMessageData=new Gson().fromJson(new String(elem.getData()),CustomMessageData.class);

            if(customMessageData!=null&&customMessageData.getSalonId()!=null) {
                // ispay picks the card. Any non-zero value is a settled order shown as a result. 0
                // is an open order, and its card depends on who sent the message.
                if (customMessageData.getIspay()!=0) {
                    // Result card: salon name, image, live time and a status tag.
                    View chat_customize_user_order_pay = LayoutInflater.from(MainApplication.context).inflate(R.layout.chat_customize_user_order_pay, null, false);
                    TextView introduction = (TextView) chat_customize_user_order_pay.findViewById(R.id.introduction);
                    ImageView icon = (ImageView) chat_customize_user_order_pay.findViewById(R.id.icon);
                    CardView parent1 = (CardView) chat_customize_user_order_pay.findViewById(R.id.parent);
                    TextView pay_icon = (TextView) chat_customize_user_order_pay.findViewById(R.id.pay_icon);

                    introduction.setText(customMessageData.getSalonName());
                    TextView time = (TextView) chat_customize_user_order_pay.findViewById(R.id.time);

                    // A failed or null image load shows the default salon drawable.
                    Glide.with(context)
                            .load(customMessageData.getImageUrl())
                            .error(R.drawable.item_sharon_default)
                            .into(icon);

                    // Concatenating with an empty string turns a null liveTime into the text null
                    // instead of throwing.
                    time.setText(""+ customMessageData.getLiveTime());
                    // ispay 1 is success. Any other non-zero value, such as the 2 set by the
                    // cancel button, reads as closed.
                    if(customMessageData.getIspay()==1){
                        // A null or empty price counts as zero; parseDouble throws on a non-numeric
                        // price. A paid success reads "支付成功", while a zero price reads "确认成功".
                        if(!TextUtils.isEmpty(customMessageData.getPrice())&&Double.parseDouble(customMessageData.getPrice())>0){
                            pay_icon.setText("支付成功");
                        }else{
                            pay_icon.setText("确认成功");
                        }

                        pay_icon.setBackground(context.getResources().getDrawable(R.drawable.chat_pag_tag_succes));
                    }else{
                        pay_icon.setBackground(context.getResources().getDrawable(R.drawable.chat_pag_tag_failed));
                        pay_icon.setText("交易关闭");
                    }

                    // Only successful orders with a non-empty salonId get a tap target; closed
                    // cards do not respond to taps.
                    if(customMessageData.getSalonId()!= null&&!customMessageData.getSalonId().isEmpty()&&(customMessageData.getIspay()==1)){

                        parent1.setOnClickListener(view -> {
                            Intent intent=new Intent(context, SharonDetailsActivity.class);
                            intent.putExtra("sharon_id",customMessageData.getSalonId());
                            context.startActivity(intent);

                        });
                    }
                    // The next two branches both cover ispay 0, split by whether the local user
                    // sent the message.
                    parent.addMessageContentView(chat_customize_user_order_pay);
                } else  if (info.isSelf()) {

                    //教练发送用户自定义群消息
                    View chat_custom_sound_message_receive = LayoutInflater.from(MainApplication.context).inflate(R.layout.chat_customize_coach_order_message, null, false);
                    // Sender-side open order (ispay 0 and info.isSelf()): salon, customer name and
                    // phone, access tag, price or free label, and cancel and modify buttons.
                    ImageView icon = (ImageView) chat_custom_sound_message_receive.findViewById(R.id.icon);
                    TextView title = (TextView) chat_custom_sound_message_receive.findViewById(R.id.title);
                    TextView coin_num = (TextView) chat_custom_sound_message_receive.findViewById(R.id.coin_num);
                    TextView time = (TextView) chat_custom_sound_message_receive.findViewById(R.id.time);
                    TextView name = (TextView) chat_custom_sound_message_receive.findViewById(R.id.name);
                    TextView phone = (TextView) chat_custom_sound_message_receive.findViewById(R.id.phone);
                    TextView tag = (TextView) chat_custom_sound_message_receive.findViewById(R.id.tag);
                    TextView coin_type = (TextView) chat_custom_sound_message_receive.findViewById(R.id.coin_type);
                    TextView cancel_btn = (TextView) chat_custom_sound_message_receive.findViewById(R.id.cancel_btn);
                    TextView modify_btn = (TextView) chat_custom_sound_message_receive.findViewById(R.id.modify_btn);
                    LinearLayout price_layout = (LinearLayout) chat_custom_sound_message_receive.findViewById(R.id.price_layout);
                    LinearLayout parent1 = (LinearLayout) chat_custom_sound_message_receive.findViewById(R.id.parent);
                    TextView free_text = (TextView) chat_custom_sound_message_receive.findViewById(R.id.free_text);

                    Glide.with(context)
                            .load(customMessageData.getImageUrl())
                            .error(R.drawable.item_sharon_default)
                            .into(icon);
                    title.setText(""+customMessageData.getSalonName());
                    time.setText(""+ customMessageData.getLiveTime());
                    name.setText(""+ customMessageData.getCustomerName());
                    phone.setText("" + customMessageData.getCustomerPhone());
                    // Unlike the other fields, coinType is set without concatenation, so a null
                    // value shows as empty rather than as null.
                    coin_type.setText((customMessageData.getCoinType()));
                    // access 1, 2 and 3 map to the three labels; any other value leaves the tag
                    // with its layout text.
                    switch ( customMessageData.getAccess()){
                        case 1:
                            tag.setText("公开");
                            break;
                        case 2:
                            tag.setText("半公开");
                            break;
                        case 3:
                            tag.setText("私密");
                            break;
                    }

                    // A null or empty price, or one that parses to 0, shows the free label. Any
                    // other value must parse as a double, or parseDouble throws during drawing.
                    // Example: price 12.5 goes through Utils.dou_format and Utils.changTVsize into
                    // coin_num, and the price row is shown.
                    if("".equals(customMessageData.getPrice())||customMessageData.getPrice()==null) {
                        price_layout.setVisibility(View.GONE);
                        free_text.setVisibility(View.VISIBLE);
                    }else{
                        if(Double.parseDouble(customMessageData.getPrice())==0){
                            price_layout.setVisibility(View.GONE);
                            free_text.setVisibility(View.VISIBLE);
                        }else {
                            coin_num.setText(Utils.changTVsize((Utils.dou_format(Double.parseDouble(customMessageData.getPrice())))));
                            price_layout.setVisibility(View.VISIBLE);
                            free_text.setVisibility(View.GONE);
                        }
                    }

                    // Only the bean decoded for this draw is changed. The host receives it with
                    // ispay 2, and a later redraw parses the payload again.
                    cancel_btn.setOnClickListener(view -> {
                        customMessageData.setIspay(2);
                        drawClickListenter.drawClickListenter(customMessageData);
                    });

                    // Opens the salon editor for result with request code 2, passing flag 10001,
                    // modify mode, the chat marker, and the customer and salon ids.
                    modify_btn.setOnClickListener(view -> {
                        Intent intent = new Intent(context, ReleaseOnlineShalonActivity.class);
                        intent.putExtra( "release_online_shalon_flag", 10001);
                        intent.putExtra("type", "modify");
                        intent.putExtra("customerId", customMessageData.getCustomerId());
                        intent.putExtra("chat", "chat");
                        intent.putExtra("sharon_id",customMessageData.getSalonId());
                        context .startActivityForResult(intent,  2);
                    });

                    // A tap elsewhere on the card opens salon details; salonId is non-null on this
                    // path.
                    parent1.setOnClickListener(view -> {

                        Intent intent=new Intent(context, SharonDetailsActivity.class);
                        intent.putExtra("sharon_id",customMessageData.getSalonId());
                        context.startActivity(intent);

                    });

                    parent.addMessageContentView(chat_custom_sound_message_receive);
                } else {
                    //用户收到教练发送的自定义群消息
                    View chat_custom_sound_message_receive = LayoutInflater.from(MainApplication.context).inflate(R.layout.chat_customize_user_order_message, null, false);
                    // Receiver-side open order (ispay 0, not sent by the local user): the same
                    // fields as the sender card, with one pay button instead of cancel and modify.
                    ImageView icon = (ImageView) chat_custom_sound_message_receive.findViewById(R.id.icon);
                    TextView title = (TextView) chat_custom_sound_message_receive.findViewById(R.id.title);
                    TextView coin_num = (TextView) chat_custom_sound_message_receive.findViewById(R.id.coin_num);
                    TextView time = (TextView) chat_custom_sound_message_receive.findViewById(R.id.time);
                    TextView name = (TextView) chat_custom_sound_message_receive.findViewById(R.id.name);
                    TextView phone = (TextView) chat_custom_sound_message_receive.findViewById(R.id.phone);
                    TextView tag = (TextView) chat_custom_sound_message_receive.findViewById(R.id.tag);
                    TextView pay_btn = (TextView) chat_custom_sound_message_receive.findViewById(R.id.pay_btn);
                    LinearLayout price_layout = (LinearLayout) chat_custom_sound_message_receive.findViewById(R.id.price_layout);
                    LinearLayout parent2 = (LinearLayout) chat_custom_sound_message_receive.findViewById(R.id.parent);
                    TextView free_text = (TextView) chat_custom_sound_message_receive.findViewById(R.id.free_text);
                    Glide.with(context)
                            .load(customMessageData.getImageUrl())
                            .error(R.drawable.item_sharon_default)
                            .into(icon);
                    TextView coin_type = (TextView) chat_custom_sound_message_receive.findViewById(R.id.coin_type);
                    title.setText(""+customMessageData.getSalonName());
                    time.setText(""+ customMessageData.getLiveTime());
                    name.setText(""+ customMessageData.getCustomerName());
                    phone.setText("" + customMessageData.getCustomerPhone());
                    // Here coinType is concatenated, so a null value shows as the text null.
                    coin_type.setText("" + customMessageData.getCoinType());
                    switch ( customMessageData.getAccess()){
                        case 1:
                            tag.setText("公开");
                            break;
                        case 2:
                            tag.setText("半公开");
                            break;
                        case 3:
                            tag.setText("私密");
                            break;
                    }

                    // Uses the same free-or-price rule as the sender card and also sets the button
                    // label: 立即确认 for a zero price, 立即支付 for a non-zero one. With a null or empty
                    // price, the label keeps its layout text.
                    if("".equals(customMessageData.getPrice())||customMessageData.getPrice()==null) {
                        price_layout.setVisibility(View.GONE);
                        free_text.setVisibility(View.VISIBLE);
                    }else{
                        if(Double.parseDouble(customMessageData.getPrice())==0){
                            price_layout.setVisibility(View.GONE);
                            free_text.setVisibility(View.VISIBLE);
                            pay_btn.setText("立即确认");
                        }else {
                            coin_num.setText(Utils.changTVsize((Utils.dou_format(Double.parseDouble(customMessageData.getPrice())))));
                            price_layout.setVisibility(View.VISIBLE);
                            free_text.setVisibility(View.GONE);
                            pay_btn.setText("立即支付");
                        }
                    }

                    // Tapping the card body opens salon details for salonId.
                    parent2.setOnClickListener(view -> {
                        Intent intent=new Intent(context, SharonDetailsActivity.class);
                        intent.putExtra("sharon_id",customMessageData.getSalonId());
                        context.startActivity(intent);
                    });

                    // A null, empty or zero price confirms through the host callback, with the
                    // bean unchanged at ispay 0. Any other price opens the coin payment screen for
                    // result with request code 4, object_type 3 and the salon id. Example: 0.00
                    // parses to 0 and confirms, while 30 starts payment.
                    pay_btn.setOnClickListener(view -> {
                        if(!TextUtils.isEmpty(customMessageData.getPrice())) {
                            if(Double.parseDouble(customMessageData.getPrice())==0){
                                drawClickListenter.drawClickListenter(customMessageData);
                            }else {
                                Intent intent = new Intent(context, CoachCoinActivity.class);
                                intent.putExtra("object_id", customMessageData.getSalonId());
                                intent.putExtra("object_type", "3");
                                context.startActivityForResult(intent, 4);
                            }
                        }else{
                            drawClickListenter.drawClickListenter(customMessageData);
                        }
                    });
                    parent.addMessageContentView(chat_custom_sound_message_receive);
                }
            }
        }
    }

    /**
     * Gson bean for order-card payloads. Gson fills fields by matching JSON keys to these field
     * names; missing strings stay null, and missing numbers and booleans stay at their zero
     * defaults.
     */
    public static class CustomMessageData {
        String customerId;
        String  customerName;
        String customerPhone;
        String coinType;
        /**
         * onDraw maps values 1, 2 and 3 to the three tag labels.
         */
        int access;
        String name;
        String avatarUrl;
        boolean refresh;
        /**
         * Order state as onDraw reads it: 0 open, 1 succeeded, any other value closed.
         */
        int ispay;
        /**
         * onDraw draws no order card when this is null.
         */
        String  salonId;
        String salonName;
        /**
         * Kept as text and parsed with Double.parseDouble in onDraw; null or empty counts as free.
         */
        String price;
        String imageUrl;
        /**
         * Shown as received, without parsing.
         */
        String liveTime;

        public String getCoinType() {
            return coinType;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public int getAccess() {
            return access;
        }

        public void setAccess(int access) {
            this.access = access;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public boolean isRefresh() {
            return refresh;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }

        public String getSalonId() {
            return salonId;
        }

        public void setSalonId(String salonId) {
            this.salonId = salonId;
        }

        public String getSalonName() {
            return salonName;
        }

        public void setSalonName(String salonName) {
            this.salonName = salonName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public int getIspay() {
            return ispay;
        }

        /**
         * The cancel button uses this to mark the bean 2 before passing it to the host.
         */
        public void setIspay(int ispay) {
            this.ispay = ispay;
        }
    }
}
