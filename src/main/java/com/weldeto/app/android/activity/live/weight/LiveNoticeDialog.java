/*
 * Dialog for editing and publishing the notice of the current room. A two-page pager holds the
 * recommended-template and own-notice fragments. Those pages and this dialog exchange
 * NoticeResultEvent under code 65295 on the event bus: result 1 fills the text field, and a
 * successful publish sends result 2 with the text and dismisses. The presenter is created in
 * initData, so publishing depends on initData having run.
 */
package com.weldeto.app.android.activity.live.weight;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.fragment.notice.MineNoticeFragment;
import com.weldeto.app.android.activity.live.fragment.notice.RecommendFragment;
import com.weldeto.app.android.base.BaseDialogFragment;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.entity.event.NoticeResultEvent;
import com.weldeto.app.android.rxjava.presenter.AddNoticePresenter;
import com.weldeto.app.android.rxjava.request.AddNoticeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.view.AddNoticeView;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class LiveNoticeDialog extends BaseDialogFragment implements AddNoticeView {


    @BindView(R.id.release_btn)
    TextView release_btn;
    @BindView(R.id.content)
    EditText content;


    AddNoticePresenter addNoticePresenter;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;

    /**
     * Initial notice text taken from the "context" argument; it defaults to "".
     */
    String context = "";

    private String[] title = {"推荐模板", "我的"};

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notice;
    }

    @Override
    public void initView(Bundle arguments) {
        // Requires a non-null arguments bundle; a missing key keeps the default "".
        if (arguments.getString("context", "") != null){
            context = arguments.getString("context", "");
        }
    }

    @Override
    public void initData() {

        initPresenter();

        // Cleared first so a repeated initData does not add a second pair of pages.
        if (!fragments.isEmpty()) fragments.clear();
        fragments.add(new RecommendFragment());
        fragments.add(new MineNoticeFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // title holds exactly two entries, matching the two fragments added above.
                return title[position];
            }

        });
        viewPager.setScroll(true);
        tabLayout.setxTabDisplayNum(2);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 keeps both pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){

            }

            @Override
            public void afterTextChanged(Editable s){
                // Whitespace-only text counts as empty and disables the release button.
                if (content.getText().toString().trim().length()>0){
                    release_btn.setTextColor(Color.parseColor("#FFFF6622"));
                    release_btn.setEnabled(true);
                }else{
                    release_btn.setTextColor(Color.parseColor("#FF737373"));
                    release_btn.setEnabled(false);
                }

            }
        });

        // Set after the watcher is attached, so the button state already matches the initial text.
        // With an empty argument the button starts disabled.
        content.setText(context);
    }

    private void initPresenter() {
        addNoticePresenter = new AddNoticePresenter();
        addNoticePresenter.setAddNoticeView(this);
    }

    @OnClick(R.id.release_btn)
    public void release_btn(){
        AddNoticeRequest addNoticeRequest = new AddNoticeRequest();
        addNoticeRequest.setContent(content.getText().toString().trim());
        // Sends the trimmed text together with the room id from the session singleton.
        addNoticeRequest.setSharonId(LiveSessionManager.getInstance().getmRoomInfo().getId());
        addNoticePresenter.add_notice(addNoticeRequest);
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 重写post事件接收消息，在接收的消息里处理相互间的逻辑
     *
     * @param baseEvent 分发事件的的方法
     */
    @Override
    protected void receiveEvent(BaseEvent baseEvent) {
        super.receiveEvent(baseEvent);
        switch (baseEvent.getCode()) {
            // Only events whose result is 1 load the template text and focus the field. Other
            // results, such as the 2 sent on publish, leave the field as it is.
            case 65295:
                NoticeResultEvent noticeResultEvent = (NoticeResultEvent) baseEvent.getData();
                if (noticeResultEvent.getResult() == 1){
                    content.setText(noticeResultEvent.getContext());
                    content.requestFocus();

                }
                break;
        }
    }
    public void setTab(int tab) {
        // Only indexes 0 and 1 exist, and the tabs only exist after initData has set up the pager.
        tabLayout.getTabAt(tab).select();
    }

    @OnClick(R.id.ivClose)
    public void ivClose(){
        dismiss();
    }

    @Override
    public void AddNoticeSuccess(BaseResponse baseResponse,String context) {
        // Result 2 carries the published text so the bus listeners learn what was released.
        NoticeResultEvent noticeResultEvent = new NoticeResultEvent(2);
        noticeResultEvent.setContext(context);
        EventBusUtils.sendEvent(new BaseEvent<>(65295, noticeResultEvent));
        dismiss();
    }

    @Override
    public void AddNoticeFailed(String message) {
        // The dialog stays open on failure, so the typed text is kept for another try.
        ToastUtils.showToast(message);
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
}
