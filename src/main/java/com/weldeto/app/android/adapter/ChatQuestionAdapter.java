/*
 * Binds each chat question into a row with its number, author name, avatar and content, and
 * decides which action controls the signed-in user sees. The current user's id comes from the user
 * details held by SpManager and is compared with the coach id given at construction and with the
 * question author's id. Delete and edit taps are passed to the adapter's child-click listener.
 */
package com.weldeto.app.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.weldeto.app.android.R;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;

import java.util.List;

public class ChatQuestionAdapter extends BaseQuickAdapter<ChatQuestionsResponse.DataBean.ItemsBean, BaseViewHolder> {


    String coachId;

    public ChatQuestionAdapter(List<ChatQuestionsResponse.DataBean.ItemsBean> data, String coachId) {
        super(R.layout.recyclerview_item_chat_question, data);
        this.coachId = coachId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatQuestionsResponse.DataBean.ItemsBean item) {
        ConstraintLayout bottom_layout = helper.getView(R.id.bottom_layout);
        TextView content = helper.getView(R.id.content);
        ImageView edit_btn = helper.getView(R.id.edit_btn);

        // The bottom controls appear only for the coach or for the question's author; anyone else
        // sees the question without them.
        if (!SpManager.getInstence().getUserInfoDetails().getId().equals(coachId) &&
                !item.getUser().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            bottom_layout.setVisibility(View.GONE);
        } else {
            bottom_layout.setVisibility(View.VISIBLE);
            // The coach gets the controls without the edit button, even on a question the coach
            // wrote; an author who is not the coach keeps edit.
            if (SpManager.getInstence().getUserInfoDetails().getId().equals(coachId)) {
                edit_btn.setVisibility(View.GONE);
            } else {
                edit_btn.setVisibility(View.VISIBLE);
            }
        }

        // Content is set through FaceManager.handlerEmojiText instead of setText, so that UI kit's
        // emoji handling applies to it.
        FaceManager.handlerEmojiText(content, item.getContent());

        // The number follows the adapter position, so position 0 shows 问题 1.
        helper.setText(R.id.question_title, "问题 " + (helper.getAdapterPosition() + 1))
                .setText(R.id.name, item.getUser().getName())
                .addOnClickListener(R.id.delete_btn)
                .addOnClickListener(R.id.edit_btn);

        Glide.with(mContext).load(item.getUser().getImageUrl()).into(((ImageView) helper.getView(R.id.head_img)));
    }

}
