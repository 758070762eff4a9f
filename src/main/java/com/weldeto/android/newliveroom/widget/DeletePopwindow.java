/*
 * Builds a small popup menu for one message from pop_delete, with a copy item and a delete item.
 * The constructor decides which items show: copy only for messages whose type is 1, and delete
 * only when the current user is the room's coach. Each tap sends an action code and the message to
 * the caller's listener, then closes the popup.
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
import com.weldeto.android.newliveroom.bean.live_message.DemoBean;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.UserInfoUtil;

/**
 * Pop菜单
 */

public class DeletePopwindow extends PopupWindow {
    public View contentView;


    public DeletePopwindow(Context context, final onClickListener onClickListener, DemoBean demoBean){
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A transparent background keeps only the inflated layout visible; with focusable and
        // outside-touchable set, a tap outside the popup closes it.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.popwin_anim_style_left_down);
        contentView= LayoutInflater.from(context).inflate(R.layout.pop_delete,null,false);
        setContentView(contentView);

        TextView copy_tv=contentView.findViewById(R.id.copy_tv);
        View copy_line=contentView.findViewById(R.id.copy_line);
        TextView delete_tv=contentView.findViewById(R.id.delete_tv);



        // The copy line is hidden together with the copy item, so no separator is left behind when
        // copy is not offered.
        if (demoBean.getType()==1){
            copy_tv.setVisibility(View.VISIBLE);
            copy_line.setVisibility(View.VISIBLE);
        }else{
            copy_tv.setVisibility(View.GONE);
            copy_line.setVisibility(View.GONE);
        }

        //是否显示删除
        if(LiveSessionManager.getInstance().getmRoomInfo().getCoachId().equals(UserInfoUtil.getUserInfo().getUserId())){
            delete_tv.setVisibility(View.VISIBLE);
        }else{
            delete_tv.setVisibility(View.GONE);
        }
        copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes passed to menu_listener are 0 for copy and 1 for delete; the listener runs
                // before the popup closes.
                onClickListener.menu_listener(0,demoBean);
                dismiss();
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.menu_listener(1,demoBean);
                dismiss();
            }
        });

    }

    public interface onClickListener{
        void menu_listener(int i,DemoBean demoBean);
    }

}
