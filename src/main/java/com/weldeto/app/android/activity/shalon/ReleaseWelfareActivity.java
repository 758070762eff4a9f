/*
 * Screen for publishing a welfare offer: it loads a label list, then the user's current offer
 * info, and fills the profile, label, count and space-selection views from them. Loading is a
 * chain: initView and pull-to-refresh request the labels, and the label callback then requests the
 * info, so the info always arrives after the labels. The user picks a count from 12 to 100 and
 * either a chosen sharon or the email panel, then submits through ReleaseWelfarePresenter.
 * selectSharonId and releaseWelfareInfoResponse are shared between the callbacks, the click
 * handler and the event bus handler.
 */
package com.weldeto.app.android.activity.shalon;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.ReleaseWelfareTabAdapter;
import com.weldeto.app.android.adapter.ReleaseWelfareTabContentAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.rxjava.presenter.ReleaseWelfareInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.ReleaseWelfareLabelPresenter;
import com.weldeto.app.android.rxjava.presenter.ReleaseWelfarePresenter;
import com.weldeto.app.android.rxjava.request.ReleaseWelfareRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetSelectSharonResponse;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareInfoResponse;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareLabelResponse;
import com.weldeto.app.android.rxjava.view.ReleaseWefareInfoView;
import com.weldeto.app.android.rxjava.view.ReleaseWelfareLabelView;
import com.weldeto.app.android.rxjava.view.ReleaseWelfareView;
import com.weldeto.app.android.utils.CashierInputFilter1;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.MImageGetter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布福利
 */
public class ReleaseWelfareActivity extends BaseActivity implements ReleaseWefareInfoView, ReleaseWelfareLabelView, OnRefreshListener, ReleaseWelfareView {
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.suchAs)
    TextView suchAs;
    @BindView(R.id.coach_level_tag)
    TextView coachLevelTag;
    @BindView(R.id.coach_tab)
    TextView coachTab;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.email_layout_parent)
    LinearLayout email_layout_parent;
    @BindView(R.id.email_layout)
    ConstraintLayout email_layout;
    @BindView(R.id.add_sharon_layout)
    LinearLayout add_sharon_layout;
    @BindView(R.id.delete_sharon_layout)
    LinearLayout delete_sharon_layout;
    @BindView(R.id.tab_list)
    RecyclerView tab_list;
    @BindView(R.id.tab_content_list)
    RecyclerView tab_content_list;
    @BindView(R.id.welfare_count_down)
    TextView welfare_count_down;
    @BindView(R.id.welfare_count_up)
    TextView welfare_count_up;
    @BindView(R.id.welfare_count)
    EditText welfareCount;
    @BindView(R.id.html_tv)
    TextView htmlTv;
    @BindView(R.id.join_welfare_btn)
    TextView joinWelfareBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.sharon_name)
    TextView sharon_name;
    @BindView(R.id.sharon_time)
    TextView sharon_time;
    @BindView(R.id.delete_sharon_btn)
    ImageView deleteSharonBtn;
    @BindView(R.id.select_one)
    ImageView selectOne;
    @BindView(R.id.select_sharon_rv)
    LinearLayout selectSharonRv;
    @BindView(R.id.select_two)
    ImageView selectTwo;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.fileName)
    TextView fileName;
    /**
     * Three presenters, each bound to this activity in initPresenter, so their results come back
     * through the matching Success and Failed callbacks below.
     */
    ReleaseWelfareInfoPresenter releaseWelfareInfoPresenter;
    ReleaseWelfareLabelPresenter releaseWelfareLabelPresenter;
    ReleaseWelfarePresenter releaseWelfarePresenter;
    /**
     * Both tab adapters are constructed with this same initially empty list; real data arrives
     * later through setNewData in the label callback.
     */
    List<ReleaseWelfareLabelResponse.DataBean> tabData;
    ReleaseWelfareTabAdapter releaseWelfareTabAdapter;
    ReleaseWelfareTabContentAdapter releaseWelfareTabContentAdapter;
    /**
     * An empty string means no sharon is chosen. It is set by the info response and the event bus
     * handler, and cleared by the delete button. Submit checks it only when the selection panel is
     * visible.
     */
    String selectSharonId = "";
    /**
     * Null until the first info callback; ReleaseWelfareSuccess reads its audit status to decide
     * between finishing at once and showing a dialog.
     */
    ReleaseWelfareInfoResponse releaseWelfareInfoResponse;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_release_welfare;
    }


    /**
     * Left empty because all view setup happens in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }


    /**
     * Presenters must exist before the label request at the end of this method. The event bus
     * registration is paired with the unregister in onDestroy.
     */
    @Override
    public void initView() {
        initPresenter();
        EventBusUtils.register(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is used; there is no paging.
        mRefreshLayout.setEnableLoadMore(false);
        tabData = new ArrayList<>();
        releaseWelfareTabAdapter = new ReleaseWelfareTabAdapter(tabData);
        tab_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tab_list.setAdapter(releaseWelfareTabAdapter);
        releaseWelfareTabContentAdapter = new ReleaseWelfareTabContentAdapter(tabData);
        // Vertical scrolling is disabled on this list, and nested scrolling is turned off below,
        // so the list never scrolls its rows by itself.
        tab_content_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        tab_content_list.setAdapter(releaseWelfareTabContentAdapter);
        tab_content_list.setNestedScrollingEnabled(false);

        // The filter caps typed input with MAX_VALUE 100. The lower bound of 12 is not enforced
        // while typing, only when the field loses focus.
        CashierInputFilter1 cashierInputFilter = new CashierInputFilter1();
        cashierInputFilter.MAX_VALUE = 100;
        InputFilter[] filters = {cashierInputFilter};

        welfareCount.setFilters(filters);


        welfareCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recolours the step buttons after each edit: grey marks a button that is at its
            // limit, orange marks one that can still be used. For example, 12 greys the down
            // button, 100 greys the up button, and 50 makes both orange.
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field returns early so that parseInt below never sees an empty string;
                // the down button is greyed as if at the minimum.
                if (welfareCount.getText().toString().isEmpty()) {
                    welfare_count_down.setTextColor(Color.parseColor("#ff989898"));
                    welfare_count_up.setTextColor(Color.parseColor("#FFFF6622"));
                    return;
                }

                if (Integer.parseInt(welfareCount.getText().toString()) == 12) {
                    welfare_count_down.setTextColor(Color.parseColor("#ff989898"));
                    welfare_count_up.setTextColor(Color.parseColor("#FFFF6622"));
                }
                if (Integer.parseInt(welfareCount.getText().toString()) == 100) {
                    welfare_count_up.setTextColor(Color.parseColor("#ff989898"));
                    welfare_count_down.setTextColor(Color.parseColor("#FFFF6622"));
                }
                // Values below 12, such as a partly typed "5", match none of the three branches,
                // so the colours stay as they were.
                if (Integer.parseInt(welfareCount.getText().toString()) < 100 && Integer.parseInt(welfareCount.getText().toString()) > 12) {
                    welfare_count_up.setTextColor(Color.parseColor("#FFFF6622"));
                    welfare_count_down.setTextColor(Color.parseColor("#FFFF6622"));
                }
            }
        });


        // Clamps the count when the field loses focus. For example, empty or "7" becomes "12", and
        // anything above 99 becomes "100". The second check reads the text after the first may
        // have rewritten it, so "12" passes through unchanged.
        welfareCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (welfareCount.getText().toString().isEmpty()
                            || Integer.parseInt(welfareCount.getText().toString()) < 12) {
                        welfareCount.setText("12");
                        welfare_count_down.setTextColor(Color.parseColor("#ff989898"));
                    }
                    if (Integer.parseInt(welfareCount.getText().toString()) > 99) {
                        welfareCount.setText("100");
                        welfare_count_up.setTextColor(Color.parseColor("#ff989898"));
                    }
                }
            }
        });

        // Starts the load chain; the info request is made only from ReleaseWelfareLabelSuccess.
        releaseWelfareLabelPresenter.releaseWelfareLabel();

        // Hides the submit button while the soft keyboard is showing; a reported height of 0 means
        // the keyboard is closed.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height == 0) {
                    joinWelfareBtn.setVisibility(View.VISIBLE);
                } else {
                    joinWelfareBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initPresenter() {
        releaseWelfareInfoPresenter = new ReleaseWelfareInfoPresenter();
        releaseWelfareInfoPresenter.setReleaseWefareInfoView(this);
        releaseWelfareLabelPresenter = new ReleaseWelfareLabelPresenter();
        releaseWelfareLabelPresenter.setReleaseWelfareLabelView(this);
        this.releaseWelfarePresenter = new ReleaseWelfarePresenter();
        this.releaseWelfarePresenter.setReleaseWelfareView(this);
    }

    public void showSharonLayout(boolean isAddSharon) {
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Runs after the labels are loaded, because the info request is made from the label callback.
     * This lets setSelectDate mark preselected ids in a list that is already filled.
     */
    @Override
    public void ReleaseWefareInfoSuccess(ReleaseWelfareInfoResponse releaseWelfareInfoResponse) {
        this.releaseWelfareInfoResponse = releaseWelfareInfoResponse;
        releaseWelfareTabAdapter.setSelectDate(releaseWelfareInfoResponse.getData().getLabelIds());
        name.setText(releaseWelfareInfoResponse.getData().getCoach().getUser().getInfo().getName());
        email.setText(releaseWelfareInfoResponse.getData().getAuth().getEmail());
        titleTv.setText(releaseWelfareInfoResponse.getData().getAuth().getTitle());
        fileName.setText(releaseWelfareInfoResponse.getData().getAuth().getFileName());
        suchAs.setText(releaseWelfareInfoResponse.getData().getAuth().getSuchAs());
        Glide.with(MainApplication.context).load(releaseWelfareInfoResponse.getData().getCoach().getUser().getInfo().getImageUrl()).error(R.drawable.item_sharon_default).into(headImg);
        // Joins the level names with "/" and then drops the trailing slash. For example, levels A
        // and B give "A/B/" and then "A/B". An empty level list hides the tag instead.
        String coachLevel = "";
        for (ReleaseWelfareInfoResponse.DataBean.CoachBeanX.UserBean.AttachBean.LevelListBean level :
                releaseWelfareInfoResponse.getData().getCoach().getUser().getAttach().getLevelList()) {
            coachLevel += level.getName() + "/";
        }
        if (coachLevel.isEmpty()) {
            coachLevelTag.setVisibility(View.GONE);
        } else {
            coachLevelTag.setText(coachLevel.substring(0, coachLevel.length() - 1));
        }

        // Joins the labels with " | " and cuts the last three characters. For example, x and y
        // give "x | y | " and then "x | y". With no labels the length stays 0, so coachTab keeps
        // its previous text.
        String coachTabel = "";
        for (String labels :
                releaseWelfareInfoResponse.getData().getCoach().getCoach().getLabels()) {
            coachTabel += labels + " | ";
        }

        if (coachTabel.length() > 3) {
            coachTab.setText(coachTabel.substring(0, coachTabel.length() - 3));
        }

        // The price string is parsed as a double, so "0" and "0.00" both show the free text; any
        // other value shows the raw string with the unit suffix.
        if (Double.parseDouble(releaseWelfareInfoResponse.getData().getCoach().getCoach().getPrice()) == 0.0) {
            moneyTv.setText("免费");
        } else {
            moneyTv.setText(releaseWelfareInfoResponse.getData().getCoach().getCoach().getPrice() + " 教练币/小时");
        }
        // Setting the text fires the TextWatcher above, so the button colours follow the server
        // value. The focus clamp is not applied here.
        welfareCount.setText("" + releaseWelfareInfoResponse.getData().getNum());
        // The prompt is rendered as HTML, with MImageGetter passed as the Html.ImageGetter for any
        // img tags.
        htmlTv.setText(Html.fromHtml(releaseWelfareInfoResponse.getData().getPromptMsg(), new MImageGetter(htmlTv, this), null));
        // With no chosen sharon, the add layout is shown. Audit status 0 hides both option panels;
        // any other status shows the email panel and marks the second option. With a chosen
        // sharon, the selection panel is shown, the first option is marked and the id is stored
        // for submit.
        if (releaseWelfareInfoResponse.getData().getChosenSharon() == null) {
            //未选中在线空间
            add_sharon_layout.setVisibility(View.VISIBLE);
            delete_sharon_layout.setVisibility(View.GONE);
            if (releaseWelfareInfoResponse.getData().getAuditStatus() == 0) {
                selectSharonRv.setVisibility(View.GONE);
                email_layout.setVisibility(View.GONE);
            } else {
                selectSharonRv.setVisibility(View.GONE);
                email_layout.setVisibility(View.VISIBLE);
                selectOne.setSelected(false);
                selectTwo.setSelected(true);
            }
        } else {
            add_sharon_layout.setVisibility(View.GONE);
            delete_sharon_layout.setVisibility(View.VISIBLE);
            selectSharonRv.setVisibility(View.VISIBLE);
            email_layout.setVisibility(View.GONE);
            selectOne.setSelected(true);
            selectTwo.setSelected(false);
            sharon_name.setText(releaseWelfareInfoResponse.getData().getChosenSharon().getName());
            sharon_time.setText(releaseWelfareInfoResponse.getData().getChosenSharon().getLiveTime());
            selectSharonId = releaseWelfareInfoResponse.getData().getChosenSharon().getId();
        }
        // Audit status 3 hides the whole email and choice section; ReleaseWelfareSuccess uses the
        // same status to skip its dialog.
        if (releaseWelfareInfoResponse.getData().getAuditStatus() == 3) {
            email_layout_parent.setVisibility(View.GONE);
        } else {
            email_layout_parent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void ReleaseWefareInfoFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Gives the same label list to both adapters, then requests the info. The info callback relies
     * on this order to apply its preselected ids.
     */
    @Override
    public void ReleaseWelfareLabelSuccess(ReleaseWelfareLabelResponse releaseWelfareLabelResponse) {
        releaseWelfareTabAdapter.setNewData(releaseWelfareLabelResponse.getData());
        releaseWelfareTabAdapter.notifyDataSetChanged();

        releaseWelfareTabContentAdapter.setNewData(releaseWelfareLabelResponse.getData());
        releaseWelfareTabContentAdapter.notifyDataSetChanged();
        releaseWelfareInfoPresenter.release_welfare_info();
    }

    @Override
    public void ReleaseWelfareLabelFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Re-runs the whole label-then-info chain. finishRefresh is called right after the request is
     * made, so the spinner stops before any data returns.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        releaseWelfareLabelPresenter.releaseWelfareLabel();
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.back, R.id.add_sharon_layout, R.id.welfare_count_down, R.id.welfare_count_up, R.id.select_one, R.id.select_two, R.id.delete_sharon_btn, R.id.email_copy, R.id.join_welfare_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finished();
                break;
            case R.id.add_sharon_layout:
                //跳转到我的在空间班级列表展示
                startActivity(SelectSharonListActivity.class, new Intent());
                break;
            // Clears the id and swaps the layouts but leaves the selection panel visible, so a
            // later submit asks for a new choice.
            case R.id.delete_sharon_btn:
                selectSharonId = "";
                delete_sharon_layout.setVisibility(View.GONE);
                add_sharon_layout.setVisibility(View.VISIBLE);
                break;
            // Steps down with a floor of 12. For example, 40 becomes 39, and 13 or anything lower
            // becomes 12 with the down button greyed.
            case R.id.welfare_count_down:
                if (Integer.parseInt(welfareCount.getText().toString()) <= 13) {
                    welfareCount.setText("12");
                    welfare_count_down.setTextColor(Color.parseColor("#ff989898"));
                    welfare_count_up.setTextColor(Color.parseColor("#FFFF6622"));
                } else {
                    welfareCount.setText((Integer.parseInt(welfareCount.getText().toString()) - 1) + "");
                    welfare_count_down.setTextColor(Color.parseColor("#FFFF6622"));
                    welfare_count_up.setTextColor(Color.parseColor("#FFFF6622"));
                }
                break;
            // Steps up by one. When the next value would be exactly 100, as from 99, it sets "100"
            // and greys the up button.
            case R.id.welfare_count_up:
                if (Integer.parseInt(welfareCount.getText().toString()) + 1 == 100) {
                    welfareCount.setText("100");
                    welfare_count_up.setTextColor(Color.parseColor("#ff989898"));
                    welfare_count_down.setTextColor(Color.parseColor("#FFFF6622"));
                } else {
                    welfareCount.setText((Integer.parseInt(welfareCount.getText().toString()) + 1) + "");
                    welfare_count_up.setTextColor(Color.parseColor("#FFFF6622"));
                    welfare_count_down.setTextColor(Color.parseColor("#FFFF6622"));
                }
                break;
            // Submit needs a non-empty data list in the tab adapter, otherwise a toast asks the
            // user to choose a section. The count is sent as the raw field text.
            case R.id.join_welfare_btn:
                ReleaseWelfareRequest releaseWelfareRequest = new ReleaseWelfareRequest();
                if (releaseWelfareTabAdapter.data != null && releaseWelfareTabAdapter.data.size() > 0) {
                    releaseWelfareRequest.setLabelIds(releaseWelfareTabAdapter.data);
                    releaseWelfareRequest.setNum(welfareCount.getText().toString());
                    // A sharon is attached only when the selection panel is visible, and then a
                    // chosen id is required. When the email panel is shown instead, no sharon is
                    // sent.
                    if (selectSharonRv.getVisibility() == View.VISIBLE) {
                        if (selectSharonId.isEmpty()) {
                            ToastUtils.showToast("请选择在线空间");
                            return;
                        }
                        ReleaseWelfareRequest.ChosenSharon chosenSharon = new ReleaseWelfareRequest.ChosenSharon();
                        chosenSharon.setId(selectSharonId);
                        releaseWelfareRequest.setChosenSharon(chosenSharon);
                    }
                    releaseWelfarePresenter.release_welfare(releaseWelfareRequest);
                } else {
                    ToastUtils.showToast("请选择云公益版块");
                }
                break;
            // Panel visibility set here is what submit checks to decide whether a sharon is
            // required.
            case R.id.select_one:
                selectSharonRv.setVisibility(View.VISIBLE);
                email_layout.setVisibility(View.GONE);
                selectOne.setSelected(true);
                selectTwo.setSelected(false);
                break;
            case R.id.select_two:
                selectSharonRv.setVisibility(View.GONE);
                email_layout.setVisibility(View.VISIBLE);
                selectOne.setSelected(false);
                selectTwo.setSelected(true);
                break;
            // Copies the trimmed email text to the system clipboard and confirms with a toast.
            case R.id.email_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(email.getText().toString().trim());
                ToastUtils.showToast("已复制到剪切板");
                break;
        }
    }

    /**
     * On ACTION_DOWN outside the focused EditText, hides the keyboard and clears focus from the
     * count field, which triggers its focus-loss clamp. Other actions go straight to the window
     * and then to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    KeyboardUtils.hideSoftInput(v);
                    if (welfareCount != null) {
                        welfareCount.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Delivered on the main thread. The event with code 65297 carries a GetSelectSharonResponse
     * item, which is shown in the delete layout and whose id becomes selectSharonId. The panel
     * visibility and the option marks are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent myEvent) {
        if (myEvent == null) {
            return;
        }
        switch (myEvent.getCode()) {
            case 65297:
                GetSelectSharonResponse.DataBean.ItemsBean itemsBean = (GetSelectSharonResponse.DataBean.ItemsBean) myEvent.getData();
                add_sharon_layout.setVisibility(View.GONE);
                delete_sharon_layout.setVisibility(View.VISIBLE);
                sharon_name.setText(itemsBean.getInfo().getName());
                sharon_time.setText(itemsBean.getLiveTime());
                selectSharonId = itemsBean.getInfo().getId();
                break;
        }
    }

    /**
     * Unregisters from the event bus to match the registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls strictly outside
     * its window bounds. It also reassigns welfareCount to that focused EditText. For example, a
     * field at left 100 and width 200 returns false for x 150 and true for x 350.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            welfareCount = (EditText) v;
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 焦点不是EditText则忽略
        return false;
    }

    /**
     * After audit status 3, shows a success toast and closes at once. Otherwise it shows a dialog;
     * only its negative callback closes the screen, and the positive callback does nothing.
     */
    @Override
    public void ReleaseWelfareSuccess(BaseResponse baseResponse) {
        if (releaseWelfareInfoResponse != null && releaseWelfareInfoResponse.getData().getAuditStatus() == 3) {
            ToastUtils.showToast("申请成功");
            finished();
        } else {
            DialogUI.getInstance().release_welfare(ReleaseWelfareActivity.this, new DialogUI.DialogListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {
                }

                @Override
                public void onNagtiveListener(Dialog dialog) {
                    finished();
                }
            }).show();
        }
    }

    /**
     * Shows the failure message from the presenter as a toast.
     */
    @Override
    public void ReleaseWelfareFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
