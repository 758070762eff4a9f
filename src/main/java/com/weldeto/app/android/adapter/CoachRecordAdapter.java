/*
 * Binds each training item to a list row showing its live time, name and image, and turns the
 * row's edit icon into an action dialog. Each entry in that dialog is enabled or greyed from the
 * item's creator id, request id and report status. An action either starts another screen with the
 * item's ids as extras, or builds a presenter, registers this adapter as its view and sends a
 * request. The result comes back through the delete, send-email, modify-email and audio-email
 * callbacks this class implements. Email actions read the profile cached in SpManager, and a
 * successful email change is written back into that cache.
 */
package com.weldeto.app.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weldeto.android.newliveroom.widget.NoticeWithNoImageDialog;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.activity.mine.DemandResearchActivity;
import com.weldeto.app.android.activity.shalon.CoachDialogueActivity;
import com.weldeto.app.android.activity.shalon.CoachReportNewActivity;
import com.weldeto.app.android.activity.shalon.ReleaseOnlineShalonActivity;
import com.weldeto.app.android.activity.shalon.ReleaseSquareActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.AudioEmailsPresenter;
import com.weldeto.app.android.rxjava.presenter.DeleteSharonPresenter;
import com.weldeto.app.android.rxjava.presenter.ModifyEmailPresenter;
import com.weldeto.app.android.rxjava.presenter.SendEmailPresenter;
import com.weldeto.app.android.rxjava.request.AudioEmailRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonRequest;
import com.weldeto.app.android.rxjava.request.ModifyEmailRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.ClientTrainReSponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.view.AudioEmailView;
import com.weldeto.app.android.rxjava.view.DeleteSharonView;
import com.weldeto.app.android.rxjava.view.ModifyEmailView;
import com.weldeto.app.android.rxjava.view.SendEmailView;
import com.weldeto.app.android.utils.CustomDialog;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.List;

/**
 * The adapter is its own view for four presenters, so every request started from a row reports
 * back to the methods at the bottom of this class rather than to the row that started it.
 */
public class CoachRecordAdapter extends BaseQuickAdapter<ClientTrainReSponse.DataBean.ItemsBean, BaseViewHolder>
        implements DeleteSharonView, SendEmailView , ModifyEmailView , AudioEmailView {
    /**
     * This context starts the demand and detail screens; the other actions use the base adapter's
     * mContext instead.
     */
    private Context context;
    /**
     * This list is the one passed to the constructor. DeleteSharonSuccess removes entries from it
     * by position before redrawing.
     */
    private List<ClientTrainReSponse.DataBean.ItemsBean> data;
    /**
     * This id is compared against each item's creatorId to decide whether the edit and delete
     * entries stay active.
     */
    private String id;
    /**
     * This field is replaced with a new presenter on every transcript tap, so it only ever refers
     * to the latest request.
     */
    SendEmailPresenter sendEmailPresenter;


    /**
     * The same list goes to the superclass for display and is kept here for removal after a
     * delete, so both paths work on the reference the caller provided.
     */
    public CoachRecordAdapter(Context context, List<ClientTrainReSponse.DataBean.ItemsBean> data, String id) {
        super(R.layout.item_coach_record, data);
        this.context = context;
        this.data = data;
        this.id = id;
    }

    /**
     * Called once per bound row. Every listener set here closes over this row's helper and item,
     * so a later click acts on the item that was bound at the time.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ClientTrainReSponse.DataBean.ItemsBean item) {
        // Each lookup assumes the item_coach_record layout holds these ids. The getSharon() and
        // getInfo() chains below are used without null checks, so every item must carry both.
        TextView text_time_view=helper.itemView.findViewById(R.id.text_time_view);
        SimpleDraweeView imageview=helper.itemView.findViewById(R.id.imageview);
        TextView text_name=helper.itemView.findViewById(R.id.text_name);
        ImageView imageView_edit=helper.itemView.findViewById(R.id.imageview_edit);
        text_time_view.setText(item.getSharon().getLiveTime());
        text_name.setText(item.getSharon().getInfo().getName());
        imageview.setImageURI(item.getSharon().getInfo().getImageUrl());

        // The action dialog is rebuilt on each tap of the edit icon. Its enabled states are
        // therefore worked out from the item's current fields every time it opens.
        imageView_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row below is looked up inside this one dialog, and each click handler ends
                // by dismissing it, except on the email paths that return early.
                final CustomDialog customDialog=new CustomDialog(context, 0);
                LinearLayout linear_demand = customDialog.findViewById(R.id.linear_demand);
                ImageView image_demand=customDialog.findViewById(R.id.image_demand);
                TextView text_demand=customDialog.findViewById(R.id.text_demand);
                LinearLayout linear_Manuscripts = customDialog.findViewById(R.id.linear_Manuscripts);
                ImageView image_Manuscripts=customDialog.findViewById(R.id.image_Manuscripts);
                TextView text_Manuscripts=customDialog.findViewById(R.id.text_Manuscripts);

                LinearLayout linear_file = customDialog.findViewById(R.id.linear_file);
                ImageView image_file=customDialog.findViewById(R.id.image_file);
                TextView text_file=customDialog.findViewById(R.id.text_file);

                LinearLayout linear_report = customDialog.findViewById(R.id.linear_report);
                ImageView image_report=customDialog.findViewById(R.id.image_report);
                TextView text_report=customDialog.findViewById(R.id.text_report);

                LinearLayout linear_record = customDialog.findViewById(R.id.linear_record);
                ImageView image_record=customDialog.findViewById(R.id.image_record);
                TextView text_record=customDialog.findViewById(R.id.text_record);

                LinearLayout linear_edit = customDialog.findViewById(R.id.linear_edit);
                ImageView image_edit=customDialog.findViewById(R.id.image_edit);
                TextView text_edit=customDialog.findViewById(R.id.text_edit);

                LinearLayout linear_delete = customDialog.findViewById(R.id.linear_delete);
                ImageView image_delete=customDialog.findViewById(R.id.image_delete);
                TextView text_delete=customDialog.findViewById(R.id.text_delete);

                // Edit and delete stay enabled only when the item's creatorId differs from the
                // constructor's id. When the two are equal, both rows are disabled and swapped to
                // the ash icons and grey text. For example, creatorId "a1" with id "a1" greys them
                // out. This calls equals on the creator id, so that id must not be null.
                if (!item.getCreatorId().equals(id)){
                    linear_edit.setEnabled(true);
                    linear_delete.setEnabled(true);
                }else {
                    linear_edit.setEnabled(false);
                    linear_delete.setEnabled(false);
                    image_edit.setBackground(mContext.getDrawable(R.mipmap.edit_ash));
                    text_edit.setTextColor(mContext.getColor(R.color.grey_989898));

                    image_delete.setBackground(mContext.getDrawable(R.mipmap.delete_ash));
                    text_delete.setTextColor(mContext.getColor(R.color.grey_989898));
                }

                // The demand row is greyed out and disabled when the request id is the empty
                // string; any non-empty request id leaves it enabled.
                if (item.getRequestId().isEmpty()&&item.getRequestId().equals("")){
                    linear_demand.setEnabled(false);
                    image_demand.setBackground(mContext.getDrawable(R.mipmap.manuscripts_ash_one));
                    text_demand.setTextColor(mContext.getColor(R.color.grey_989898));
                }else {
                    linear_demand.setEnabled(true);
                }
                //状态10、0、1时文稿、录音、报告、录播置灰不可用，状态2时可用
                switch (item.getSharon().getReportStatus().getValue()) {
                    // Statuses "10", "0" and "1" run the same greying steps. Each swaps in the ash
                    // icon and grey text for the transcript, audio, report and replay rows, then
                    // disables those four rows.
                    case "10":
                        //无文稿
                        image_Manuscripts.setBackground(mContext.getDrawable(R.mipmap.manuscripts_ash));
                        text_Manuscripts.setTextColor(mContext.getColor(R.color.grey_989898));
                        //无录音
                        image_file.setBackground(mContext.getDrawable(R.mipmap.sound_recording_ash));
                        text_file.setTextColor(mContext.getColor(R.color.grey_989898));
                        //无报告
                        image_report.setBackground(mContext.getDrawable(R.mipmap.report_ash));
                        text_report.setTextColor(mContext.getColor(R.color.grey_989898));
                        //无录播
                        image_record.setBackground(mContext.getDrawable(R.mipmap.record_ash));
                        text_record.setTextColor(mContext.getColor(R.color.grey_989898));

                        linear_record.setEnabled(false);
                        linear_Manuscripts.setEnabled(false);
                        linear_file.setEnabled(false);
                        linear_report.setEnabled(false);
                        break;
                    case "0":
                        //无文稿
                        image_Manuscripts.setBackground(mContext.getDrawable(R.mipmap.manuscripts_ash));
                        text_Manuscripts.setTextColor(mContext.getColor(R.color.grey_989898));
                        //无录音
                        image_file.setBackground(mContext.getDrawable(R.mipmap.sound_recording_ash));
                        text_file.setTextColor(mContext.getColor(R.color.grey_989898));
                        //无报告
                        image_report.setBackground(mContext.getDrawable(R.mipmap.report_ash));
                        text_report.setTextColor(mContext.getColor(R.color.grey_989898));
                        //无录播
                        image_record.setBackground(mContext.getDrawable(R.mipmap.record_ash));
                        text_record.setTextColor(mContext.getColor(R.color.grey_989898));

                        linear_record.setEnabled(false);
                        linear_Manuscripts.setEnabled(false);
                        linear_file.setEnabled(false);
                        linear_report.setEnabled(false);
                        break;

                    case "1":
                        //无文稿
                        image_Manuscripts.setBackground(mContext.getDrawable(R.mipmap.manuscripts_ash));
                        text_Manuscripts.setTextColor(mContext.getColor(R.color.grey_989898));
                        //无录音
                        image_file.setBackground(mContext.getDrawable(R.mipmap.sound_recording_ash));
                        text_file.setTextColor(mContext.getColor(R.color.grey_989898));
                        //无报告
                        image_report.setBackground(mContext.getDrawable(R.mipmap.report_ash));
                        text_report.setTextColor(mContext.getColor(R.color.grey_989898));
                        //无录播
                        image_record.setBackground(mContext.getDrawable(R.mipmap.record_ash));
                        text_record.setTextColor(mContext.getColor(R.color.grey_989898));

                        linear_record.setEnabled(false);
                        linear_Manuscripts.setEnabled(false);
                        linear_file.setEnabled(false);
                        linear_report.setEnabled(false);
                        break;

                    // Only "2" enables the four rows, and it keeps their default icons. Any other
                    // status value matches no case, so the rows keep whatever state the dialog was
                    // created with.
                    case "2":
                        linear_record.setEnabled(true);
                        linear_Manuscripts.setEnabled(true);
                        linear_file.setEnabled(true);
                        linear_report.setEnabled(true);
                        break;
                }

                // Type value 3 opens ReleaseOnlineShalonActivity with type "modify". Every other
                // type opens ReleaseSquareActivity without that extra. Both paths pass the sharon
                // id and cast mContext to Activity for the slide animation, so the adapter must be
                // built with an Activity context.
                linear_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getSharon().getInfo().getType().getValue() == 3) {
                            Log.e("view", "onItemChildClick: edit_btn 编辑");
                            Intent intent = new Intent(mContext, ReleaseOnlineShalonActivity.class);
                            intent.putExtra("type", "modify");
                            intent.putExtra("sharon_id", item.getSharon().getInfo().getId());
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        } else {
                            Log.e("view", "onItemChildClick: edit_btn 不编辑");
                            Intent intent = new Intent(mContext, ReleaseSquareActivity.class);
                            intent.putExtra("sharon_id", item.getSharon().getInfo().getId());
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                        customDialog.dismiss();
                    }
                });

                // Tapping delete opens a confirmation and closes the action dialog at once; the
                // deletion itself only runs from the confirmation's callback.
                linear_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUI.getInstance().DeleteSharonDialog(mContext, new DialogUI.DialogListener() {
                            @Override
                            public void onPositiveListener(Dialog dialog) {
                              dialog.dismiss();

                            }

                            // In this confirmation, the negative callback is the one that sends
                            // the delete request, and the positive callback only closes the
                            // dialog.
                            @Override
                            public void onNagtiveListener(Dialog dialog) {
                                DeleteSharonPresenter deleteSharonPresenter = new DeleteSharonPresenter();
                                deleteSharonPresenter.setDeleteSharonView(CoachRecordAdapter.this);
                                DeleteSharonRequest deleteSharonRequest = new DeleteSharonRequest();
                                deleteSharonRequest.setSharonId(item.getSharon().getInfo().getId());
                                // The position is read when the confirmation is answered and
                                // travels through the presenter back to DeleteSharonSuccess, which
                                // uses it to pick the list entry to remove.
                                deleteSharonPresenter.delete_sharon(deleteSharonRequest, helper.getAdapterPosition());
                                dialog.dismiss();
                            }
                        }, "您确定要删除该空间吗?").show();
                        customDialog.dismiss();
                    }

                });

                // Replay needs the bound item to have at least one record. The first record's id
                // is sent as historyId; with no records a toast is shown instead.
                linear_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getSharon().getRecords().size()==0) {
                            ToastUtils.showToast(" 没有对应的录播");
                            customDialog.dismiss();
                            return;
                        }
                        Intent intent2=new Intent(mContext, CoachDialogueActivity.class);
                        intent2.putExtra("id", item.getSharon().getInfo().getId());
                        intent2.putExtra("historyId",item.getSharon().getRecords().get(0).getId());
                        mContext.startActivity(intent2);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        customDialog.dismiss();
                    }
                });

                // Report reads historyId the same way replay does, from the first record of the
                // bound item. This screen is started without the slide
                // transition.
                linear_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getSharon().getRecords().size()==0) {
                            ToastUtils.showToast(" 没有对应的报告");
                            customDialog.dismiss();
                            return;
                        }
                        // If records is empty, the early return above skips this line, so get(0)
                        // is only reached when there is at least one record.
                        Intent intent3=new Intent(mContext, CoachReportNewActivity.class);
                        intent3.putExtra("id", item.getSharon().getInfo().getId());
                        intent3.putExtra("historyId",item.getSharon().getRecords().get(0).getId());
                        mContext.startActivity(intent3);
                        customDialog.dismiss();
                    }
                });

                // Sending the audio needs a first record with a non-empty id and a stored profile
                // email. The audio request carries only the sharon id, not the record id.
                linear_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both a missing record and an empty first-record id lead to the same
                        // toast.
                        if (item.getSharon().getRecords().size()>0) {
                            if (!item.getSharon().getRecords().get(0).getId().isEmpty()){
                                // With no stored email, the input dialog opens and the method
                                // returns before dismiss, so the action dialog stays open behind
                                // it. The audio request is not retried after the email is saved;
                                // the user has to tap again.
                                if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail().isEmpty()) {
                                    showEmailDialog();
                                    return;
                                } else {
                                    AudioEmailsPresenter audioEmailsPresenter = new AudioEmailsPresenter();
                                    audioEmailsPresenter.setAudioEmailView(CoachRecordAdapter.this);
                                    AudioEmailRequest audioEmailRequest = new AudioEmailRequest();
                                    audioEmailRequest.setSharonId(item.getSharon().getInfo().getId());
                                    audioEmailsPresenter.audio_emails(audioEmailRequest);
                                }
                            }else {
                                ToastUtils.showToast(" 没有对应的录音");
                            }
                        }else {
                            ToastUtils.showToast(" 没有对应的录音");
                        }
                        // This dismiss runs after both toasts and after the request is sent, but
                        // never on the early return for a missing email.
                        customDialog.dismiss();
                    }
                });
                // The transcript path runs the same record and email checks as the audio path. It
                // differs in sending both the sharon id and the first record's id, through the
                // sendEmailPresenter field.
                linear_Manuscripts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getSharon().getRecords().size()>0){
                            if (!item.getSharon().getRecords().get(0).getId().isEmpty()){
                                if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail().isEmpty()) {
                                    showEmailDialog();
                                    return;
                                } else {
                                    // Each tap creates and registers a new presenter.
                                    // SendEmailSuccess or SendEmailFailed reports the outcome.
                                    sendEmailPresenter = new SendEmailPresenter();
                                    sendEmailPresenter.setSendEmailView(CoachRecordAdapter.this);
                                    sendEmailPresenter.send_email(item.getSharon().getInfo().getId(),  item.getSharon().getRecords().get(0).getId());
                                }
                            }else {
                                ToastUtils.showToast(" 没有对应的文稿");
                            }
                        }else {
                            ToastUtils.showToast(" 没有对应的文稿");
                        }
                        customDialog.dismiss();
                    }
                });

                // The demand row is only reachable when the request id is non-empty, because of
                // the check when the dialog was built. That id is passed under the "shronid" key.
                linear_demand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DemandResearchActivity.class);
                        intent.putExtra("shronid",item.getRequestId());
                        context.startActivity(intent);
                        customDialog.dismiss();
                    }
                });

                // The dialog is shown only after every row's state and listener is set, so it
                // never appears with partly set rows.
                customDialog.show();
            }
        });

        // Tapping anywhere on the row opens a detail screen, chosen the same way as edit: type
        // value 3 goes to SharonDetailsActivity and every other type to SquareDetailsActivity.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getSharon().getInfo().getType().getValue() == 3) {
                    Intent intent = new Intent(context, SharonDetailsActivity.class);
                    intent.putExtra("sharon_id", item.getSharon().getInfo().getId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SquareDetailsActivity.class);
                    intent.putExtra("sharon_id", item.getSharon().getInfo().getId());
                    context.startActivity(intent);
                }
            }
        });
    }
    /**
     * Asks for an email address. The positive callback does nothing and leaves the dialog open,
     * while the negative one submits the address. A successful save lands in ModifyEmailSuccess.
     */
    public void showEmailDialog(){
        DialogUI.getInstance().EditEmailDialog(mContext, new DialogUI.CheckSecretListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {

            }

            @Override
            public void onNagtiveListener(Dialog dialog, String id) {
                ModifyEmailPresenter modifyEmailPresenter = new ModifyEmailPresenter();
                modifyEmailPresenter.setModifyEmailView(CoachRecordAdapter.this);
                ModifyEmailRequest modifyEmailRequest = new ModifyEmailRequest();
                modifyEmailRequest.setEmail(id);
                modifyEmailPresenter.modify_emails(modifyEmailRequest);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Only the two-argument delete callback acts. This form, with a child position, leaves the
     * list untouched.
     */
    @Override
    public void DeleteSharonSuccess(BaseResponse baseResponse, int position, int childPos) {

    }

    /**
     * A delete succeeds only when the response code is 0; any other code leaves the list unchanged
     * and shows nothing.
     */
    @Override
    public void DeleteSharonSuccess(BaseResponse baseResponse, int position) {
        if (baseResponse.getCode()==0){
            // Removal goes by the element at position, not by index. For example, position 3
            // fetches data.get(3) and then removes the first element equal to it. A position
            // outside the list throws from get.
            data.remove(data.get(position));
            notifyDataSetChanged();
        }
    }

    /**
     * Delete, send, modify and audio failures all show the presenter's message as a toast and
     * leave the list and cache unchanged.
     */
    @Override
    public void DeleteSharonFailed(String message) {
        ToastUtils.showToast(message);

    }

    /**
     * Nothing is drawn while a presenter request is running, and nothing is reset when it ends.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void relogin() {

    }

    /**
     * The notice reads the email from the SpManager cache when it is shown, so it names whatever
     * address is stored at that moment.
     */
    @Override
    public void SendEmailSuccess(BaseResponse baseResponse) {
        NoticeWithNoImageDialog noticeWithNoImageDialog=new NoticeWithNoImageDialog(mContext);
        noticeWithNoImageDialog.setBtnText("我知道了");
        noticeWithNoImageDialog.setInfo("文稿已发至您的邮箱："+ SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail()+"，请注意查收！");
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

    /**
     * The id parameter is the email that was saved. It is written into the cached profile so that
     * the next transcript or audio tap passes the email check.
     */
    @Override
    public void ModifyEmailSuccess(BaseResponse baseResponse, String id) {
        // This reads, changes and stores the whole cached profile. It relies on that profile and
        // its data being present, the same as the email checks do.
        GetPersonalBasicInfoResponse getPersonalBasicInfoResponse=SpManager.getInstence().getPersonalBasicInfoResponse();
        getPersonalBasicInfoResponse.getData().setEmail(id);
        SpManager.getInstence().setPersonalBasicInfo(getPersonalBasicInfoResponse);
        ToastUtils.showToast("保存成功");
    }

    @Override
    public void ModifyEmailFailed(String message) {
        ToastUtils.showToast(message);

    }

    /**
     * This notice also reads the cached email at display time. Its click listener does nothing, so
     * the button only serves to close the notice.
     */
    @Override
    public void AudioEmailSuccess(BaseResponse baseResponse) {
        NoticeWithNoImageDialog noticeWithNoImageDialog=new NoticeWithNoImageDialog(mContext);
        noticeWithNoImageDialog.setBtnText("我知道了");
        noticeWithNoImageDialog.setInfo("录音文件已发送至邮箱："+ SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail()+"，由于录音文件较大，可能稍晚些收到邮件，请耐心等待！如长时间收不到邮件，请检查垃圾邮件！");
        noticeWithNoImageDialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        noticeWithNoImageDialog.show();
    }

    /**
     * Audio failures show only a toast; no email dialog or retry follows.
     */
    @Override
    public void AudioEmailFailed(String message) {
        ToastUtils.showToast(message);
    }
}
