/*
 * Shows the stored user's coupons in a paged list under four tabs, and lets the user give a coupon
 * to another user or redeem it. initView wires the tabs, pull-to-refresh, load-more and row
 * buttons to five presenters, and their results come back through the view callbacks this activity
 * implements. The callbacks share three fields: page (the next page to request), status (the
 * current tab's filter) and data (the rows behind cardListAdapter). Giving a coupon takes four
 * steps: fetch the coupon count, open the give dialog, look up the recipient, then send the give
 * request. A successful give or redeem removes that row from the list.
 */
package com.weldeto.app.android.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.android.newliveroom.widget.ConfirmDialog;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.ConveyLightsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.pay.BuyVipActivity;
import com.weldeto.app.android.activity.shalon.CourseMoreActivity;
import com.weldeto.app.android.activity.shalon.SharonMoreActivity;
import com.weldeto.app.android.adapter.CardListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CommonUserPresenter;
import com.weldeto.app.android.rxjava.presenter.CouponGivePresenter;
import com.weldeto.app.android.rxjava.presenter.CouponUsePresenter;
import com.weldeto.app.android.rxjava.presenter.GetCouponListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCouponNumPresenter;
import com.weldeto.app.android.rxjava.request.CouponGiveRequest;
import com.weldeto.app.android.rxjava.request.CouponUseRequest;
import com.weldeto.app.android.rxjava.request.GetCouponListRequest;
import com.weldeto.app.android.rxjava.request.GetCouponNumRequest;
import com.weldeto.app.android.rxjava.request.GetGiveCouponListRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CommonUserResponse;
import com.weldeto.app.android.rxjava.response.GetCouponListResponse;
import com.weldeto.app.android.rxjava.response.GetCouponNumResponse;
import com.weldeto.app.android.rxjava.response.GetGiveCouponListResponse;
import com.weldeto.app.android.rxjava.view.CommonUserView;
import com.weldeto.app.android.rxjava.view.CouponGiveView;
import com.weldeto.app.android.rxjava.view.CouponUseView;
import com.weldeto.app.android.rxjava.view.GetCouponListView;
import com.weldeto.app.android.rxjava.view.GetCouponNumView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡券
 */
public class MineCardActivity extends BaseActivity implements GetCouponListView, OnLoadMoreListener, OnRefreshListener, GetCouponNumView,
        CommonUserView, CouponGiveView, CouponUseView {

    @BindView(R.id.card_list)
    RecyclerView card_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;

    /**
     * Number of the next page to request. It is set to 1 before every first-page request, and each
     * successful list response increments it, so it holds 2 once page 1 has arrived.
     */
    private int page = 1;

    /**
     * Rows shown by cardListAdapter. Refresh responses replace this reference and pass the new
     * list to setNewData, load-more responses append to it, and the row click handlers read
     * entries from it by adapter position.
     */
    List<GetCouponListResponse.DataBean.ResultBean.ItemsBean> data;

    XTabLayout.Tab tabLayout_can_use;
    XTabLayout.Tab tabLayout_no_use;
    XTabLayout.Tab tabLayout_expried_use;
    XTabLayout.Tab tabLayout_history;

    /**
     * Passed to the presenters and handed back as type to the success callbacks, which append rows
     * for LOAD_TYPE_MORE and replace the list for LOAD_TYPE_REFRESH.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    GetCouponListPresenter getCouponListPresenter;
    GetCouponNumPresenter getCouponNumPresenter;
    CommonUserPresenter commonUserPresenter;
    CouponGivePresenter couponGivePresenter;
    CouponUsePresenter couponUsePresenter;

    /**
     * Status filter of the selected tab, reused by refresh and load-more. Only the give-history
     * tab sets "0", and that value switches those calls to the give-history request.
     */
    String status = "";

    CardListAdapter cardListAdapter;

    /**
     * Recipient found by the last user lookup in the give dialog. It is cleared when the dialog
     * opens and before each lookup, and the give request is sent only when it is non-null.
     */
    CommonUserResponse commonUserResponse;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View v) {

    }

    /**
     * Presenters must exist before the first request goes out, so initPresenter runs before tabs
     * are added and the first page is requested.
     */
    @Override
    public void initView() {
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);

        initPresenter();

        tabLayout_can_use = tabLayout.newTab();
        tabLayout_no_use = tabLayout.newTab();
        tabLayout_expried_use = tabLayout.newTab();
        tabLayout_history = tabLayout.newTab();

        //设置数据
        tabLayout.addTab(tabLayout_can_use.setText("未使用"), true);
        tabLayout.addTab(tabLayout_no_use.setText("已使用"), false);
        tabLayout.addTab(tabLayout_expried_use.setText("已过期"), false);
        tabLayout.addTab(tabLayout_history.setText("赠送记录"), false);

        // Each selection resets page to 1 and requests the first 10 rows with LOAD_TYPE_REFRESH.
        // Positions 0, 1 and 2 send status "1", "2" and "9" to the coupon list, and position 3
        // calls the give-history endpoint and sets status to "0". Reselecting a tab does nothing,
        // because onTabReselected is empty.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                GetCouponListRequest getCouponListRequest = new GetCouponListRequest();
                switch (tab.getPosition()) {
                    case 0:
                        page = 1;
                        getCouponListRequest.setPage("1");
                        getCouponListRequest.setStatus("1");
                        status = "1";
                        getCouponListRequest.setPageSize("10");
                        getCouponListRequest.setUserId(SpManager.getInstence().getUserInfoDetails().getId());
                        getCouponListPresenter.get_coupon_list(getCouponListRequest, LOAD_TYPE_REFRESH);
                        break;
                    case 1:
                        page = 1;
                        getCouponListRequest.setPage("1");
                        getCouponListRequest.setStatus("2");
                        status = "2";
                        getCouponListRequest.setPageSize("10");
                        getCouponListRequest.setUserId(SpManager.getInstence().getUserInfoDetails().getId());
                        getCouponListPresenter.get_coupon_list(getCouponListRequest, LOAD_TYPE_REFRESH);
                        break;
                    case 2:
                        page = 1;
                        getCouponListRequest.setPage("1");
                        getCouponListRequest.setStatus("9");
                        status = "9";
                        getCouponListRequest.setPageSize("10");
                        getCouponListRequest.setUserId(SpManager.getInstence().getUserInfoDetails().getId());
                        getCouponListPresenter.get_coupon_list(getCouponListRequest, LOAD_TYPE_REFRESH);
                        break;
                    case 3:
                        page = 1;
                        // The give-history request carries no status field; the local status "0"
                        // is what later routes refresh and load-more to this endpoint.
                        GetGiveCouponListRequest getGiveCouponListRequest = new GetGiveCouponListRequest();
                        getGiveCouponListRequest.setPage("1");
                        status = "0";
                        getGiveCouponListRequest.setPageSize("10");
                        getGiveCouponListRequest.setUserId(SpManager.getInstence().getUserInfoDetails().getId());
                        getCouponListPresenter.get_give_coupon_list(getGiveCouponListRequest, LOAD_TYPE_REFRESH);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // The first tab was selected when it was added, before this listener was registered, so
        // its first page is requested here with the same values as case 0. page is already 1 from
        // its initializer.
        GetCouponListRequest getCouponListRequest = new GetCouponListRequest();
        getCouponListRequest.setPage("1");
        getCouponListRequest.setStatus("1");
        status = "1";
        getCouponListRequest.setPageSize("10");
        getCouponListRequest.setUserId(SpManager.getInstence().getUserInfoDetails().getId());
        getCouponListPresenter.get_coupon_list(getCouponListRequest, LOAD_TYPE_REFRESH);

        data = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MineCardActivity.this, LinearLayoutManager.VERTICAL, false);
        // The adapter receives this list object, but a refresh response later swaps both data and
        // the adapter's list for the server's list.
        cardListAdapter = new CardListAdapter(data, MineCardActivity.this);
        // Inflated against card_list's parent without attaching it, so the adapter can show it
        // whenever it has no rows.
        View empty = LayoutInflater.from(MineCardActivity.this).inflate(R.layout.recyclerview_empty, (ViewGroup) card_list.getParent(), false);
        cardListAdapter.setEmptyView(empty);
        cardListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Handles the give and use buttons inside a row. position indexes data, so data must match
        // what the adapter currently shows.
        cardListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.card_give_btn://赠送卡券
                        // Giving starts by asking for the count of this coupon type. The row id
                        // and the position, as a string, are passed along and come back to
                        // GetCouponNumSuccess as objectId and objectType.
                        GetCouponNumRequest getCouponNumRequest = new GetCouponNumRequest();
                        getCouponNumRequest.setTypeId(data.get(position).getTypeId());
                        getCouponNumPresenter.get_coupon_num(getCouponNumRequest, data.get(position).getId(), String.valueOf(position));
                        break;
                    case R.id.card_use_btn://使用卡券
                        // With an empty objectId, scopes 2 to 4 open list screens. In the other
                        // branch the objectId is passed to the detail screens as sharon_id or
                        // courseId. Scope 1 behaves the same in both branches. Scope 6 exists only
                        // here and scope 5 only in the other branch, and any other scope does
                        // nothing. Every navigation calls finished(), which closes this screen.
                        if ("".equals(data.get(position).getObjectId())) {
                            switch (data.get(position).getUseScope()) {
                                case 1:
                                    // Scope 1 with useRule 3 is redeemed in place through
                                    // coupon_use, and its success removes the row. Any other rule
                                    // opens BuyVipActivity instead.
                                    if (data.get(position).getUseRule() == 3) {
                                        CouponUseRequest couponUseRequest = new CouponUseRequest();
                                        couponUseRequest.setId(data.get(position).getId());
                                        couponUsePresenter.coupon_use(couponUseRequest, position);
                                    } else {
                                        startActivity(BuyVipActivity.class, new Intent());
                                        finished();
                                    }
                                    break;
                                case 2:
                                    startActivity(SharonMoreActivity.class, new Intent());
                                    finished();
                                    break;
                                case 3:
                                    startActivity(CourseMoreActivity.class, new Intent());
                                    finished();
                                    break;
                                case 4:
                                    Intent intent = new Intent();
                                    // Same list screen as scope 3, with the extra type "1" added.
                                    intent.putExtra("type", "1");
                                    startActivity(CourseMoreActivity.class, intent);
                                    finished();
                                    break;
                                // Scope 6 asks for confirmation first. Only a click on tvSure
                                // sends coupon_use, and other clicks reaching this listener are
                                // ignored.
                                case 6:
                                    ConfirmDialog confirmDialog = new ConfirmDialog(MineCardActivity.this);
                                    confirmDialog.setInfo("您确定要兑换转文稿小时数吗？");
                                    confirmDialog.show();
                                    confirmDialog.setCommonClickListener(new CommonClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            switch (view.getId()) {

                                                case R.id.tvSure:
                                                    CouponUseRequest couponUseRequest = new CouponUseRequest();
                                                    couponUseRequest.setId(data.get(position).getId());
                                                    couponUsePresenter.coupon_use(couponUseRequest, position);
                                                    break;

                                            }
                                        }
                                    });
                                    break;
                            }
                        } else {
                            switch (data.get(position).getUseScope()) {
                                case 1:
                                    if (data.get(position).getUseRule() == 3) {
                                        CouponUseRequest couponUseRequest = new CouponUseRequest();
                                        couponUseRequest.setId(data.get(position).getId());
                                        couponUsePresenter.coupon_use(couponUseRequest, position);
                                    } else {
                                        startActivity(BuyVipActivity.class, new Intent());
                                        finished();
                                    }
                                    break;
                                case 2:
                                    Intent intent = new Intent();
                                    intent.putExtra("sharon_id", data.get(position).getObjectId());
                                    startActivity(SharonDetailsActivity.class, intent);
                                    finished();
                                    break;
                                case 3:
                                    Intent intent1 = new Intent();
                                    intent1.putExtra("courseId", data.get(position).getObjectId());
                                    startActivity(CourseDetailsActivity.class, intent1);
                                    finished();
                                    break;
                                case 4:
                                    Intent intent2 = new Intent();
                                    intent2.putExtra("courseId", data.get(position).getObjectId());
                                    // Same detail screen as scope 3, with type "offline" added
                                    // alongside the courseId.
                                    intent2.putExtra("type", "offline");
                                    startActivity(CourseDetailsActivity.class, intent2);
                                    finished();
                                    break;
                                case 5:
                                    // Scope 5 opens ConveyLightsActivity without passing the
                                    // objectId.
                                    startActivity(ConveyLightsActivity.class, new Intent());
                                    finished();
                                    break;
                            }

                        }
                        break;
                }

            }
        });
        card_list.setLayoutManager(linearLayoutManager);
        card_list.setAdapter(cardListAdapter);
    }

    /**
     * Creates each presenter and registers this activity as its view, so the presenters' results
     * arrive in the callbacks below.
     */
    public void initPresenter() {
        getCouponListPresenter = new GetCouponListPresenter();
        getCouponListPresenter.setGetCouponListView(this);

        getCouponNumPresenter = new GetCouponNumPresenter();
        getCouponNumPresenter.setGetCouponNumView(this);

        commonUserPresenter = new CommonUserPresenter();
        commonUserPresenter.setCommonUserView(this);

        couponGivePresenter = new CouponGivePresenter();
        couponGivePresenter.setCouponGiveView(this);

        couponUsePresenter = new CouponUsePresenter();
        couponUsePresenter.setCouponUseView(this);
    }


    @OnClick({R.id.back})
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Appends or replaces rows according to type, then stops both the refresh and the load-more
     * animation, whichever one was running.
     */
    @Override
    public void GetCouponListSuccess(GetCouponListResponse baseResponse, int type) {
        // Runs on every success, including the first page. After the first page arrives page
        // becomes 2, so the next onLoadMore asks for page "2".
        page++;
        if (type == LOAD_TYPE_MORE) {

            data.addAll(baseResponse.getData().getResult().getItems());
            // The insert range starts where the new rows begin. For example, 10 rows already
            // present plus 10 received gives size 20, so the range starts at 20 - 10 = 10 with a
            // count of 10.
            cardListAdapter.notifyItemRangeInserted(data.size() - baseResponse.getData().getResult().getItems().size(), baseResponse.getData().getResult().getItems().size());

        } else {

            // The field now refers to the server's list, and later appends and removals act on it.
            data = baseResponse.getData().getResult().getItems();

            cardListAdapter.setNewData(data);
            // Jumps to the top so a refreshed or newly selected tab does not keep the old scroll
            // offset.
            card_list.scrollToPosition(0);
            cardListAdapter.notifyDataSetChanged();

        }

        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        // Only an empty page turns load-more off. A non-empty page keeps it on even with fewer
        // than 10 rows, so the end of the list is found when one more request returns nothing.
        if (baseResponse.getData().getResult().getItems().size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * page is not incremented on failure, so the next load-more asks for the same page again.
     */
    @Override
    public void GetCouponListFailed(String msg) {
        ToastUtils.showToast(msg);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }


    /**
     * Converts give-history rows into the coupon row type so the same adapter and data list serve
     * this tab. It then follows the same append, replace, page and load-more rules as
     * GetCouponListSuccess.
     */
    @Override
    public void GetGiveCouponListSuccess(GetGiveCouponListResponse baseResponse, int type) {

        List<GetCouponListResponse.DataBean.ResultBean.ItemsBean> itemsBeans = new ArrayList<>();

        for (GetGiveCouponListResponse.DataBean.ItemsBean itemsBean : baseResponse.getData().getItems()) {
            GetCouponListResponse.DataBean.ResultBean.ItemsBean itemsBean1 = new GetCouponListResponse.DataBean.ResultBean.ItemsBean();
            itemsBean1.setId(itemsBean.getId());
            itemsBean1.setCode(itemsBean.getCode());
            itemsBean1.setStatus(itemsBean.getStatus());
            itemsBean1.setUseAt(itemsBean.getUseAt());
            itemsBean1.setTypeName(itemsBean.getTypeName());
            itemsBean1.setUseScope(itemsBean.getUseScope());
            itemsBean1.setUseRule(itemsBean.getUseRule());
            itemsBean1.setDiscount(itemsBean.getDiscount());
            itemsBean1.setTitle(itemsBean.getTitle());
            itemsBean1.setDescription(itemsBean.getDescription());
            itemsBean1.setObjectId(itemsBean.getObjectId());
            itemsBean1.setExpireAt(itemsBean.getExpireAt());
            itemsBean1.setGivenTime(itemsBean.getGivenTime());
            itemsBean1.setTypeId(itemsBean.getTypeId());
            itemsBean1.setHasGiven(itemsBean.isHasGiven());
            // Each converted row is marked with history true, and its head_img and name come from
            // the user image and user name of the history row.
            itemsBean1.setHistory(true);
            itemsBean1.setHead_img(itemsBean.getUserImageUrl());
            itemsBean1.setName(itemsBean.getUserName());
            itemsBean1.setTypeTail(itemsBean.getTypeTail());
            itemsBeans.add(itemsBean1);
        }

        page++;
        if (type == LOAD_TYPE_MORE) {

            data.addAll(itemsBeans);
            cardListAdapter.notifyItemRangeInserted(data.size() - itemsBeans.size(), itemsBeans.size());

        } else {

            data = itemsBeans;

            cardListAdapter.setNewData(data);
            card_list.scrollToPosition(0);
            cardListAdapter.notifyDataSetChanged();

        }

        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        // The check uses the converted count, which equals the number of rows in the response
        // because each row converts to exactly one.
        if (itemsBeans.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void GetGiveCouponListFailed(String msg) {
        ToastUtils.showToast(msg);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Requests the page held in page. Coupon tabs send their stored status, and status "0"
     * switches to the give-history request. Rows are appended because LOAD_TYPE_MORE is passed.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (!status.equals("0")) {
            GetCouponListRequest getCouponListRequest = new GetCouponListRequest();
            getCouponListRequest.setPage("" + page);
            getCouponListRequest.setPageSize("10");
            getCouponListRequest.setStatus(status);
            getCouponListRequest.setUserId(SpManager.getInstence().getUserInfoDetails().getId());
            getCouponListPresenter.get_coupon_list(getCouponListRequest, LOAD_TYPE_MORE);
        } else {
            GetGiveCouponListRequest getGiveCouponListRequest = new GetGiveCouponListRequest();
            getGiveCouponListRequest.setPage("" + page);
            status = "0";
            getGiveCouponListRequest.setPageSize("10");
            getGiveCouponListRequest.setUserId(SpManager.getInstence().getUserInfoDetails().getId());
            getCouponListPresenter.get_give_coupon_list(getGiveCouponListRequest, LOAD_TYPE_MORE);
        }
    }

    /**
     * Re-requests the first page of the current tab with LOAD_TYPE_REFRESH, so the success
     * callback replaces the list and sets page to 2.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        if (!status.equals("0")) {
            GetCouponListRequest getCouponListRequest = new GetCouponListRequest();
            getCouponListRequest.setPage("" + page);
            getCouponListRequest.setPageSize("10");
            getCouponListRequest.setStatus(status);
            getCouponListRequest.setUserId(SpManager.getInstence().getUserInfoDetails().getId());
            getCouponListPresenter.get_coupon_list(getCouponListRequest, LOAD_TYPE_REFRESH);
        } else {
            GetGiveCouponListRequest getGiveCouponListRequest = new GetGiveCouponListRequest();
            getGiveCouponListRequest.setPage("" + page);
            getGiveCouponListRequest.setPageSize("10");
            getGiveCouponListRequest.setUserId(SpManager.getInstence().getUserInfoDetails().getId());
            getCouponListPresenter.get_give_coupon_list(getGiveCouponListRequest, LOAD_TYPE_REFRESH);
        }
    }

    /**
     * Opens the give dialog with the count response. objectType carries the row position as a
     * string from the give button handler, and objectId carries the row id.
     */
    @Override
    public void GetCouponNumSuccess(GetCouponNumResponse baseResponse, String objectId, String objectType) {

        // Clears any recipient left from an earlier dialog, so a give can only go to a user looked
        // up in this dialog.
        commonUserResponse = null;
        DialogUI.getInstance().CardGiveDialog(MineCardActivity.this, new DialogUI.CardGiveListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {

            }

            @Override
            public void onNagtiveListener(Dialog dialog, String etNumStr, String et) {

                // The dialog is closed before the check, so confirming without a found recipient
                // closes it without sending anything.
                dialog.dismiss();

                if (commonUserResponse != null) {
                    CouponGiveRequest couponGiveRequest = new CouponGiveRequest();
                    couponGiveRequest.setNum(etNumStr);
                    couponGiveRequest.setTo(commonUserResponse.getData().getId());
                    // Integer.parseInt turns the position string back into an index. For example,
                    // "3" reads data.get(3), and the same index 3 is passed on so
                    // CouponGiveSuccess removes that row.
                    couponGiveRequest.setTypeId(data.get(Integer.parseInt(objectType)).getTypeId());
                    couponGivePresenter.coupon_give(couponGiveRequest, Integer.parseInt(objectType));
                }
            }

            @Override
            public void onGetUserNameListener(Dialog dialog, String et) {
                // Clearing before each lookup means a lookup that fails or returns an empty name
                // leaves no recipient, so the give request is not sent.
                MineCardActivity.this.commonUserResponse = null;
                commonUserPresenter.get_common_user(et, dialog);
            }
        }, baseResponse).show();

    }

    @Override
    public void GetCouponNumFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * The presenter hands back the dialog that started the lookup, so the result is shown in that
     * dialog.
     */
    @Override
    public void CommonUserSuccess(CommonUserResponse commonUserResponse, Dialog dialog) {
        // A recipient is stored and shown only when the returned name is non-empty. Otherwise
        // commonUserResponse stays null from the lookup call.
        if (!commonUserResponse.getData().getName().isEmpty()) {

            this.commonUserResponse = commonUserResponse;

            // Makes layout1 visible, then fills both avatar and name view pairs with the found
            // user.
            dialog.findViewById(R.id.layout1).setVisibility(View.VISIBLE);

            Glide.with(MineCardActivity.this).load(commonUserResponse.getData().getImageUrl()).into((CircleImageView) dialog.findViewById(R.id.head_img1));
            Glide.with(MineCardActivity.this).load(commonUserResponse.getData().getImageUrl()).into((CircleImageView) dialog.findViewById(R.id.head_img));

            ((TextView) dialog.findViewById(R.id.name1)).setText(commonUserResponse.getData().getName());
            ((TextView) dialog.findViewById(R.id.name)).setText(commonUserResponse.getData().getName());
        }
    }

    @Override
    public void CommonUserFailed(String msg) {

    }

    /**
     * Removes the given coupon's row at the position that was carried through the dialog, and
     * tells the adapter to animate its removal.
     */
    @Override
    public void CouponGiveSuccess(BaseResponse baseResponse, int postion) {
        ToastUtils.showToast("卡券赠送成功");
        data.remove(postion);
        cardListAdapter.notifyItemRemoved(postion);
    }

    @Override
    public void CouponGiveFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void CouponUseSuccess(BaseResponse baseResponse, int postion) {
        ToastUtils.showToast("兑换成功");
        // Removes the redeemed row at the position passed to coupon_use. This is reached for scope
        // 1 with useRule 3 and for confirmed scope 6.
        data.remove(postion);
        cardListAdapter.notifyItemRemoved(postion);
    }

    @Override
    public void CouponUseFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
