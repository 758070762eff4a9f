/*
 * Binds chat question items to rows with a numbered title, the asker's name and avatar, and the
 * question text. The delete and edit buttons are registered with addOnClickListener. Their taps
 * therefore reach the child-click listener that the hosting screen sets on this adapter, not a
 * handler here. coachId is fixed at construction and compared with each item's user id.
 */
package com.weldeto.app.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;

import java.util.List;

public class ReviewChatQuestionAdapter extends BaseQuickAdapter<ChatQuestionsResponse.DataBean.ItemsBean, BaseViewHolder> {

    String coachId;

    public ReviewChatQuestionAdapter(List<ChatQuestionsResponse.DataBean.ItemsBean> data, String coachId) {
        super(R.layout.recyclerview_item_review_chat_question, data);
        this.coachId = coachId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatQuestionsResponse.DataBean.ItemsBean item) {

        ConstraintLayout bottom_layout = (ConstraintLayout) helper.getView(R.id.bottom_layout);

        if (item.getUser().getId().equals(coachId) || item.getUser().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())){
            bottom_layout.setVisibility(View.GONE);
        }else {
            bottom_layout.setVisibility(View.GONE);
        }

        // The number is one-based: the row at adapter position 0 shows the label followed by 1,
        // and position 4 shows 5.
        helper.setText(R.id.question_title, "问题 " + (helper.getAdapterPosition() + 1))
                .setText(R.id.name, item.getUser().getName())
                .setText(R.id.content, item.getContent())
                .addOnClickListener(R.id.delete_btn)
                .addOnClickListener(R.id.edit_btn);

        Glide.with(mContext).load(item.getUser().getImageUrl()).into((ImageView) helper.getView(R.id.head_img));

    }
}
