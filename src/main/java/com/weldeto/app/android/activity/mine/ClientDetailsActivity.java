/*
 * Shows one customer's details screen, which it loads by the customer id from the launching
 * intent, and offers delete, remark, call, chat, meeting, poster and contract actions. initView
 * reads the "accept" and "id" extras and starts the detail request. It then picks one of two
 * headers: "0" shows the refuse panel, and any other value shows the full profile with three
 * tabbed fragments. The presenters call back into the detail, delete and remark view methods,
 * which store the response, fill the views and close the progress dialog that setDialog opened.
 * Actions that need profile data do nothing while response is null, and the remark editor uses a
 * delayed Handler message and a keyboard listener to open and close the soft keyboard.
 */
package com.weldeto.app.android.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.KeyboardUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.shalon.ReleaseOnlineShalonActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.entity.event.RecordDetailsEvent;
import com.weldeto.app.android.fragment.mine_center.ContractDetailsFragment;
import com.weldeto.app.android.fragment.mine_center.DemandDetailsFragment;
import com.weldeto.app.android.fragment.mine_center.RecordDetailsFragment;
import com.weldeto.app.android.rxjava.presenter.ClientDeletePreseter;
import com.weldeto.app.android.rxjava.presenter.ClinetDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.ContentRemarksPresenter;
import com.weldeto.app.android.rxjava.request.ClientDeleteRequst;
import com.weldeto.app.android.rxjava.request.ClientDetailsRefuseRequest;
import com.weldeto.app.android.rxjava.request.ContentRemarksRequst;
import com.weldeto.app.android.rxjava.response.ClientDeleteResponse;
import com.weldeto.app.android.rxjava.response.ClientDetailsResponse;
import com.weldeto.app.android.rxjava.response.ContentRemarksResponse;
import com.weldeto.app.android.rxjava.view.ClientDeleteView;
import com.weldeto.app.android.rxjava.view.ClientDetailsView;
import com.weldeto.app.android.rxjava.view.ContextRemarksView;
import com.weldeto.app.android.utils.RemarksDialogUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户详情
 */

public class ClientDetailsActivity extends BaseActivity implements ClientDetailsView, ClientDeleteView ,ContextRemarksView,OnLoadMoreListener, OnRefreshListener {

    /**
     * The three tab pages, all created in fragment_viewpage; they stay null when accept is "0",
     * because that branch never calls it.
     */
    ContractDetailsFragment contractDetailsFragment;
    DemandDetailsFragment demandDetailsFragment;
    RecordDetailsFragment recordDetailsFragment;
    /**
     * Last detail response with code 0; it stays null until the first successful load, and the
     * click handlers treat null as "not loaded yet".
     */
    private ClientDetailsResponse response;
    /**
     * Remark dialog from the latest linear_remarks call; the keyboard listener only reacts once
     * this is non-null.
     */
    RemarksDialogUtils remarksDialogUtils;
    /**
     * Customer id from the "id" extra, sent with the detail and remark requests and handed to
     * PosterActivity and the tab fragments.
     */
    private String id;
    private int position;
    /**
     * Raw "accept" extra: "0" selects the refuse layout, "1" also posts a RecordDetailsEvent after
     * each successful load, and other values get the full layout only.
     */
    private String acctep;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.simple_drawee_view)
    SimpleDraweeView simpleDraweeView;
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.smart_client_details)
    SmartRefreshLayout smart_client_details;
    @BindView(R.id.text_name_view)
    TextView text_name_view;
    @BindView(R.id.text_phone_view)
    TextView text_phone_view;
    @BindView(R.id.text_interview_view)
    TextView text_interview_view;
    @BindView(R.id.text_free_coach_view)
    TextView text_free_coach_view;
    @BindView(R.id.text_charge_coach_view)
    TextView text_charge_coach_view;

    @BindView(R.id.text_remarks)
    TextView text_remarks;

    @BindView(R.id.text_delete)
    TextView text_delete;

    @BindView(R.id.linear_bg)
    LinearLayout linear_bg;

    @BindView(R.id.text_phone_view1)
    TextView text_phone_view1;

    @BindView(R.id.text_name_view1)
    TextView text_name_view1;

    @BindView(R.id.simple_drawee_view1)
    SimpleDraweeView simpleDraweeView1;

    @BindView(R.id.relative_layout)
    RelativeLayout relative_layout;

    @BindView(R.id.linear_refuse)
    LinearLayout linear_refuse;

    @BindView(R.id.card)
    CardView card;

    @BindView(R.id.text_telephone_contact)
    LinearLayout text_telephone_contact;


    /**
     * The tab titles actually come from stringList, which fragment_viewpage fills.
     */
    private String[] title = {"教练记录", "教练需求", "教练合约"};
    /**
     * Tab titles in the same order as fragments; getPageTitle indexes this list by page position,
     * so both lists must stay aligned.
     */
    private List<String> stringList = new ArrayList<>();

    /**
     * Message codes for handler: BOND (1) shows the keyboard. BONDDOWN starts at 2, which hides
     * it, and the keyboard listener switches it between 2 and 3, a code handler has no case for.
     */
    private  int BOND=1;
    private  int BONDDOWN = 2;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_client_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @OnClick(R.id.image_client_back)
    public void back() {
        finished();
    }


    @OnClick(R.id.text_delete)
    public void text_delete() {
        // Delete needs the loaded data id, so nothing happens before a successful load.
        if (response == null) {
            return;
        }
        // In this dialog the positive listener only closes it, and the negative listener sends the
        // delete request.
        DialogUI.getInstance().DeleteSharonDialog(this, new DialogUI.DialogListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNagtiveListener(Dialog dialog) {
                // This progress dialog is closed by GetClientDeleteSuccess only when the code is
                // 0.
                setDialog("请稍后..");
                ClientDeletePreseter clientDeletePreseter = new ClientDeletePreseter();
                clientDeletePreseter.setClientDeleteView(ClientDetailsActivity.this);
                ClientDeleteRequst clientDeleteRequst = new ClientDeleteRequst();
                // Delete uses the data-level id, while the chat, meeting and contract actions use
                // the info-level id.
                clientDeleteRequst.setId(response.getData().getId());
                clientDeletePreseter.clientDelete(clientDeleteRequst);
                dialog.dismiss();
            }
        }, "您确定要删除该用户吗?").show();
    }

    @OnClick(R.id.text_invited_client)
    public void text_invited_client() {
        Intent intent = new Intent(this, BillActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.linear_Collect_requirements)
    public void linear_Collect_requirements() {
        Intent intent = new Intent(this, PosterActivity.class);
        // Uses the intent id directly, so this action works before the details load.
        intent.putExtra("id",id);
        startActivity(intent);

    }

    @OnClick(R.id.linear_yuetan)
    public void linear_yuetan() {
        if (response == null) {
            return;
        }
        Intent intent = new Intent(this, ReleaseOnlineShalonActivity.class);
        // The meeting screen is started for a result with request code 2, tagged as a
        // client-originated chat meeting for this customer.
        intent.putExtra("release_online_shalon_flag",10001);
        intent.putExtra("chat","chat");
        intent.putExtra("chat_type","sharon");
        intent.putExtra("customerId",response.getData().getInfo().getId());
        intent.putExtra("stutas","client");
        startActivityForResult(intent,2);


    }

    @OnClick(R.id.linear_online_chat)
    public void linear_online_chat() {
        if (response == null) {
            return;
        }
        Intent intent = new Intent(this, ChatContentActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        // Opens a one-to-one conversation keyed by the customer's info id, with the name as its
        // title.
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(response.getData().getInfo().getId());
        chatInfo.setChatName(response.getData().getInfo().getName());
        intent.putExtra("kit_userInfo", chatInfo);
        startActivity(intent);
    }

    @OnClick(R.id.linear_new_contract)
    public void linear_new_contract() {
        if (response == null) {
            return;
        }
        Intent intent = new Intent(this, NewContractActivity.class);
        intent.putExtra("contractId", response.getData().getInfo().getId());
        intent.putExtra("name", response.getData().getInfo().getName());
        intent.putExtra("imageUrl", response.getData().getInfo().getImageUrl());
        startActivity(intent);
    }
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    @OnClick(R.id.linear_remarks)
    public void linear_remarks(){
        // Builds a new remark dialog on every tap, replacing the field that the keyboard listener
        // checks.
        remarksDialogUtils = new RemarksDialogUtils(ClientDetailsActivity.this, 0);
        ImageView image_finish = (ImageView)remarksDialogUtils.findViewById(R.id.image_finish);
        EditText edit_Please_word = (EditText)remarksDialogUtils.findViewById(R.id.edit_Please_word);
        TextView text_sure_view = (TextView)remarksDialogUtils.findViewById(R.id.text_sure_view);
        TextView text_remarks_view = (TextView)remarksDialogUtils.findViewById(R.id.text_remarks_view);
        text_remarks_view.setText("客户备注");
        // Remarks are capped at 500 characters as they are typed.
        edit_Please_word.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        // Pre-fills the editor with the remark currently shown on screen.
        edit_Please_word.setText(""+text_remarks.getText().toString());
        // Confirm starts disabled and grey; only onTextChanged enables it, so reopening with
        // unchanged text keeps it off until the user edits.
        text_sure_view.setClickable(false);
        text_sure_view.setEnabled(false);
        edit_Please_word.setFocusable(true);
        edit_Please_word.setFocusable(true);
        edit_Please_word.setFocusableInTouchMode(true);
        edit_Please_word.setCursorVisible(true);
        edit_Please_word.requestFocus();
        text_sure_view.setTextColor(getResources().getColor(R.color.back_828282));
        image_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends BONDDOWN after 100 ms. If the listener last saw the keyboard open, it is 2
                // and the handler hides the keyboard; if it saw it closed, it is 3 and nothing is
                // toggled.
                Message message = new Message();
                message.what=BONDDOWN;
                handler.sendMessageDelayed(message,100);
                remarksDialogUtils.dismiss();


            }
        });
        edit_Please_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is enabled for any non-empty text; deleting every character greys it out
                // again.
                if(!edit_Please_word.getText().toString().isEmpty()){
                    text_sure_view.setClickable(true);
                    text_sure_view.setEnabled(true);
                    text_sure_view.setTextColor(Color.BLACK);
                }else{
                    text_sure_view.setClickable(false);
                    text_sure_view.setEnabled(false);
                    text_sure_view.setTextColor(getResources().getColor(R.color.back_828282));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        text_sure_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves only when the text is non-empty and the check finds it different from the
                // current remark; otherwise the tap is ignored and the dialog stays open.
                if(!edit_Please_word.getText().toString().isEmpty()&&!text_remarks.getText().equals(edit_Please_word.getText().toString())){
                    setDialog("请稍后..");
                    ContentRemarksPresenter contentRemarksPresenter = new ContentRemarksPresenter();
                    contentRemarksPresenter.setRemarksView(ClientDetailsActivity.this);
                    ContentRemarksRequst remarksRequst = new ContentRemarksRequst();
                    remarksRequst.setCustomerId(id);
                    remarksRequst.setContent(edit_Please_word.getText().toString());
                    contentRemarksPresenter.setRemarks(remarksRequst);
                    // The on-screen remark is replaced before the server answers; the callback
                    // then only decides whether it stays visible.
                    text_remarks.setText(""+edit_Please_word.getText().toString());
                    remarksDialogUtils.dismiss();

                }

            }
        });
        remarksDialogUtils.setCanceledOnTouchOutside(false);
        remarksDialogUtils.show();
        // Shows the keyboard 100 ms after the dialog is shown, so the toggle runs once the focused
        // editor is on screen.
        Message message = new Message();
        message.what=BOND;
        handler.sendMessageDelayed(message,100);
    }



    @Override
    public void initView() {
        // Registered for event(Object) here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Closed by either detail callback, success or failure.
        setDialog("请稍后..");
        acctep=getIntent().getStringExtra("accept");
        id = getIntent().getStringExtra("id");
        initData();
        // acctep must be set here, since this comparison and GetClientDetailsSuccess both call
        // equals on it.
        if(acctep.equals("0")){
            linear_refuse.setVisibility(View.VISIBLE);
            relative_layout.setVisibility(View.GONE);
        }else{
            linear_refuse.setVisibility(View.GONE);
            relative_layout.setVisibility(View.VISIBLE);

            // Only the full layout wires the phone row, which asks for confirmation with the
            // number before opening the dialer.
            text_telephone_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (response == null) {
                        return;
                    }
                    final Dialog dialog = new Dialog(ClientDetailsActivity.this);
                    LayoutInflater inflater = LayoutInflater.from(ClientDetailsActivity.this);
                    View inflate = inflater.inflate(R.layout.dialog_client_detalis_view, null);
                    dialog.setContentView(inflate);
                    TextView text_data_message = (TextView) inflate.findViewById(R.id.text_data_message);
                    TextView text_cancel_view = (TextView) inflate.findViewById(R.id.text_cancel_view);
                    TextView text_sure_view = (TextView) inflate.findViewById(R.id.text_sure_view);
                    text_data_message.setText("确定要拨打"+response.getData().getInfo().getCellphone()+"吗？");
                    text_cancel_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    text_sure_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callPhone(response.getData().getInfo().getCellphone());
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            });



            // The tabs exist only in the full layout, so event(Object) relies on this call having
            // run before recordDetailsFragment is used.
            fragment_viewpage();
        }
        // Pull-to-refresh only; load more is turned off, so onLoadMore is never reached.
        smart_client_details.setEnableLoadMore(false);
        smart_client_details.setOnRefreshListener(this);
        smart_client_details.setOnLoadMoreListener(this);
        //Android 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //版本>=19
            // Draws the layout under a translucent status bar, and on API 21+ also sets the bar
            // colour to transparent.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //版本>=21
                getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            }
        }
    }

    public void fragment_viewpage() {
        // Clears the fragment list but keeps appending to stringList; it runs once from initView,
        // so the two lists stay at three entries each.
        if (!fragments.isEmpty()) {
            fragments.clear();
        }
        recordDetailsFragment = new RecordDetailsFragment();
        demandDetailsFragment = new DemandDetailsFragment();
        contractDetailsFragment = new ContractDetailsFragment();
        stringList.add("教练记录");
        stringList.add("教练需求");
        stringList.add("教练合约");

        // One Bundle carrying the customer id is shared by all three fragments.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        recordDetailsFragment.setArguments(bundle);
        demandDetailsFragment.setArguments(bundle);
        contractDetailsFragment.setArguments(bundle);

        fragments.add(recordDetailsFragment);
        fragments.add(demandDetailsFragment);
        fragments.add(contractDetailsFragment);

        // setScroll(true) enables swiping between pages on this pager.
        viewPager.setScroll(true);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return stringList.get(position);
            }
        });

        // Shows all three tabs across the width at once.
        xtablayout.setxTabDisplayNum(3);
        xtablayout.setupWithViewPager(viewPager);

        //动态监听键盘的隐藏和显示
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {

            @Override
            public void onSoftInputChanged(int height) {
                // Reacts only once a remark dialog exists. Height 0 means the keyboard is hidden,
                // so the card is shown and BONDDOWN becomes 3; any other height hides the card and
                // sets BONDDOWN to 2.
                if(remarksDialogUtils!=null){
                    if(height==0){
                        card.setVisibility(View.VISIBLE);
                        BONDDOWN=3;

                    }else{
                        card.setVisibility(View.GONE);
                        BONDDOWN=2;
                    }
                }

            }
        });
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Object o) {
        // Receives any object posted on the default bus, but acts only when its toString() is "1",
        // telling the record tab to reload its list.
        if (o.toString().equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            recordDetailsFragment.nodifyChangeList();
        }
    }

    public void initData(){
        // A fresh presenter per request; initView and onRefresh both come through here.
        ClinetDetailsPresenter clientDetailsPresenter = new ClinetDetailsPresenter();
        clientDetailsPresenter.setClientDetailsView(this);
        ClientDetailsRefuseRequest clientDetailsrequst = new ClientDetailsRefuseRequest();
        clientDetailsrequst.setCustomerId(id);
        clientDetailsPresenter.clientDeta(clientDetailsrequst);
    }

    @Override
    public void GetClientDetailsSuccess(ClientDetailsResponse clientDetailsResponse) {
        // A non-zero code leaves response and every view unchanged; only the progress dialog is
        // closed below.
        if (clientDetailsResponse.getCode() == 0) {
            response = clientDetailsResponse;
            // "0" fills the compact refuse header; every other value fills the full header with
            // remark and counts.
            if(acctep.equals("0")){
                text_name_view1.setText(clientDetailsResponse.getData().getInfo().getName());
                // Shows sex and phone number separated by four spaces.
                text_phone_view1.setText(clientDetailsResponse.getData().getInfo().getSex()+"    "+response.getData().getInfo().getCellphone());
                if (clientDetailsResponse.getData().getInfo().getImageUrl() != null) {
                    simpleDraweeView1.setImageURI(clientDetailsResponse.getData().getInfo().getImageUrl());
                } else {
                    simpleDraweeView1.setBackground(getResources().getDrawable(R.mipmap.default_avatar));
                }
            }else{
                text_name_view.setText(clientDetailsResponse.getData().getInfo().getName());
                text_phone_view.setText(clientDetailsResponse.getData().getInfo().getSex()+"    "+clientDetailsResponse.getData().getInfo().getCellphone());
                // A remark is shown only when non-empty; otherwise the view keeps its current
                // visibility and text.
                if (!clientDetailsResponse.getData().getContent().isEmpty()) {
                    text_remarks.setText(clientDetailsResponse.getData().getContent());
                    text_remarks.setVisibility(View.VISIBLE);
                }
                // The three counts are padded with one space on each side.
                text_interview_view.setText(" " + clientDetailsResponse.getData().getTotalNum()+" ");
                text_free_coach_view.setText(" " + clientDetailsResponse.getData().getFreeNum()+" ");
                text_charge_coach_view.setText(" " +clientDetailsResponse.getData().getChargeNum()+" ");
                if (clientDetailsResponse.getData().getInfo().getImageUrl() != null) {
                    simpleDraweeView.setImageURI(clientDetailsResponse.getData().getInfo().getImageUrl());
                } else {
                    simpleDraweeView.setBackground(getResources().getDrawable(R.mipmap.default_avatar));
                }
                // Only "1" posts a RecordDetailsEvent with the customer id after each load,
                // including loads from pull-to-refresh.
                if(acctep.equals("1")) {
                    EventBus.getDefault().post(new RecordDetailsEvent(id));
                }
            }
        }
        // The progress dialog is closed for any response code. The failure callback below also
        // closes it and shows a toast.
        dismiss();
    }

    @Override
    public void GetClientDetailsFailed(String msg) {
        dismiss();
        ToastUtils.showToast(msg);
    }

    @Override
    public void GetClientDeleteSuccess(ClientDeleteResponse response) {
        // Only code 0 closes the progress dialog and the screen; other codes leave both as they
        // are.
        if (response.getCode() == 0) {
            dismiss();
            ClientDetailsActivity.this.finish();
        }
    }

    @Override
    public void GetClientDeleteFailed(String msg) {
        // Shows the failure message as a toast.
        ToastUtils.showToast(msg);
    }

    @Override
    public void setContextRemarksSuccess(ContentRemarksResponse remarksResponse) {
        // The remark text was already set in the click handler; the code only decides whether it
        // stays visible.
        if(remarksResponse.getCode()==0){
            text_remarks.setVisibility(View.VISIBLE);
            dismiss();
        }else{
            text_remarks.setVisibility(View.GONE);
            dismiss();
        }

    }

    @Override
    public void setContextRemarksFailed(String msg) {
        dismiss();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resends the detail request and ends the refresh animation at once, without waiting for
        // the response.
        initData();
        refreshLayout.finishRefresh();
    }
    /**
     * Created with the no-argument constructor during activity construction, so messages run on
     * the main thread and can touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //此处可以更新UI
                    // Both cases call toggleSoftInput, which flips the keyboard's current state;
                    // the flags only refine how it is shown or hidden.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//显示键盘
                    break;
                case 2:
                    InputMethodManager   inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMgr.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);  //隐藏键盘
                    break;
            }
        }
    };
}
