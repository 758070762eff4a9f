/*
 * Lets the viewer reward selected live-room audience members. init fills the adapter from
 * LiveSessionManager's audience and wires up the search box. reward checks the choice and the
 * per-member amount, then asks SharonRewardPresenter for an order. SharonRewardSuccess either
 * reports the result at once or launches WeChat Pay, in which case payingAudience holds the
 * members until the WeiXin event with WeChat's answer takes and clears it. Every path that posts a
 * result goes through sendPayResult.
 */
package com.weldeto.app.android.activity.live.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.adapter.RewardInfosAdapter;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.entity.event.PayResultEvent;
import com.weldeto.app.android.rxjava.presenter.SharonRewardPresenter;
import com.weldeto.app.android.rxjava.request.SharonRewardRequest;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.view.SharonRewardView;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.wxapi.Constant;
import com.weldeto.app.android.wxapi.WeiXin;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我要打赏: pick audience members of the live room (search by name, select all), enter what each
 * one gets, and pay through WeChat. The payment's end is posted as BaseEvent 4086 with a
 * PayResultEvent naming the rewarded members, so the room can announce the rewards.
 */
public class SelectRewardFragment extends BaseFragment implements SharonRewardView {
    /** PayOrderResponse's payType for WeChat. */
    private static final int PAY_TYPE_WECHAT = 2;

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.money_et)
    EditText money_et;

    RewardInfosAdapter rewardInfosAdapter;
    SharonRewardPresenter sharonRewardPresenter;
    /** The members of the payment waiting for WeChat's answer. */
    private List<AudienceInfo> payingAudience;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_reward;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroyView; the WeiXin subscriber receives
        // answers only between the two.
        EventBusUtils.register(this);
        sharonRewardPresenter = new SharonRewardPresenter();
        sharonRewardPresenter.setSharonRewardView(this);

        List<AudienceInfo> audience = new ArrayList<>();
        // The session's audience is copied, so filtering or selecting in the adapter never changes
        // the session's list; a null list gives an empty picker.
        if (LiveSessionManager.getInstance().getAudienceInfoList() != null) {
            audience.addAll(LiveSessionManager.getInstance().getAudienceInfoList());
        }
        rewardInfosAdapter = new RewardInfosAdapter(audience, getContext());
        // A tap on a row selects or unselects that member.
        rewardInfosAdapter.setOnItemChildClickListener((adapter, view, position) ->
                rewardInfosAdapter.setSelectItem(rewardInfosAdapter.getData().get(position)));
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(rewardInfosAdapter);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-filters with the whole current text, and only once the adapter
                // holds its unfiltered list in originalList.
                if (rewardInfosAdapter.originalList != null) {
                    rewardInfosAdapter.getFilter().filter(s.toString());
                }
            }
        });
    }

    @OnClick(R.id.select_all)
    public void selectAll() {
        rewardInfosAdapter.setAllSelectItem(rewardInfosAdapter.getData());
    }

    @OnClick(R.id.reward_btn)
    public void reward() {
        List<AudienceInfo> selected = rewardInfosAdapter.selectItem;
        if (selected == null || selected.isEmpty()) {
            ToastUtils.showToast("请选择打赏对象");
            return;
        }
        // Invalid, empty, zero or negative amounts all come back as at most 0 and stop here, e.g.
        // "abc" gives 0 and "-1" gives -100.
        int each = toFen(money_et.getText().toString());
        if (each <= 0) {
            ToastUtils.showToast("请输入打赏金额");
            return;
        }
        List<String> toIds = new ArrayList<>();
        for (AudienceInfo info : selected) {
            toIds.add(info.getId());
        }
        // Amounts in fen: reward is each member's share, money the whole payment.
        SharonRewardRequest request = new SharonRewardRequest();
        request.setSharonId(LiveSessionManager.getInstance().getmRoomInfo().getId());
        request.setToIds(toIds);
        // toIds is non-empty at this point, so get(0) cannot fail; the first selected member is
        // sent as toId.
        request.setToId(toIds.get(0));
        request.setReward(each);
        // e.g. 1.5 yuan to 3 members gives reward 150 and money 450.
        request.setMoney(each * toIds.size());
        request.setPayType(String.valueOf(PAY_TYPE_WECHAT));
        // A copy is passed so later taps on the list cannot change which members this order and
        // its result event name.
        sharonRewardPresenter.sharon_reward(request, new ArrayList<>(selected));
    }

    /** "1.5" yuan -> 150 fen; 0 for no valid amount. */
    private static int toFen(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return 0;
        }
        try {
            // movePointRight(2) turns yuan into fen, and intValue drops any digits past the fen,
            // e.g. "1.555" gives 155.5 and then 155.
            return new BigDecimal(yuan.trim()).movePointRight(2).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void SharonRewardSuccess(PayOrderResponse response, List<AudienceInfo> audienceInfo) {
        // Without data there is no order to pay; only the response message is shown and no result
        // event is posted.
        if (response.getData() == null) {
            ToastUtils.showToast(response.getMessage());
            return;
        }
        // An order already marked paid needs no WeChat step and is reported as paid at once.
        if (response.getData().isPaySuccess()) {
            sendPayResult(PayResultEvent.RESULT_PAID, audienceInfo);
            return;
        }
        // info must be a map holding WeChat's signed pay fields under these keys; any other pay
        // type or shape is reported as failed.
        if (response.getData().getPayType() == PAY_TYPE_WECHAT && response.getData().getInfo() instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) response.getData().getInfo();
            PayReq req = new PayReq();
            req.appId = (String) map.get("appid");
            req.nonceStr = (String) map.get("noncestr");
            req.packageValue = (String) map.get("package");
            req.sign = (String) map.get("sign");
            req.partnerId = (String) map.get("partnerid");
            req.prepayId = (String) map.get("prepayid");
            req.timeStamp = (String) map.get("timestamp");
            IWXAPI wxAPI = WXAPIFactory.createWXAPI(getContext(), Constant.WECHAT_APPID, true);
            wxAPI.registerApp(Constant.WECHAT_APPID);
            // Without WeChat the payment cannot start, so it is reported as cancelled rather than
            // failed.
            if (!wxAPI.isWXAppInstalled()) {
                ToastUtils.showToast("您还未安装微信客户端");
                sendPayResult(PayResultEvent.RESULT_CANCELLED, audienceInfo);
                return;
            }
            // Stored before sendReq so that the answer, which comes back later as a WeiXin event,
            // can find the members; a second order before that answer replaces the first.
            payingAudience = audienceInfo;
            wxAPI.sendReq(req);
        } else {
            sendPayResult(PayResultEvent.RESULT_FAILED, audienceInfo);
        }
    }

    @Override
    public void SharonRewardFailed(String failed) {
        // Only a toast: no result event is posted, so listeners for 4086 hear nothing about a
        // request that failed.
        ToastUtils.showToast(failed);
    }

    /** WeChat's pay answer (type 3): OK paid, user cancel cancelled, anything else failed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiXin event) {
        // Events of other types, and answers that arrive when no payment is pending, are ignored.
        if (event.getType() != 3 || payingAudience == null) {
            return;
        }
        int result;
        if (event.getErrCode() == BaseResp.ErrCode.ERR_OK) {
            result = PayResultEvent.RESULT_PAID;
        } else if (event.getErrCode() == BaseResp.ErrCode.ERR_USER_CANCEL) {
            result = PayResultEvent.RESULT_CANCELLED;
        } else {
            result = PayResultEvent.RESULT_FAILED;
        }
        List<AudienceInfo> audience = payingAudience;
        // Cleared before posting, so a repeated answer for the same payment is dropped by the
        // check above.
        payingAudience = null;
        sendPayResult(result, audience);
    }

    private void sendPayResult(int result, List<AudienceInfo> audience) {
        // Every outcome goes out as a BaseEvent with code 4086 that carries the result and the
        // rewarded members.
        EventBusUtils.sendEvent(new BaseEvent<>(4086, new PayResultEvent(result, audience)));
    }

    @Override
    public void onDestroyView() {
        // Unregistering here means a WeChat answer that arrives after the view is destroyed is
        // lost, and payingAudience is never posted.
        EventBusUtils.unregister(this);
        super.onDestroyView();
    }
}
