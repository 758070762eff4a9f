/*
 * Edits an existing coaching contract. On start it requests the contract details for the id in the
 * "data" intent extra. The reply fills the customer, the dates, the three counts, the cost and the
 * target list, while the coach picture and name come from SpManager. Targets live in `list`, which
 * NewContractAdapter shares, and the add, edit and delete dialogs change `list` in place and then
 * notify the adapter. The date pickers write formatted labels, and the submit button validates
 * every field before sending it with the targets through NewContractPresenter.editNewContract; its
 * callbacks close the progress dialog and finish on code 0. A main-thread Handler toggles the soft
 * keyboard on delayed messages, and a keyboard listener decides through BONDDOWN whether closing a
 * target dialog toggles the keyboard again.
 */
package com.weldeto.app.android.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.weldeto.app.android.rxjava.presenter.ContractDetailsInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.NewContractPresenter;
import com.weldeto.app.android.rxjava.request.ContractDetailsInfoRequst;
import com.weldeto.app.android.rxjava.request.EditNewContentractRequest;
import com.weldeto.app.android.rxjava.request.NewContentractRequest;
import com.weldeto.app.android.rxjava.response.ContractDetailsInfoRespone;
import com.weldeto.app.android.rxjava.response.NewContentractResponse;
import com.weldeto.app.android.rxjava.view.ContractDetailsInfoView;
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
 * Serves as the view for two presenters: ContractDetailsInfoView receives the initial load through
 * Success and Failed, and NewContractView receives the save result.
 */
public class EditNewContractActivity extends BaseActivity implements ContractDetailsInfoView, NewContractView {
    @BindView(R.id.text_client_view)
    TextView text_client_view;
    @BindView(R.id.text_train_view)
    TextView text_train_view;
    @BindView(R.id.text_start_view)
    TextView text_start_view;
    @BindView(R.id.text_end_view)
    TextView text_end_view;
    @BindView(R.id.text_add_view)
    TextView text_add_view;
    @BindView(R.id.edit_week)
    EditText edit_week;
    @BindView(R.id.edit_month)
    EditText edit_month;
    @BindView(R.id.edit_cost)
    EditText edit_cost;
    @BindView(R.id.edit_minute)
    EditText edit_minute;
    /**
     * Id read from the "data" intent extra. It is the id of the details request and, on submit,
     * the customer id of the edit request.
     */
    public String data;
    /**
     * Built in initView over `list`, so every change to `list` has to be followed by
     * notifyDataSetChanged for the rows to match.
     */
    NewContractAdapter newContractAdapter;
    @BindView(R.id.recycler_newContract)
    RecyclerView recycler_newContract;
    /**
     * Contract targets shown by the adapter. The details reply fills it, and the dialogs change it
     * in place; their confirm handlers reject text already present, so entries added or edited
     * there stay distinct.
     */
    List<String> list = new ArrayList<>();
    List<Integer> listInt = new ArrayList<>();
    @BindView(R.id.simple_kehu_image)
    SimpleDraweeView simple_kehu_image;
    @BindView(R.id.simple_jiaolian_image)
    SimpleDraweeView simple_jiaolian_image;
    /**
     * Created fresh on each submit that passes validation, with this activity registered as its
     * edit view before the request is sent.
     */
    NewContractPresenter newContractPresenter;
    @BindView(R.id.linear_btn_view)
    RelativeLayout linear_btn_view;
    /**
     * Message code posted when a target dialog closes. The keyboard listener sets it to 2 while
     * the keyboard is visible, so the handler toggles the keyboard. It sets it to 3 while the
     * keyboard is hidden, which matches no handler case, so nothing happens.
     */
    public int BONDDOWN = 2;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_edit_new_contract;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // getStringExtra gives null when the extra is absent, and that null is then used as the
        // request id.
        data = getIntent().getStringExtra("data");
        ContractDetailsInfoPresenter contractDetailsInfoPresenter = new ContractDetailsInfoPresenter();
        contractDetailsInfoPresenter.setContractDetailsInfoView(this);
        ContractDetailsInfoRequst contractDetailsInfoRequst = new ContractDetailsInfoRequst();
        contractDetailsInfoRequst.setId(data);
        // The result comes back through Success or Failed; the setup below runs regardless, and
        // Success later overwrites the field values.
        contractDetailsInfoPresenter.setInfo(contractDetailsInfoRequst);
        edit_cost.setInputType(0x00000003);   //限制只能为整数
        // setInputType replaces the earlier value rather than combining with it, so the effective
        // type is 8194: TYPE_CLASS_NUMBER (2) plus TYPE_NUMBER_FLAG_DECIMAL (8192), meaning digits
        // and a decimal point.
        edit_cost.setInputType(8194);   //小数点
        edit_cost.setFocusable(true);
        edit_cost.setFocusable(true);
        edit_cost.setFocusableInTouchMode(true);
        edit_cost.setCursorVisible(true);
        // Gives focus to the cost field; onResume then hides any keyboard this may raise.
        edit_cost.requestFocus();
        recycler_newContract.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls back with a row index. Both branches act on `list` at that index, so
        // it has to be valid when a dialog confirms.
        newContractAdapter = new NewContractAdapter(this, list, new NewContractAdapter.OnClickItem() {
            @Override
            public void edit(int position) {
                /**
                 * 合同目标编辑
                 */
                final RemarksDialogUtils remarksDialogUtils = new RemarksDialogUtils(EditNewContractActivity.this,
                        0);
                ImageView image_finish = remarksDialogUtils.findViewById(R.id.image_finish);
                final EditText edit_Please_word = remarksDialogUtils.findViewById(R.id.edit_Please_word);
                // Caps an edited target at 200 characters; longer input is cut by the filter.
                edit_Please_word.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                final TextView text_sure_view = remarksDialogUtils.findViewById(R.id.text_sure_view);
                TextView text_remarks_view = remarksDialogUtils.findViewById(R.id.text_remarks_view);
                text_remarks_view.setText("编辑教练目标");
                // Prefills with the current target. Because `list` already holds this text,
                // confirming it unchanged is ignored by the duplicate check below and the dialog
                // stays open.
                edit_Please_word.setText("" + list.get(position));
                // Confirm starts disabled. The watcher is attached after the setText above, so the
                // prefill does not enable it; only a later change does.
                text_sure_view.setClickable(false);
                text_sure_view.setEnabled(false);

                edit_Please_word.setFocusable(true);
                edit_Please_word.setFocusableInTouchMode(true);
                text_sure_view.setTextColor(getResources().getColor(R.color.coach_settle_commit_pre));
                edit_Please_word.setFocusable(true);
                edit_Please_word.setFocusable(true);
                edit_Please_word.setFocusableInTouchMode(true);
                edit_Please_word.setCursorVisible(true);
                edit_Please_word.requestFocus();
                image_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses a new Message each time, since a Message still queued cannot be
                        // sent again. The 100 ms delay runs the keyboard step after dismiss has
                        // returned.
                        Message message = new Message();
                        message.what = BONDDOWN;
                        //发送message信息
                        handler.sendMessageDelayed(message, 100);
                        remarksDialogUtils.dismiss();
                    }
                });
                edit_Please_word.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Enabling depends only on emptiness, so whitespace-only text counts as
                        // non-empty and enables confirm.
                        if (!edit_Please_word.getText().toString().isEmpty()) {
                            text_sure_view.setClickable(true);
                            text_sure_view.setEnabled(true);
                            text_sure_view.setTextColor(getResources().getColor(R.color.orange_6622));
                        } else {
                            text_sure_view.setClickable(false);
                            text_sure_view.setEnabled(false);
                            text_sure_view.setTextColor(getResources().getColor(R.color.coach_settle_commit_pre));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                text_sure_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Example: with targets ["A", "B"], editing row 0 to "B" is ignored
                        // because "B" is present, while editing it to "C" gives ["C", "B"]. Only a
                        // successful replace closes the dialog and posts BONDDOWN.
                        if (!edit_Please_word.getText().toString().isEmpty() && !list.contains(edit_Please_word.getText().toString())) {
                            list.set(position, edit_Please_word.getText().toString());
                            newContractAdapter.notifyDataSetChanged();
                            remarksDialogUtils.dismiss();
                            Message message = new Message();
                            message.what = BONDDOWN;
                            //发送message信息
                            handler.sendMessageDelayed(message, 100);

                        }

                    }
                });
                //点击外的区域不能取消
                remarksDialogUtils.setCanceledOnTouchOutside(false);
                remarksDialogUtils.show();
                /**
                 * 打开软件盘
                 */
                Message msg = new Message();
                // Code 1 makes the handler toggle the keyboard; the 100 ms delay runs the toggle
                // on a later loop pass, after show() has put up the dialog.
                msg.what = 1;
                handler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void delete(final int position) {
                // Cancel only dismisses. Confirm removes the row at the captured position and
                // refreshes the whole adapter.
                MMAlertDialog.showDialog(EditNewContractActivity.this, "提示", "你确定删除该目标吗？",
                        "取消", "确定", false, new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Because position is an int, this removes by index, not by value.
                                list.remove(position);
                                newContractAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });

            }
        });
        recycler_newContract.setAdapter(newContractAdapter);
        listInt.add(0);
        listInt.add(1);
        listInt.add(2);

        // Called when the soft keyboard height changes. The bottom button bar hides while the
        // keyboard is up, and BONDDOWN switches with it.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height == 0) {
                    linear_btn_view.setVisibility(View.VISIBLE);
                    BONDDOWN = 3;
                } else {
                    linear_btn_view.setVisibility(View.GONE);
                    BONDDOWN = 2;
                }
            }
        });
    }

    @OnClick(R.id.image_back_view)
    public void back() {
        finished();
    }

    @OnClick(R.id.text_start_view)
    public void text_start_view() {
        // createDate is today as an eight-digit yyyyMMdd integer in GMT+08. The digits run year,
        // month, day, so a plain int comparison orders whole days.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        final int createDate = Integer.parseInt(formatter.format(curDate));
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    // Formats the chosen Date to the label pattern and parses it back before
                    // taking yyyyMMdd, so the value holds the day only. A day before createDate is
                    // refused with a toast and the label keeps its text.
                    int selectedDay = Integer.parseInt(getTimeShow(stringToDate(getTime(date), "yyyy年MM月dd日")));
                    if (selectedDay < createDate) {
                        ToastUtils.showToast("不能小于当前时间");
                    } else {
                        text_start_view.setText(getTime(date));
                        text_start_view.setTextColor(getResources().getColor(R.color.black_191919));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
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
                .setDate(Calendar.getInstance())
                .build();
        // The layout changes apply only when the picker has a dialog. The container is stretched
        // to full width with zero side margins, so the picker spans the screen bottom.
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
        // Shows the picker starting at today's date, per setDate above; a choice is reported
        // through onTimeSelect.
        pvTime.show();
    }

    @OnClick(R.id.text_end_view)
    public void text_end_view() {
        // The end picker checks the chosen day only against the start label, not against today.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    // The start label has to match yyyy年MM月dd日. If it still holds placeholder text
                    // or another format, parse throws ParseException, which is caught and logged,
                    // and the end label is left unchanged.
                    int startDay = Integer.parseInt(getTimeShow(stringToDate(text_start_view.getText().toString(), "yyyy年MM月dd日")));
                    // A same-day end is allowed, since only selectedDay < startDay is refused.
                    int selectedDay = Integer.parseInt(getTimeShow(date));
                    if (selectedDay < startDay) {
                        ToastUtils.showToast("不能小于开始时间");
                    } else {
                        text_end_view.setText(getTime(date));
                        text_end_view.setTextColor(getResources().getColor(R.color.black_191919));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Log.i("pvTime", "onTimeSelect");
            }
        })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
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
                .setDate(Calendar.getInstance())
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
     * Produces the label text written to the start and end views. Submit sends that text unchanged
     * as startAt and endAt.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    /**
     * Gives yyyyMMdd digits, used only for day comparisons after Integer.parseInt.
     */
    private String getTimeShow(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }

    /**
     * Uses the default time zone and locale, and throws ParseException when strTime does not fit
     * formatType.
     */
    private Date stringToDate(String strTime, String formatType) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime);
        return date;
    }


    /**
     * Same dialog as the row edit, but it starts empty and confirm appends to the end of `list`.
     */
    @OnClick(R.id.text_add_view)
    public void text_add_view() {
        //添加教练目标
        final RemarksDialogUtils remarksDialogUtils = new RemarksDialogUtils(EditNewContractActivity.this, 0);
        ImageView image_finish = remarksDialogUtils.findViewById(R.id.image_finish);
        final EditText edit_Please_word = remarksDialogUtils.findViewById(R.id.edit_Please_word);
        final TextView text_sure_view = remarksDialogUtils.findViewById(R.id.text_sure_view);
        TextView text_remarks_view = remarksDialogUtils.findViewById(R.id.text_remarks_view);
        text_remarks_view.setText("添加教练目标");
        // Caps a new target at 200 characters, as in the edit dialog.
        edit_Please_word.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        text_sure_view.setClickable(false);
        text_sure_view.setEnabled(false);
        text_sure_view.setTextColor(getResources().getColor(R.color.coach_settle_commit_pre));
        edit_Please_word.setFocusable(true);
        edit_Please_word.setFocusable(true);
        edit_Please_word.setFocusableInTouchMode(true);
        edit_Please_word.setCursorVisible(true);
        edit_Please_word.requestFocus();
        image_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = BONDDOWN;
                //发送message信息
                handler.sendMessageDelayed(message, 100);
                remarksDialogUtils.dismiss();
            }
        });
        edit_Please_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edit_Please_word.getText().toString().isEmpty()) {
                    text_sure_view.setClickable(true);
                    text_sure_view.setEnabled(true);
                    text_sure_view.setTextColor(getResources().getColor(R.color.orange_6622));
                } else {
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
                // Example: with targets ["A"], adding "A" is ignored and the dialog stays open,
                // while adding "B" gives ["A", "B"], closes the dialog and posts BONDDOWN.
                if (!edit_Please_word.getText().toString().isEmpty() && !list.contains(edit_Please_word.getText().toString())) {
                    list.add(edit_Please_word.getText().toString());
                    newContractAdapter.notifyDataSetChanged();
                    remarksDialogUtils.dismiss();
                    Message message = new Message();
                    message.what = BONDDOWN;
                    //发送message信息
                    handler.sendMessageDelayed(message, 100);

                }

            }
        });
        //点击外的区域不能取消
        remarksDialogUtils.setCanceledOnTouchOutside(false);
        // Cancel by outside touch is off, so the dialog closes only through image_finish or a
        // successful confirm.
        remarksDialogUtils.show();
        /**
         * 打开软件盘
         */
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 100);
    }

    /**
     * Checks run in screen order and stop at the first failure with a toast; nothing is sent until
     * all of them pass.
     */
    @OnClick(R.id.text_btn_new_contract)
    public void text_btn_new_contract() {
        // The labels are compared with their placeholder text, so any other text, such as a date
        // loaded by Success, counts as chosen.
        if (text_start_view.getText().toString().equals("开始日期")) {
            ToastUtils.showToast("请选择开始日期");
            return;
        }
        if (text_end_view.getText().toString().equals("结束日期")) {
            ToastUtils.showToast("请选择结束日期");
            return;
        }
        if (edit_week.getText().toString().isEmpty() && edit_week.getText().toString().equals("")) {
            ToastUtils.showToast("请输入约谈频率");
            return;
        }
        // Each count has to parse as an int in 1..1000. For example, 0 is refused by this check
        // and 1001 by the next.
        if (Integer.parseInt(edit_week.getText().toString()) <= 0) {
            ToastUtils.showToast("您输入约谈频率不能小于1");
            return;
        }
        if (Integer.parseInt(edit_week.getText().toString()) > 1000) {
            ToastUtils.showToast("您输入的约谈频率不能大于1000");
            return;
        }
        if (edit_month.getText().toString().isEmpty() && edit_month.getText().toString().equals("")) {
            ToastUtils.showToast("请输入约谈次数");
            return;
        }
        if (Integer.parseInt(edit_month.getText().toString()) <= 0) {
            ToastUtils.showToast("您输入约谈次数不能小于1");
            return;
        }
        if (Integer.parseInt(edit_month.getText().toString()) > 1000) {
            ToastUtils.showToast("您输入的约谈次数不能大于1000");
            return;
        }
        if (edit_minute.getText().toString().isEmpty() && edit_minute.getText().toString().equals("")) {
            ToastUtils.showToast("请输入约谈时间");
            return;
        }
        if (Integer.parseInt(edit_minute.getText().toString()) <= 0) {
            ToastUtils.showToast("您输入约谈时间不能小于1");
            return;
        }
        if (Integer.parseInt(edit_minute.getText().toString()) > 1000) {
            ToastUtils.showToast("您输入的约谈时间不能大于1000");
            return;
        }
        if (edit_cost.getText().toString().isEmpty() && edit_cost.getText().toString().equals("")) {
            ToastUtils.showToast("请输入教练费用");
            return;
        }
        // At this stage the cost only has to be above 0 and at most 100000; the lower bound of 1
        // is checked after the progress dialog opens.
        if (Double.parseDouble(edit_cost.getText().toString()) <= 0) {
            ToastUtils.showToast("您输入的教练费用不能小于1");
            return;
        }
        if (!(Double.parseDouble(edit_cost.getText().toString()) <= 100000)) {
            ToastUtils.showToast("您输入的教练费用不能大于100000");
            return;
        }

        // At least one target is required before anything is sent.
        if (list.size() == 0) {
            ToastUtils.showToast("请至少添加一个教练目标");
            return;
        }
        // The progress dialog opened here is closed by dismiss() in the invalid-cost branch or in
        // either edit callback.
        setDialog("请稍后..");
        // Example: a cost of 0.5 passes the checks above and opens the progress dialog, then lands
        // here, shows a toast and dismisses. Values from 1 through 100000 are sent.
        if (Double.parseDouble(edit_cost.getText().toString()) < 1 || Double.parseDouble
                (edit_cost.getText().toString()) > 100000) {
            ToastUtils.showToast("您输入的金额不正确");
            dismiss();
        } else {
            // The body reuses NewContentractRequest.DataBean. Start and end go as label text, the
            // cost as a double, the three counts as ints, and the targets as `list`.
            newContractPresenter = new NewContractPresenter();
            newContractPresenter.setEditNewContractView(this);
            EditNewContentractRequest newContentractRequest = new EditNewContentractRequest();
            newContentractRequest.setCustomerId(data);
            NewContentractRequest.DataBean dataBean = new NewContentractRequest.DataBean();
            dataBean.setStartAt(text_start_view.getText().toString());
            dataBean.setEndAt(text_end_view.getText().toString());
            dataBean.setCost(Double.parseDouble(edit_cost.getText().toString()));
            dataBean.setRateWeek(Integer.parseInt(edit_week.getText().toString()));
            dataBean.setRateMonth(Integer.parseInt(edit_month.getText().toString()));
            dataBean.setLastMinute(Integer.parseInt(edit_minute.getText().toString()));
            dataBean.setTargets(list);
            newContentractRequest.setData(dataBean);
            newContractPresenter.editNewContract(newContentractRequest);
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void Success(ContractDetailsInfoRespone respone) {
        // A non-zero code leaves the screen as it is and shows no message.
        if (respone.getCode() == 0) {
            // Coach picture and name come from SpManager, not from the reply.
            simple_jiaolian_image.setImageURI(SpManager.getInstence().getImageUrl());
            text_train_view.setText(SpManager.getInstence().getTextName());
            simple_kehu_image.setImageURI(respone.getData().getCustomer().getImageUrl());
            text_client_view.setText(respone.getData().getCustomer().getName());
            text_start_view.setText(respone.getData().getContract().getStartAt());
            text_start_view.setTextColor(Color.BLACK);
            text_end_view.setText(respone.getData().getContract().getEndAt());
            text_end_view.setTextColor(Color.BLACK);
            // Numbers are turned into field text by concatenation with an empty string, so the
            // cost shows in Double's string form.
            edit_week.setText("" + respone.getData().getContract().getRateWeek());
            edit_cost.setText("" + respone.getData().getContract().getCost());
            edit_minute.setText("" + respone.getData().getContract().getLastMinute());
            edit_month.setText("" + respone.getData().getContract().getRateMonth());
            // Appends the loaded targets to `list`, then refreshes the adapter so the rows appear.
            list.addAll(respone.getData().getContract().getTargets());
            newContractAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard on each resume, including one that edit_cost.requestFocus in initView
        // may have raised.
        hideSoftInput(this);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput(Activity activity) {
        //获取当前Activity上的获得焦点的View
        View view = activity.getWindow().peekDecorView();
        // peekDecorView returns null before the window's decor exists, and then nothing is hidden.
        if (view != null) {
            //获取InputMethodManager，隐藏软键盘
            hideSoftInput(activity, view);
        }
    }


    /**
     * Hides the keyboard for the given view's window token, and only when the input method manager
     * exists and reports itself active.
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            boolean isActive = imm.isActive();
            if (isActive) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void Failed(String message) {
        ToastUtils.showToast(message);
    }


    @Override
    public void NewContractSuccess(NewContentractResponse response) {
        // Code 0 shows a toast and finishes. This path does not close the progress dialog that
        // submit opened.
        if (response.getCode() == 0) {
            ToastUtils.showToast("编辑成功");
            finished();
        }
    }

    @Override
    public void NetContractFalied(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * This is the callback for the edit request sent through editNewContract.
     */
    @Override
    public void EditNewContractSuccess(NewContentractResponse response) {
        // Closes the progress dialog before reading the code, so it is gone both on success and on
        // a non-zero code.
        dismiss();
        if (response.getCode() == 0) {
            ToastUtils.showToast("编辑成功");
            finished();
        }
    }

    @Override
    public void EditNetContractFalied(String message) {
        // Also closes the progress dialog; the form stays open for another submit.
        dismiss();
        ToastUtils.showToast(message);
    }

    /**
     * 软键盘显示/隐藏Handler
     */
    private Handler handler = new Handler() {
        // Created as a field initializer on the main thread, so it runs there. Code 1 arrives
        // after a target dialog opens, and BONDDOWN (2 or 3) after one closes.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //软键盘的显示
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // toggleSoftInput shows the keyboard if it is hidden and hides it if it is
                    // shown, so the effect depends on the current state, not on the message code.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                case 2:
                    //软键盘的隐藏
                    InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Also a toggle; the SHOW_FORCED flag affects only how the keyboard is shown
                    // when this toggle opens it.
                    inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    break;
            }
        }
    };
}
