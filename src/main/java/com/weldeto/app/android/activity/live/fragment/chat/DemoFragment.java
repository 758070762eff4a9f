/*
 * Shows a live room's demo messages in a list and opens a tapped document in an embedded reader
 * panel over it. On init it asks LiveDemoHistoryPresenter for the first page with seq null.
 * LiveDemoHistorySuccess turns each returned record into a DemoBean through getDemoData and fills
 * the list. It also keeps the seq of the top item, so each pull-down refresh asks for the page
 * before it and inserts that page at the top. Outside code adds and removes live items through
 * addItem and deleteItem, which work on the same demoBeanList the adapter shows. Opening and
 * closing the reader each send a LiveChatEvent on the event bus.
 */
package com.weldeto.app.android.activity.live.fragment.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.smtt.sdk.TbsReaderView;
import com.weldeto.android.newliveroom.bean.ChatNewMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.DemoBean;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.DeletePopwindow;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.LiveDemoAdapter;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.entity.event.LiveChatEvent;
import com.weldeto.app.android.rxjava.presenter.LiveDemoHistoryPresenter;
import com.weldeto.app.android.rxjava.request.LiveDemoHistoryRequest;
import com.weldeto.app.android.rxjava.response.LiveDemoHistoryResponse;
import com.weldeto.app.android.rxjava.view.LiveDemoHistoryView;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own reader callback, history view and refresh listener, so the presenter and the
 * refresh layout call straight back into these methods.
 */
public class DemoFragment extends BaseFragment implements TbsReaderView.ReaderCallback, LiveDemoHistoryView, OnRefreshListener, OnLoadMoreListener {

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

    /**
     * Backing list for liveDemoAdapter; the first history page replaces it with a new list, so
     * code must go through this field and not keep an older reference.
     */
    List<DemoBean> demoBeanList;
    LiveDemoAdapter liveDemoAdapter;
    TbsReaderView mTbsReaderView;
    /**
     * Room id read from the arguments and used only for the first history request in init.
     */
    String sharonId = "";
    /**
     * True while the document panel is open; showWord sets it and word_view_back clears it.
     */
    public boolean isShowWord = false;
    LinearLayoutManager linearLayoutManager;
    LiveDemoHistoryPresenter liveDemoHistoryPresenter;
    /**
     * Paging cursor: null until a non-empty page arrives, then the seq of the topmost loaded item,
     * sent with the next request. A null value is also what makes LiveDemoHistorySuccess replace
     * the list instead of prepending to it.
     */
    private Integer seq = null;
    /**
     * pageSize and chatType are turned into strings for every history request.
     */
    private int pageSize = 10;
    private int chatType = 1;

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        // Bundle.getString returns null when "id" is absent, so sharonId is then null.
        sharonId = bundle.getString("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_demo;
    }

    @Override
    protected void init() {
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setOnLoadMoreListener(this);
        refresh_layout.setEnableRefresh(true);
        // Only pull-down refresh is on, and it is what pages back through history; onLoadMore
        // sends the identical request but stays idle while load-more is off.
        refresh_layout.setEnableLoadMore(false);
        // The presenter must exist before the history request at the end of init.
        initPresenter();
        demoBeanList = new ArrayList<>();
        liveDemoAdapter = new LiveDemoAdapter(demoBeanList, new LiveDemoAdapter.AdapterListener() {
            @Override
            public void showWord(String url, String name) {
                title_tv.setText(name);
                displayFile(url);
                word_view.setVisibility(View.VISIBLE);
                word_view.setAnimation(AnimationUtils.makeInAnimation(getActivity(), true));
                isShowWord = true;
                LiveChatEvent liveChatEvent1 = new LiveChatEvent(9);
                EventBusUtils.sendEvent(new BaseEvent(65298, liveChatEvent1));
            }

            @Override
            public void longClick(DemoBean demoBean, View view) {
                if (!LiveSessionManager.getInstance().getmRoomInfo().getCoachId().equals(UserInfoUtil.getUserInfo().getUserId()) && !(demoBean.getType() == 1)) {
                    return;
                }
                DeletePopwindow mWindow = new DeletePopwindow(getContext(), new DeletePopwindow.onClickListener() {
                    @Override
                    public void menu_listener(int count, final DemoBean demoBean) {
                        switch (count) {
                            case 0:
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("Label", demoBean.getText());
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                break;
                            case 1:
                                TRTCLiveRoom.sharedInstance(getContext()).sendRoomCustomMsg("DemoDeleteMsg", JsonUtil.entityToJson(demoBean), new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        deleteItem(demoBean.getMsgId());
                                    }
                                });
                                break;
                        }
                    }
                }, demoBean);
                // Measuring with unspecified specs yields sizes before anything is shown, which
                // the offset below needs.
                view.measure(0, 0);
                mWindow.contentView.measure(0, 0);

                int height = view.getMeasuredHeight();

                //取到这个view的坐标，并转换为x，y的形式
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int width = view.getWidth() - mWindow.getContentView().getMeasuredWidth(); //获取item宽度，然后减去popwindow的宽度
                int dpi = Math.abs(width / 2);
                int popup_height = mWindow.getContentView().getMeasuredHeight(); //获取弹窗布局高度
                // showAsDropDown places the popup under the item, so moving it up by popup height
                // plus item height plus 10 puts its bottom 10 px above the item's top. With a 120
                // px popup and an 80 px item, h is 210 and the popup ends 10 px above the item.
                int h = popup_height + view.getHeight() + 10;

                mWindow.showAsDropDown(view, 0, -h, Gravity.START);
            }
        });
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        demo_rv.setLayoutManager(linearLayoutManager);
        // Inflated with the list's parent for layout params but not attached; the adapter shows it
        // while the list is empty.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.demo_empty_view, (ViewGroup) demo_rv.getParent(), false);
        TextView textView = empty.findViewById(R.id.text_view);
        textView.setText("暂无演示内容");
        liveDemoAdapter.setEmptyView(empty);
        demo_rv.setAdapter(liveDemoAdapter);


        // First request: seq is still null, so LiveDemoHistorySuccess treats the reply as a fresh
        // load and replaces the list.
        LiveDemoHistoryRequest liveDemoHistoryRequest = new LiveDemoHistoryRequest();
        liveDemoHistoryRequest.setChatType(chatType + "");
        liveDemoHistoryRequest.setPageSize(pageSize + "");
        liveDemoHistoryRequest.setSeq(seq);
        liveDemoHistoryRequest.setUserId("");
        liveDemoHistoryPresenter.live_demo_history(sharonId, liveDemoHistoryRequest);



    }

    private void initPresenter() {
        liveDemoHistoryPresenter = new LiveDemoHistoryPresenter();
        liveDemoHistoryPresenter.setLiveDemoHistoryView(this);
    }

    @OnClick(R.id.title_layout)
    public void title_layout() {

    }

    @OnClick(R.id.word_view_back)
    public void word_view_back() {
        isShowWord = false;
        word_view.setVisibility(View.GONE);
        word_view.setAnimation(AnimationUtils.makeOutAnimation(getActivity(), true));
        if (mTbsReaderView != null)
            mTbsReaderView.onStop();
        LiveChatEvent liveChatEvent1 = new LiveChatEvent(10);
        EventBusUtils.sendEvent(new BaseEvent(65298, liveChatEvent1));
    }


    /**
     * Appends a live item and follows it only if the list was already at its end. The bottom check
     * runs before the add, because afterwards the new row itself would make the list scrollable.
     * Stack-from-end is set only once more than three items were already present, so short lists
     * stay at the top.
     */
    public void addItem(DemoBean demoBean) {
        if (demoBeanList.size() > 3) {
            linearLayoutManager.setStackFromEnd(true);
        }
        boolean isBottom = false;
        if (demo_rv.canScrollVertically(1)) {
            isBottom = false;
        } else {
            isBottom = true;
        }
        demoBeanList.add(demoBean);
        liveDemoAdapter.notifyDataSetChanged();
        demo_rv.setFocusable(true);
        if (isBottom) {
            demo_rv.smoothScrollToPosition(liveDemoAdapter.getItemCount() - 1);
        }
    }

    /**
     * Removes the first item whose msgId equals id and notifies that position; an unknown id
     * changes nothing and a duplicate id removes only the first match. The return right after
     * remove keeps the for-each loop from stepping on over a list it just changed, which would
     * throw ConcurrentModificationException.
     */
    public void deleteItem(String id) {
        int i = 0;
        Log.e("delete", "id: " + id);
        for (DemoBean demoBean : demoBeanList) {
            Log.e("delete", "demoBeanList: " + demoBean.getMsgId());
            if (demoBean.getMsgId().equals(id)) {
                demoBeanList.remove(demoBean);
                liveDemoAdapter.notifyItemRemoved(i);
                return;
            }
            i++;
        }
    }


    /**
     * Each call stops and removes the previous reader view before adding a new one to X5TbsView.
     */
    public void displayFile(String fileModel) {
        Log.d("print", "查看文档fileModel---" + fileModel);
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            X5TbsView.removeView(mTbsReaderView);
        }
        mTbsReaderView = new TbsReaderView(getActivity(), this);
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        X5TbsView.addView(mTbsReaderView, localLayoutParams);
        // preOpen gets the extension from getFileType; if it returns false, the new view is
        // stopped and no file is opened.
        boolean result = mTbsReaderView.preOpen(getFileType("" + fileModel), false);
        Log.d("print", "查看文档---" + result);
        if (result) {
            // The temp folder is a child of the storage root.
            String str = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "腾讯文件TBS";
            File file = new File(str);
            if (!(file.exists())) {
                file.mkdirs();
            }
            Bundle bundle = new Bundle();
            // filePath is the same string the extension was taken from.
            bundle.putString("filePath", fileModel);
            bundle.putString("tempPath", str);

            mTbsReaderView.openFile(bundle);
        } else {
            mTbsReaderView.onStop();
        }
    }

    /**
     * Returns the text after the last dot, or "" for empty input or no dot. For "a/report.docx" it
     * gives "docx"; the search ignores slashes, so "a.b/c" gives "b/c". displayFile passes "" +
     * fileModel, so a null becomes the text "null", which has no dot and yields "".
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
    public void onCallBackAction(Integer actionType, Object args1, Object args2) {

    }

    @Override
    public void onDestroy() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        super.onDestroy();
    }

    @Override
    public void LiveDemoHistorySuccess(LiveDemoHistoryResponse liveDemoHistoryResponse) {
        if (liveDemoHistoryResponse.getData().size() > 0) {
            Collections.reverse(liveDemoHistoryResponse.getData());
            refresh_layout.setEnableRefresh(true);
        } else {
            refresh_layout.setEnableRefresh(false);
        }

        refresh_layout.finishRefresh();

        if (seq == null) {
            // demoBeanList now refers to the new list handed to setNewData, so addItem and
            // deleteItem work on that list from here on.
            demoBeanList = getDemoData(liveDemoHistoryResponse.getData());
            liveDemoAdapter.setNewData(demoBeanList);
            // Stack-from-end only once more than four items are loaded, so a short first page
            // stays at the top.
            if (demoBeanList.size() > 4) {
                linearLayoutManager.setStackFromEnd(true);
            }
            liveDemoAdapter.notifyDataSetChanged();

            if (demoBeanList.size() > 0) {
                demo_rv.setFocusable(true);
                demo_rv.smoothScrollToPosition(demoBeanList.size() - 1);
            }
        } else {
            // Later pages hold older messages, so they go in at the top.
            List<DemoBean> demoBeanList1 = getDemoData(liveDemoHistoryResponse.getData());
            demoBeanList.addAll(0, demoBeanList1);

            // Only the inserted range is notified, so rows already shown keep their place.
            liveDemoAdapter.notifyItemRangeInserted(0, demoBeanList1.size());
        }

        // Left unchanged on an empty page, so a later refresh would send the same cursor again.
        if (liveDemoHistoryResponse.getData().size() > 0) {
            seq = liveDemoHistoryResponse.getData().get(0).getSeq();
        }

    }

    /**
     * Each record's content is JSON for a ChatNewMessageBean, whose message is in turn JSON for a
     * DemoBean. The command sets the type: DemoTextMsg 1, DemoImageMsg 2, DemoVideoMsg 3,
     * DemoFileMsg 4, any other command 0. Input order is kept.
     */
    public List<DemoBean> getDemoData(List<LiveDemoHistoryResponse.DataBean> dataBean) {
        List<DemoBean> list = new ArrayList<>();
        for (LiveDemoHistoryResponse.DataBean dataBean1 : dataBean) {
            ChatNewMessageBean chatNewMessageBean = JsonUtil.jsonToEntity(dataBean1.getContent(), ChatNewMessageBean.class);
            DemoBean demoBean = JsonUtil.jsonToEntity(chatNewMessageBean.getMessage(), DemoBean.class);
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
            list.add(demoBean);
        }

        return list;
    }

    @Override
    public void LiveDemoHistoryFailed(String msg) {
        refresh_layout.finishRefresh();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        LiveDemoHistoryRequest liveDemoHistoryRequest = new LiveDemoHistoryRequest();
        liveDemoHistoryRequest.setChatType(chatType + "");
        liveDemoHistoryRequest.setPageSize(pageSize + "");
        liveDemoHistoryRequest.setSeq(seq);
        liveDemoHistoryRequest.setUserId("");
        liveDemoHistoryPresenter.live_demo_history(LiveSessionManager.getInstance().getmRoomInfo().getId(), liveDemoHistoryRequest);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        LiveDemoHistoryRequest liveDemoHistoryRequest = new LiveDemoHistoryRequest();
        liveDemoHistoryRequest.setChatType(chatType + "");
        liveDemoHistoryRequest.setPageSize(pageSize + "");
        liveDemoHistoryRequest.setSeq(seq);
        liveDemoHistoryRequest.setUserId("");
        liveDemoHistoryPresenter.live_demo_history(LiveSessionManager.getInstance().getmRoomInfo().getId(), liveDemoHistoryRequest);
    }
}
