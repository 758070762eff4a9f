/*
 * Shows a paged list of the users following a given account and lets the viewer follow or unfollow
 * each of them. initView works out whose fans to show from the "id" intent extra, falling back to
 * the signed-in user, and sets the header text. It then builds the adapter over the shared data
 * list and asks the fans presenter for page 1. onResume and pull-to-refresh repeat that request,
 * and load-more asks for the stored page. Results come back through GetUserFansListSuccess, which
 * replaces or appends to data and updates page, while follow toggles return in UserFollowSuccess
 * keyed by list position.
 */
package com.weldeto.app.android.activity.mine;

import android.app.Dialog;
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
import com.weldeto.app.android.adapter.FansListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetUserFansListPresenter;
import com.weldeto.app.android.rxjava.presenter.UserFollowPresenter;
import com.weldeto.app.android.rxjava.request.GetUserFansListRequest;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.response.GetUserFansListResponse;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.view.GetUserFansListView;
import com.weldeto.app.android.rxjava.view.UserFollowView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.List;

public class MineFansActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, GetUserFansListView, UserFollowView {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Next page number for load-more to request; GetUserFansListSuccess sets it, and onRefresh
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Load-type tags passed to the presenter and handed back to GetUserFansListSuccess, where they
     * choose between appending and replacing.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    /**
     * Backing list for the adapter, replaced whole on refresh; the follow callback reads it
     * through this field, so it always sees the current list.
     */
    List<GetUserFansListResponse.DataBean.ItemsBean> data;
    GetUserFansListPresenter getUserFansListPresenter;
    FansListAdapter fansListAdapter;
    UserFollowPresenter userFollowPresenter;
    String id;
    /**
     * True when the list belongs to the signed-in user; passed to the adapter through setIsMine.
     */
    Boolean ismine;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_fans;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // An id extra that is missing or empty falls back to the signed-in user's id, and the list
        // is then treated as the user's own.
        if (getIntent().getStringExtra("id") != null && !getIntent().getStringExtra("id").isEmpty()){
            id = getIntent().getStringExtra("id");
            // An explicit id still counts as the user's own when it equals the stored profile id.
            if (id.equals(SpManager.getInstence().getUserInfoDetails().getId())){
                ismine=true;
            }else {
                ismine=false;
            }
        }else {
            id = SpManager.getInstence().getUserInfo().getUserId();
            ismine=true;
        }
        if (getIntent().getStringExtra("name") != null && !getIntent().getStringExtra("name").isEmpty()){
            String nam = getIntent().getStringExtra("name");
            // Names longer than 8 characters are cut to their first 8 plus "...", so a
            // 12-character name shows as 11 characters before the suffix.
            if (nam.length()>8){
                nam = nam.substring(0,8)+"...";
            }
            name.setText(nam+"的粉丝");
        }else {
            // Fallback header used when no name extra is passed.
            name.setText("我的粉丝");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        data = new ArrayList<>();
        list.setLayoutManager(linearLayoutManager);
        fansListAdapter = new FansListAdapter(data, this, new FansListAdapter.get_price() {
            @Override
            public void get_price(String id,int position) {
                // The position indexes into data; a fan who is not yet followed is followed at
                // once, using that fan's own user id.
                if (!data.get(position).isIsFollow()) {
                    UserFollowRequest userFollowRequest = new UserFollowRequest();
                    userFollowRequest.setUserId(data.get(position).getUserId());
                    userFollowPresenter.user_follow(userFollowRequest,position);
                } else {
                    DialogUI.getInstance().DeletePromptDialog(MineFansActivity.this, "您确定要取消关注吗？", new DialogUI.DialogListener() {
                        @Override
                        public void onPositiveListener(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNagtiveListener(Dialog dialog) {
                            // The negative button sends the follow request; id here is the
                            // callback's parameter, which shadows the activity field.
                            UserFollowRequest userFollowRequest = new UserFollowRequest();
                            userFollowRequest.setUserId(id);
                            userFollowPresenter.user_follow(userFollowRequest,position);
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        fansListAdapter.setIsMine(ismine);

        // Inflated against the list's parent with attachToRoot false, so its layout params resolve
        // without adding it to the hierarchy; the adapter shows it when there is no data.
        View empty1 = LayoutInflater.from(this).inflate(R.layout.recyclerview_big_empty, (ViewGroup) list.getParent(), false);
        fansListAdapter.setEmptyView(empty1);

        fansListAdapter.openLoadAnimation(2);

        list.setAdapter(fansListAdapter);
        // First page of 15, tagged as a refresh so the result replaces the list.
        GetUserFansListRequest getUserFansListRequest = new GetUserFansListRequest();
        getUserFansListRequest.setPage("1");
        getUserFansListRequest.setPageSize("15");
        getUserFansListPresenter.get_user_fans_list(getUserFansListRequest,id, LOAD_TYPE_REFRESH);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    public void initPresenter() {
        getUserFansListPresenter = new GetUserFansListPresenter();
        getUserFansListPresenter.setGetUserFansListView(this);
        userFollowPresenter = new UserFollowPresenter();
        userFollowPresenter.setUserFollowView(this);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 whenever the activity resumes, replacing any pages loaded so far.
        GetUserFansListRequest getUserFansListRequest = new GetUserFansListRequest();
        getUserFansListRequest.setPage("1");
        getUserFansListRequest.setPageSize("15");
        getUserFansListPresenter.get_user_fans_list(getUserFansListRequest,id, LOAD_TYPE_REFRESH);
    }

    @Override
    public void GetUserFansListSuccess(GetUserFansListResponse baseResponse, int type) {
        // Set to 2 after a refresh, the next page onLoadMore asks for; incremented after a load-more.
        page = type == LOAD_TYPE_MORE ? page + 1 : 2;
        // The inserted range starts at the size after appending minus the batch size: 15 existing
        // rows plus 15 new ones give start 15 and count 15.
        if (type == LOAD_TYPE_MORE) {
            data.addAll(baseResponse.getData().getItems());
            fansListAdapter.notifyItemRangeInserted(data.size() - baseResponse.getData().getItems().size(), baseResponse.getData().getItems().size());
        } else {
            // A refresh swaps in the response's list, hands it to the adapter and jumps back to
            // the top.
            data = baseResponse.getData().getItems();
            fansListAdapter.setNewData(data);
            list.scrollToPosition(0);
            fansListAdapter.notifyDataSetChanged();
        }
        // Both finish calls run whichever gesture started the request, so its spinner stops either
        // way.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A batch shorter than the page size of 15 is taken as the last page, so load-more stays
        // off until a full page arrives again.
        if (baseResponse.getData().getItems().size() < 15) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void GetUserFansListFailed(String message) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        GetUserFansListRequest getUserFansListRequest = new GetUserFansListRequest();
        getUserFansListRequest.setPage(page+"");
        getUserFansListRequest.setPageSize("15");
        getUserFansListPresenter.get_user_fans_list(getUserFansListRequest,id, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset here as well, before the request, so a refresh always starts from the first page.
        page = 1;
        GetUserFansListRequest getUserFansListRequest = new GetUserFansListRequest();
        getUserFansListRequest.setPage("1");
        getUserFansListRequest.setPageSize("15");
        getUserFansListPresenter.get_user_fans_list(getUserFansListRequest,id, LOAD_TYPE_REFRESH);
    }

    @Override
    public void UserFollowSuccess(UserFollowResponse userFollowResponse, int position) {
        // Response data 0 means not following and any other value means following; the row at the
        // position captured when the request was sent is updated and redrawn.
        data.get(position).setIsFollow(userFollowResponse.getData()==0?false:true);
        fansListAdapter.notifyItemChanged(position);
    }

    @Override
    public void UserFollowFailed(String message) {
        ToastUtils.showToast(message);
    }
}
