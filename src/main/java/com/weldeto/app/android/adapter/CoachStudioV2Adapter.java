/*
 * Shows a two-level list where each outer row is a titled group holding its own nested
 * RecyclerView. The nested list uses a CoachStudioV2ChildAdapter over the group's items. Edit taps
 * in a child row open one of two release screens, and delete taps ask for confirmation before
 * calling deleteClick. Report, dialogue, recording and transcript taps first check the child's
 * first record before opening a screen or calling onClickListener. Callbacks that name a row pass
 * both the outer group position and the child index.
 */
package com.weldeto.app.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.shalon.CoachDialogueActivity;
import com.weldeto.app.android.activity.shalon.CoachReportNewActivity;
import com.weldeto.app.android.activity.shalon.ReleaseOnlineShalonActivity;
import com.weldeto.app.android.activity.shalon.ReleaseSquareActivity;
import com.weldeto.app.android.rxjava.response.CoachStudioV2Response;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.List;

public class CoachStudioV2Adapter extends BaseQuickAdapter<CoachStudioV2Response.DataBean, BaseViewHolder> {
    public onClickListener onClickListener;

    /**
     * Public flag set to true once an edit screen is launched; nothing in this class resets it.
     */
    public boolean flag_flash = false;

    public CoachStudioV2Adapter(List<CoachStudioV2Response.DataBean> data, CoachStudioV2Adapter.onClickListener onClickListener) {
        super(R.layout.recyclerview_item_coach_studio_v2, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachStudioV2Response.DataBean item) {
        helper.setText(R.id.date, item.getTitle());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.studio_rv);
        // A new child adapter and listener are created on every bind. They capture this group's
        // item and holder.
        CoachStudioV2ChildAdapter coachStudioV2ChildAdapter = new CoachStudioV2ChildAdapter(item.getItems(), new CoachStudioV2ChildAdapter.onclick_listener() {
            @Override
            public void onclick_listener(String sharon_id) {
            }

            @Override
            public void edit_listener(String sharon_id, int type) {
                // Type 3 opens the online release screen in "modify" mode. Any other type opens
                // the square release screen with only the session id.
                if (type == 3) {
                    Log.e("view", "onItemChildClick: edit_btn");
                    Intent intent = new Intent(mContext, ReleaseOnlineShalonActivity.class);
                    intent.putExtra("type", "modify");
                    intent.putExtra("sharon_id", sharon_id);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Log.e("view", "onItemChildClick: edit_btn");
                    Intent intent = new Intent(mContext, ReleaseSquareActivity.class);
                    intent.putExtra("sharon_id", sharon_id);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                flag_flash = true;
            }

            @Override
            public void delete_listener(String sharon_id, int pos) {
                // In this dialog the negative callback performs the delete, while the positive one
                // only dismisses.
                DialogUI.getInstance().DeleteSharonDialog(mContext, new DialogUI.DialogListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {
                        dialog.dismiss();

                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog) {
                        // The outer position is read when the user confirms, so it reflects the
                        // group's position at that moment. pos is the index inside the child list.
                        CoachStudioV2Adapter.this.onClickListener.deleteClick(sharon_id, helper.getAdapterPosition(), pos);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(coachStudioV2ChildAdapter);

        // position here is an index into item.getItems(), the group bound to this holder.
        coachStudioV2ChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.generate_report:
                        // Report generation is left to the host, which receives the session info
                        // id and both positions.
                        onClickListener.reportClick(item.getItems().get(position).getInfo().getId(), helper.getAdapterPosition(), position);
                        break;
                    case R.id.report_view_btn:
                        // The record list must be non-empty and the first record must have a
                        // non-empty id, otherwise a toast is shown. That first record's id becomes
                        // the historyId extra.
                        if (item.getItems().get(position).getRecords().size() > 0
                                ) {
                            if (!item.getItems().get(position).getRecords().get(0).getId().isEmpty()) {
                                Intent intent = new Intent(mContext, CoachReportNewActivity.class);
                                intent.putExtra("id", item.getItems().get(position).getInfo().getId());
                                intent.putExtra("historyId", item.getItems().get(position).getRecords().get(0).getId());
                                mContext.startActivity(intent);
                                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else {
                                ToastUtils.showToast("没有对应的教练报告");
                            }                        } else {
                            ToastUtils.showToast("没有对应的教练报告");
                        }
                        break;
                    // This uses the same first-record check as the report button, but opens the
                    // dialogue screen instead.
                    case R.id.notice_view_btn:
                        if (item.getItems().get(position).getRecords().size() > 0
                                ) {
                            if (!item.getItems().get(position).getRecords().get(0).getId().isEmpty()) {
                                Intent intent = new Intent(mContext, CoachDialogueActivity.class);
                                intent.putExtra("id", item.getItems().get(position).getInfo().getId());
                                intent.putExtra("historyId", item.getItems().get(position).getRecords().get(0).getId());
                                mContext.startActivity(intent);
                                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else {
                                ToastUtils.showToast(" 没有对应的教练笔录");
                            }                        } else {
                            ToastUtils.showToast(" 没有对应的教练笔录");
                        }
                        break;
                    // The recording callback gets only the info id, although it still requires a
                    // usable first record.
                    case R.id.mp3_btn:
                        if (item.getItems().get(position).getRecords().size() > 0
                                ) {
                            if (!item.getItems().get(position).getRecords().get(0).getId().isEmpty()) {
                                onClickListener.mp3Click(item.getItems().get(position).getInfo().getId());
                            } else {
                                ToastUtils.showToast(" 没有对应的录音");
                            }
                        } else {
                            ToastUtils.showToast(" 没有对应的录音");
                        }
                        break;
                    // The transcript callback gets the info id plus the first record's id.
                    case R.id.word_btn:
                        if (item.getItems().get(position).getRecords().size() > 0
                                ) {
                            if (!item.getItems().get(position).getRecords().get(0).getId().isEmpty()) {
                                onClickListener.wordClick(item.getItems().get(position).getInfo().getId(), item.getItems().get(position).getRecords().get(0).getId());
                            } else {
                                ToastUtils.showToast(" 没有对应的文稿");
                            }
                        } else {
                            ToastUtils.showToast(" 没有对应的文稿");
                        }
                        break;
                }
            }
        });
    }

    /**
     * In every method, double_adapter_pos is the outer group position and postion is the index
     * within that group's child list.
     */
    public interface onClickListener {
        void deleteClick(String id, int double_adapter_pos, int postion);

        void reportClick(String sharon_id, int double_adapter_pos, int postion);

        void wordClick(String id, String history_id);

        void mp3Click(String id);


    }
}
