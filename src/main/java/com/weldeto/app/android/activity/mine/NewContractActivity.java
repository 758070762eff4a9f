/*
 * Runs the screen on which a coach creates a contract with one client, whose avatar, name and id
 * arrive as intent extras while the coach's own avatar and name come from SpManager. The user
 * picks start and end days in bottom-anchored date pickers, types weekly and monthly meeting
 * counts, a meeting length and a fee, and keeps a list of goal strings through add, edit and
 * delete dialogs. The submit handler checks the fields in a fixed order, builds a
 * NewContentractRequest and passes it to NewContractPresenter, which answers through the
 * NewContractView callbacks. A Handler toggles the soft keyboard about 100 ms after a goal dialog
 * opens or closes, and the BONDDOWN field, switched by a keyboard listener, picks which message a
 * closing dialog sends.
 */
package com.weldeto.app.android.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mumu.dialog.MMAlertDialog;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.NewContractAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.NewContractPresenter;
import com.weldeto.app.android.rxjava.request.NewContentractRequest;
import com.weldeto.app.android.rxjava.response.NewContentractResponse;
import com.weldeto.app.android.rxjava.view.NewContractView;
import com.weldeto.app.android.utils.RemarksDialogUtils;
import com.weldeto.app.android.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements NewContractView so the presenter can report the create result back through
 * NewContractSuccess or NetContractFalied.
 */
public class NewContractActivity extends BaseActivity implements NewContractView{
    @BindView(R.id.linear_btn_view)
    LinearLayout linear_btn_view;
    @BindView(R.id.edit_cost)
    EditText edit_cost;
    @BindView(R.id.edit_week)
    EditText edit_week;
    @BindView(R.id.edit_month)
    EditText edit_month;
    @BindView(R.id.edit_minute)
    EditText edit_minute;
    TimePickerView pvTime;
    @BindView(R.id.text_start_view)
    TextView text_start_view;
    @BindView(R.id.text_end_view)
    TextView text_end_view;
    @BindView(R.id.text_train_view)
    TextView text_train_view;
    @BindView(R.id.simple_jiaolian_image)
    SimpleDraweeView simple_jiaolian_image;
    @BindView(R.id.text_client_view)
    TextView text_client_view;
    @BindView(R.id.simple_kehu_image)
    SimpleDraweeView simple_kehu_image;
    @BindView(R.id.text_add_view)
    TextView text_add_view;
    @BindView(R.id.recycler_newContract)
    RecyclerView recycler_newContract;
    NewContractPresenter newContractPresenter;
    NewContractAdapter newContractAdapter;
    /**
     * Goal strings shared by the adapter, the add, edit and delete dialogs, and the request's
     * targets; the confirm checks in the dialogs keep entries non-empty and free of duplicates.
     */
    List<String> list=new ArrayList<>();
    private String contractId;
    int[] listInt={0,1,2};
    /**
     * Message code that a goal dialog sends when it closes; starts at 2 and is rewritten by the
     * keyboard listener in initView, so its value depends on whether the keyboard was showing at
     * the moment of the click.
     */
    public int BONDDOWN=2;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_newcontract;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    /**
     * Fills the header from the intent extras and SpManager, then wires the presenter, the goal
     * adapter with its edit and delete callbacks, and the keyboard listener; it must run before
     * any click handler, since those handlers use the presenter and adapter set up here.
     */
    @Override
    public void initView() {
        // This id is sent as the customer id in the request.
        contractId = getIntent().getStringExtra("contractId");
        String imageUrl=getIntent().getStringExtra("imageUrl");
        String name=getIntent().getStringExtra("name");
        simple_jiaolian_image.setImageURI(SpManager.getInstence().getImageUrl());//教练头像
        text_train_view.setText(SpManager.getInstence().getTextName());//教练姓名
        simple_kehu_image.setImageURI(imageUrl);//客户头像
        text_client_view.setText(name);//客户姓名

        // The view must be attached before newContract is called, because the create result comes
        // back only through this activity's callbacks.
        newContractPresenter=new NewContractPresenter();
        newContractPresenter.setNewContractView(this);//创建合同

        // The next setInputType call replaces this one outright, so the field ends up with the
        // numeric decimal type.
        edit_cost.setInputType(InputType.TYPE_CLASS_PHONE);
        edit_cost.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);//只能输入数字（包括小数点）
        recycler_newContract.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this same list object, so each change made here followed by
        // notifyDataSetChanged redraws the rows.
        newContractAdapter=new NewContractAdapter(this, list, new NewContractAdapter.OnClickItem() {
            @Override
            public void edit(int position) {
                // Each edit tap builds a new dialog, so listeners from earlier dialogs never pile
                // up on this one.
                RemarksDialogUtils remarksDialogUtils = new RemarksDialogUtils(NewContractActivity.this,0);
                ImageView image_finish=remarksDialogUtils.findViewById(R.id.image_finish);//x号创建dialog关闭按钮
                final EditText edit_Please_word=remarksDialogUtils.findViewById(R.id.edit_Please_word);//编辑框
                TextView text_sure_view=remarksDialogUtils.findViewById(R.id.text_sure_view);//点击进行提交数据
                TextView text_remarks_view=remarksDialogUtils.findViewById(R.id.text_remarks_view);//添加目标弹出标题栏
                edit_Please_word.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});//设置最大输入字符方法
                text_remarks_view.setText("编辑教练目标");
                /* 把当前目标内容填入编辑框 */
                edit_Please_word.setText(""+list.get(position));
                // The text is filled in before the watcher below is attached, so the prefilled
                // goal does not enable the confirm button; it turns on only once the user changes
                // the text.
                text_sure_view.setClickable(false);//设置不可点击
                text_sure_view.setEnabled(false);//确定按钮是否点击
                edit_Please_word.setFocusable(true);//输入框可获取焦点
                edit_Please_word.setFocusable(true);
                edit_Please_word.setFocusableInTouchMode(true);//输入可点击
                edit_Please_word.setCursorVisible(true);
                text_sure_view.setTextColor(getResources().getColor(R.color.coach_settle_commit_pre));//设置颜色
                image_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code is taken from BONDDOWN at click time and handled 100 ms later,
                        // after the dismiss below has run.
                        Message message=new Message();
                        message.what=BONDDOWN;
                        handler.sendMessageDelayed(message,100);
                        remarksDialogUtils.dismiss();
                    }
                });
                // 编辑框设置文字改变监听 可设置EditText最大输入文本内容监听
                edit_Please_word.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Whitespace-only text counts as non-empty here, so it also enables the
                        // confirm button.
                        if(!edit_Please_word.getText().toString().isEmpty()){
                            text_sure_view.setClickable(true);
                            text_sure_view.setEnabled(true);
                            text_sure_view.setTextColor(getResources().getColor(R.color.orange_6622));
                        }else{
                            text_sure_view.setClickable(false);
                            text_sure_view.setEnabled(false);
                            text_sure_view.setTextColor(getResources().getColor(R.color.coach_settle_commit_pre));
                        }
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                //编辑框确定按钮点击事件
                text_sure_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saving is skipped when the text is empty or already present anywhere in
                        // the list, and the dialog then stays open. For example, with goals "A"
                        // and "B", editing "A" into "B" is ignored, and so is saving "A"
                        // unchanged.
                        if(!edit_Please_word.getText().toString().isEmpty()&&!list.contains(edit_Please_word.getText().toString())){
                            list.set(position,edit_Please_word.getText().toString());
                            newContractAdapter.notifyDataSetChanged();
                            remarksDialogUtils.dismiss();
                            Message message=new Message();
                            message.what=BONDDOWN;
                            handler.sendMessageDelayed(message, 100);
                        }
                    }
                });
                remarksDialogUtils.setCanceledOnTouchOutside(false);
                remarksDialogUtils.show();
            }
            @Override
            public void delete(final int position) {
                // Asks for confirmation; only the second button, labelled as confirm, removes the
                // goal.
                MMAlertDialog.showDialog(NewContractActivity.this, "提示", "你确定删除该目标吗？", "取消", "确定", false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes by the row position that the adapter passed in for this
                                // row; notifyDataSetChanged then rebinds every remaining row with
                                // its new position.
                                list.remove(position);
                                newContractAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
            }
        });
        recycler_newContract.setAdapter(newContractAdapter);
        //键盘监听工具类
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 means the keyboard is hidden: the bottom button bar is shown and
                // BONDDOWN becomes 3, a code the handler has no case for, so closing a dialog then
                // changes nothing. While the keyboard is up the bar is hidden and BONDDOWN is 2,
                // so closing a dialog toggles the keyboard.
                if(height==0){
                    linear_btn_view.setVisibility(View.VISIBLE);
                    BONDDOWN=3;
                }else{
                   linear_btn_view.setVisibility(View.GONE);
                    BONDDOWN=2;
                }
            }
        });
    }
    @OnClick(R.id.linear_finish)
    public void back() {
        finished();
    }
    /**
     * Opens a day-only picker for the start date and accepts a day only if it is not earlier than
     * today.
     */
    @OnClick(R.id.text_start_view)
    public void text_start_view(){
        //获取当前时间和开始日期进行对比
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // Today is computed in the GMT+08 zone as a yyyyMMdd integer, so later days always give
        // larger numbers: day 31 of month 12 gives year*10000+1231, which is smaller than the next
        // year's 0101 value.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        final int createDate = Integer.parseInt(formatter.format(curDate));
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    // Formatting to the display pattern and parsing it back drops the time of day;
                    // getTimeShow then turns that day into a yyyyMMdd integer in the device's
                    // default zone, and today itself passes because only strictly smaller values
                    // are rejected.
                    Date parse=stringToDate(getTime(date), "yyyy年MM月dd日");
                    if(Integer.parseInt(getTimeShow(parse))<createDate){
                        ToastUtils.showToast("不能小于当前时间");
                    }else{
                        text_start_view.setText(getTime(date));
                        text_start_view.setTextColor(getResources().getColor(R.color.black_191919));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Log.i("pvTime", "onTimeSelect");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setTitleText("请选择开始日期")
                .setDate(Calendar.getInstance())//如果不设置的话，默认是系统时间

                .setDividerColor(getResources().getColor(R.color.white))
                .build();

        // The dialog exists because of isDialog(true); its content is pinned full width at the
        // bottom, slides in with a custom animation and dims the screen behind it to 0.3.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }
    /**
     * Opens the same kind of picker for the end date and accepts a day only if it is not earlier
     * than the chosen start day.
     */
    @OnClick(R.id.text_end_view)
    public void text_end_view(){
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    // The start label is parsed with the display pattern; if it does not hold a
                    // date in that pattern, parse throws, the exception is caught below and the
                    // end label stays as it was. An end day equal to the start day is accepted.
                    int start=Integer.parseInt(getTimeShow(stringToDate(text_start_view.getText().toString(), "yyyy年MM月dd日")));
                    int end=Integer.parseInt(getTimeShow(date));
                    if(end<start){
                        ToastUtils.showToast("不能小于开始时间");
                    }else{
                        text_end_view.setText(getTime(date));
                        text_end_view.setTextColor(getResources().getColor(R.color.black_191919));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Log.i("pvTime", "onTimeSelect");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setTitleText("请选择结束日期")
                .setDate(Calendar.getInstance())//如果不设置的话，默认是系统时间
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();

    }
    /**
     * Opens a new dialog for adding a goal, with the confirm button disabled until the text is
     * non-empty.
     */
    @OnClick(R.id.text_add_view)
    public void text_add_view(){
        final RemarksDialogUtils remarksDialogUtils = new RemarksDialogUtils(NewContractActivity.this,0);
        ImageView image_finish=remarksDialogUtils.findViewById(R.id.image_finish);//x号创建dialog关闭按钮
        final EditText edit_Please_word=remarksDialogUtils.findViewById(R.id.edit_Please_word);//编辑框
        TextView text_sure_view=remarksDialogUtils.findViewById(R.id.text_sure_view);//点击进行提交数据
        TextView text_remarks_view=remarksDialogUtils.findViewById(R.id.text_remarks_view);//添加目标弹出标题栏
        edit_Please_word.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});//设置最大输入字符方法
        text_remarks_view.setText("添加教练目标");

        text_sure_view.setClickable(false);//设置不可点击
        text_sure_view.setEnabled(false);//确定按钮是否点击
        text_sure_view.setTextColor(getResources().getColor(R.color.coach_settle_commit_pre));

        edit_Please_word.setFocusable(true);//输入框可获取焦点
        edit_Please_word.setFocusable(true);
        edit_Please_word.setFocusableInTouchMode(true);//输入可点击
        edit_Please_word.setCursorVisible(true);
        // Focus is requested here so that the keyboard opened by message 1 at the end of this
        // method types into this field.
        edit_Please_word.requestFocus();

        text_sure_view.setTextColor(getResources().getColor(R.color.coach_settle_commit_pre));//设置颜色
        image_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message=new Message();
                message.what=BONDDOWN;
                handler.sendMessageDelayed(message,100);
                remarksDialogUtils.dismiss();
            }
        });
        // 编辑框设置文字改变监听 可设置EditText最大输入文本内容监听
        edit_Please_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!edit_Please_word.getText().toString().isEmpty()){
                    text_sure_view.setClickable(true);
                    text_sure_view.setEnabled(true);
                    text_sure_view.setTextColor(getResources().getColor(R.color.orange_6622));
                }else{
                    text_sure_view.setClickable(false);
                    text_sure_view.setEnabled(false);
                    text_sure_view.setTextColor(getResources().getColor(R.color.coach_settle_commit_pre));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //编辑框确定按钮点击事件
        text_sure_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends only non-empty text that is not already in the list, so a duplicate goal
                // leaves the dialog open and the list unchanged.
                if(!edit_Please_word.getText().toString().isEmpty()&&!list.contains(edit_Please_word.getText().toString())){
                    list.add(edit_Please_word.getText().toString());
                    newContractAdapter.notifyDataSetChanged();
                    remarksDialogUtils.dismiss();
                    Message message=new Message();
                    message.what=BONDDOWN;
                    handler.sendMessageDelayed(message, 100);
                }
            }
        });
        remarksDialogUtils.setCanceledOnTouchOutside(false);
        remarksDialogUtils.show();
        // Message 1 runs 100 ms later, after the dialog has been shown, and toggles the keyboard
        // for the focused field.
        Message message=new Message();
        message.what=1;
        handler.sendMessageDelayed(message, 100);
    }
    /**
     * Display form of a day; the same string stays in the labels, is parsed back by the pickers,
     * is compared on submit and is sent as the start and end values.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }
    /**
     * Eight-digit yyyyMMdd form used only for numeric day comparisons.
     */
    private String getTimeShow(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }
    // 返回指定日期的Date形式
    private Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime);
        return date;
    }
    /**
     * Validates the form top to bottom, shows a toast for the first failing check and stops there,
     * and sends the request only when every check passes.
     */
    @OnClick(R.id.text_btn_new_contract)
    public void text_btn_new_contract(){
        // The labels are compared against these placeholder texts to tell whether a day has been
        // picked yet.
        if(text_start_view.getText().toString().equals("开始日期")){
            ToastUtils.showToast("请选择开始日期");
        } else if(text_end_view.getText().toString().equals("结束日期")){
            ToastUtils.showToast("请选择结束日期");
        } else if(text_end_view.getText().toString().compareTo(text_start_view.getText().toString())<0){
            ToastUtils.showToast("不能小于开始时间");
        } else if(edit_week.getText().toString().isEmpty()&&edit_week.getText().toString().equals("")){
            ToastUtils.showToast("请输入约谈频率");
        } else if(Integer.parseInt(edit_week.getText().toString())<=0){
            ToastUtils.showToast("您输入约谈频率不能小于1");
        } else if(Integer.parseInt(edit_week.getText().toString())>1000){
            ToastUtils.showToast("您输入的约谈频率不能大于1000");
        }else if(edit_month.getText().toString().isEmpty()&&edit_month.getText().toString().equals("")){
            ToastUtils.showToast("请输入约谈次数");
        } else if(Integer.parseInt(edit_month.getText().toString())<=0){
            ToastUtils.showToast("您输入约谈次数不能小于1");
        } else if(Integer.parseInt(edit_month.getText().toString())>1000){
            ToastUtils.showToast("您输入的约谈次数不能大于1000");
        }else if(edit_minute.getText().toString().isEmpty()&&edit_minute.getText().toString().equals("")){
            ToastUtils.showToast("请输入约谈时间");
        } else if(Integer.parseInt(edit_minute.getText().toString())<=0){
            ToastUtils.showToast("您输入约谈时间不能小于1");
        } else if(Integer.parseInt(edit_minute.getText().toString())>1000){
            ToastUtils.showToast("您输入的约谈时间不能大于1000");
        }else if(edit_cost.getText().toString().isEmpty()||!isNumber(edit_cost.getText().toString())){
            ToastUtils.showToast("请输入教练费用");
        } else if(Double.parseDouble(edit_cost.getText().toString())<=0){
            ToastUtils.showToast("您输入的教练费用不能小于1");
        } else if(!(Double.parseDouble(edit_cost.getText().toString())<=100000)){
            ToastUtils.showToast("您输入的教练费用不能大于100000");
        }else if(list.size()==0){
            ToastUtils.showToast("请至少添加一个教练目标");
        } else{
            // The waiting dialog opens before the final range check, so that check calls dismiss()
            // before returning.
            setDialog("请稍后..");
            /*判断金额输入框里面的大小*/
            if(Double.parseDouble(edit_cost.getText().toString())<1||Double.parseDouble(edit_cost.getText().toString())>100000){
                ToastUtils.showToast("您输入的金额不正确");
                dismiss();
                return;
            }
            NewContentractRequest newContentractRequest = new NewContentractRequest();
            /*客户ID*/
            newContentractRequest.setCustomerId(contractId);
            NewContentractRequest.DataBean dataBean=new NewContentractRequest.DataBean();
            /* 开始日期 */
            dataBean.setStartAt(text_start_view.getText().toString());
            /*结束日期*/
            dataBean.setEndAt(text_end_view.getText().toString());
            /*金额*/
            dataBean.setCost(Double.parseDouble(edit_cost.getText().toString()));
            /*每周约谈频率*/
            dataBean.setRateWeek(Integer.parseInt(edit_week.getText().toString()));
            /*每月约谈次数*/
            dataBean.setRateMonth(Integer.parseInt(edit_month.getText().toString()));
            /*每次约谈时长*/
            dataBean.setLastMinute(Integer.parseInt(edit_minute.getText().toString()));
            /*目标内容*/
            dataBean.setTargets(list);
            newContentractRequest.setData(dataBean);
            // The result arrives later through NewContractSuccess or NetContractFalied, and both
            // close the waiting dialog.
            newContractPresenter.newContract(newContentractRequest);
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void NewContractSuccess(NewContentractResponse o) {
        // Only code 0 opens the contract screen with the returned data under the "data" extra and
        // closes this screen; any other code just closes the waiting dialog, with no message
        // shown.
        if(o.getCode()==0){
            Intent intent=new Intent();
            intent.putExtra("data",o.data);
            startActivity(CoachContractActivity.class,intent);
            finished();
        }
        dismiss();
    }

    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumber(String value) {
        // For example, "12" passes as an integer and "12.5" as a double, but "1e5" fails both:
        // Integer cannot parse it, and Double parses it but finds no dot.
        return isInteger(value) || isDouble(value);
    }
    /**
     * 判断字符串是否是整数
     */
    public static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    /**
     * 判断字符串是否是浮点数
     */
    public static boolean isDouble(String value) {
        // Parsing and the dot test must both succeed, so "NaN" and "Infinity" return false even
        // though Double accepts them.
        try {
            Double.parseDouble(value);
            if (value.contains("."))
                return true;
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void NetContractFalied(String o) {
        // Shows the failure text passed in by the presenter and closes the waiting dialog opened
        // on submit.
        ToastUtils.showToast(o);
        dismiss();
    }

    @Override
    public void EditNewContractSuccess(NewContentractResponse o) {

    }

    @Override
    public void EditNetContractFalied(String o) {

    }
    /**
     * Runs keyboard toggles delayed from the dialogs: code 1 is sent after the add dialog opens,
     * code 2 when a dialog closes while the keyboard is showing; any other code, such as 3, falls
     * through the switch and does nothing.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput shows the keyboard when it is hidden and hides it when it is
                    // shown, so the effect depends on the keyboard's state when the message runs.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                case 2:
                    InputMethodManager imet = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // With the keyboard showing when the dialog closed, this toggle hides it again
                    // once the dialog is gone.
                    imet.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    break;
            }
        }
    };
}
