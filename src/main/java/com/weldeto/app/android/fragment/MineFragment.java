package com.weldeto.app.android.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.android.newliveroom.util.DateUtil;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.details.CoachDetailsEditActivity;
import com.weldeto.app.android.activity.details.ConveyLightsActivity;
import com.weldeto.app.android.activity.details.DailyPlannedActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.activity.mine.CertificateActivity;
import com.weldeto.app.android.activity.mine.CoachStudioActivity;
import com.weldeto.app.android.activity.mine.KitToolActivity;
import com.weldeto.app.android.activity.mine.MineAccountActivity;
import com.weldeto.app.android.activity.mine.MineAttentionActivity;
import com.weldeto.app.android.activity.mine.MineBuyContentActivity;
import com.weldeto.app.android.activity.mine.MineCardActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.activity.mine.MineClientActivity;
import com.weldeto.app.android.activity.mine.MineFansActivity;
import com.weldeto.app.android.activity.mine.MineOrderActivity;
import com.weldeto.app.android.activity.mine.MineTwoCodeActivity;
import com.weldeto.app.android.activity.mine.MyCoachRecordActivity;
import com.weldeto.app.android.activity.mine.WeChatStoreActivity;
import com.weldeto.app.android.activity.news.MainNewsActivity;
import com.weldeto.app.android.activity.pay.BuyVipActivity;
import com.weldeto.app.android.activity.set.ModifyPersonalDataActvity;
import com.weldeto.app.android.activity.set.SettingActivity;
import com.weldeto.app.android.activity.shalon.CoachSettleActivity;
import com.weldeto.app.android.activity.shalon.IdentityChoiceActivtity;
import com.weldeto.app.android.activity.shalon.ReleaseOnlineShalonActivity;
import com.weldeto.app.android.adapter.SquareDailyAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CoachGetLicencePresenter;
import com.weldeto.app.android.rxjava.presenter.GetCustomerServicePresenter;
import com.weldeto.app.android.rxjava.presenter.GetDailyPointPresenter;
import com.weldeto.app.android.rxjava.presenter.GetMainDailyListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPersonalBasicInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetUserStatusPresenter;
import com.weldeto.app.android.rxjava.presenter.GetVersonPresenter;
import com.weldeto.app.android.rxjava.presenter.MineInfoPresenter;
import com.weldeto.app.android.rxjava.request.GetDailyPointRequest;
import com.weldeto.app.android.rxjava.request.GetMianDailyListRequest;
import com.weldeto.app.android.rxjava.request.GetUserStatusRequest;
import com.weldeto.app.android.rxjava.response.CoachGetLicenceResponse;
import com.weldeto.app.android.rxjava.response.GetCustomerServiceResponse;
import com.weldeto.app.android.rxjava.response.GetDailyListResponse;
import com.weldeto.app.android.rxjava.response.GetDailyPointResponse;
import com.weldeto.app.android.rxjava.response.GetMianDailyListResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.GetUserStatusResponse;
import com.weldeto.app.android.rxjava.response.GetVersonResponse;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;
import com.weldeto.app.android.rxjava.view.CoachGetLicenceView;
import com.weldeto.app.android.rxjava.view.GetCustomerServiceView;
import com.weldeto.app.android.rxjava.view.GetDailyPointView;
import com.weldeto.app.android.rxjava.view.GetMainDailyListView;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.rxjava.view.GetUserStatusView;
import com.weldeto.app.android.rxjava.view.GetVersonView;
import com.weldeto.app.android.rxjava.view.MineInfoView;
import com.weldeto.app.android.utils.BadgeUtils;
import com.weldeto.app.android.utils.GoToScoreUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.utils.Utils;
import com.weldeto.app.android.widget.PopWindowUI;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment implements
        MineInfoView, OnLoadMoreListener, OnRefreshListener,
        CoachGetLicenceView, GetPersonalBasicInfoView, GetVersonView, GetCustomerServiceView, GetUserStatusView,
        GetDailyPointView, GetMainDailyListView {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @BindView(R.id.head_pic)
    CircleImageView head_pic;//头像
    @BindView(R.id.name)
    TextView name;//昵称

    @BindView(R.id.signature)
    TextView signature;//个性签名
    @BindView(R.id.followNum)
    TextView followNum;//关注数
    @BindView(R.id.fansNum)
    TextView fansNum;//粉丝数
    @BindView(R.id.groundNum)
    TextView groundNum;//动态数
    @BindView(R.id.remainCoins)
    TextView remainCoins;//钻石数
    @BindView(R.id.couponNum)
    TextView couponNum;//现金券数
    @BindView(R.id.coachHour)
    TextView coachHour;//教练时长
    /**
     * This stays null until CoachGetLicenceSuccess runs.
     */
    CoachGetLicenceResponse coachGetLicenceResponse;
    @BindView(R.id.mine_certificate_count)
    TextView mine_certificate_count;

    @BindView(R.id.my_coach_record_count)
    TextView my_coach_record_count;
    @BindView(R.id.toolkit_time)
    TextView toolkit_time;

    @BindView(R.id.coach_time_btn)
    LinearLayout coach_time_btn;

    @BindView(R.id.parent)
    RelativeLayout parent;//根布局
    @BindView(R.id.join_coach_btn)
    RelativeLayout join_coach_btn;//申请成为教练按钮

    @BindView(R.id.wechat_store_line)
    View wechat_store_line;

    @BindView(R.id.coach_personalInfo_btn)
    LinearLayout coach_personalInfo_btn;//个人信息按钮

    @BindView(R.id.wechat_store_btn)
    LinearLayout wechat_store_btn;//微信商店
    @BindView(R.id.coach_personalInfo_btn_line)
    View coach_personalInfo_btn_line;//个人信息按钮

    @BindView(R.id.join_coach_btn_line)
    View join_coach_btn_line;//申请成为教练按钮
    @BindView(R.id.is_have_news)
    ImageView is_have_news;//icon消息
    @BindView(R.id.head_vip_icon)
    ImageView head_vip_icon;//vip标志
    @BindView(R.id.vip_btn)
    ImageView vip_btn;//vip按钮
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;//刷新控件
    /**
     * This holds the day last chosen in the calendar, or null before any selection.
     */
    public Calendar calendars;
    @BindView(R.id.coach_home_btn)
    LinearLayout coach_home_btn;//教练之家按钮
    @BindView(R.id.coach_home_btn_line)
    View coach_home_btn_line;//教练之家按钮

    @BindView(R.id.coach_home_kehu_line)
    View coach_home_kehu_line;//客户管理按钮
    @BindView(R.id.coach_home_kehu)
    LinearLayout coach_home_kehu;//客户管理按钮
    @BindView(R.id.cus_service)
    ImageView cus_service;//客服

    @BindView(R.id.chuandeng_icon)
    ImageView chuandeng_icon;//传灯标志
    @BindView(R.id.chuandeng_btn)
    ImageView chuandeng_btn;//传灯按钮
    @BindView(R.id.daily_details)
    CardView daily_details;//日常详情
    @BindView(R.id.calendar_view)
    CalendarView calendar_view;//日历
    @BindView(R.id.gym_list)
    RecyclerView gym_list;//日常列表
    @BindView(R.id.daily_footer)
    LinearLayout daily_footer;


    MineInfoPresenter mineInfoPresenter;
    /**
     * This holds the id of the last counted message, used to skip repeats. It starts empty, so the
     * first batch is always counted.
     */
    String newsId = "";
    String user_head_url = "";
    CoachGetLicencePresenter coachGetLicencePresenter;
    GetPersonalBasicInfoPresenter getPersonalBasicInfoPresenter;

    GetDailyPointPresenter getDailyPointPresenter;
    GetVersonPresenter getVersonPresenter;
    List<GetDailyListResponse.DataBean> dataBeans;
    GetUserStatusPresenter getUserStatusPresenter;

    GetMainDailyListPresenter getMainDailyListPresenter;
    GetCustomerServicePresenter getCustomerServicePresenter;

    GetCustomerServiceResponse getCustomerServiceResponse;
    SquareDailyAdapter squareDailyAdapter;

    /**
     * Presenters must be created before any request below is sent, and the IM listener is added on
     * every call.
     */
    @Override
    protected void init() {
        // Load-more is disabled, so onLoadMore never has to do anything.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        initPresenter();
        IMEventListener mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                // The listener is registered with TUIKit and can fire while this fragment's views
                // are not bound. The null check skips the badge update in that case, so it is not
                // counted.
                if (is_have_news != null) {
                    //接收到会话推送
                    is_have_news.setVisibility(View.VISIBLE);
                    // Only the first message of each batch is checked and counted. A batch whose
                    // first id matches the last one seen is ignored, so a repeated delivery does
                    // not raise the badge twice. Any other batch adds exactly one to the stored
                    // count, however many messages it holds.
                    if (newsId.equals(msgs.get(0).getMsgId()))
                        return;
                    newsId = msgs.get(0).getMsgId();
                    // The count is kept in SpManager so the launcher badge survives restarts.
                    // message_btn resets it to zero.
                    int count = SpManager.getInstence().getBridgeCount();
                    count++;
                    SpManager.getInstence().setBridgeCount(count);
                    BadgeUtils.setCount(count, getContext());
                }
            }
        };
        TUIKit.addIMEventListener(mIMEventListener);//添加消息监听器
        getVersonPresenter.get_verson();
        mineInfoPresenter.get_mine_info(SpManager.getInstence().getUserInfo().getToken());
        coachGetLicencePresenter.coach_get_licence();
        getPersonalBasicInfoPresenter.get_personal_basic_info();
        getCustomerServicePresenter.customer_service();
        calendar_view.setWeekViewScrollable(false);
        // Vertical scrolling is disabled, and nested scrolling is turned off below, so the list
        // lays out at full height and scrolls with the outer refresh layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // dataBeans is still null here. The adapter gets its data from setNewData once a day is
        // selected.
        squareDailyAdapter = new SquareDailyAdapter(dataBeans, getActivity());
        squareDailyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.parent) {
                    // Items of type value 3 open sharon details. Every other type opens square
                    // details. Both pass the item id under "sharon_id".
                    if (dataBeans.get(position).getInfo().getType().getValue() == 3) {
                        Intent intent = new Intent();
                        intent.putExtra("sharon_id", dataBeans.get(position).getInfo().getId());
                        startActivity(SharonDetailsActivity.class, intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("sharon_id", dataBeans.get(position).getInfo().getId());
                        startActivity(SquareDetailsActivity.class, intent);
                    }
                }
            }
        });
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_1empty, (ViewGroup) gym_list.getParent(), false);
        squareDailyAdapter.setEmptyView(empty);
        squareDailyAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        gym_list.setLayoutManager(linearLayoutManager);
        gym_list.setAdapter(squareDailyAdapter);
        gym_list.setNestedScrollingEnabled(false);
        //设置日历监听
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                calendars = calendar;
                GetMianDailyListRequest getMianDailyListRequest = new GetMianDailyListRequest();
                // Month and day are joined without zero padding. For example, year Y, month 3, day
                // 5 sends "Y-3-5", not "Y-03-05".
                getMianDailyListRequest.setDay(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                getMainDailyListPresenter.get_main_daily_list(getMianDailyListRequest);
            }
        });
        GetDailyPointRequest getDailyPointRequest = new GetDailyPointRequest();
        // The marker range covers the whole current year, from the first day of month 1 to the
        // last day of month 12. Markers for other years are therefore not requested when the user
        // pages past December.
        getDailyPointRequest.setStart(DateUtil.getFormatDate("yyyy-MM-dd", DateUtil.getSupportBeginDayofMonth(calendar_view.getCurYear(), 1)));
        getDailyPointRequest.setEnd(DateUtil.getFormatDate("yyyy-MM-dd", DateUtil.getSupportEndDayofMonth(calendar_view.getCurYear(), 12)));
        getDailyPointPresenter.get_daily_point(getDailyPointRequest);
        // The select listener is registered above before this scroll runs. If the scroll selects
        // today, onCalendarSelect fires and loads today's daily list, and calendars is set for
        // daily_details.
        calendar_view.scrollToCalendar(calendar_view.getCurYear(), calendar_view.getCurMonth(), calendar_view.getCurDay());
    }

    private void initDaily() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume only profile, licence, basic info and customer service are reloaded. Version
        // and calendar data are fetched in init alone.
        mineInfoPresenter.get_mine_info(SpManager.getInstence().getUserInfo().getToken());
        coachGetLicencePresenter.coach_get_licence();
        getPersonalBasicInfoPresenter.get_personal_basic_info();
        getCustomerServicePresenter.customer_service();
    }

    //    设置
    @OnClick(R.id.setting_btn)
    public void setting_btn() {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    //    客服
    @OnClick(R.id.cus_service)
    public void cus_service() {
        // Taps are ignored until the customer-service response has arrived. An empty id means no
        // agent is online, so a toast is shown instead.
        if(getCustomerServiceResponse!=null){
            if (getCustomerServiceResponse.getData().isEmpty()) {
                ToastUtils.showToast("客服当前不在线");
            } else {
                GetUserStatusRequest getUserStatusRequest = new GetUserStatusRequest();
                getUserStatusRequest.setId(getCustomerServiceResponse.getData());
                // The chat is opened only after the status lookup succeeds, in
                // GetUserStatusSuccess.
                getUserStatusPresenter.get_user_status(getUserStatusRequest);
            }
        }

    }


    @Override
    public void MineInfoSuccess(MineInfoResponse loginResponse) {
        // Coaches and applicants both see the personal-info entry instead of the join button. Only
        // confirmed coaches get client management below.
        if (loginResponse.getData().isIsCoach() || loginResponse.getData().isIsApplying()) {
            join_coach_btn.setVisibility(View.GONE);
            join_coach_btn_line.setVisibility(View.GONE);
            coach_personalInfo_btn.setVisibility(View.VISIBLE);
            coach_personalInfo_btn_line.setVisibility(View.VISIBLE);
            coachHour.setText("" + loginResponse.getData().getCoachHour());
        } else {
//            未入驻  申请成为教练按钮显示
            coach_personalInfo_btn.setVisibility(View.GONE);
            coach_personalInfo_btn_line.setVisibility(View.GONE);
            join_coach_btn.setVisibility(View.VISIBLE);
            join_coach_btn_line.setVisibility(View.VISIBLE);
        }

        if (loginResponse.getData().isIsCoach()) {
            coach_home_kehu.setVisibility(View.VISIBLE);
            coach_home_kehu_line.setVisibility(View.VISIBLE);
        } else {
            coach_home_kehu.setVisibility(View.GONE);
            coach_home_kehu_line.setVisibility(View.GONE);
        }
        name.setText(loginResponse.getData().getName());
        signature.setText(loginResponse.getData().getSignature());
        Glide.with(this).load(loginResponse.getData().getImageUrl()).error(R.mipmap.default_headpic).into(head_pic);
        SpManager.getInstence().setImageUrl(loginResponse.getData().getImageUrl());
        SpManager.getInstence().setTextName(loginResponse.getData().getName());
        user_head_url = loginResponse.getData().getImageUrl();
        followNum.setText("" + loginResponse.getData().getFollowNum());
        fansNum.setText("" + loginResponse.getData().getFansNum());
        groundNum.setText("" + loginResponse.getData().getDynamicNum());
        // Coins are passed through Utils.dou_format before display. The other counts are shown
        // raw.
        remainCoins.setText("" + Utils.dou_format(loginResponse.getData().getRemainCoins()));
        couponNum.setText("" + (loginResponse.getData().getCouponNum()));
        mine_certificate_count.setText(loginResponse.getData().getCertNum() + "张");
        my_coach_record_count.setText(loginResponse.getData().getCoachHour() + "小时");
        if (loginResponse.getData().getTranslate()!=null){
            toolkit_time.setText("" + loginResponse.getData().getTranslate().getAmountHour());
        }
        // Later click handlers read these details through getUserInfoDetails. They rely on this
        // response having been stored at least once.
        SpManager.getInstence().setUserInfoDetails(loginResponse.getData());
        // The coach-home entry is shown only when the user has at least one sharon.
        if(loginResponse.getData().getSharonNum()==0){
            coach_home_btn.setVisibility(View.GONE);
            coach_home_btn_line.setVisibility(View.GONE);
        }else {
            coach_home_btn.setVisibility(View.VISIBLE);
            coach_home_btn_line.setVisibility(View.VISIBLE);
        }
    }


    //    头像
    @OnClick(R.id.head_pic)
    public void head_pic() {
        Intent intent = new Intent();
        // This opens the profile with the id from the stored details. The vip icon and ground
        // entry use getUserInfo().getUserId() instead.
        intent.putExtra("id", SpManager.getInstence().getUserInfoDetails().getId());
        startActivity(MineCenterActivtity.class, intent);
    }

    //    申请成为教练
    @OnClick(R.id.join_coach_btn)
    public void join_coach_btn() {
        // A user who is already a coach goes straight to releasing an online sharon, with flag
        // 10002.
        if (SpManager.getInstence().getUserInfoDetails().isIsCoach()) {
            Intent intent = new Intent(getContext(), ReleaseOnlineShalonActivity.class);
            intent.putExtra("release_online_shalon_flag", 10002);
            startActivity(intent);
        } else {
            // This reads the licence response stored by CoachGetLicenceSuccess, so that request
            // must have returned first. Status 1 opens the settle page directly. Any other status
            // shows the settle-in popup, which leads to identity choice.
            if (coachGetLicenceResponse.getData().getStatus() == 1) {
                startActivity(CoachSettleActivity.class, new Intent());
            } else {
                PopWindowUI.getInstance().pop_settle_in(getActivity(), new PopWindowUI.SettleListener() {
                    @Override
                    public void settle_in() {
                        startActivity(IdentityChoiceActivtity.class, new Intent());
                    }
                }, parent);
            }
        }
    }

    //    微信商店
    @OnClick(R.id.wechat_store_btn)
    public void wechat_store_btn() {
        startActivity(WeChatStoreActivity.class, new Intent());
    }

    //    证书
    @OnClick(R.id.mine_certificate)
    public void mine_certificate() {
        startActivity(CertificateActivity.class, new Intent());
    }

    //    二维码
    @OnClick(R.id.mine_code_btn)
    public void mine_code_btn() {
        startActivity(MineTwoCodeActivity.class, new Intent());
    }

    //    Vip按钮
    @OnClick(R.id.vip_btn)
    public void vip_btn() {
        startActivity(BuyVipActivity.class, new Intent());
    }

    //    传灯按钮
    @OnClick(R.id.chuandeng_btn)
    public void chuandeng_btn() {
        startActivity(ConveyLightsActivity.class, new Intent());
    }

    //    个人中心
    @OnClick(R.id.mine_center_btn)
    public void mine_center_btn() {
        startActivity(ModifyPersonalDataActvity.class, new Intent());
    }

    //    vip标志
    @OnClick(R.id.head_vip_icon)
    public void head_vip_icon() {
        Intent intent = new Intent();
        intent.putExtra("id", SpManager.getInstence().getUserInfo().getUserId());
        startActivity(MineCenterActivtity.class, intent);
    }

    //    个人信息按钮
    @OnClick(R.id.coach_personalInfo_btn)
    public void coach_personalInfo_btn() {
        // An applicant who is not yet a coach resumes the settle flow with type "1". Everyone else
        // edits their coach details.
        if (SpManager.getInstence().getUserInfoDetails().isIsApplying() && !SpManager.getInstence().getUserInfoDetails().isIsCoach()) {
            Intent intent = new Intent();
            intent.putExtra("type", "1");
            startActivity(CoachSettleActivity.class, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("id", SpManager.getInstence().getUserInfoDetails().getId());
            startActivity(CoachDetailsEditActivity.class, intent);
        }
    }

    //    订单
    @OnClick(R.id.order_layout)
    public void order_layout() {
        startActivity(MineOrderActivity.class, new Intent());
    }

    //    关注列表
    @OnClick(R.id.attention_layout)
    public void attention_layout() {
        Intent intent = new Intent();
        intent.putExtra("id", SpManager.getInstence().getUserInfoDetails().getId());
        startActivity(MineAttentionActivity.class, intent);
    }

    //    粉丝列表
    @OnClick(R.id.fans_layout)
    public void fans_layout() {
        Intent intent = new Intent();
        intent.putExtra("id", SpManager.getInstence().getUserInfoDetails().getId());
        startActivity(MineFansActivity.class, intent);
    }

    //    动弹列表
    @OnClick(R.id.ground_layout)
    public void ground_layout() {
        Intent intent = new Intent();
        intent.putExtra("id", SpManager.getInstence().getUserInfo().getUserId());
        startActivity(MineCenterActivtity.class, intent);
    }

    //    消息流
    @OnClick(R.id.message_btn)
    public void message_btn() {
        // Opening the message list clears both the in-app dot and the stored launcher badge count.
        is_have_news.setVisibility(View.GONE);
        SpManager.getInstence().setBridgeCount(0);
        BadgeUtils.setCount(0, getContext());
        startActivity(MainNewsActivity.class, new Intent());
    }

    //    工作室
    @OnClick(R.id.coach_time_btn)
    public void coach_time_btn() {
        startActivity(CoachStudioActivity.class, new Intent());
    }

    //    购买内容
    @OnClick(R.id.mine_buy_content_layout)
    public void mine_buy_content_layout() {
        startActivity(MineBuyContentActivity.class, new Intent());
    }

    //    我的教练纪录
    @OnClick(R.id.my_coach_record)
    public void my_coach_record() {
        startActivity(MyCoachRecordActivity.class, new Intent());
    }

    //    工具包
    @OnClick(R.id.toolkit_layout_btn)
    public void toolkit_layout_btn() {
        startActivity(KitToolActivity.class, new Intent());
    }

    //    我的教练之家
    @OnClick(R.id.coach_home_btn)
    public void coach_home_btn() {
        startActivity(CoachStudioActivity.class, new Intent());
    }

    //    客户管理
    @OnClick(R.id.coach_home_kehu)
    public void coach_home_kehu() {
        startActivity(MineClientActivity.class, new Intent());
    }

    //    账号
    @OnClick(R.id.account_layout_btn)
    public void account_layout_btn() {
        startActivity(MineAccountActivity.class, new Intent());
    }

    //    卡券
    @OnClick(R.id.card_layout_btn)
    public void card_layout_btn() {
        startActivity(MineCardActivity.class, new Intent());
    }

    //日常计划
    @OnClick(R.id.daily_details)
    public void daily_details() {
        Intent intent = new Intent();
        // The selected day is passed as JSON only once a day has been selected. Otherwise the
        // planner opens without one.
        if (calendars != null)
            intent.putExtra("calendar", JsonUtil.entityToJson(calendars));
        startActivity(DailyPlannedActivity.class, intent);
    }

    /**
     * Each presenter reports back to this fragment through its view interface. This must run
     * before any request method is called.
     */
    public void initPresenter() {
        mineInfoPresenter = new MineInfoPresenter();
        mineInfoPresenter.setMineInfoView(this);
        coachGetLicencePresenter = new CoachGetLicencePresenter();
        coachGetLicencePresenter.setCoachGetLicenceView(this);
        getPersonalBasicInfoPresenter = new GetPersonalBasicInfoPresenter();
        getPersonalBasicInfoPresenter.setGetPersonalBasicInfoView(this);
        getVersonPresenter = new GetVersonPresenter();
        getVersonPresenter.setGetVersonView(this);
        getCustomerServicePresenter = new GetCustomerServicePresenter();
        getCustomerServicePresenter.setGetCustomerServiceView(this);
        getUserStatusPresenter = new GetUserStatusPresenter();
        getUserStatusPresenter.setGetUserStatusView(this);
        getMainDailyListPresenter = new GetMainDailyListPresenter();
        getMainDailyListPresenter.setGetMainDailyListView(this);
        getDailyPointPresenter = new GetDailyPointPresenter();
        getDailyPointPresenter.setGetDailyPointView(this);
    }

    @Override
    public void MineInfoFailed(String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh reruns all of init, including the presenter setup and requests. The
        // spinner is finished at once, without waiting for the responses.
        init();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void CoachGetLicenceSuccess(CoachGetLicenceResponse baseResponse) {
        coachGetLicenceResponse = baseResponse;
    }

    @Override
    public void CoachGetLicenceFailed(String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {
        // Kept for the screens opened from here that read it (e-mail, role, vip).
        SpManager.getInstence().setPersonalBasicInfo(getPersonalBasicInfoResponse);
        // This also toggles the join-coach button, which MineInfoSuccess sets too. Whichever
        // response arrives last decides the button's visibility. Here only isIsCoach counts;
        // MineInfoSuccess also hides the button for applicants.
        if (getPersonalBasicInfoResponse.getData().isIsCoach()) {
            join_coach_btn.setVisibility(View.GONE);
            join_coach_btn_line.setVisibility(View.GONE);
        } else {
            join_coach_btn.setVisibility(View.VISIBLE);
            join_coach_btn_line.setVisibility(View.VISIBLE);
        }
        if (getPersonalBasicInfoResponse.getData().isIsVip()) {
            head_vip_icon.setVisibility(View.VISIBLE);
            vip_btn.setImageResource(R.mipmap.join_vip_img);
        } else {
            vip_btn.setImageResource(R.mipmap.icon_ad);
            head_vip_icon.setVisibility(View.INVISIBLE);
        }
        if (getPersonalBasicInfoResponse.getData().isIsConveyLights()) {
            chuandeng_icon.setVisibility(View.VISIBLE);
            chuandeng_btn.setImageResource(R.mipmap.icon_chuandeng_pre);
        } else {
            chuandeng_icon.setVisibility(View.GONE);
            chuandeng_btn.setImageResource(R.mipmap.icon_chuandeng);
        }
    }

    @Override
    public void GetPersonalBasicInfoFailed(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void GetVersonSuccess(GetVersonResponse getVersonResponse) {
        // The response can arrive after the views are unbound, so the check returns early instead
        // of touching a null view.
        if (wechat_store_btn == null) return;
        // The store entry is shown only when the server's Android version equals this build's
        // version code. Any mismatch, higher or lower, hides it.
        if (getVersonResponse.getData().getAndroidVersion() == GoToScoreUtils.getAppVersionCode(MainApplication.context)) {
            wechat_store_btn.setVisibility(View.VISIBLE);
            wechat_store_line.setVisibility(View.VISIBLE);
        } else {
            wechat_store_btn.setVisibility(View.GONE);
            wechat_store_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetVersonFailed(String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void GetCustomerServiceSuccess(GetCustomerServiceResponse getUserStatusResponse) {
        getCustomerServiceResponse = getUserStatusResponse;
    }

    @Override
    public void GetCustomerServiceFailed(String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void GetUserStatusSuccess(GetUserStatusResponse getUserStatusResponse) {

        Intent intent = new Intent();//进入私聊页面
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        // The peer id is the one from the stored customer-service response. The name comes from
        // the status lookup.
        chatInfo.setId(getCustomerServiceResponse.getData());
        chatInfo.setChatName(getUserStatusResponse.getData().getName());
        intent.putExtra("kit_userInfo", chatInfo);
        startActivity(ChatContentActivity.class, intent);
    }

    @Override
    public void GetUserStatusFailed(String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    /**
     * The color applies only to this date. Text is the marker label shown on the day cell.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void GetMainDailyListSuccess(GetMianDailyListResponse getMianDailyListResponse) {
        // dataBeans must be replaced together with the adapter data, because the click handler
        // indexes dataBeans by adapter position.
        dataBeans = getMianDailyListResponse.getData().getSharonList();
        squareDailyAdapter.setNewData(dataBeans);
        squareDailyAdapter.notifyDataSetChanged();
        // The footer is shown only when the server reports more items for that day than are
        // listed.
        if (getMianDailyListResponse.getData().isHasMore()) {
            daily_footer.setVisibility(View.VISIBLE);
        } else {
            daily_footer.setVisibility(View.GONE);
        }

    }

    @Override
    public void GetMainDailyListFailed(String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void GetDailyPointSuccess(GetDailyPointResponse getDailyPointResponse) {

        //设置标记
        Map<String, Calendar> map = new HashMap<>();
        for (String date : getDailyPointResponse.getData()) {
            // Each date must have the form "yyyy-MM-dd". The year comes from characters 0 to 3,
            // the month from 5 to 6, and the day from 8 to the end. A shorter or non-numeric
            // string throws NumberFormatException and stops the whole loop.
            int year = Integer.parseInt(date.substring(0, 4));
            int month = Integer.parseInt(date.substring(5, 7));
            int day = Integer.parseInt(date.substring(8));
            Log.e("daily", "GetDailyPointSuccess: year:" + year + "month:" + month + "day:" + day);
            // The key is the toString of an equal Calendar, so a date repeated in the response
            // overwrites its entry instead of adding a second marker.
            map.put(getSchemeCalendar(year, month, day, 0xFFFF6622, "假").toString(),
                    getSchemeCalendar(year, month, day, 0xFFFF6622, "假"));
        }
        // The whole map replaces any markers set before, so a new response clears dates that are
        // no longer returned.
        calendar_view.setSchemeDate(map);
    }

    @Override
    public void GetDailyPointFailed(String errMsg) {
        ToastUtils.showToast(errMsg);
    }
}
