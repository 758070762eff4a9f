/*
 * Full-width list dialog anchored to the bottom of the screen that shows pending link requests
 * through an adapter the caller supplies. onCreate inflates the layout, finds the views, slides
 * the window in from the bottom and attaches the adapter to the RecyclerView. The dialog only
 * displays the adapter; the list's contents and row actions come entirely from that adapter.
 * Changes the caller makes to the adapter show up while the dialog is open.
 */
package com.weldeto.live_room.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.live_room.R;
import com.weldeto.live_room.live.adapter.SendLinkRequestAdapter;

/**
 *  连线请求列表弹窗
 */
public class RequestLinkListDialog extends Dialog {
    public RequestLinkListDialog(@NonNull Context context, SendLinkRequestAdapter sendLinkRequestAdapter) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.sendLinkRequestAdapter = sendLinkRequestAdapter;
    }

    private Context context;

    ImageView ivClose;

    RecyclerView rcv_audience;

    SendLinkRequestAdapter sendLinkRequestAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_link_request_list);
        initView();
        // Taps outside are ignored; the close icon or the back key dismisses the dialog.
        setCanceledOnTouchOutside(false);
        //获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog and leaves the adapter and its data unchanged,
                // so showing the dialog again displays the same list.
                dismiss();
            }
        });
        rcv_audience.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_audience.setAdapter(sendLinkRequestAdapter);

    }

    /**
     * Must run after setContentView, or findViewById returns null and the close-listener and
     * adapter setup in onCreate would throw.
     */
    public void initView() {
        ivClose = findViewById(R.id.ivClose);
        rcv_audience = findViewById(R.id.rcv_audience);
    }

}
