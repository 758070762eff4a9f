/*
 * Builds the app's modal dialogs from layouts, wires their buttons to caller-supplied listener
 * interfaces and returns each dialog unshown, so the caller must call show() itself. All builders
 * go through one shared instance from getInstance(), which keeps only the latest dialog and its
 * Activity; each builder first calls closeDialog() to dismiss the previous one, then replaces both
 * fields. Click handlers read the dialog field when they run, so a callback receives whichever
 * dialog the instance holds at that moment. The withdraw flow also shares a seconds counter
 * between WithdrawDialog, which resets it, and timer(), which counts it down.
 */
package com.weldeto.app.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.android.newliveroom.util.ImageLoader;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.login.PrivacyPolicyActivity;
import com.weldeto.app.android.activity.login.UserAgreementActivity;
import com.weldeto.app.android.adapter.ReportAdapter;
import com.weldeto.app.android.bean.PosterShareBean;
import com.weldeto.app.android.manager.DateManager;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.executor.AndroidScheduler;
import com.weldeto.app.android.rxjava.presenter.UserFollowPresenter;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.response.GetCouponNumResponse;
import com.weldeto.app.android.rxjava.response.SharonTranslateInfoResponse;
import com.weldeto.app.android.rxjava.response.SquareRankMasterInfoResponse;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.view.UserFollowView;
import com.weldeto.app.android.utils.CalculatePopWindowPos;
import com.weldeto.app.android.utils.CashierInputFilter;
import com.weldeto.app.android.utils.CashierInputFilter1;
import com.weldeto.app.android.utils.PhoneUtil;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DialogUI {

    /**
     * Single shared instance, created on the first getInstance() call and never replaced
     * afterwards, so its dialog, Activity and counter fields outlive any one screen that uses
     * them.
     */
    private static DialogUI instance;
    public static DialogUI getInstance(){
        if (instance == null) {
            instance = new DialogUI();
        }
        return instance;
    }
    /**
     * Latest dialog built by any builder method; each builder overwrites it after closing the
     * previous one, so at most one dialog is tracked at a time.
     */
    Dialog dialog;
    /**
     * Activity of the latest dialog, taken by casting the builder's Context; closeDialog() checks
     * it so that a dialog whose window belongs to a finishing or destroyed Activity is not
     * dismissed.
     */
    public Activity mActivity;
    /**
     * Dismisses the tracked dialog only when it exists, is showing and its Activity is still
     * alive; a null, hidden or orphaned dialog is left untouched, and any exception from dismiss()
     * is printed instead of thrown, so callers may call this at any time.
     */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                try {
                    dialog.dismiss();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    public Dialog reLoginDialog(Context context,final DialogListener listener) {
        // closeDialog() runs before mActivity is reassigned, so the alive check looks at the
        // previous dialog's Activity rather than the new one.
        closeDialog();
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException before a dialog is built.
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_relogin_layout);
        // Taps outside the dialog never cancel it, but the back key still does because cancelable
        // stays true; no listener is told about a back-key cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Only the confirm button is wired and it does not dismiss; the listener decides whether
        // to close the dialog it receives.
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    public Dialog AbortDialog(Context context,final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_abort_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        // Cancel closes through closeDialog() without notifying the listener, while confirm only
        // calls onNagtiveListener and leaves the dialog open.
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    /**
     * Keeps the prompt text defined in the layout; the two overloads below replace it with caller
     * text.
     */
    public Dialog DeleteSharonDialog(Context context,final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_delete_sharon_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    /**
     * Overload whose prompt String comes last; the next overload takes its text second, so the
     * argument order alone selects the method.
     */
    public Dialog DeleteSharonDialog(Context context,final DialogListener listener,String content){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_delete_sharon_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView prompt = (TextView) dialog.findViewById(R.id.prompt);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        prompt.setText(content);
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    /**
     * Behaves like the overload above; only the position of the prompt parameter differs.
     */
    public Dialog DeleteSharonDialog(Context context,String text,final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_delete_sharon_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        TextView prompt = dialog.findViewById(R.id.prompt);
        prompt.setText(text);
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    public Dialog SaveDraftDialog(Context context,final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_save_draft);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);

        // Here cancel reports onPositiveListener and confirm reports onNagtiveListener; neither
        // button dismisses, so the listener must close the dialog itself.
        tvCancel.setOnClickListener(v -> listener.onPositiveListener(dialog));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    /**
     * Same behaviour as the text-second DeleteSharonDialog overload, on the same layout.
     */
    public Dialog DeletePromptDialog(Context context,String prompt,final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_delete_sharon_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        TextView prompt_tv = dialog.findViewById(R.id.prompt);
        prompt_tv.setText(prompt);
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    /**
     * type picks the initially selected currency button, 1 for coach_coin and 2 for yundou_coin;
     * coach_coins pre-fills the price field and must be non-null, since isEmpty() is called on it.
     */
    public Dialog CoachCoinDialog(Context context,CoachCoinListener listener,int type,String coach_coins){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_coach_coin_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        TextView tvCancel= dialog.findViewById(R.id.tvCancel);
        TextView coach_coin= dialog.findViewById(R.id.coach_coin);
        TextView yundou_coin= dialog.findViewById(R.id.yundou_coin);
        EditText price = dialog.findViewById(R.id.price);
        // An empty string or exactly "0" leaves the field blank; any other text, such as "0.0", is
        // shown as the starting price.
        if (!coach_coins.isEmpty() && !coach_coins.equals("0")) {
            price.setText(coach_coins);
        }
        // setFilters replaces every filter the layout declared, so CashierInputFilter is the only
        // one on this field.
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        price.setFilters(filters);
        tvCancel.setOnClickListener(v -> closeDialog());

        // For a type other than 1 or 2, neither button starts selected but yundou_coin takes the
        // white text, and confirm then reports 2 because coach_coin.isSelected() is false.
        coach_coin.setSelected(type == 1);
        yundou_coin.setSelected(type == 2);
        if (type == 1) {
            coach_coin.setTextColor(Color.parseColor("#ffffff"));
            yundou_coin.setTextColor(Color.parseColor("#828282"));
        } else {
            coach_coin.setTextColor(Color.parseColor("#828282"));
            yundou_coin.setTextColor(Color.parseColor("#ffffff"));
        }
        // The two buttons act as a radio pair: each tap selects one, clears the other and swaps
        // the white and grey text colours.
        coach_coin.setOnClickListener(v -> {
            coach_coin.setSelected(true);
            yundou_coin.setSelected(false);
            coach_coin.setTextColor(Color.parseColor("#ffffff"));
            yundou_coin.setTextColor(Color.parseColor("#828282"));
        });
        yundou_coin.setOnClickListener(v -> {
            coach_coin.setSelected(false);
            yundou_coin.setSelected(true);
            coach_coin.setTextColor(Color.parseColor("#828282"));
            yundou_coin.setTextColor(Color.parseColor("#ffffff"));
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs non-empty text; it reports the raw text with 1 for coach_coin or 2
                // otherwise and then closes, whereas empty text only shows a toast and keeps the
                // dialog open.
                if(!"".equals(price.getText().toString())) {
                    listener.onNagtiveListener(price.getText().toString(), coach_coin.isSelected() ? 1 : 2);
                    closeDialog();
                }else {
                    ToastUtils.showToast("请输入价格");
                }
            }
        });
        return dialog;
    }

    public Dialog ReleaseSharonDialog(Context context,final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_release_sharon_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        TextView tvCancel= dialog.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    public Dialog LostPhoneDialog(Context context,final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_lost_phone_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        TextView tvCancel= dialog.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    public Dialog unBindDialog(Context context,final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_wechat_bind_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        TextView tvCancel= dialog.findViewById(R.id.tvCancel);
        // Both buttons notify, cancel through onPositiveListener and confirm through
        // onNagtiveListener, and neither closes the dialog.
        tvCancel.setOnClickListener(v -> listener.onPositiveListener(dialog));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    public Dialog privacyPolicyDialog(Context context,final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_privacy_policay_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        TextView privacy_tv1 = dialog.findViewById(R.id.privacy_tv1);
        // Both agreement links share one listener that starts UserAgreementActivity from the
        // passed context; these link taps leave the dialog showing underneath the new screen.
        View.OnClickListener onClickListener = v -> context.startActivity(new Intent(context, UserAgreementActivity.class));
        privacy_tv1.setOnClickListener(onClickListener);
        TextView privacy_tv2 = dialog.findViewById(R.id.privacy_tv2);
        privacy_tv2.setOnClickListener(onClickListener);
        TextView policy_tv = dialog.findViewById(R.id.policy_tv);
        policy_tv.setOnClickListener(v -> context.startActivity(new Intent(context, PrivacyPolicyActivity.class)));
        TextView tvCancel= dialog.findViewById(R.id.tvCancel);
        // Cancel reports onPositiveListener and confirm onNagtiveListener; the dialog stays open
        // until the listener closes it.
        tvCancel.setOnClickListener(v -> listener.onPositiveListener(dialog));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    /**
     * Seconds left in the withdraw countdown, shared by WithdrawDialog, which resets it to 60, and
     * timer(), which decrements it once per emission; timer() itself does not reset it, so a new
     * call continues from the current value.
     */
    int currentMillers = 60;
    /**
     * Subscription of the countdown started by the latest timer() call.
     */
    private Disposable timerDisposable;
    /**
     * money and name are shown as given, phone must have at least 7 characters for the masking
     * below, and type is passed back unchanged to onWithdrawListener.
     */
    public Dialog WithdrawDialog(Context context,WithdrawListener listener, String money, String name, String phone, int type){
        closeDialog();
        // Resetting here gives timer() a fresh 60-second count for each new withdraw dialog.
        currentMillers = 60;
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_withdraw);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        ImageView tvCancel= (ImageView) dialog.findViewById(R.id.tvCancel);
        ImageView wechat_icon = dialog.findViewById(R.id.wechat_icon);
        ImageView zhifubao_icon = dialog.findViewById(R.id.zhifubao_icon);
        TextView tvMoney = dialog.findViewById(R.id.money);
        TextView tvName= dialog.findViewById(R.id.name);
        TextView tvPhone= dialog.findViewById(R.id.phone);
        TextView get_code= dialog.findViewById(R.id.get_code);
        TextView view = dialog.findViewById(R.id.timer_tv);
        LinearLayout layout = dialog.findViewById(R.id.timer_layout);
        EditText code = dialog.findViewById(R.id.code);
        tvMoney.setText(money);
        tvName.setText(name);
        // Keeps the first three characters and everything from index 7 on, hiding four:
        // 12345678901 becomes 123****8901. A phone shorter than 7 characters makes substring
        // throw.
        tvPhone.setText(phone.substring(0,3)+"****"+phone.substring(7));
        // type 1 shows zhifubao_icon; every other value shows wechat_icon.
        if(type == 1){
            wechat_icon.setVisibility(View.GONE);
            zhifubao_icon.setVisibility(View.VISIBLE);
        }else {
            wechat_icon.setVisibility(View.VISIBLE);
            zhifubao_icon.setVisibility(View.GONE);
        }
        // get_code's selected state doubles as the countdown flag that CodeCountDownTimer sets and
        // clears, so taps during the 60 seconds are ignored; an accepted tap starts a fresh timer
        // ticking each second and then asks the listener to send a code.
        get_code.setOnClickListener(v -> {
            if (!get_code.isSelected()) {
                new CodeCountDownTimer(this,60 * 1000, 1000,get_code).start();
                listener.onGetCodeListener(dialog);
            }
        });

        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field's emptiness drives tvSure's selected state, which the confirm
                // handler checks instead of enabled, so the button stays clickable but does
                // nothing while the field is empty.
                if (s.length()>0){
                    tvSure.setSelected(true);
                }else {
                    tvSure.setSelected(false);
                }
            }
        });

        // Close and confirm call dismiss() directly, bypassing closeDialog()'s showing and
        // Activity checks.
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a code entered, the listener gets the type, the typed code and the original
                // money string, and the dialog is dismissed right after.
                if (tvSure.isSelected() ){
                    listener.onWithdrawListener(type,code.getText().toString(),money);
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    /**
     * Counts currentMillers down once per second on the main thread and writes each value into
     * second; at 0 it hides timer_layout, shows start_timer_layout with the retry text and stops.
     * From 60, the first emission fires at once and shows 59, and the sixtieth, about 59 seconds
     * later, shows 0.
     */
    public void timer(LinearLayout timer_layout,TextView start_timer_layout, TextView second) {
        // Disposing the previous subscription first keeps two intervals from decrementing the
        // shared counter together.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // interval emits on an io thread; observeOn moves each value to the main thread because
        // the handlers change views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread())
                .subscribe(new Observer<Long>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept locally, to stop this run at zero, and in
                        // timerDisposable, so that the next timer() call can stop it.
                        disposable = d;
                        timerDisposable = d;
                        // Ties the countdown to second's window: once the view is detached the
                        // subscription is disposed and the listener removes itself, so it runs
                        // only once.
                        second.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                d.dispose();
                                v.removeOnAttachStateChangeListener(this);
                            }
                        });
                    }

                    @Override
                    public void onNext(Long aLong) {
                        currentMillers--;
                        int millers = currentMillers;
                        if (currentMillers == 0) {
                            timer_layout.setVisibility(View.GONE);
                            start_timer_layout.setVisibility(View.VISIBLE);
                            start_timer_layout.setText("重新获取");
                            start_timer_layout.setSelected(false);
                            disposable.dispose();
                        }
                        // dispose() does not abort the current onNext, so the label is still set
                        // to the final 0 after the layouts swap.
                        second.setText(String.valueOf(millers));
                    }

                    // Errors are dropped silently, leaving the labels at their last values.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Only the confirm button is wired, and it notifies without closing.
     */
    public Dialog Coach_settle(Context context,final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_coach_settle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    public Dialog posterDialog(Context context,PosterListener listener,PosterShareBean posterShareBean){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_poster_two_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        ImageView close_btn= (ImageView) dialog.findViewById(R.id.close_btn);
        TextView save_btn= (TextView) dialog.findViewById(R.id.save_btn);
        TextView pyq_share= (TextView) dialog.findViewById(R.id.pyq_share);
        TextView friend_share= (TextView) dialog.findViewById(R.id.friend_share);
        ImageView parent= (ImageView) dialog.findViewById(R.id.parent);
        SimpleTarget target;
        // Glide decodes the image at getTwo_code_url() into a Bitmap; the save and share buttons
        // get listeners only when a non-null bitmap arrives, so taps before the load finishes, or
        // after it fails, do nothing.
        Glide.with(context).asBitmap().load(posterShareBean.getTwo_code_url()).into(target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {

                    parent.setImageBitmap(resource);

                    // The type code tells the listener which button was tapped, 1 for save, 2 for
                    // friend_share, 3 for pyq_share, and each call also hands over the loaded
                    // bitmap and the tracked dialog.
                    save_btn.setOnClickListener(v -> listener.onPosterListener(1,posterShareBean,resource,dialog));
                    friend_share.setOnClickListener(v -> listener.onPosterListener(2,posterShareBean,resource,dialog));
                    pyq_share.setOnClickListener(v -> listener.onPosterListener(3,posterShareBean,resource,dialog));
                }
            }
        });
        close_btn.setOnClickListener(v -> {
            // cancel() rather than dismiss() also runs any cancel listener the caller attached to
            // the returned dialog.
            dialog.cancel();
            CalculatePopWindowPos.bgAlpha(1f, context);
        });
        return dialog;
    }

    public Dialog isUseCard(Context context, GetCouponNumResponse count,DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_is_use_card);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        TextView counts= (TextView) dialog.findViewById(R.id.count);
        TextView count_tv= (TextView) dialog.findViewById(R.id.count_tv);
        ImageView close_btn = (ImageView) dialog.findViewById(R.id.close_btn);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // getData() must be non-null; the number fills count, and the type name, after a fixed
        // prefix, fills count_tv.
        counts.setText(""+count.getData().getNum());
        count_tv.setText("张 "+count.getData().getTypeName());
        // Cancel reports onPositiveListener and confirm onNagtiveListener; only close_btn
        // dismisses here.
        tvCancel.setOnClickListener(v -> listener.onPositiveListener(dialog));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    /**
     * Same flow as isUseCard, but the count arrives directly as an int and no type name is shown.
     */
    public Dialog isUseCards(Context context, int count,DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_is_use_cards);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        TextView counts= (TextView) dialog.findViewById(R.id.count);
        ImageView close_btn = (ImageView) dialog.findViewById(R.id.close_btn);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        counts.setText(""+count);
        tvCancel.setOnClickListener(v -> listener.onPositiveListener(dialog));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    public Dialog CheckSecretDialog(Context context,final CheckSecretListener listener) {
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_check_secret);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        EditText price = dialog.findViewById(R.id.price);
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast; otherwise the exact, untrimmed text goes to
                // onNagtiveListener and the dialog stays open for the listener to close.
                if (!"".equals(price.getText().toString())) {
                    listener.onNagtiveListener(dialog, price.getText().toString());
                } else {
                    ToastUtils.showToast("请输入口令");
                }
            }
        });
        return dialog;
    }

    /**
     * Lets the user pick a recipient by phone and a count from 1 up to the coupon's num, then
     * reports the count text and the coupon id.
     */
    public Dialog CardGiveDialog(Context context, final CardGiveListener listener, GetCouponNumResponse getCouponNumResponse) {
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_card_give_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        ImageView tvCancel = dialog.findViewById(R.id.tvCancel);
        ImageView down_btn = dialog.findViewById(R.id.down_btn);
        ImageView up_btn = dialog.findViewById(R.id.up_btn);
        ImageView view = dialog.findViewById(R.id.hide_btn);

        TextView count = dialog.findViewById(R.id.count);
        TextView count_max = dialog.findViewById(R.id.count_max);

        EditText phone_et =dialog.findViewById(R.id.phone_et);
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup fires each time the text length becomes exactly 11; any other length
                // never triggers it, and clearing the field through hide_btn stays silent.
                if (s.toString().length() == 11){
                    listener.onGetUserNameListener(dialog,s.toString());
                }
            }
        });

        // Three view groups switch state: tapping layout1 enters the chosen-recipient state by
        // showing layout_name and hiding input_phone and layout1, and hide_btn returns to phone
        // entry and clears the number. Confirm reads layout_name's visibility to know a recipient
        // was chosen.
        dialog.findViewById(R.id.layout1).setOnClickListener(v -> {
            dialog.findViewById(R.id.input_phone).setVisibility(View.GONE);
            dialog.findViewById(R.id.layout_name).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.layout1).setVisibility(View.GONE);
        });
        dialog.findViewById(R.id.hide_btn).setOnClickListener(v -> {
            dialog.findViewById(R.id.input_phone).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.layout1).setVisibility(View.GONE);
            dialog.findViewById(R.id.layout_name).setVisibility(View.GONE);
            phone_et.setText("");
        });

        // The counter lives only as TextView text and is parsed on every tap, with count_max
        // holding num; up starts red only when num is above 1, since count starts at 1.
        count.setText("1");
        up_btn.setBackgroundResource(R.mipmap.num_up_gray);
        if (getCouponNumResponse.getData().getNum()>1){
            up_btn.setBackgroundResource(R.mipmap.num_up_red);
        }else {
            up_btn.setBackgroundResource(R.mipmap.num_up_gray);
        }
        down_btn.setBackgroundResource(R.mipmap.num_down_gray);
        count_max.setText(""+getCouponNumResponse.getData().getNum());
        // Decrease stops at 1 and the icons then follow the new value. With num 3: from 3, down
        // gives 2 with both icons red, and again gives 1 with down grey and up red.
        down_btn.setOnClickListener(v -> {
            if (Integer.parseInt(count.getText().toString())>1) {
                count.setText("" + (Integer.parseInt(count.getText().toString()) - 1));
                if (Integer.parseInt(count.getText().toString()) > 1) {
                    down_btn.setBackgroundResource(R.mipmap.num_down_red);
                } else {
                    down_btn.setBackgroundResource(R.mipmap.num_down_gray);
                }
                if (Integer.parseInt(count.getText().toString()) == Integer.parseInt(count_max.getText().toString())) {
                    up_btn.setBackgroundResource(R.mipmap.num_up_gray);
                } else {
                    up_btn.setBackgroundResource(R.mipmap.num_up_red);
                }
            }else {
                down_btn.setBackgroundResource(R.mipmap.num_down_gray);
            }
        });
        up_btn.setOnClickListener(v -> {
            // Increase stops at count_max and greys up when it gets there. With num 3: 1 to 2
            // turns down red, 2 to 3 greys up. If num is 0 or 1, taps do nothing because count
            // already equals or exceeds it.
            if (Integer.parseInt(count.getText().toString())<Integer.parseInt(count_max.getText().toString())) {
                count.setText("" + (Integer.parseInt(count.getText().toString()) + 1));
                if (Integer.parseInt(count.getText().toString()) == Integer.parseInt(count_max.getText().toString())) {
                    up_btn.setBackgroundResource(R.mipmap.num_up_gray);
                } else {
                    up_btn.setBackgroundResource(R.mipmap.num_up_red);
                }
                if (Integer.parseInt(count.getText().toString()) > 1) {
                    down_btn.setBackgroundResource(R.mipmap.num_down_red);
                } else {
                    down_btn.setBackgroundResource(R.mipmap.num_down_gray);
                }
            }
        });

        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs the chosen-recipient state; it passes the count as text and the
                // coupon id and leaves the dialog open.
                if (dialog.findViewById(R.id.layout_name).getVisibility() == View.VISIBLE) {
                    listener.onNagtiveListener(dialog,count.getText().toString(),getCouponNumResponse.getData().getId());
                } else {
                    ToastUtils.showToast("请选择赠送人");
                }
            }
        });
        return dialog;
    }

    /**
     * Only inflates the layout; no views are wired, so the caller must attach any handlers through
     * the returned dialog.
     */
    public Dialog ClientDeleteDialog(Context context){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_client_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return dialog;
    }

    public Dialog CashDialog(Context context){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_cash_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        ImageView tvCancel= dialog.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> closeDialog());
        return dialog;
    }

    public Dialog LiveCloseDialog(Context context,boolean isManager,LiveCloseDialog liveCloseDialog){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_live_close_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        LinearLayout back_layout = dialog.findViewById(R.id.back_layout);
        LinearLayout exit_layout = dialog.findViewById(R.id.exit_layout);
        TextView content = dialog.findViewById(R.id.content);

        ImageView back = dialog.findViewById(R.id.back);
        // isManager changes only the content label; both cases wire the same buttons.
        if (isManager){
            content.setText("结束直播");
        }else {
            content.setText("结束观看直播");
        }
        // Each choice notifies first and then calls closeDialog(); if the listener finishes the
        // Activity, closeDialog() sees isFinishing() and skips dismiss().
        back_layout.setOnClickListener(v -> {
            liveCloseDialog.onNagtiveListener(dialog);
            closeDialog();
        });
        // The back icon closes without notifying the listener.
        back.setOnClickListener(v -> closeDialog());
        exit_layout.setOnClickListener(v -> {
            liveCloseDialog.onPositiveListener(dialog);
            closeDialog();
        });
        return dialog;
    }

    public Dialog UpdateApkDialog(Context context,boolean  isforces,final  DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_update_apk);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure= (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        // A forced update hides the cancel button, but setCancelable(true) still lets the back key
        // cancel the dialog without any callback.
        if (isforces){
            tvCancel.setVisibility(View.GONE);
        }else {
            tvCancel.setVisibility(View.VISIBLE);
        }
        // Both buttons notify before closeDialog(), so the listener receives the dialog while it
        // is still showing.
        tvCancel.setOnClickListener(v -> {
            listener.onPositiveListener(dialog);
            closeDialog();
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
                closeDialog();
            }
        });
        return dialog;
    }

    public Dialog ToCommentDialog(Context context, String tv, final  DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_to_comment);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView to_comment_btn= dialog.findViewById(R.id.to_comment_btn);
        ImageView close_btn= dialog.findViewById(R.id.close_btn);
        TextView content = dialog.findViewById(R.id.content);
        content.setText(tv);
        // close_btn maps to onPositiveListener and to_comment_btn to onNagtiveListener, and both
        // then close the dialog.
        close_btn.setOnClickListener(v -> {
            listener.onPositiveListener(dialog);
            closeDialog();
        });
        to_comment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
                closeDialog();
            }
        });
        return dialog;
    }

    public Dialog LabelModifyDialog(Context context, CheckSecretListener listener, String text){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_label_modify);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        EditText price = (EditText) dialog.findViewById(R.id.price);
        price.setText(text);
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the check and the callback, so whitespace-only text
                // counts as empty and "  abc " is reported as "abc"; the keyboard is hidden
                // through the context, which must be an Activity, and the dialog stays open.
                if(!"".equals(price.getText().toString().trim())) {
                    listener.onNagtiveListener(dialog,price.getText().toString().trim());
                    KeyboardUtils.hideSoftInput((Activity) context);
                }else {
                    ToastUtils.showToast("请输入内容");
                }
            }
        });
        return dialog;
    }

    /**
     * Same recipient flow as CardGiveDialog without the counter; confirm reports only the dialog.
     */
    public Dialog SquareModifyJoinDialog(Context context,final ModifyJoinListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_square_modify_join_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        ImageView tvCancel= dialog.findViewById(R.id.tvCancel);
        ImageView view = dialog.findViewById(R.id.hide_btn);
        EditText phone_et =dialog.findViewById(R.id.phone_et);
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 11){
                    listener.onGetUserNameListener(dialog,s.toString());
                }
            }
        });

        dialog.findViewById(R.id.layout1).setOnClickListener(v -> {
            dialog.findViewById(R.id.input_phone).setVisibility(View.GONE);
            dialog.findViewById(R.id.layout_name).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.layout1).setVisibility(View.GONE);
        });
        dialog.findViewById(R.id.hide_btn).setOnClickListener(v -> {
            dialog.findViewById(R.id.input_phone).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.layout1).setVisibility(View.GONE);
            dialog.findViewById(R.id.layout_name).setVisibility(View.GONE);
            phone_et.setText("");
        });

        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before a person is chosen shows a toast instead of notifying.
                if (dialog.findViewById(R.id.layout_name).getVisibility() == View.VISIBLE) {
                    listener.onNagtiveListener(dialog);
                } else {
                    ToastUtils.showToast("请选择变更人员");
                }
            }
        });
        return dialog;
    }

    public Dialog SharonAccessAddDialog(Context context,final ModifyJoinListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_sharon_access_add);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        ImageView tvCancel= dialog.findViewById(R.id.tvCancel);
        ImageView view = dialog.findViewById(R.id.hide_btn);
        EditText phone_et =dialog.findViewById(R.id.phone_et);
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 11){
                    listener.onGetUserNameListener(dialog,s.toString());
                }
            }
        });

        dialog.findViewById(R.id.layout1).setOnClickListener(v -> {
            dialog.findViewById(R.id.input_phone).setVisibility(View.GONE);
            dialog.findViewById(R.id.layout_name).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.layout1).setVisibility(View.GONE);
            // Both state switches keep tvSure enabled and only change its background, so the
            // background, not enablement, marks whether a person is chosen.
            tvSure.setEnabled(true);
            tvSure.setBackground(context.getResources().getDrawable(R.drawable.card_give_bottom_bac));
        });
        dialog.findViewById(R.id.hide_btn).setOnClickListener(v -> {
            dialog.findViewById(R.id.input_phone).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.layout1).setVisibility(View.GONE);
            dialog.findViewById(R.id.layout_name).setVisibility(View.GONE);
            tvSure.setEnabled(true);
            tvSure.setBackground(context.getResources().getDrawable(R.drawable.card_give_bottom_nor_bac));
            phone_et.setText("");
        });

        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike SquareModifyJoinDialog, a tap without a chosen person is ignored with no
                // toast.
                if (dialog.findViewById(R.id.layout_name).getVisibility() == View.VISIBLE) {
                    listener.onNagtiveListener(dialog);
                }
            }
        });
        return dialog;
    }

    public Dialog show_user_info(Context context, final ShowUserListener listener, SquareRankMasterInfoResponse squareRankMasterInfoResponse){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_user_info);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        LinearLayout tvSure = (LinearLayout) dialog.findViewById(R.id.tvSure);
        LinearLayout tvCancel = (LinearLayout) dialog.findViewById(R.id.tvCancel);
        ImageView close_btn = (ImageView) dialog.findViewById(R.id.close_btn);
        ImageView img = (ImageView) dialog.findViewById(R.id.img);
        ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
        TextView name = (TextView) dialog.findViewById(R.id.name);
        TextView tag = (TextView) dialog.findViewById(R.id.tag);
        TextView hours = (TextView) dialog.findViewById(R.id.hours);
        TextView incomeTotal = (TextView) dialog.findViewById(R.id.incomeTotal);
        TextView count = (TextView) dialog.findViewById(R.id.count);
        TextView join_count = (TextView) dialog.findViewById(R.id.join_count);
        TextView att_tv = (TextView) dialog.findViewById(R.id.att_tv);

        // The chat and follow buttons are hidden when the profile is the signed-in user's own,
        // compared by id from SpManager; the response's data, user and id must be non-null.
        if (squareRankMasterInfoResponse.getData().getUser().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())){
            tvCancel.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
        }else {
            tvCancel.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.VISIBLE);
        }
        // Glide loads the avatar into img asynchronously, so the dialog can appear before the
        // picture arrives.
        Glide.with(context).load(squareRankMasterInfoResponse.getData().getUser().getImageUrl()).into(img);
        name.setText(squareRankMasterInfoResponse.getData().getUser().getName());
        tag.setText(DateManager.getInstance().getAccback(squareRankMasterInfoResponse.getData().getUser().getAttach()));
        hours.setText(Utils.dou_format(squareRankMasterInfoResponse.getData().getTotalHour()));
        incomeTotal.setText(Utils.dou_format(squareRankMasterInfoResponse.getData().getIncomeTotal()));
        count.setText(""+squareRankMasterInfoResponse.getData().getCreateNum());
        join_count.setText(""+squareRankMasterInfoResponse.getData().getWatchNum());

        // Each dialog gets its own presenter; its view callback restyles the follow button from
        // the server result and ignores progress, relogin and failure events.
        UserFollowPresenter userFollowPresenter = new UserFollowPresenter();
        userFollowPresenter.setUserFollowView(new UserFollowView(){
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
            public void UserFollowSuccess(UserFollowResponse userFollowResponse,int position) {

                // A non-zero data value is treated as followed: light background, paid icon,
                // orange label and tvSure unselected; zero restores the orange follow button with
                // tvSure selected. The same styling is applied from isIsFollow() below, so both
                // places must change together.
                if (userFollowResponse.data != 0) {
                    tvSure.setBackgroundColor(Color.parseColor("#FFE7DC"));
                    icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.attention_paid));
                    att_tv.setText("已关注");
                    att_tv.setTextColor(Color.parseColor("#FE6522"));
                    tvSure.setSelected(false);
                } else {
                    tvSure.setBackgroundColor(Color.parseColor("#F96A32"));
                    icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.plus));
                    att_tv.setText("关注");
                    att_tv.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSure.setSelected(true);
                }
            }

            @Override
            public void UserFollowFailed(String msg) {

            }
        });

        if (squareRankMasterInfoResponse.getData().isIsFollow() ){
            tvSure.setBackgroundColor(Color.parseColor("#FFE7DC"));
            icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.attention_paid));
            att_tv.setText("已关注");
            att_tv.setTextColor(Color.parseColor("#FE6522"));
            tvSure.setSelected(false);
        }else {
            tvSure.setBackgroundColor(Color.parseColor("#F96A32"));
            icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.plus));
            att_tv.setText("关注");
            att_tv.setTextColor(Color.parseColor("#FFFFFF"));
            tvSure.setSelected(true);
        }
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Opens a one-to-one chat: ChatInfo carries the user's id and name under "kit_userInfo",
        // and for coaches a prefilled greeting goes in "msg". The dialog stays open behind the
        // chat.
        tvCancel.setOnClickListener(v ->{
            Intent intent = new Intent(context, ChatContentActivity.class);
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(squareRankMasterInfoResponse.getData().getUser().getId());
            chatInfo.setChatName(squareRankMasterInfoResponse.getData().getUser().getName());
            intent.putExtra("kit_userInfo", chatInfo);
            if (squareRankMasterInfoResponse.getData().getUser().isIsCoach()) {
                intent.putExtra("msg", squareRankMasterInfoResponse.getData().getUser().getName() + "教练，您好，我想预约商业教练！");
            }
            context.startActivity(intent);
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap notifies the listener first and then sends the same follow request for
                // this user; the displayed state changes only from the server reply handled above,
                // with position fixed at 0.
                listener.onNagtiveListener(dialog);
                UserFollowRequest userFollowRequest = new UserFollowRequest();
                userFollowRequest.setUserId(squareRankMasterInfoResponse.getData().getUser().getId());
                userFollowPresenter.user_follow(userFollowRequest,0);
            }
        });
        return dialog;
    }

    public Dialog RewardPriceDialog(Context context, CheckSecretListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_reward);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        EditText price = (EditText) dialog.findViewById(R.id.price);
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        price.setFilters(filters);
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the text has already passed CashierInputFilter
                // and goes to the listener as typed, while the keyboard is hidden and the dialog
                // stays open.
                if(!"".equals(price.getText().toString())) {
                    listener.onNagtiveListener(dialog, price.getText().toString());
                    KeyboardUtils.hideSoftInput((Activity) context);
                }else {
                    ToastUtils.showToast("请输入内容");
                }
            }
        });
        return dialog;
    }

    public Dialog EditEmailDialog(Context context, CheckSecretListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_edit_email);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        EditText price = (EditText) dialog.findViewById(R.id.price);
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PhoneUtil.isEmail decides acceptance; rejected text keeps the dialog open and
                // shows a toast.
                if(PhoneUtil.isEmail(price.getText().toString())) {
                    listener.onNagtiveListener(dialog, price.getText().toString());
                    KeyboardUtils.hideSoftInput((Activity) context);
                }else {
                    ToastUtils.showToast("请填写正确的邮箱地址");
                }
            }
        });
        return dialog;
    }

    public Dialog BindGenreDialog(Context context, CheckSecretListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_bind_genre);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is collected in this dialog, so the callback gets an empty string.
                listener.onNagtiveListener(dialog, "");
            }
        });
        return dialog;
    }

    public Dialog CoachStudioDialog(Context context, CheckSecretListener listener, SharonTranslateInfoResponse sharonTranslateInfoResponse){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_coach_studio);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        TextView hours = (TextView) dialog.findViewById(R.id.hours);
        TextView hour = (TextView) dialog.findViewById(R.id.hour);
        // Both hour values get an "h" suffix: the convert amount in hours and the wallet's amount
        // in hours.
        hours.setText(sharonTranslateInfoResponse.getData().getConvert().getAmountHour()+"h");
        hour.setText(sharonTranslateInfoResponse.getData().getWallet().getAmountHour()+"h");
        // isIsEnough only switches the button label; the click below reports "" in both cases, so
        // the listener must tell starting from buying on its own.
        if (sharonTranslateInfoResponse.getData().isIsEnough()){
            tvSure.setText("开始生成");
        }else {
            tvSure.setText("余额不足，去购买");
        }
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog, "");
            }
        });
        return dialog;
    }

    public Dialog KitToolDialog(Context context,KitToolListener listener) {
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_kit_tool);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        EditText price = (EditText) dialog.findViewById(R.id.price);
        LinearLayout user_coach_coin_layout = dialog.findViewById(R.id.user_coach_coin_layout);
        TextView view = dialog.findViewById(R.id.user_coach_coin);
        // tvSure starts disabled with the grey background and is enabled only while price holds
        // text; the watcher below keeps enablement and background in step.
        tvSure.setEnabled(false);
        tvSure.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_gray_rightbottom));
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter1()};
        price.setFilters(filters);
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit also reports the parsed number through onTextListener, so
                // the listener sees each value as it is typed; clearing hides the user_coach_coin
                // row and disables tvSure again.
                if (!price.getText().toString().isEmpty()){
                    user_coach_coin_layout.setVisibility(View.VISIBLE);
                    tvSure.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_orange_rightbottom));
                    tvSure.setEnabled(true);
                    // Integer.parseInt takes only an int, which is all CashierInputFilter1 lets
                    // through.
                    listener.onTextListener(dialog,Integer.parseInt(price.getText().toString()));
                }else {
                    user_coach_coin_layout.setVisibility(View.INVISIBLE);
                    tvSure.setEnabled(false);
                    tvSure.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_gray_rightbottom));
                }
            }
        });
        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because tvSure is disabled while the field is empty, the toast branch is not
                // normally reached; closeDialog() runs after either branch.
                if(!"".equals(price.getText().toString())) {
                    listener.onNagtiveListener(dialog, Integer.parseInt(price.getText().toString()));
                    KeyboardUtils.hideSoftInput((Activity) context);
                }else {
                    ToastUtils.showToast("请输入内容");
                }
                closeDialog();
            }
        });
        return dialog;
    }

    public Dialog ReportDialog(Context context, ReportListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_report);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        TextView tvCancel= dialog.findViewById(R.id.tvCancel);
        RecyclerView list = dialog.findViewById(R.id.list);
        // Five fixed report reasons listed in this order; the adapter reports a choice through its
        // callback.
        List<String> stringList = new ArrayList<>();
        stringList.add("垃圾营销");
        stringList.add("人身攻击");
        stringList.add("淫秽色情");
        stringList.add("发布违法违规内容");
        stringList.add("发布其他不适当内容");
        // A one-element array lets the anonymous callback change the chosen type, since captured
        // locals must be effectively final; it holds an empty string until a row is picked.
        final String[]  aa = {""};
        ReportAdapter reportAdapter = new ReportAdapter(stringList, context, new ReportAdapter.onClick() {
            @Override
            public void onclick(String type) {
                aa[0] = type;
            }
        });
        // A vertical, non-reversed LinearLayoutManager lists the reasons top to bottom.
        list.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        list.setAdapter(reportAdapter);

        tvCancel.setOnClickListener(v -> closeDialog());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs a choice; it then hands over the stored type and closes the
                // dialog.
                if(aa[0].isEmpty()) {
                    ToastUtils.showToast("请选择举报类型");
                }else {
                    listener.onNagtiveListener(dialog,aa[0]);
                    closeDialog();
                }
            }
        });
        return dialog;
    }

    /**
     * audienceInfo must hold at least one entry, because the first person's avatar and name are
     * shown; prices is the amount per person.
     */
    public Dialog RewardConfirmDialog(Context context, CheckSecretListener listener, List<AudienceInfo> audienceInfo,double prices){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_reward_confirm);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tvCancel);
        TextView name = (TextView) dialog.findViewById(R.id.name);
        TextView count1 = (TextView) dialog.findViewById(R.id.count1);
        TextView count = (TextView) dialog.findViewById(R.id.count);
        ImageView img = (ImageView) dialog.findViewById(R.id.img);
        // The first person's avatar is loaded with a circle crop through ImageLoader.
        ImageLoader.loadImageCircleCrop(context,audienceInfo.get(0).getImageUrl(),img);
        name.setText(audienceInfo.get(0).getName());
        TextView price = (TextView) dialog.findViewById(R.id.price);
        // The shown total is the number of people times prices, formatted by Utils.dou_format and
        // then Utils.changTVsize; with 3 people at 2.5 the product is 7.5 before formatting.
        price.setText(Utils.changTVsize(""+Utils.dou_format(audienceInfo.size()*prices)));
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        price.setFilters(filters);
        tvCancel.setOnClickListener(v -> closeDialog());
        // With more than one person, count shows the head count and count1 gets the same text but
        // stays invisible; a single person hides both.
        if (audienceInfo.size()>1){
            count1.setVisibility(View.INVISIBLE);
            count.setVisibility(View.VISIBLE);
            count1.setText("等"+audienceInfo.size()+" 人");
            count.setText("等"+audienceInfo.size()+" 人");
        }else {
            count.setVisibility(View.GONE);
            count1.setVisibility(View.GONE);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check parses the shown total text as a double, so that text must be a plain
                // number; the callback then receives prices, the per-person amount as text, not
                // the total.
                if(Double.parseDouble(price.getText().toString()) >0) {
                    listener.onNagtiveListener(dialog, ""+prices);
                }else {
                    ToastUtils.showToast("其他金额不能为零");
                }
            }
        });
        return dialog;
    }
    /**
     * Single confirm button that notifies without closing.
     */
    public Dialog release_welfare(Context context, final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_release_welfare);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });
        return dialog;
    }

    /**
     * textTv fills the message and textBt the button label; back cancels through cancel(), which
     * also runs any cancel listener.
     */
    public Dialog release_welfare_is_coach(Context context , String textTv ,String textBt, final DialogListener listener){
        closeDialog();
        mActivity = (Activity) context;
        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_release_welfare_is_coach);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        TextView content = dialog.findViewById(R.id.content);
       ImageView back = (ImageView) dialog.findViewById(R.id.back);
        content.setText(textTv);

        tvSure.setText(textBt);
        back.setOnClickListener(view ->dialog.cancel());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNagtiveListener(dialog);
            }
        });

        return dialog;
    }

    /**
     * Used by the text-entry dialogs; this class calls only onNagtiveListener, with the entered
     * text, with an empty string for BindGenreDialog and CoachStudioDialog, or with prices for
     * RewardConfirmDialog.
     */
    public interface CheckSecretListener{
        void onNagtiveListener(Dialog dialog,String text);
        void onPositiveListener(Dialog dialog);
    }

    /**
     * ReportDialog calls onNagtiveListener with the chosen reason; this class does not call
     * onPositiveListener.
     */
    public interface ReportListener{
        void onNagtiveListener(Dialog dialog,String type);
        void onPositiveListener(Dialog dialog);
    }

    /**
     * onTextListener gets every non-empty value while typing, and onNagtiveListener gets the value
     * on confirm.
     */
    public interface KitToolListener{
        void onTextListener(Dialog dialog, int num);
        void onNagtiveListener(Dialog dialog, int num);
        void onPositiveListener(Dialog dialog);
    }

    /**
     * onGetUserNameListener receives the phone text once it is 11 characters long;
     * onNagtiveListener receives the count text and the coupon id.
     */
    public interface CardGiveListener{
        void onNagtiveListener(Dialog dialog ,String count,String Id);
        void onGetUserNameListener(Dialog dialog, String text);
        void onPositiveListener(Dialog dialog);
    }

    public interface ModifyJoinListener{
        void onNagtiveListener(Dialog dialog );
        void onGetUserNameListener(Dialog dialog, String text);
        void onPositiveListener(Dialog dialog);
    }

    /**
     * Generic two-button callback; in this class onNagtiveListener is mostly tied to the confirm
     * button and onPositiveListener to cancel or close where one is wired.
     */
    public interface DialogListener{
        void onNagtiveListener(Dialog dialog);
        void onPositiveListener(Dialog dialog);
    }

    /**
     * price is the raw field text and num is 1 for coach_coin or 2 otherwise.
     */
    public interface CoachCoinListener{
        void onNagtiveListener(String price,int num);
        void onPositiveListener(Dialog dialog);
    }

    /**
     * onGetCodeListener fires after the countdown starts; onWithdrawListener gets the withdraw
     * type, the typed code and the money string passed to WithdrawDialog.
     */
    public interface WithdrawListener{
        void onWithdrawListener(int type,String code,String money);
        void onGetCodeListener(Dialog dialog);
    }

    /**
     * type is 1 for save, 2 for friend_share and 3 for pyq_share.
     */
    public interface PosterListener{
        void onPosterListener(int type,PosterShareBean posterShareBean,Bitmap bitmap,Dialog dialog);
    }

    /**
     * LiveCloseDialog calls onNagtiveListener from back_layout and onPositiveListener from
     * exit_layout.
     */
    public interface LiveCloseDialog{
        void onNagtiveListener(Dialog dialog);
        void onPositiveListener(Dialog dialog);
    }

    /**
     * show_user_info calls only onNagtiveListener, when the follow button is tapped.
     */
    public interface ShowUserListener{
        void onNagtiveListener(Dialog dialog);
        void onAttentionListener(Dialog dialog,String content);
        void onPositiveListener(Dialog dialog);
    }

}
