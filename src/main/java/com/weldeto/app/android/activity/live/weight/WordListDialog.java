/*
 * Lets the user search a paged list of word items, pick some, and send each picked item into the
 * live room as a custom file message. initData wires the refresh layout, the presenter and the
 * adapter, then starts the first refresh. onRefresh and onLoadMore build requests of ten items per
 * page for LiveWordPresenter, and the LiveWordView callbacks LiveWordSuccess and LiveWordFailed
 * handle the outcome, tagged with the load type. Those callbacks share the page counter and the
 * data list: a refresh restarts at page 1 and replaces the list, while a load-more appends. The
 * send button is enabled only while the adapter reports a non-empty selection.
 */
package com.weldeto.app.android.activity.live.weight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.weldeto.android.newliveroom.bean.live_message.DemoBean;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.util.UniversalUtils;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.LiveWordAdapter;
import com.weldeto.app.android.base.BaseDialogFragment;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.entity.event.LiveChatEvent;
import com.weldeto.app.android.rxjava.presenter.LiveWordPresenter;
import com.weldeto.app.android.rxjava.request.LiveWordRequest;
import com.weldeto.app.android.rxjava.response.LiveWordResponse;
import com.weldeto.app.android.rxjava.view.LiveWordView;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WordListDialog extends BaseDialogFragment implements LiveWordView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.word_rv)
    RecyclerView word_rv;

    LiveWordPresenter liveWordPresenter;
    /**
     * Next page to request. onRefresh resets it to 1 and each successful load increments it, so it
     * is 2 after a refresh and 3 after one more load-more. A failed load leaves it unchanged, so a
     * retry asks for the same page.
     */
    private int page = 1;
    /**
     * Load-type tags passed to the presenter and compared in LiveWordSuccess to choose between
     * appending and replacing.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    LiveWordAdapter liveWordAdapter;
    @BindView(R.id.send_btn)
    TextView send_btn;
    /**
     * Backing list for the adapter: it is replaced on refresh and appended to on load-more.
     */
    List<LiveWordResponse.DataBean.ItemsBean> data;

    @BindView(R.id.etNickName)
    EditText etNickName;

    @BindView(R.id.refreshLayout)
        SmartRefreshLayout mRefreshLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_word_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The presenter must exist before the onRefresh call at the end of this method, which uses
        // it.
        initPresenter();
        data = new ArrayList<>();
         liveWordAdapter = new LiveWordAdapter(data, new LiveWordAdapter.itemOnclick() {
            @Override
            public void itemOnclick(List<LiveWordResponse.DataBean.ItemsBean> itemsBeanList) {
                // The adapter calls this with the current selection. Any selected item enables the
                // send button at full opacity, and none disables it and dims it to 0.4.
                if (itemsBeanList.size() >0){
                    send_btn.setAlpha(1.0f);
                    send_btn.setEnabled(true);
                }else {
                    send_btn.setAlpha(0.4f);
                    send_btn.setEnabled(false);

                }
            }
        });
        word_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        word_rv.setAdapter(liveWordAdapter);


        etNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. A non-blank trimmed query starts a
                // fresh page-1 search and a blank one does nothing, but both consume the action.
                // Other actions return false so default handling proceeds.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etNickName.getText().toString().trim())){
                        onRefresh(mRefreshLayout);
                    }
                    return true;
                }
                return false;
            }
        });
        // The initial load uses the current search box text as its key.
        onRefresh(mRefreshLayout);

    }

    private void initPresenter() {
        liveWordPresenter=new LiveWordPresenter();
        liveWordPresenter.setLiveWordView(this);

    }

    @OnClick(R.id.ivClose)
    public void ivClose() {
        dismiss();
    }

    @OnClick(R.id.send_btn)
    public void send_btn() {

        // send each selected item to the room as a file message, then post it to the local chat
        for (LiveWordResponse.DataBean.ItemsBean item : liveWordAdapter.itemsBeanList){
            // A fresh id for each item, so every message sent is distinct even when the same item
            // is sent more than once.
            String id = UniversalUtils.getUUid();
            DemoBean demoBean = new DemoBean();
            demoBean.setMsgId(id);
            demoBean.setFileName(item.getSharon().getInfo().getName());
            demoBean.setFileUrl(item.getDialogUrl());
            demoBean.setType(4);
            // The callback ignores code and msg. It always posts a LiveChatEvent of type 8
            // carrying the same DemoBean, wrapped in a BaseEvent with code 65298.
            TRTCLiveRoom.sharedInstance(getContext()).sendRoomCustomMsg("DemoFileMsg", JsonUtil.entityToJson(demoBean), new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    LiveChatEvent liveChatEvent = new LiveChatEvent(8);
                    liveChatEvent.setWordItem(demoBean);
                    EventBusUtils.sendEvent(new BaseEvent<>(65298, liveChatEvent));
                }
            });

        }

        // Dismissal follows the loop at once and does not wait for the room callbacks, which may
        // run after the dialog is gone.
        dismiss();
    }

    @Override
    public void LiveWordSuccess(LiveWordResponse liveWordResponse, int type) {
        // Incremented before the type check, so both refresh and load-more advance the counter to
        // the next page.
        page++;
        if (type == LOAD_TYPE_MORE){
            data.addAll(liveWordResponse.getData().getItems());
            // The insert range starts at the old size. For example, with 10 rows and 10 new items
            // the size becomes 20, and rows 10 to 19 are announced.
            liveWordAdapter.notifyItemRangeInserted(data.size() - liveWordResponse.getData().getItems().size(), liveWordResponse.getData().getItems().size());

        }else{
            // From here on, data refers to the response's own list, so later load-more results are
            // appended to it.
            data = liveWordResponse.getData().getItems();
            liveWordAdapter.setNewData(data);
            word_rv.scrollToPosition (0);
            liveWordAdapter.notifyDataSetChanged();

        }
        // Both finish calls run whichever load was active, so one handler serves refresh and
        // load-more alike.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A page shorter than the requested 10 is taken as the last page. For example, 7 items
        // disables load-more, while exactly 10 keeps it on even if no further page follows.
        if (liveWordResponse.getData().getItems().size()<10){
            mRefreshLayout.setEnableLoadMore(false);
        }else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void LiveWordFailed(String message) {
        // Stops both indicators so the user can try again. The page counter and the data are left
        // as they were.
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void relogin() {

    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the same key and page size as a refresh, but asks for the current page counter,
        // which the last success has already advanced.
        LiveWordRequest liveWordRequest = new LiveWordRequest();
        liveWordRequest.setKey(etNickName.getText().toString().trim());
        liveWordRequest.setPage(page+"");
        liveWordRequest.setPageSize("10");
        liveWordPresenter.live_word(liveWordRequest, LOAD_TYPE_MORE);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request is built so the search starts at page 1. LiveWordSuccess then
        // moves it to 2.
        page=1;
        LiveWordRequest liveWordRequest = new LiveWordRequest();
        liveWordRequest.setKey(etNickName.getText().toString().trim());
        liveWordRequest.setPage(page+"");
        liveWordRequest.setPageSize("10");
        liveWordPresenter.live_word(liveWordRequest, LOAD_TYPE_REFRESH);
    }
}
