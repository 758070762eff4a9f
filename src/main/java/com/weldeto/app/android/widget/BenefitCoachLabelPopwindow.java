/*
 * Shows a bottom popup of coach labels in a wrapping flex layout, where the adapter handles
 * toggling and the confirm button hands the chosen labels back. The adapter reports every
 * selection change through an internal callback. That callback updates mSelectList and dims and
 * disables the confirm button while nothing is selected. A confirm tap passes the latest selection
 * to the caller's listener and closes the popup.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.CoachTabelAdapter;
import com.weldeto.app.android.rxjava.response.GetCoachLabelsResponse;

import java.util.List;

public class BenefitCoachLabelPopwindow extends PopupWindow {
    public View contentView;
    List<String> list;
    public CoachTabelAdapter coachTabelAdapter;
    /**
     * Latest selection: it starts as the selectList passed in and is replaced by each list the
     * adapter reports.
     */
    List<GetCoachLabelsResponse.DataBean> mSelectList;

    /**
     * selectList must be non-null, since its size is read right away to set the confirm button's
     * starting state.
     */
    public BenefitCoachLabelPopwindow(Context context, List<GetCoachLabelsResponse.DataBean> entity, onClickListener onClickListener, List<GetCoachLabelsResponse.DataBean> selectList) {
        super(context);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));
        setAnimationStyle(R.style.popwin_anim_style_up);//添加动画
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_benefit_coach_label, null, false);
        setContentView(contentView);
        RecyclerView rv = contentView.findViewById(R.id.rv);
        TextView select_btn = contentView.findViewById(R.id.select_btn);

        /*   ▼▼▼-----------------------RecyclerView设置一个流式布局管理器---------------------▼▼▼  */
        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(context, FlexDirection.ROW);
        manager1.setJustifyContent(JustifyContent.FLEX_START);
        manager1.setAlignItems(AlignItems.CENTER);
        rv.setLayoutManager(manager1);

        // Empty selection gives alpha 0.4 and a disabled button, so confirming with no labels is
        // impossible until the adapter reports at least one.
        if (selectList.size()>0){
            select_btn.setAlpha(1f);
            select_btn.setEnabled(true);
        }else {
            select_btn.setAlpha(0.4f);
            select_btn.setEnabled(false);
        }
        // The adapter's callback reuses this class's own listener interface as a change
        // notification. This callback is separate from the caller's onClickListener, which is only
        // called on confirm.
        coachTabelAdapter = new CoachTabelAdapter(entity, new onClickListener() {
            @Override
            public void onclick_listener(List<GetCoachLabelsResponse.DataBean> mSelectList) {
                BenefitCoachLabelPopwindow.this.mSelectList = mSelectList;
                if (BenefitCoachLabelPopwindow.this.mSelectList.size() > 0) {
                    select_btn.setAlpha(1f);
                    select_btn.setEnabled(true);
                } else {
                    select_btn.setAlpha(0.4f);
                    select_btn.setEnabled(false);
                }
            }
        });
        mSelectList=selectList;
        // The adapter starts with the same list the caller passed, so labels chosen earlier show
        // as selected when the popup opens.
        coachTabelAdapter.setSelectDate(selectList);
        rv.setAdapter(coachTabelAdapter);

        // Sends whatever mSelectList holds at tap time, which is the last list the adapter
        // reported or the initial selectList if nothing changed.
        select_btn.setOnClickListener(v -> {
            onClickListener.onclick_listener(mSelectList);
            dismiss();
        });
    }

    public interface onClickListener {
        void onclick_listener(List<GetCoachLabelsResponse.DataBean> selectList);
    }
}
