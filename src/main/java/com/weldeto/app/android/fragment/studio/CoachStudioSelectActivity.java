/*
 * Search screen that lists items for the month passed in the intent, filtered by a typed keyword,
 * and lets each row be edited, deleted, mailed, reported on or opened. The keyword and the
 * intent's "date" extra feed paged requests sent through CoachStudioV2PagePresenter, and its
 * success callback either replaces or appends to listBeans, the list shared with
 * CoachStudioV2ChildAdapter. Row buttons go to other presenters, whose callbacks on this activity
 * update the list, update the cached profile email or show notices. initPresenter must run before
 * any row click or page request, because every presenter field is null until then.
 */
package com.weldeto.app.android.fragment.studio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.android.newliveroom.widget.NoticeWithNoImageDialog;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.KitToolActivity;
import com.weldeto.app.android.activity.shalon.CoachDialogueActivity;
import com.weldeto.app.android.activity.shalon.CoachReportActivity;
import com.weldeto.app.android.activity.shalon.ReleaseOnlineShalonActivity;
import com.weldeto.app.android.activity.shalon.ReleaseSquareActivity;
import com.weldeto.app.android.adapter.CoachStudioV2ChildAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.AudioEmailsPresenter;
import com.weldeto.app.android.rxjava.presenter.CoachStudioV2PagePresenter;
import com.weldeto.app.android.rxjava.presenter.DeleteSharonPresenter;
import com.weldeto.app.android.rxjava.presenter.GenerateReportPresenter;
import com.weldeto.app.android.rxjava.presenter.ModifyEmailPresenter;
import com.weldeto.app.android.rxjava.presenter.SendEmailPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonTranslateInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonTranslateStartPresenter;
import com.weldeto.app.android.rxjava.request.AudioEmailRequest;
import com.weldeto.app.android.rxjava.request.CoachStudioV2PageRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonRequest;
import com.weldeto.app.android.rxjava.request.ModifyEmailRequest;
import com.weldeto.app.android.rxjava.request.SharonTranslateInfoRequest;
import com.weldeto.app.android.rxjava.request.SharonTranslateStartRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CoachStudioV2PageResponse;
import com.weldeto.app.android.rxjava.response.CoachStudioV2Response;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.SharonTranslateInfoResponse;
import com.weldeto.app.android.rxjava.view.AudioEmailView;
import com.weldeto.app.android.rxjava.view.CoachStudioV2PageView;
import com.weldeto.app.android.rxjava.view.DeleteSharonView;
import com.weldeto.app.android.rxjava.view.GenerateReportView;
import com.weldeto.app.android.rxjava.view.ModifyEmailView;
import com.weldeto.app.android.rxjava.view.SendEmailView;
import com.weldeto.app.android.rxjava.view.SharonTranslateInfoView;
import com.weldeto.app.android.rxjava.view.SharonTranslateStartView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for eight presenters and as the refresh and load-more listener, so every
 * network result comes back to one of the Success/Failed pairs below.
 */
public class CoachStudioSelectActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, DeleteSharonView, SendEmailView, GenerateReportView, AudioEmailView, SharonTranslateInfoView, SharonTranslateStartView, ModifyEmailView, CoachStudioV2PageView {

    /**
     * Filled from the intent's "date" extra in initView and sent unchanged as the month of every
     * page request; getStringExtra gives null when the extra is absent.
     */
    private String month = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.key_word)
    EditText key_word;
    CoachStudioV2ChildAdapter coachStudioV2ChildAdapter;
    /**
     * Rows shown by the adapter. A refresh replaces it with the response list and hands that to
     * the adapter through setNewData; load-more appends to it. Positions from adapter clicks index
     * into it.
     */
    List<CoachStudioV2Response.DataBean.ItemsBean> listBeans;
    DeleteSharonPresenter deleteSharonPresenter;
    SendEmailPresenter sendEmailPresenter;
    GenerateReportPresenter generateReportPresenter;
    AudioEmailsPresenter audioEmailsPresenter;
    SharonTranslateInfoPresenter sharonTranslateInfoPresenter;
    SharonTranslateStartPresenter sharonTranslateStartPresenter;
    ModifyEmailPresenter modifyEmailPresenter;
    CoachStudioV2PagePresenter coachStudioV2PagePresenter;
    /**
     * Next page number to request. Refresh resets it to 1 and each successful page response
     * increments it, so once a refresh has returned page 1 the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Tags passed with each page request and handed back as type in CoachStudioV2PageSuccess to
     * choose between appending and replacing.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    @BindView(R.id.tv_clear)
    ImageView tv_clear;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_studio_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Focuses the keyword box and forces the soft keyboard open so typing can start at once.
        key_word.setFocusable(true);
        key_word.setFocusableInTouchMode(true);
        key_word.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Both gestures call back into this activity's onRefresh and onLoadMore, which build the
        // page request from the current keyword.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Presenters must exist before the adapter callbacks and editor listener below can fire.
        initPresenter();
        month = getIntent().getStringExtra("date");
        listBeans = new ArrayList<>();
        coachStudioV2ChildAdapter = new CoachStudioV2ChildAdapter(listBeans, new CoachStudioV2ChildAdapter.onclick_listener() {
            @Override
            public void onclick_listener(String sharon_id) {
            }

            @Override
            public void edit_listener(String sharon_id, int type) {
                // Type 3 opens ReleaseOnlineShalonActivity in "modify" mode with the id; any other
                // type opens ReleaseSquareActivity with only the id.
                if(type ==3){
                    Log.e("view", "onItemChildClick: edit_btn");
                    Intent intent = new Intent();
                    intent.putExtra("type","modify");
                    intent.putExtra("sharon_id",sharon_id);
                    startActivity(ReleaseOnlineShalonActivity.class, intent);
                }else{
                    Log.e("view", "onItemChildClick: edit_btn");
                    Intent intent = new Intent();
                    intent.putExtra("sharon_id",sharon_id);
                    startActivity(ReleaseSquareActivity.class, intent);
                }
            }

            @Override
            public void delete_listener(String sharon_id, int pos) {
                // The positive callback only dismisses. The deletion runs from onNagtiveListener,
                // and pos travels through the presenter back to DeleteSharonSuccess, which removes
                // that row.
                DialogUI.getInstance().DeleteSharonDialog(CoachStudioSelectActivity.this,new DialogUI.DialogListener(){
                    @Override
                    public void onPositiveListener(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog) {
                        DeleteSharonRequest deleteSharonRequest = new DeleteSharonRequest();
                        deleteSharonRequest.setSharonId(sharon_id);
                        deleteSharonPresenter.delete_sharon(deleteSharonRequest,pos);
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        list.setLayoutManager(linearLayoutManager);
        // Inflated with the list's parent for layout params but not attached; the adapter shows it
        // while it has no rows.
        View empty = LayoutInflater.from(CoachStudioSelectActivity.this).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);
        coachStudioV2ChildAdapter.setEmptyView(empty);
        list.setAdapter(coachStudioV2ChildAdapter);
        coachStudioV2ChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.word_btn:
                        // The word, mp3, report and notice buttons each require the row's first
                        // record to exist with a non-empty id. Otherwise a toast is shown and
                        // nothing is sent or opened.
                        if (listBeans.get(position).getRecords().size() > 0) {
                            if (!listBeans.get(position).getRecords().get(0).getId().isEmpty()) {
                                // An empty cached email opens the email dialog instead of sending.
                                // After the email is saved the button has to be tapped again,
                                // since nothing here retries the send.
                                if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail().isEmpty()) {
                                    showEmailDialog();
                                } else {
                                    // The transcript request carries the row's info id plus the
                                    // first record's id.
                                    sendEmailPresenter.send_email(listBeans.get(position).getInfo().getId(), listBeans.get(position).getRecords().get(0).getId());

                                }
                            } else {
                                ToastUtils.showToast(" 没有对应的文稿");
                            }
                        } else {
                            ToastUtils.showToast(" 没有对应的文稿");
                        }
                        break;
                    case R.id.mp3_btn:
                        if (listBeans.get(position).getRecords().size() > 0) {
                            if (!listBeans.get(position).getRecords().get(0).getId().isEmpty()) {
                                if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail().isEmpty()) {
                                    showEmailDialog();
                                } else {
                                    // Unlike the word button, the audio request carries only the
                                    // row's info id; the record check above only decides whether
                                    // it is sent.
                                    AudioEmailRequest audioEmailRequest = new AudioEmailRequest();
                                    audioEmailRequest.setSharonId(listBeans.get(position).getInfo().getId());
                                    audioEmailsPresenter.audio_emails(audioEmailRequest);
                                }
                            } else {
                                ToastUtils.showToast(" 没有对应的录音");
                            }
                        } else {
                            ToastUtils.showToast(" 没有对应的录音");
                        }
                        break;
                    case R.id.report_view_btn:
                        if (listBeans.get(position).getRecords().size() > 0) {
                            if (!listBeans.get(position).getRecords().get(0).getId().isEmpty()) {
                                // The report screen receives the row's info id as "id" and the
                                // first record's id as "historyId".
                                Intent intent2 = new Intent();
                                intent2.putExtra("id", listBeans.get(position).getInfo().getId());
                                intent2.putExtra("historyId", listBeans.get(position).getRecords().get(0).getId());
                                startActivity(CoachReportActivity.class, intent2);
                            } else {
                                ToastUtils.showToast("没有对应的教练报告");
                            }
                        } else {
                            ToastUtils.showToast("没有对应的教练报告");
                        }
                        break;
                    case R.id.generate_report:
                        // Stores the tapped row so SharonTranslateStartSuccess can mark it. A tap
                        // on another row before the start call returns replaces it.
                        Pos = position;
                        SharonTranslateInfoRequest sharonTranslateInfoRequest = new SharonTranslateInfoRequest();
                        sharonTranslateInfoRequest.setSharonId(listBeans.get(position).getInfo().getId());
                        // Fetches the translation quote first; SharonTranslateInfoSuccess then
                        // either starts at once or asks for confirmation.
                        sharonTranslateInfoPresenter.sharon_translate_info(sharonTranslateInfoRequest);
                        break;
                    case R.id.notice_view_btn:
                        if (listBeans.get(position).getRecords().size() > 0) {
                            if (!listBeans.get(position).getRecords().get(0).getId().isEmpty()) {
                                Intent intent = new Intent();
                                intent.putExtra("id", listBeans.get(position).getInfo().getId());
                                intent.putExtra("historyId", listBeans.get(position).getRecords().get(0).getId());
                                startActivity(CoachDialogueActivity.class, intent);
                            } else {
                                ToastUtils.showToast(" 没有对应的教练笔录");
                            }
                        } else {
                            ToastUtils.showToast(" 没有对应的教练笔录");
                        }
                        break;
                }
            }
        });
        key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor action id 3 runs the same path as pull-to-refresh, page 1 with the
                // current keyword, then shows the list and hides the keyboard.
                if (actionId == 3) {
                    onRefresh(refreshLayout);
                    list.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(CoachStudioSelectActivity.this);
                    return true;
                }
                // Returning false leaves every other action id to the default handling.
                return false;
            }
        });
        key_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box has text. tv_clear() empties the
                // box, which runs this watcher and hides the icon again.
                if (key_word.getText().toString().isEmpty()) {
                    tv_clear.setVisibility(View.GONE);
                } else {
                    tv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The dialog passes the entered text to onNagtiveListener as id. It is sent unchanged as the
     * new email and cached only once ModifyEmailSuccess runs.
     */
    public void showEmailDialog() {
        DialogUI.getInstance().EditEmailDialog(CoachStudioSelectActivity.this, new DialogUI.CheckSecretListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {

            }

            @Override
            public void onNagtiveListener(Dialog dialog, String id) {
                ModifyEmailRequest modifyEmailRequest = new ModifyEmailRequest();
                modifyEmailRequest.setEmail(id);
                modifyEmailPresenter.modify_emails(modifyEmailRequest);

                dialog.dismiss();
            }
        }).show();
    }

    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        key_word.setText("");
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finished();
    }

    /**
     * Creates each presenter and registers this activity as its view, pairing each presenter with
     * its Success/Failed callbacks.
     */
    private void initPresenter() {
        coachStudioV2PagePresenter = new CoachStudioV2PagePresenter();
        coachStudioV2PagePresenter.setCoachStudioV2PageView(this);
        deleteSharonPresenter = new DeleteSharonPresenter();
        deleteSharonPresenter.setDeleteSharonView(this);
        sendEmailPresenter = new SendEmailPresenter();
        sendEmailPresenter.setSendEmailView(this);
        generateReportPresenter = new GenerateReportPresenter();
        generateReportPresenter.setGenerateReportView(this);
        audioEmailsPresenter = new AudioEmailsPresenter();
        audioEmailsPresenter.setAudioEmailView(this);
        sharonTranslateInfoPresenter = new SharonTranslateInfoPresenter();
        sharonTranslateInfoPresenter.setSharonTranslateInfoView(this);
        sharonTranslateStartPresenter = new SharonTranslateStartPresenter();
        sharonTranslateStartPresenter.setSharonTranslateStartView(this);
        modifyEmailPresenter = new ModifyEmailPresenter();
        modifyEmailPresenter.setModifyEmailView(this);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page held in page, with page size 10, the trimmed keyword and month. page
        // is not advanced here but in CoachStudioV2PageSuccess, and only when the response
        // succeeds.
        CoachStudioV2PageRequest coachStudioV2PageRequest = new CoachStudioV2PageRequest();
        coachStudioV2PageRequest.setPageSize("10");
        coachStudioV2PageRequest.setKey(key_word.getText().toString().trim());
        coachStudioV2PageRequest.setPage("" + page);
        coachStudioV2PageRequest.setMonth(month);
        coachStudioV2PagePresenter.coach_studio_v2_page(coachStudioV2PageRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Reset before the request is built so a refresh always fetches page 1, whatever load-more
        // reached.
        page = 1;
        CoachStudioV2PageRequest coachStudioV2PageRequest = new CoachStudioV2PageRequest();
        coachStudioV2PageRequest.setPageSize("10");
        coachStudioV2PageRequest.setKey(key_word.getText().toString().trim());
        coachStudioV2PageRequest.setPage("" + page);
        coachStudioV2PageRequest.setMonth(month);
        coachStudioV2PagePresenter.coach_studio_v2_page(coachStudioV2PageRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public void SendEmailSuccess(BaseResponse baseResponse) {
        NoticeWithNoImageDialog noticeWithNoImageDialog = new NoticeWithNoImageDialog(CoachStudioSelectActivity.this);
        noticeWithNoImageDialog.setBtnText("我知道了");
        // The email is read from the cached profile at display time, so it shows the value
        // ModifyEmailSuccess stored if one was just entered.
        noticeWithNoImageDialog.setInfo("文稿已发至您的邮箱：" + SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail() + "，请注意查收！");
        noticeWithNoImageDialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        noticeWithNoImageDialog.show();
    }

    @Override
    public void SendEmailFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GenerateReportSuccess(BaseResponse baseResponse, int pos) {

    }

    @Override
    public void GenerateReportFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void AudioEmailSuccess(BaseResponse baseResponse) {
        NoticeWithNoImageDialog noticeWithNoImageDialog = new NoticeWithNoImageDialog(CoachStudioSelectActivity.this);
        noticeWithNoImageDialog.setBtnText("我知道了");
        // Same notice pattern as the transcript mail, again reading the email from the cached
        // profile when shown.
        noticeWithNoImageDialog.setInfo("录音文件已发送至邮箱：" + SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail() + "，由于录音文件较大，可能稍晚些收到邮件，请耐心等待！如长时间收不到邮件，请检查垃圾邮件！");
        noticeWithNoImageDialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        noticeWithNoImageDialog.show();
    }

    @Override
    public void AudioEmailFailed(String message) {
        ToastUtils.showToast(message);
    }

    int Pos = 0;

    @Override
    public void SharonTranslateInfoSuccess(SharonTranslateInfoResponse sharonTranslateInfoResponse, String sharon) {
        // A zero amount of hours starts translation without asking: an amount of 0 goes straight
        // to sharon_translate_start, while 1.5 shows CoachStudioDialog with the quote.
        if ((double) sharonTranslateInfoResponse.getData().getConvert().getAmountHour() == 0f) {
            SharonTranslateStartRequest sharonTranslateStartRequest = new SharonTranslateStartRequest();
            sharonTranslateStartRequest.setSharonId(sharon);
            sharonTranslateStartPresenter.sharon_translate_start(sharonTranslateStartRequest);
        } else {
            DialogUI.getInstance().CoachStudioDialog(CoachStudioSelectActivity.this, new DialogUI.CheckSecretListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {
                }

                @Override
                public void onNagtiveListener(Dialog dialog, String id) {
                    // On confirmation, isIsEnough decides between starting translation and opening
                    // KitToolActivity with object_type "1"; the dialog closes in both cases.
                    if (sharonTranslateInfoResponse.getData().isIsEnough()) {
                        SharonTranslateStartRequest sharonTranslateStartRequest = new SharonTranslateStartRequest();
                        sharonTranslateStartRequest.setSharonId(sharon);
                        sharonTranslateStartPresenter.sharon_translate_start(sharonTranslateStartRequest);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("object_type", "1");
                        startActivity(KitToolActivity.class, intent);
                    }
                    dialog.dismiss();
                }
            }, sharonTranslateInfoResponse).show();
        }
    }

    @Override
    public void SharonTranslateInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void SharonTranslateStartSuccess(BaseResponse baseResponse) {
        // Marks the row stored in Pos with report status 1 and redraws the whole list.
        listBeans.get(Pos).getReportStatus().setValue(1);
        coachStudioV2ChildAdapter.setNewData(listBeans);
        coachStudioV2ChildAdapter.notifyDataSetChanged();
    }

    @Override
    public void SharonTranslateStartFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void ModifyEmailSuccess(BaseResponse baseResponse, String id) {
        // Writes the new email into the cached profile and stores it back, so later word and mp3
        // taps send directly instead of opening the dialog.
        GetPersonalBasicInfoResponse getPersonalBasicInfoResponse = SpManager.getInstence().getPersonalBasicInfoResponse();
        getPersonalBasicInfoResponse.getData().setEmail(id);
        SpManager.getInstence().setPersonalBasicInfo(getPersonalBasicInfoResponse);
        ToastUtils.showToast("保存成功");
    }

    @Override
    public void ModifyEmailFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void DeleteSharonSuccess(BaseResponse baseResponse, int position, int childPos) {

    }

    @Override
    public void DeleteSharonSuccess(BaseResponse baseResponse, int position) {
        // position is the adapter position captured when delete was tapped; removing it and
        // resetting the data redraws the list without that row.
        listBeans.remove(position);
        coachStudioV2ChildAdapter.setNewData(listBeans);
        coachStudioV2ChildAdapter.notifyDataSetChanged();
    }

    @Override
    public void DeleteSharonFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void CoachStudioV2PageSuccess(@NonNull CoachStudioV2PageResponse coachStudioV2PageResponse, int type) {
        // Incremented for both types, since a refresh has just fetched page 1 and the next
        // load-more must ask for page 2.
        page++;
        if (type == LOAD_TYPE_MORE) {
            // Appends to the same list object the adapter holds, so the adapter sees the new rows
            // without setNewData.
            listBeans.addAll(coachStudioV2PageResponse.getData().getItems());
            // The start index is the old size: with 10 rows and 10 new items the size becomes 20,
            // so rows 10 to 19 are announced as inserted.
            coachStudioV2ChildAdapter.notifyItemRangeInserted(listBeans.size() - coachStudioV2PageResponse.getData().getItems().size(),
                    coachStudioV2PageResponse.getData().getItems().size());
        } else {
            // Refresh swaps in the response's list object. setNewData gives that list to the
            // adapter, so later appends to listBeans reach the list it displays.
            listBeans = coachStudioV2PageResponse.getData().getItems();
            coachStudioV2ChildAdapter.setNewData(listBeans);
            list.scrollToPosition(0);
            coachStudioV2ChildAdapter.notifyDataSetChanged();
        }
        // Both indicators are finished whichever gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Fewer items than the page size of 10 marks the last page. 7 items disables load-more,
        // while exactly 10 keeps it enabled even if the next page comes back empty.
        if (coachStudioV2PageResponse.getData().getItems().size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void CoachStudioV2PageFailed(String message) {
        // Stops both indicators so the layout can be pulled again. page is left unchanged, so a
        // retried load-more asks for the same page.
        ToastUtils.showToast(message);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

}
