/*
 * Bottom dialog that shows a caller-supplied SendLinkRequestAdapter in a vertical list. Because
 * the adapter is owned by the caller, its data can change while the dialog is open. The close icon
 * dismisses the dialog, and touching outside does not.
 */
package com.weldeto.app.android.activity.live.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.adapter.SendLinkRequestAdapter;

public class RequestLinkListDialog extends Dialog {

    ImageView ivClose;
    RecyclerView rcv_audience;
    SendLinkRequestAdapter sendLinkRequestAdapter;

    private Context context;

    public RequestLinkListDialog(Context context, SendLinkRequestAdapter sendLinkRequestAdapter) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.sendLinkRequestAdapter = sendLinkRequestAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_link_request_list);
        initView();
        // Touching outside does not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Full width with height wrapping the list, anchored at the bottom of the screen.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rcv_audience.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is attached only here, so changes to it take effect once the dialog has been
        // created.
        rcv_audience.setAdapter(sendLinkRequestAdapter);
    }

    /**
     * Must run after setContentView, since both lookups search the dialog's content view.
     */
    public void initView() {
        ivClose = (ImageView) findViewById(R.id.ivClose);
        rcv_audience = (RecyclerView) findViewById(R.id.rcv_audience);

    }
}
