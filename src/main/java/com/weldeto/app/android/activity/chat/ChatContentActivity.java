/*
 * A chat screen built on the UI kit's ChatLayout that turns salon and benefit server results into
 * custom card messages sent into the conversation. initView creates every presenter with this
 * activity as its view, reads the ChatInfo from the launching intent and wires handlers for
 * report, image, card, salon-link and voice taps. For coaches, the benefit query decides which
 * buttons open ReleaseOnlineShalonActivity with request code 2. onActivityResult then fetches pay
 * info, and GetPayInfoSuccess serializes a CustomMessageData with Gson and sends it. A free card
 * tap places a zero-money order, and PayOrderSuccess uses the stored sharon_id to fetch details
 * and send a refreshed card.
 */
package com.weldeto.app.android.activity.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.shalon.ReleaseOnlineShalonActivity;
import com.weldeto.app.android.activity.utils.PhotoChatReviewActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.helper.ChatLayoutHelper;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.DeleteSharonPresenter;
import com.weldeto.app.android.rxjava.presenter.GetChatSharonDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPayInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.PayOrderPresenter;
import com.weldeto.app.android.rxjava.presenter.PublicBenefitInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.UserReportPresenter;
import com.weldeto.app.android.rxjava.request.DeleteSharonRequest;
import com.weldeto.app.android.rxjava.request.GetChatSharonDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetPayInfoRequest;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.request.UserReportRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetChatSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.response.PublicBenefitInfoResponse;
import com.weldeto.app.android.rxjava.response.ReleaseChatSharonResponse;
import com.weldeto.app.android.rxjava.view.DeleteSharonView;
import com.weldeto.app.android.rxjava.view.GetChatSharonDetailsView;
import com.weldeto.app.android.rxjava.view.GetPayInfosView;
import com.weldeto.app.android.rxjava.view.GetSharonDetailsView;
import com.weldeto.app.android.rxjava.view.PayOrderView;
import com.weldeto.app.android.rxjava.view.PublicBenefitInfoView;
import com.weldeto.app.android.rxjava.view.UserReportView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each implemented view interface receives the success or failure callback of one presenter, so
 * all network results come back into the methods of this class.
 */
public class ChatContentActivity extends BaseActivity implements GetPayInfosView, GetSharonDetailsView, PayOrderView, UserReportView, GetChatSharonDetailsView, PublicBenefitInfoView, DeleteSharonView {
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    /**
     * Filled from the "kit_userInfo" extra in initView; its id is used for reports, for the coach
     * benefit gate, for the PUSH_USER check and as the customerId extra, so it must be non-null
     * from initView onward.
     */
    ChatInfo chatInfo;
    GetPayInfoPresenter getPayInfoPresenter;
    GetSharonDetailsPresenter getSharonDetailsPresenter;
    GetChatSharonDetailsPresenter getChatSharonDetailsPresenter;
    PayOrderPresenter payOrderPresenter;
    UserReportPresenter userReportPresenter;
    PublicBenefitInfoPresenter publicBenefitInfoPresenter;
    DeleteSharonPresenter deleteSharonPresenter;
    /**
     * Holds the salon id of a pending free order: it is written just before pay_order and read in
     * PayOrderSuccess, and the empty default makes that callback skip the details fetch.
     */
    String sharon_id = "";
    ImageView imageView;
    GifImageView gifImageView;
    /**
     * Created lazily in initMediaPlayer and released in onDestroy when it is non-null.
     */
    public MediaPlayer mediaPlayer;
    public boolean isPause = false;
    /**
     * Acquired in initMediaPlayer so Wi-Fi stays on while audio plays from the network.
     */
    private WifiManager.WifiLock wifiLock;
    GetChatSharonDetailsResponse getChatSharonDetailsResponse;
    PublicBenefitInfoResponse publicBenefitInfoResponse;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_chat_content;
    }

    /**
     * Left empty; this activity does its setup in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, View mContentView) {

    }

    @Override
    public void initView() {
        // Must run first, because the report dialog, the card tap listener and the benefit query
        // below all call these presenters.
        initPresenter();
        // If the extra is missing, chatInfo stays null and the getId calls below throw.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("kit_userInfo");
        chatLayout.initDefault();
        // The title bar's right-hand group opens the report dialog; only the second dialog
        // callback sends anything.
        chatLayout.getTitleBar().getRightGroup().setOnClickListener(v -> {
            DialogUI.getInstance().ReportDialog(ChatContentActivity.this, new DialogUI.ReportListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {

                }

                @Override
                public void onNagtiveListener(Dialog dialog, String content) {
                    UserReportRequest userReportRequest = new UserReportRequest();
                    userReportRequest.setContent(content);
                    userReportRequest.setReportId(chatInfo.getId());
                    userReportPresenter.user_report(userReportRequest);
                    dialog.dismiss();
                }
            }).show();
        });
        //打开图片监听
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // The viewer is given a one-element list and start index 0, so only the tapped image can
        // be browsed.
        messageLayout.setOnImageListener(new MessageLayout.OnItemClickListener1() {
            @Override
            public void onImageClick(View view, String img_url) {
                List<String> img_urls=new ArrayList<>();
                img_urls.add(img_url);
                PhotoChatReviewActivity.launch(ChatContentActivity.this,img_urls,0);

            }
        });
        MediaPlayer mediaPlayer = new MediaPlayer();
        //头像设置
        messageLayout.setAvatarRadius(800);
        messageLayout.setAvatarSize(new int[]{40, 40});
        messageLayout.setRightBubble( getResources().getDrawable(R.drawable.chat_right_bubble));
        // The coach flag here comes from getUserInfo(), while the benefit gate below reads
        // getUserInfoDetails(); the three callbacks handle card taps, salon-name taps and
        // voice-message taps.
        messageLayout.setOnCustomMessageDrawListener(new ChatLayoutHelper.CustomMessageDraw(this, SpManager.getInstence().getUserInfo().isIsCoach(), new ChatLayoutHelper.CustomMessageDraw.drawClickListenter() {
            @Override
            public void drawClickListenter(ChatLayoutHelper.CustomMessageData messageData) {
                // Double.parseDouble throws on a null or non-numeric price. For example, "0.00"
                // parses to 0.0 and, with ispay not 2, places an order of money "0", object type
                // "3" and pay type "1"; "9.9" places none. Because this branch excludes ispay 2, a
                // single tap never enters both branches.
                if (Double.parseDouble(messageData.getPrice()) == 0&&messageData.getIspay()!=2) {
                    PayOrderRequest payOrderRequest = new PayOrderRequest();
                    payOrderRequest.setMoney("0");
                    payOrderRequest.setObjectId(messageData.getSalonId());
                    payOrderRequest.setObjectType("3");
                    payOrderRequest.setPayType("1");
                    // Stored before the request so PayOrderSuccess knows which salon's details to
                    // fetch once the order succeeds.
                    ChatContentActivity.this.sharon_id = messageData.getSalonId();
                    payOrderPresenter.pay_order(payOrderRequest);
                }
                // With ispay 2, a delete request is sent with flag 0 and an updated card is sent
                // at once, without waiting for DeleteSharonSuccess. That card carries the current
                // user's avatar and name.
                if (messageData.getIspay() == 2) {
                    DeleteSharonRequest deleteSharonRequest = new DeleteSharonRequest();
                    deleteSharonRequest.setSharonId(messageData.getSalonId());
                    deleteSharonPresenter.delete_sharon(deleteSharonRequest, 0);
                    Gson gson = new Gson();
                    messageData.setIspay(2);
                    messageData.setRefresh(true);
                    messageData.setAvatarUrl(SpManager.getInstence().getUserInfoDetails().getImageUrl());
                    messageData.setName(SpManager.getInstence().getUserInfoDetails().getName());
                    String data = gson.toJson(messageData);
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
                    chatLayout.sendMessage(info, false);

                }
            }

            @Override
            public void sharonClickListenter(String sharon_id) {
                Intent intent = new Intent(ChatContentActivity.this, SharonDetailsActivity.class);
                intent.putExtra("sharon_id", sharon_id);
                startActivity(intent);
            }

            @Override
            public void soundClickListener(String message, GifImageView gifImageView, ImageView imageView) {
                // The playing GIF is shown only while the tapped message plays, and the static
                // icon is restored when playback completes or is stopped.
                // A tap while any audio is playing stops it instead of starting the tapped
                // message.
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay();
                } else {
                    // An empty path means the voice file is not yet available locally, so only a
                    // toast is shown and the icons are not changed.
                    if (TextUtils.isEmpty(message)) {
                        ToastUtil.toastLongMessage("语音文件还未下载完成");
                    } else {
                        gifImageView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        AudioPlayer.getInstance().startPlay(message, new AudioPlayer.Callback() {
                            @Override
                            public void onCompletion(Boolean success) {
                                gifImageView.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        }));


        // The layout's avatar, bubble and listener settings above are applied before the chat info
        // is set.
        chatLayout.setChatInfo(chatInfo);
        //教练身份且非推送账号、非C_开头的客户，查询公益权益
        if (SpManager.getInstence().getUserInfoDetails().isIsCoach()&&!"PUSH_USER".equals(chatInfo.getId())&&chatInfo.getId().indexOf("C_")==-1){
        publicBenefitInfoPresenter.public_benefit_info();
        }
        // The PUSH_USER conversation hides the input bar, so the user cannot type replies there.
        if("PUSH_USER".equals(chatInfo.getId())){
        chatLayout.getInputLayout().setVisibility(View.GONE);
        }
        // An optional "msg" extra is sent once as a plain text message each time initView runs; a
        // missing or empty value sends nothing.
        if (getIntent().getStringExtra("msg") != null && !getIntent().getStringExtra("msg").isEmpty()) {
            MessageInfo info = MessageInfoUtil.buildTextMessage(getIntent().getStringExtra("msg"));
            chatLayout.sendMessage(info, false);
        }
    }

    /**
     * Binding this activity as the view of each presenter is what routes every request result to
     * the callback methods below.
     */
    public void initPresenter() {
        getPayInfoPresenter = new GetPayInfoPresenter();
        getPayInfoPresenter.setGetPayInfosView(this);
        getSharonDetailsPresenter = new GetSharonDetailsPresenter();
        getSharonDetailsPresenter.setGetSharonDetailsView(this);
        getChatSharonDetailsPresenter = new GetChatSharonDetailsPresenter();
        getChatSharonDetailsPresenter.setGetChatSharonDetailsView(this);
        payOrderPresenter = new PayOrderPresenter();
        payOrderPresenter.setPayOrderView(this);
        userReportPresenter = new UserReportPresenter();
        userReportPresenter.setUserReportView(this);
        publicBenefitInfoPresenter = new PublicBenefitInfoPresenter();
        publicBenefitInfoPresenter.setPublicBenefitInfoView(this);
        deleteSharonPresenter = new DeleteSharonPresenter();
        deleteSharonPresenter.setDeleteSharonView(this);
    }

    /**
     * Reuses the existing player if there is one, then sets full volume, no looping and a partial
     * wake lock. It also takes a full-mode Wi-Fi lock each time it is called.
     */
    private void initMediaPlayer(GifImageView gifImageView, ImageView imageView) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setVolume(1, 1);// 设置声音大小
        mediaPlayer.setLooping(false);// 不循环
        // setWakeMode needs the WAKE_LOCK permission to hold the CPU awake during playback.
        mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
        // 获取一个WifiLock
        WifiManager wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "wifilock");
        wifiLock.acquire();// 锁定
// 设置准备监听
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only after asynchronous preparation finishes, and the pause flag
                // is cleared at that point.
                mediaPlayer.start();
                isPause = false;

            }
        });
// 设置异常监听
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false marks the error as unhandled, so MediaPlayer then calls the
                // completion listener, which restores the static icon.
                mp.reset();// 重置播放器
                return false;
            }
        });
// 设置播放完成监听
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                gifImageView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            }
        });
        // 拖动完成监听
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

            @Override
            public void onSeekComplete(MediaPlayer mp) {


            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The benefit query is rerun after every activity result, whatever the request code, so
        // the remaining count and the visible buttons reflect a release that just happened.
        if (SpManager.getInstence().getUserInfo().isIsCoach()&&!"PUSH_USER".equals(chatInfo.getId())&&chatInfo.getId().indexOf("C_")==-1){
        publicBenefitInfoPresenter.public_benefit_info();
        }
        // This default is replaced only when the release screen returned its JSON extra; result
        // codes 2 and 3 then read nested data from it.
        ReleaseChatSharonResponse releaseChatSharonResponse = new ReleaseChatSharonResponse();
        if (requestCode == 2) {
            if (data != null && data.getStringExtra("releaseChatSharonResponse") != null) {
                releaseChatSharonResponse = JsonUtil.jsonToEntity(data.getStringExtra("releaseChatSharonResponse"), ReleaseChatSharonResponse.class);
            }
            // Results 2 and 3 differ only in the refresh flag, false versus true, which
            // GetPayInfoSuccess copies into the card's refresh field.
            if (resultCode == 2) {
                //请求支付信息
                GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                getPayInfoRequest.setObjectId(releaseChatSharonResponse.getData().getSharon().getInfo().getId());
                getPayInfoRequest.setObjectType("3");
                getPayInfoPresenter.get_pay_info(getPayInfoRequest, releaseChatSharonResponse, false, false);
            }
            if (resultCode == 3) {
                //请求支付信息
                GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                getPayInfoRequest.setObjectId(releaseChatSharonResponse.getData().getSharon().getInfo().getId());
                getPayInfoRequest.setObjectType("3");
                getPayInfoPresenter.get_pay_info(getPayInfoRequest, releaseChatSharonResponse, true, false);
            }
        }
        if (requestCode == 4) {
            // Reads the "sharon_id" extra, so data must be non-null here; flag 3 makes
            // GetChatSharonDetailsSuccess send an updated card.
            if (resultCode == 3 || resultCode == 4) {
                GetChatSharonDetailsRequest getSharonDetailsRequest = new GetChatSharonDetailsRequest();
                getSharonDetailsRequest.setId(data.getStringExtra("sharon_id"));
                getChatSharonDetailsPresenter.get_chat_sharon_details(getSharonDetailsRequest, 3);
            }
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetPayInfoSuccess(GetPayInfoResponse getPayInfoResponse, ReleaseChatSharonResponse releaseChatSharonResponse, boolean refresh, boolean ispay, String custom_id) {
        Gson gson = new Gson();
        ChatLayoutHelper.CustomMessageData customMessageData = new ChatLayoutHelper.CustomMessageData();
        // String concatenation turns a null value into the text "null" instead of throwing.
        customMessageData.setImageUrl("" + releaseChatSharonResponse.getData().getSharon().getInfo().getImageUrl());
        customMessageData.setIspay(0);
        customMessageData.setPrice("" + getPayInfoResponse.getData().getOriginalMoney());
        // Slashes become dots, the weekday goes after the first 10 characters, and the rest
        // follows. For example, "yyyy/MM/dd HH:mm" becomes "yyyy.MM.dd <weekday>  HH:mm", with two
        // spaces because the remainder keeps its leading space. Values shorter than 10 characters
        // throw StringIndexOutOfBoundsException.
        String time = releaseChatSharonResponse.getData().getSharon().getLiveTime().replaceAll("/", ".");
        customMessageData.setLiveTime(time.substring(0, 10) + " " + releaseChatSharonResponse.getData().getSharon().getWeekday() + " " + time.substring(10));
        customMessageData.setAccess(releaseChatSharonResponse.getData().getSharon().getAccessType().getValue());
        customMessageData.setCustomerPhone(releaseChatSharonResponse.getData().getCustomer().getCellphone());
        customMessageData.setCustomerName(releaseChatSharonResponse.getData().getCustomer().getName());
        customMessageData.setCoinType(releaseChatSharonResponse.getData().getSharon().getInfo().getPrice().getCoinType().getLabel());
        customMessageData.setCustomerId(releaseChatSharonResponse.getData().getCustomer().getId());
        customMessageData.setSalonId(releaseChatSharonResponse.getData().getSharon().getInfo().getId());
        customMessageData.setRefresh(refresh);
        customMessageData.setSalonName(getPayInfoResponse.getData().getTitle());
        customMessageData.setAvatarUrl(SpManager.getInstence().getUserInfoDetails().getImageUrl());
        customMessageData.setName(SpManager.getInstence().getUserInfoDetails().getName());
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        chatLayout.sendMessage(info, false);


    }

    @Override
    public void GetPayInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse getSharonDetailsResponse, int edit_flag, boolean refresh) {

    }

    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse getSharonDetailsResponse, int edit_flag) {
        Gson gson = new Gson();
        ChatLayoutHelper.CustomMessageData customMessageData = new ChatLayoutHelper.CustomMessageData();
        customMessageData.setImageUrl("" + getSharonDetailsResponse.getData().getImageUrl());
        customMessageData.setIspay(getSharonDetailsResponse.getData().isPaid() ? 1 : 0);
        // Drops the first 5 and the last 3 characters; for example, a 19-character "yyyy-MM-dd
        // HH:mm:ss" gives substring(5, 16), which is "MM-dd HH:mm".
        customMessageData.setLiveTime("" + getSharonDetailsResponse.getData().getLiveTime().substring(5, getSharonDetailsResponse.getData().getLiveTime().length() - 3));
        customMessageData.setPrice("" + getSharonDetailsResponse.getData().getPrice());
        customMessageData.setSalonId(getSharonDetailsResponse.getData().getId());
        customMessageData.setRefresh(true);
        customMessageData.setSalonName(getSharonDetailsResponse.getData().getName());
        customMessageData.setAvatarUrl(SpManager.getInstence().getUserInfoDetails().getImageUrl());
        customMessageData.setName(SpManager.getInstence().getUserInfoDetails().getName());
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        chatLayout.sendMessage(info, false);
    }

    @Override
    public void GetSharonDetailsFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void PayOrderSuccess(PayOrderResponse baseResponse) {
        // An empty sharon_id means no free order was placed from a card, so nothing is fetched.
        if (!"".equals(sharon_id)) {
            GetChatSharonDetailsRequest getSharonDetailsRequest = new GetChatSharonDetailsRequest();
            getSharonDetailsRequest.setId(sharon_id);
            getChatSharonDetailsPresenter.get_chat_sharon_details(getSharonDetailsRequest, 3);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player exists only if initMediaPlayer created it, hence the null check before
        // release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

    }
    @Override
    public void PayOrderFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void UserReportSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast("举报成功");
    }

    @Override
    public void UserReportFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetChatSharonDetailsSuccess(GetChatSharonDetailsResponse getChatSharonDetailsResponse, int custom_flag) {
        // Flag 1 does nothing; any value outside 1 to 3 is ignored as well.
        switch (custom_flag) {
            case 1:
                break;
            case 2:
                GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                getPayInfoRequest.setObjectId(getChatSharonDetailsResponse.getData().getSharon().getInfo().getId());
                getPayInfoRequest.setObjectType("3");
                // The Gson round trip maps the details response onto ReleaseChatSharonResponse by
                // matching JSON field names, so GetPayInfoSuccess can read it with refresh set to
                // true.
                getPayInfoPresenter.get_pay_info(getPayInfoRequest, JsonUtil.jsonToEntity(JsonUtil.entityToJson(getChatSharonDetailsResponse), ReleaseChatSharonResponse.class), true, false);
                break;
            case 3:
                Gson gson = new Gson();
                ChatLayoutHelper.CustomMessageData customMessageData = new ChatLayoutHelper.CustomMessageData();
                customMessageData.setImageUrl("" + getChatSharonDetailsResponse.getData().getSharon().getInfo().getImageUrl());
                // Only 1 or 0 is produced here, never 2.
                customMessageData.setIspay(getChatSharonDetailsResponse.getData().isIsPaid() ? 1 : 0);
                String time = getChatSharonDetailsResponse.getData().getSharon().getLiveTime().replaceAll("/", ".");
                Log.e("time", "GetChatSharonDetailsSuccess: time" + time);
                // Uses the same date, weekday and time layout as GetPayInfoSuccess, with the same
                // 10-character minimum.
                customMessageData.setLiveTime(time.substring(0, 10) + " " + getChatSharonDetailsResponse.getData().getSharon().getWeekday() + " " + time.substring(10));
                customMessageData.setPrice("" + getChatSharonDetailsResponse.getData().getSharon().getInfo().getPrice().getOriginalPrice());
                customMessageData.setCoinType("" + getChatSharonDetailsResponse.getData().getSharon().getInfo().getPrice().getCoinType().getLabel());
                customMessageData.setSalonId(getChatSharonDetailsResponse.getData().getSharon().getInfo().getId());
                customMessageData.setRefresh(true);
                customMessageData.setSalonName(getChatSharonDetailsResponse.getData().getSharon().getInfo().getName());
                customMessageData.setAvatarUrl(SpManager.getInstence().getUserInfoDetails().getImageUrl());
                customMessageData.setName(SpManager.getInstence().getUserInfoDetails().getName());
                String data = gson.toJson(customMessageData);
                MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
                chatLayout.sendMessage(info, false);
                break;
        }
    }

    @Override
    public void GetChatSharonDetailsFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void PublicBenefitInfoSuccess(PublicBenefitInfoResponse publicBenefitInfoResponse) {
        ImageButton imageButton=chatLayout.getShalonLayout();
        LinearLayout benefitLayout=chatLayout.getBenefitLayout();
        ImageView benefitShalonBtn=chatLayout.getBenefitShalonBtn();
        ImageView benefitBtn=chatLayout.getBenefitBtn();
        // Both conditions must hold: audit status 3 with a remain count of 0 still takes the else
        // branch, which shows only the plain salon button.
        if (publicBenefitInfoResponse.getData().getInfo().getAuditStatus()==3&&publicBenefitInfoResponse.getData().getInfo().getRemainNum()>0){
            // INVISIBLE keeps the button's space in the layout, so swapping it with the benefit
            // layout does not shift the surrounding views.
            imageButton.setVisibility(View.INVISIBLE);
            benefitLayout.setVisibility(View.VISIBLE);
            benefitShalonBtn.setOnClickListener(v->{
                Intent intent = new Intent(this, ReleaseOnlineShalonActivity.class);
                intent.putExtra("release_online_shalon_flag", 10001);
                intent.putExtra("chat", "chat");
                // All three buttons start the release screen with request code 2 and the partner's
                // id as customerId; only chat_type differs, "sharon" or "benefit".
                intent.putExtra("chat_type", "sharon");
                intent.putExtra("customerId", chatInfo.getId());
                startActivityForResult(intent, 2);
            });
            benefitBtn.setOnClickListener(v->{
                Intent intent = new Intent(this, ReleaseOnlineShalonActivity.class);
                intent.putExtra("release_online_shalon_flag", 10001);
                intent.putExtra("chat", "chat");
                intent.putExtra("chat_type", "benefit");
                intent.putExtra("customerId", chatInfo.getId());
                startActivityForResult(intent, 2);
            });
        }else {
            imageButton.setVisibility(View.VISIBLE);
            benefitLayout.setVisibility(View.INVISIBLE);
            // Listeners are set again on every benefit result, replacing earlier ones, so repeated
            // queries from onActivityResult do not stack handlers.
            imageButton.setOnClickListener(v->{
                Intent intent = new Intent(this, ReleaseOnlineShalonActivity.class);
                intent.putExtra("release_online_shalon_flag", 10001);
                intent.putExtra("chat", "chat");
                intent.putExtra("chat_type", "sharon");
                intent.putExtra("customerId", chatInfo.getId());
                startActivityForResult(intent, 2);
            });
        }
    }

    @Override
    public void PublicBenefitInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void DeleteSharonSuccess(BaseResponse baseResponse, int flag) {

    }

    @Override
    public void DeleteSharonSuccess(BaseResponse baseResponse, int status_flag, int flag) {

    }

    @Override
    public void DeleteSharonFailed(String message) {
        ToastUtils.showToast(message);
    }
}
