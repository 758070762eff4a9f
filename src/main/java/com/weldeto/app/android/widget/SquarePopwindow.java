/*
 * Shows a full-width popup with a vertical list of TimeStatusBean entries, built by
 * SqueraDialogAdapter. The constructor configures the window, inflates pop_square and wires the
 * adapter. A row click goes to the caller's onClickListener and then closes the popup.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.SqueraDialogAdapter;
import com.weldeto.app.android.rxjava.response.SquareMainResponse;

import java.util.List;

public class SquarePopwindow extends PopupWindow {

    SqueraDialogAdapter squeraDialogAdapter;

    List<String> list;
    public View contentView;

    public SquarePopwindow(Context mContext, List<SquareMainResponse.DataBean.TimeStatusBean> list, onClickListener onClickListener, SquareMainResponse.DataBean.TimeStatusBean select_data) {
        super(mContext);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set below so that outside touches and the back key can dismiss
        // the focusable popup.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.popwin_anim_style_up); // 设置动画
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_square, null, false);
        setContentView(contentView);


        RecyclerView rv = contentView.findViewById(R.id.rv);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager1);

        // select_data is passed through to the adapter. Each row click first forwards the entity,
        // then dismisses, so the caller's handler runs while the popup is still showing.
        squeraDialogAdapter = new SqueraDialogAdapter(list, mContext, new SqueraDialogAdapter.onclick_listener() {
            @Override
            public void onclick_listener(SquareMainResponse.DataBean.TimeStatusBean entity) {
                onClickListener.onclick_listener(entity);
                dismiss();
            }
        }, select_data);
        rv.setAdapter(squeraDialogAdapter);
    }


    public interface onClickListener {
        void onclick_listener(SquareMainResponse.DataBean.TimeStatusBean entity);
    }
}
