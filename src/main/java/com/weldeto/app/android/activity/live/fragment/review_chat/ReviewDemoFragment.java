/*
 * Lists demo messages for the item whose id comes from the "id" argument and opens attached
 * documents in a TbsReaderView panel. History pages from LiveDemoHistoryPresenter are turned into
 * typed DemoBean rows by getDemoData, with seq, starting at null, as the paging cursor. The reply
 * to a null-seq request replaces the list and later replies are appended, so pull-to-refresh
 * fetches further pages while load-more stays off. The public addItem and deleteItem change single
 * rows, and opening or closing the document panel posts an event for other listeners.
 */
package com.weldeto.app.android.activity.live.fragment.review_chat;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.TbsReaderView;
import com.weldeto.android.newliveroom.bean.ChatNewMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.DemoBean;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.ReviewDemoAdapter;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.entity.event.LiveChatEvent;
import com.weldeto.app.android.rxjava.presenter.LiveDemoHistoryPresenter;
import com.weldeto.app.android.rxjava.request.LiveDemoHistoryRequest;
import com.weldeto.app.android.rxjava.response.LiveDemoHistoryResponse;
import com.weldeto.app.android.rxjava.view.LiveDemoHistoryView;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.FileUtils;
import com.weldeto.app.android.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReviewDemoFragment extends BaseFragment implements TbsReaderView.ReaderCallback
        ,LiveDemoHistoryView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.demo_rv)
    RecyclerView demo_rv;
    @BindView(R.id.X5TbsView)
    RelativeLayout X5TbsView;
    @BindView(R.id.word_view)
    RelativeLayout word_view;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    TbsReaderView mTbsReaderView;
    List<DemoBean> demoBeanList;
    ReviewDemoAdapter liveDemoAdapter;
    LinearLayoutManager linearLayoutManager;
    LiveDemoHistoryPresenter liveDemoHistoryPresenter;
    /**
     * Paging cursor: null until a non-empty reply arrives, then the seq of that reply's first
     * item.
     */
    private Integer seq = null;
    private int pageSize = 10;
    private int chatType = 1;
    String sharonId = "";
    /**
     * True while the document panel is showing; set in showWord and cleared in word_view_back.
     */
    public boolean isShowWord = false;
    @Override
    protected void initParams(Bundle params) {
        super.initParams(params);
        sharonId = params.getString("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_demo;
    }

    @Override
    protected void init() {
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setOnLoadMoreListener(this);
        refresh_layout.setEnableRefresh(true);
        // Load-more starts off and nothing in this class turns it on; paging runs through
        // pull-to-refresh.
        refresh_layout.setEnableLoadMore(false);
        initPresenter();
        demoBeanList = new ArrayList<>();
        liveDemoAdapter = new ReviewDemoAdapter(demoBeanList, new ReviewDemoAdapter.AdapterListener() {
            @Override
            public void showWord(String url, String fileName) {
                title_tv.setText(fileName);
                displayFile(url);
                word_view.setVisibility(View.VISIBLE);
                word_view.setAnimation(AnimationUtils.makeInAnimation(getActivity(), true));
                isShowWord = true;
                LiveChatEvent liveChatEvent1 = new LiveChatEvent(9);
                EventBusUtils.sendEvent(new BaseEvent<>(65298, liveChatEvent1));
            }

            @Override
            public void longClick(DemoBean demoBean, View view) {
            }
        });
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        demo_rv.setLayoutManager(linearLayoutManager);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.review_demo_empty_view,
                (ViewGroup) demo_rv.getParent(), false);
        TextView textView = view.findViewById(R.id.text_view);
        textView.setText("暂无演示内容");
        liveDemoAdapter.setEmptyView(view);
        demo_rv.setAdapter(liveDemoAdapter);
        LiveDemoHistoryRequest liveDemoHistoryRequest = new LiveDemoHistoryRequest();
        liveDemoHistoryRequest.setPageSize(pageSize+"");
        liveDemoHistoryRequest.setSeq(seq);
        liveDemoHistoryRequest.setUserId("");
        liveDemoHistoryPresenter.live_demo_history(sharonId, liveDemoHistoryRequest);
    }
    private void initPresenter() {
        liveDemoHistoryPresenter = new LiveDemoHistoryPresenter();
        liveDemoHistoryPresenter.setLiveDemoHistoryView(this);
    }


    /**
     * Reverses showWord: hides the panel, stops the reader if one exists and clears isShowWord.
     */
    @OnClick(R.id.word_view_back)
    public void word_view_back(){
        word_view.setVisibility(View.GONE);
        word_view.setAnimation(AnimationUtils.makeOutAnimation(getActivity(), true));
        if (mTbsReaderView != null) {
            //不要忘记及时关闭
            mTbsReaderView.onStop();
        }
        isShowWord = false;
        LiveChatEvent liveChatEvent1 = new LiveChatEvent(10);
        EventBusUtils.sendEvent(new BaseEvent<>(65298, liveChatEvent1));
    }
    @OnClick(R.id.title_layout)
    public void title_layout(){

    }

    /**
     * Appends one row and scrolls to it only if the list was already at the bottom; if the user
     * had scrolled up, isBottom is false and the view stays put.
     */
    public void addItem(DemoBean demoBean) {
        // With more than 3 rows already present, the layout anchors items to the bottom edge.
        if (demoBeanList.size() > 3) {
            linearLayoutManager.setStackFromEnd(true);
        }
        boolean isBottom = true;
        // Checked before adding, because the new row alone would make the list scrollable
        // downward.
        if (demo_rv.canScrollVertically(1)) {//列表不在底部
            isBottom = false;
        }
        demoBeanList.add(demoBean);
        liveDemoAdapter.notifyItemRangeInserted(demoBeanList.size() - 1, 1);
        demo_rv.setFocusable(true);
        if (isBottom) {
            demo_rv.smoothScrollToPosition(liveDemoAdapter.getItemCount() - 1);
        }
    }

    /**
     * Removes the first row whose msgId matches, and a missing match leaves the list unchanged. i
     * counts the index of entity so the adapter is told which position went away.
     */
    public void deleteItem(String msgId) {
        int i = 0;
        for (DemoBean entity : demoBeanList) {
            if (entity.getMsgId().equals(msgId)) {
                demoBeanList.remove(entity);
                liveDemoAdapter.notifyItemRemoved(i);
                // Returning right after remove stops the for-each iterator before it advances over
                // the changed ArrayList, which would throw ConcurrentModificationException.
                return;
            }
            i++;
        }
    }




    /**
     * Every call creates a new reader and adds it to X5TbsView in place of any earlier one.
     */
    public void displayFile(String filePath) {

        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            X5TbsView.removeView(mTbsReaderView);
        }
        mTbsReaderView = new TbsReaderView(getActivity(), this);
        // The File returned for this folder under the external storage root becomes the reader's
        // tempPath.
        File file = FileUtils.createFile(Environment.getExternalStorageDirectory().getAbsolutePath(), "腾讯文件TBS");
        String bsReaderTemp = file.getAbsolutePath();
        X5TbsView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", "" + bsReaderTemp);
        // preOpen gets the extension from getFileType; when it returns false, openFile is skipped
        // and the new reader stays in the panel without a file.
        boolean b = mTbsReaderView.preOpen(getFileType("" + filePath), false);
        Log.d("print","查看文档---" + b);
        if (b) {
            mTbsReaderView.openFile(bundle);
        }

    }

    /**
     * Returns the text after the last '.', or "" when the string is empty or null or has no dot;
     * e.g. "a/report.docx" gives "docx" and "report" gives "". displayFile passes ""+filePath, so
     * a null path arrives as "null" and yields "".
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }

        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            //不要忘记及时关闭
            mTbsReaderView.onStop();
        }
    }

    @Override
    public void onCallBackAction(Integer arg00, Object arg10, Object arg20) {

    }

    @Override
    public void LiveDemoHistorySuccess(LiveDemoHistoryResponse response) {
        if(response.getData().size()>0){
            refresh_layout.setEnableRefresh(true);
        }else {
            refresh_layout.setEnableRefresh(false);
        }
        refresh_layout.finishRefresh();
        // A null seq marks the first page, whose converted rows replace the list; later replies
        // are appended.
        if(seq==null){
            this.demoBeanList = getDemoData(response.getData());
            liveDemoAdapter.setNewData(demoBeanList);
            liveDemoAdapter.notifyDataSetChanged();
        }else {
            this.demoBeanList.addAll(getDemoData(response.getData()));
            // The inserted range starts at the old size: 10 rows plus 10 new gives position 10 and
            // count 10.
            liveDemoAdapter.notifyItemRangeInserted(demoBeanList.size()-response.getData().size(), response.getData().size());
        }
        if(response.getData().size()>0){
            // The cursor comes from the first item, so a reply whose first row has seq 40 makes
            // the next request send 40; an empty reply leaves seq unchanged.
            seq = response.getData().get(0).getSeq();
        }
    }

    /**
     * Each entry's content is JSON for a ChatNewMessageBean whose message is JSON for a DemoBean,
     * and the command sets the row type: DemoTextMsg 1, DemoImageMsg 2, DemoVideoMsg 3,
     * DemoFileMsg 4, any other 0. The string switch throws NullPointerException if getCommand()
     * returns null.
     */
    public List<DemoBean> getDemoData(List<LiveDemoHistoryResponse.DataBean> data){
        List<DemoBean> demoBeanList = new ArrayList<>();
        for(LiveDemoHistoryResponse.DataBean dataBean : data){
            ChatNewMessageBean chatNewMessageBean = JsonUtil.jsonToEntity(dataBean.getContent(),ChatNewMessageBean.class);
            DemoBean demoBean = JsonUtil.jsonToEntity(chatNewMessageBean.getMessage(),DemoBean.class);
            int type = 0;
            switch (chatNewMessageBean.getCommand()) {
                case "DemoTextMsg":
                    type = 1;
                    break;
                case "DemoImageMsg":
                    type = 2;
                    break;
                case "DemoVideoMsg":
                    type = 3;
                    break;
                case "DemoFileMsg":
                    type = 4;
                    break;
            }
            demoBean.setType(type);
            demoBeanList.add(demoBean);
        }
        return demoBeanList;
    }
    @Override
    public void LiveDemoHistoryFailed(String error) {
        // Only the refresh indicator needs stopping, since load-more is never enabled here; seq
        // and the list are unchanged, so a retry resends the same cursor.
        refresh_layout.finishRefresh();
        ToastUtils.showToast(error);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        LiveDemoHistoryRequest liveDemoHistoryRequest = new LiveDemoHistoryRequest();
        liveDemoHistoryRequest.setPageSize(pageSize+"");
        liveDemoHistoryRequest.setSeq(seq);
        liveDemoHistoryRequest.setUserId("");
        liveDemoHistoryPresenter.live_demo_history(sharonId, liveDemoHistoryRequest);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        LiveDemoHistoryRequest liveDemoHistoryRequest = new LiveDemoHistoryRequest();
        liveDemoHistoryRequest.setPageSize(pageSize+"");
        liveDemoHistoryRequest.setSeq(seq);
        liveDemoHistoryRequest.setUserId("");
        liveDemoHistoryPresenter.live_demo_history(sharonId, liveDemoHistoryRequest);
    }
}
