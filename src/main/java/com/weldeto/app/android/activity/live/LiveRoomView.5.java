package com.weldeto.app.android.activity.live;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.RoomInfo;
import com.weldeto.android.newliveroom.input.InputLayout;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.NoScrollViewPager;
import com.weldeto.app.android.activity.live.fragment.chat.ChatFragment;
import com.weldeto.app.android.activity.live.fragment.chat.DemoFragment;
import com.weldeto.app.android.activity.live.fragment.chat.ManuscriptFragment;
import com.weldeto.app.android.activity.live.fragment.chat.QuestionFragment;
import java.util.List;

public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View, TRTCLiveRoomDelegate {
    private InputLayout inputLayout; //输入框
    private ImageView hide_btn; // 隐藏主播图片
    private EditText etComment;

    private NoScrollViewPager viewPager;

    private ChatFragment chatFragment;
    private QuestionFragment questionFragment;
    private DemoFragment demoFragment;
    private ManuscriptFragment manuscriptFragment;
    private XTabLayout tabLayout;
    private String[] title;
    private List<Fragment> fragments;
    ConstraintLayout clBottom;
    private LinearLayout bottom_layout;
    public int selectPos;
    private String TAG;
    private RoomInfo mRoomInfo;
    String roomId;
    Boolean isManager;
    private ConstraintLayout llRecordSmall;   //记录1V1小窗口和手势
    private ImageView ivHeadImage;
    private TextView tvNickName;
    private Integer seq;
    private int pageSize;
    private int chatType;

    LiveRoomContract.Presenter presenter;

    public void Translate(final View v, final boolean isShow) {
        TranslateAnimation translateAni;
        Log.e(TAG, "Translate: " + isShow);
        if (isShow) {
            // Showing does not animate. It restores the stored layout params in ll and drops any
            // fill-after transform left by an earlier hide.
            v.setLayoutParams(ll);
            v.clearAnimation();
            llRecordSmall.invalidate();

        }else {
            if (isShow) {
                translateAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
            } else {
                // The view slides right by 0.11 of the parent's width. For a 1000 px parent, that
                // is 110 px over one second.
                translateAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.11f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
            }

            translateAni.setDuration(1000);
            translateAni.setRepeatCount(0);
            translateAni.setRepeatMode(TranslateAnimation.RESTART);
            // With fill-after, the view stays at its shifted position after the animation ends
            // instead of snapping back.
            translateAni.setFillAfter(true);
            translateAni.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (isShow) {
                        v.setLayoutParams(ll);
                    }else{
                        ConstraintLayout.LayoutParams  ll = (ConstraintLayout.LayoutParams)v.getLayoutParams();
                        // Once the hide animation ends, a right margin of -20 is applied to the
                        // view's current layout params. The view then stays partly off its right
                        // edge after the fill-after transform.
                        ll.setMargins(0,ll.topMargin,-20,0);
                        v.setLayoutParams(ll);

                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(translateAni);
        }
    }


    ConstraintLayout.LayoutParams ll;
    public void hideRecord() {
        // The selected state marks the small window as hidden before the slide starts.
        llRecordSmall.setSelected(true);

        Translate(llRecordSmall,false);
    }

    /**
     * 弹出键盘
     */
    public void send_soft() {
        // isManager is a Boolean, so a null value throws when it is unboxed here. Both branches
        // currently do the same thing.
        if (isManager) {
            // Focus is requested before the keyboard is shown so that the soft input targets
            // etComment.
            etComment.requestFocus();
            etComment.setFocusable(true);
            etComment.setFocusableInTouchMode(true);

            // Input is capped at 1000 characters. The filter array replaces any filters set on the
            // field earlier.
            etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
            inputLayout.showSoftInput();

        } else {


            etComment.requestFocus();
            etComment.setFocusable(true);
            etComment.setFocusableInTouchMode(true);

            etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
            inputLayout.showSoftInput();

        }
    }

    @Override
    public void getUserSigSuccess() {
        // The room is set up only after the user signature has been obtained, because the IM login
        // below needs it.
        initLiveRoom();
    }

    private void initLiveRoom() {

        // Fragment and adapter setup touches views, so it is posted to the UI thread. The IM init
        // and login below run on the calling thread and may start before this Runnable runs.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatFragment = new ChatFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", mRoomInfo.getCoachId());
                chatFragment.setArguments(bundle);

                questionFragment = new QuestionFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", roomId);
                bundle2.putString("coachId", mRoomInfo.getCoachId());
                questionFragment.setArguments(bundle2);

                demoFragment = new DemoFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", mRoomInfo.getId());

                demoFragment.setArguments(bundle3);


                manuscriptFragment = new ManuscriptFragment();

                // title[i] labels fragments.get(i), so this array and the add calls below must
                // stay in the same order and have the same length.
                title = new String[]{"互动区", "提问区", "演示区"};
                fragments.add(chatFragment);
                fragments.add(questionFragment);
                fragments.add(demoFragment);
                tabLayout.setTabMode(1);
                // The subtitle tab is added only when getHasSubtitle() returns exactly 1. The
                // titles are then replaced with a four-entry array, which keeps title and
                // fragments the same length for getPageTitle.
                if (mRoomInfo.getHasSubtitle() == 1) {
                    title = new String[]{" 互动区 ", " 提问区 ", " 演示区 ", "实时文稿"};


                    Bundle bundle4 = new Bundle();
                    bundle4.putString("url", mRoomInfo.getSubtitleUrl());
                    manuscriptFragment.setArguments(bundle4);

                    fragments.add(manuscriptFragment);
                    // Tab mode 0 replaces the mode 1 set above when a fourth tab exists. The last
                    // setTabMode call before setupWithViewPager is the one that takes effect.
                    tabLayout.setTabMode(0);
                }


                viewPager.setAdapter(new FragmentPagerAdapter(getContext().getSupportFragmentManager()) {
                    @Override
                    public int getCount() {
                        return fragments.size();
                    }

                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return title[position];
                    }
                });
                viewPager.setScroll(true);
                // The display count follows the fragment list, so it is 3 or 4 depending on the
                // subtitle flag.
                tabLayout.setxTabDisplayNum(fragments.size());
                tabLayout.setupWithViewPager(viewPager);
                // With up to four tabs, a limit of 2 keeps every other page's fragment alive while
                // any one page is shown, so tab switches do not recreate the chat or question
                // views.
                viewPager.setOffscreenPageLimit(2);

                hide_btn.setVisibility(View.VISIBLE);

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        Log.i("viewpage", "onPageScrolled " + " position : " + position + ",positionOffset : " + positionOffset + ",positionOffsetPixels : " + positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.i("viewpage", "onPageSelected : " + position);

                        // Every page change first closes the keyboard and hides the input layout,
                        // then shows the bottom bar. Each case below only adjusts visibility from
                        // that common state.
                        inputLayout.hideSoftInput();
                        bottom_layout.setVisibility(View.VISIBLE);
                        inputLayout.setVisibility(View.GONE);
                        selectPos = position;
                        switch (position) {
                            case 0:
                                clBottom.setVisibility(View.VISIBLE);
                                hide_btn.setVisibility(View.VISIBLE);
                                bottom_layout.setVisibility(View.VISIBLE);
                                inputLayout.setQuestion(false);
                                inputLayout.hideWordBtn(false);
                                inputLayout.hideBtn(true);
                                break;
                            case 1:
                                hide_btn.setVisibility(View.GONE);
                                clBottom.setVisibility(View.VISIBLE);
                                bottom_layout.setVisibility(View.VISIBLE);
                                inputLayout.hideWordBtn(false);
                                inputLayout.hideBtn(true);
                                break;
                            case 2:
                                hide_btn.setVisibility(View.GONE);
                                // On the demo page, the bottom bar follows the demo fragment's
                                // isShowWord flag as it stands at selection time. A later change
                                // to the flag is not picked up here.
                                if (!demoFragment.isShowWord) {
                                    clBottom.setVisibility(View.VISIBLE);
                                } else {
                                    clBottom.setVisibility(View.GONE);
                                }
                                inputLayout.setQuestion(false);
                                inputLayout.hideWordBtn(true);
                                inputLayout.hideBtn(true);
                                break;
                            // Case 3 exists only when the subtitle tab was added. It hides the
                            // whole bottom area.
                            case 3:
                                clBottom.setVisibility(View.GONE);
                                hide_btn.setVisibility(View.GONE);
                                bottom_layout.setVisibility(View.GONE);
                                inputLayout.setQuestion(false);
                                inputLayout.hideWordBtn(false);
                                inputLayout.hideBtn(false);
                                break;
                        }


                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                /*
                使用分页加载需要的参数
                 */
                presenter.sharonChatHistory(true, roomId, seq, pageSize, chatType);
                //请求历史记录


                tvNickName.setText(mRoomInfo.getCoachName());
                ImageLoader.loadImageCircleCrop(getContext(), mRoomInfo.getCoachImageUrl(), ivHeadImage);

            }
        });


        // 初始化IM SDK
        if (SessionWrapper.isMainProcess(getContext())) {
            V2TIMSDKConfig config = new V2TIMSDKConfig();
            config.setLogLevel(3);                     //设置日志级别
            V2TIMManager.getInstance().initSDK(getContext(), 0 /* IM SDKAppID */, config, new V2TIMSDKListener() {
                @Override
                public void onConnecting() {

                }

                @Override
                public void onConnectSuccess() {
                }

                @Override
                public void onConnectFailed(int code, String error) {
                }

            });
        }

        V2TIMManager.getInstance().login(UserInfoUtil.getUserInfo().getUserId(), UserInfoUtil.getUserInfo().getUserSig(), new V2TIMCallback() {
            @Override
            public void onError(int code, String error) {
                // The toast includes the SDK error code and message.
                ToastUtils.showLong("登录IM失败，所有功能不可用[" + code + "]" + error);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "onSuccess: 登录成功");
                // initLive runs only after a successful IM login. On failure the user gets a toast
                // and no live setup happens.
                initLive();
            }
        });

    }

}
