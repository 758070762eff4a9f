/*
 * Shows a paged list of users fetched for one user id, with a follow toggle on each row. initView
 * picks the user id and title from the intent, builds both presenters and the adapter, and
 * requests page 1. Every list request goes through GetUserAttentionPresenter with a load-type
 * flag, and the flag comes back in GetAttentionListSuccess to decide between appending and
 * replacing. Follow toggles pass the row position through UserFollowPresenter so that
 * UserFollowSuccess can update that same row. The fields page and data are shared by these
 * callbacks.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.AttentionListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetUserAttentionPresenter;
import com.weldeto.app.android.rxjava.presenter.UserFollowPresenter;
import com.weldeto.app.android.rxjava.request.GetAttentionListRequest;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.response.GetUserAttentionResponse;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.view.GetAttentionListView;
import com.weldeto.app.android.rxjava.view.UserFollowView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.List;

public class MineAttentionActivity extends BaseActivity implements GetAttentionListView, OnLoadMoreListener, OnRefreshListener, UserFollowView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Next page number to request. A refresh result leaves it at 2, and each load-more result adds
     * one, so the third page of 15 is requested as page 3.
     */
    private int page = 1;
    /**
     * Load-type flags. They are passed to the presenter and returned unchanged to
     * GetAttentionListSuccess.
     */
    private final int LOAD_TYPE_MORE = 0;//加载更多
    private final int LOAD_TYPE_REFRESH = 1;//刷新

    GetUserAttentionPresenter getUserAttentionPresenter;
    UserFollowPresenter userFollowPresenter;
    AttentionListAdapter attentionListAdapter;
    /**
     * Backing list of the adapter. A refresh replaces this reference with the response list, so
     * later appends and removals act on the list the adapter currently holds.
     */
    List<GetUserAttentionResponse.DataBean.ItemsBean> data;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.name)
    TextView name;
    String id;
    /**
     * Set in initView before the adapter is told whether the list belongs to the logged-in user.
     */
    Boolean ismine;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_attention;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        if(getIntent().getStringExtra("name") != null && !getIntent().getStringExtra("name").isEmpty()){
            String nam = getIntent().getStringExtra("name");
            // Names longer than 8 characters are cut to their first 8 characters plus "...". A
            // 10-character name shows 8 characters and the ellipsis.
            if(nam.length() > 8){
                nam = nam.substring(0,8) + "...";
            }
            name.setText(nam + "的关注");
        }else {
            name.setText("我的关注");
        }
        // An id from the intent is compared with the id from getUserInfoDetails. Without one, the
        // id from getUserInfo is used and the list is treated as the user's own.
        if(getIntent().getStringExtra("id") != null && !getIntent().getStringExtra("id").isEmpty()){
            id = getIntent().getStringExtra("id");
            if(id.equals(SpManager.getInstence().getUserInfoDetails().getId())){
                ismine = true;
            }else {
                ismine = false;
            }
        }else {
            id = SpManager.getInstence().getUserInfo().getUserId();
            ismine = true;
        }
        // The presenters must exist before the request at the end of this method and before the
        // refresh listeners can fire.
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        data = new ArrayList<>();
        list.setLayoutManager(linearLayoutManager);
        // get_price gets the tapped row's position. An unfollowed row sends the follow request at
        // once. A followed row first asks for confirmation, and here the request is sent from the
        // negative-button callback.
        attentionListAdapter = new AttentionListAdapter(data, this, new AttentionListAdapter.get_price() {
            @Override
            public void get_price(int postion) {
                if(!data.get(postion).isIsFollow()){
                    UserFollowRequest userFollowRequest = new UserFollowRequest();
                    userFollowRequest.setUserId(data.get(postion).getUserId());
                    // The position is carried through the presenter so UserFollowSuccess can find
                    // the row again.
                    userFollowPresenter.user_follow(userFollowRequest,postion);
                }else {
                    DialogUI.getInstance()
                            .DeletePromptDialog(MineAttentionActivity.this, "您确定要取消关注吗？", new DialogUI.DialogListener() {
                                @Override
                                public void onPositiveListener(Dialog dialog) {
                                    dialog.dismiss();

                                }

                                @Override
                                public void onNagtiveListener(Dialog dialog) {
                                    UserFollowRequest userFollowRequest = new UserFollowRequest();
                                    userFollowRequest.setUserId(data.get(postion).getUserId());
                                    userFollowPresenter.user_follow(userFollowRequest,postion);
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }

            @Override
            public void get_item_click(String id) {
                Intent intent = new Intent(MineAttentionActivity.this,MineCenterActivtity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        attentionListAdapter.setisMine(ismine);
        // Shown by the adapter while the list has no rows.
        View empty1 = LayoutInflater.from(this).inflate(R.layout.recyclerview_big_empty, (ViewGroup) list.getParent(), false);
        attentionListAdapter.setEmptyView(empty1);
        attentionListAdapter.openLoadAnimation(2);
        list.setAdapter(attentionListAdapter);
        // The first load requests page 1 of 15 as a refresh, which replaces the empty list.
        GetAttentionListRequest getUserFansListRequest = new GetAttentionListRequest();
        getUserFansListRequest.setPage("1");
        getUserFansListRequest.setPageSize("15");
        getUserAttentionPresenter.get_attention_list(getUserFansListRequest,id,LOAD_TYPE_REFRESH);
    }

    @Override
    public void onResume() {
        // Each resume re-requests page 1 as a refresh. This replaces the list and resets paging,
        // so changes made on other screens are picked up.
        super.onResume();
        GetAttentionListRequest getUserFansListRequest = new GetAttentionListRequest();
        getUserFansListRequest.setPage("1");
        getUserFansListRequest.setPageSize("15");
        getUserAttentionPresenter.get_attention_list(getUserFansListRequest,id,LOAD_TYPE_REFRESH);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    public void initPresenter() {
        getUserAttentionPresenter = new GetUserAttentionPresenter();
        getUserAttentionPresenter.setGetAttentionListView(this);
        userFollowPresenter = new UserFollowPresenter();
        userFollowPresenter.setUserFollowView(this);
    }

    @Override
    public void GetAttentionListSuccess(GetUserAttentionResponse baseResponse, int type) {
        // a refresh always delivers the first page
        if (type != LOAD_TYPE_MORE) {
            page = 1;
        }
        page++;
        if (type == LOAD_TYPE_MORE) {
            this.data.addAll(baseResponse.getData().getItems());
            // The insert range starts at the new size minus the appended count. With 15 rows and
            // 15 new items, the range is 15 rows starting at position 15.
            attentionListAdapter.notifyItemRangeInserted(data.size() - baseResponse.getData().getItems().size(),baseResponse.getData().getItems().size());
        } else {
            this.data = baseResponse.getData().getItems();
            attentionListAdapter.setNewData(this.data);
            list.scrollToPosition(0);
            attentionListAdapter.notifyDataSetChanged();
        }
        // Both indicators are stopped, because either gesture may have started this request.
        mRefreshLayout.finishLoadMore();//结束加载更多
        mRefreshLayout.finishRefresh();
        // A page shorter than 15 marks the end and turns load-more off. A full page keeps it on,
        // so if the data ends exactly at a page boundary, one more empty request is made before it
        // turns off.
        if (baseResponse.getData().getItems().size() < 15) {
            mRefreshLayout.setEnableLoadMore(false);//禁止加载更多
        } else {
            mRefreshLayout.setEnableLoadMore(true);//启用加载更多
        }
    }

    @Override
    public void GetAttentionListFailed(String message) {
        // page is not advanced on failure, so the next load-more asks for the same page again.
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page left by the last successful load.
        GetAttentionListRequest getUserFansListRequest = new GetAttentionListRequest();
        getUserFansListRequest.setPage(page + "");
        getUserFansListRequest.setPageSize("15");
        getUserAttentionPresenter.get_attention_list(getUserFansListRequest,id,LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset here as well as in the success callback, so a load-more fired before the response
        // still starts from page 1.
        page = 1;
        GetAttentionListRequest getUserFansListRequest = new GetAttentionListRequest();
        getUserFansListRequest.setPage("1");
        getUserFansListRequest.setPageSize("15");
        getUserAttentionPresenter.get_attention_list(getUserFansListRequest,id, LOAD_TYPE_REFRESH);
    }

    @Override
    public void UserFollowSuccess(UserFollowResponse userFollowResponse, int position) {
        // When the id equals the logged-in user's detail id, the toggled row is removed from the
        // list. Otherwise the row stays and its fan flag is set from the response, where a
        // non-zero value means true.
        if(id.equals(SpManager.getInstence().getUserInfoDetails().getId())){
            data.remove(position);
            attentionListAdapter.notifyItemRemoved(position);
        }else {
            data.get(position).setIsFan(userFollowResponse.getData() != 0);
            attentionListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void UserFollowFailed(String message) {
        ToastUtils.showToast(message);
    }
}
