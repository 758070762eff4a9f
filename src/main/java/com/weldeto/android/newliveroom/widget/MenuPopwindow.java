/*
 * Builds a popup menu for a chat message from pop_menu, with copy, question, revoke and delete
 * items. flag, the current user's role in the room and isSelf decide which items show. Each tap
 * sends an action code to the caller's listener. Copy, delete and revoke report before the popup
 * closes; question reports only after it has been dismissed.
 */
package com.weldeto.android.newliveroom.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.newliveroom.R;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.UserInfoUtil;

/**
 * Pop菜单
 */

public class MenuPopwindow extends PopupWindow {
    public View contentView;


    public MenuPopwindow(Context context,final  onClickListener onClickListener,boolean  flag,boolean isSelf){
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The transparent background keeps only the layout visible; being focusable and
        // outside-touchable, the popup closes on a tap outside.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.popwin_anim_style_left_down);
        contentView= LayoutInflater.from(context).inflate(R.layout.pop_menu,null,false);
        setContentView(contentView);
        TextView copy_tv=contentView.findViewById(R.id.copy_tv);
        View copy_line=contentView.findViewById(R.id.copy_line);
        TextView question_tv=contentView.findViewById(R.id.question_tv);
        View question_line=contentView.findViewById(R.id.question_line);
        TextView revoke_tv=contentView.findViewById(R.id.revoke_tv);
        View revoke_line=contentView.findViewById(R.id.revoke_line);
        TextView delete_tv=contentView.findViewById(R.id.delete_tv);
        /**
         * flag为true时不显示复制和互动按钮
         * 教练不显示互动按钮
         */
        if(flag){
            copy_tv.setVisibility(View.GONE);
            copy_line.setVisibility(View.GONE);
            question_tv.setVisibility(View.GONE);
            question_line.setVisibility(View.GONE);
        }else{
            copy_tv.setVisibility(View.VISIBLE);
            copy_line.setVisibility(View.VISIBLE);
            // The room info and its coach id are dereferenced here, so LiveSessionManager must
            // hold room info whenever the menu is built with flag false.
            if(LiveSessionManager.getInstance().getmRoomInfo().getCoachId().equals(UserInfoUtil.getUserInfo().getUserId())){
                question_tv.setVisibility(View.GONE);
                question_line.setVisibility(View.GONE);
            }else{
                question_tv.setVisibility(View.VISIBLE);
                question_line.setVisibility(View.VISIBLE);
            }

        }

        //是否显示撤回
        if(isSelf){
            revoke_tv.setVisibility(View.VISIBLE);
            revoke_line.setVisibility(View.VISIBLE);
        }else{
            revoke_tv.setVisibility(View.GONE);
            revoke_line.setVisibility(View.GONE);
        }
        // Action codes sent to menu_listener: 0 for copy, 1 for delete, 2 for revoke and 3 for
        // question.
        copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.menu_listener(0);
                dismiss();
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.menu_listener(1);
                dismiss();
            }
        });
        revoke_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onClickListener.menu_listener(2);
               dismiss();
            }
        });
        question_tv.setOnClickListener(view -> {
            // The question code is sent from the dismiss callback, so it arrives after the popup
            // is gone; this also replaces any OnDismissListener a caller had set.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    onClickListener.menu_listener(3);
                }
            });
            dismiss();
        });

    }

    public interface onClickListener{
        void menu_listener(int i);
    }

}
