/*
 * Shows a full-width list of audience entries anchored to the bottom of the screen, with a search
 * box that narrows the list through the adapter's filter. The caller owns the adapter and passes
 * it in. onCreate attaches it to the RecyclerView and then only sends it query text. Typing
 * filters on every change, while the keyboard search action filters only on non-blank trimmed
 * text. isManager is read once in onCreate to pick the title, so set_isManager only has an effect
 * if it is called before the dialog is first shown.
 */
package com.weldeto.live_room.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.live_room.R;
import com.weldeto.live_room.live.adapter.AudienceInfoAdapter;

/**
 *  在线观众列表弹窗
 */
public class AudienceListDialog extends Dialog {
    /**
     * isManager is a boxed Boolean that onCreate unboxes in its title check, so it must not be
     * null.
     */
    public AudienceListDialog(@NonNull Context context, AudienceInfoAdapter audienceInfoAdapter,Boolean isManager) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.audienceInfoAdapter = audienceInfoAdapter;
        this.isManager=isManager;
    }

    private Context context;

    ImageView ivClose;

    RecyclerView rcv_audience;

    EditText etNickName;

    TextView title;

    AudienceInfoAdapter audienceInfoAdapter;

    Boolean isManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audience_list);
        initView();
        // Taps outside do not close the dialog; the close icon does, and so does the back key,
        // because the dialog stays cancelable.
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
                // Clearing the text first triggers the TextWatcher with an empty query, so the
                // adapter filter is re-run before the dialog closes and the last search is not
                // left applied.
                etNickName.setText("");
                dismiss();
            }
        });

        //搜索框回车搜索
        etNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed (returns true); any other action returns
                // false so the default editor handling still runs. Input that is blank after
                // trimming, e.g. "   ", skips filtering here.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if(!TextUtils.isEmpty(etNickName.getText().toString().trim())){
                        audienceInfoAdapter.getFilter().filter(etNickName.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
        rcv_audience.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_audience.setAdapter(audienceInfoAdapter);

        //监听EditText 实时搜索
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with the untrimmed text, so "ab " reaches the filter as
                // typed, whereas the search-key path above passes "ab".
                audienceInfoAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The title is set once here from isManager: false gives the audience-list title and true
        // gives the room-management title.
        if(!isManager){
            title.setText("在线人员列表");
        }else {
            title.setText("管理直播间");
        }

    }

    /**
     * Must run after setContentView, because findViewById searches the content view; called
     * earlier it would leave every field null.
     */
    public void initView() {
        ivClose = findViewById(R.id.ivClose);
        rcv_audience = findViewById(R.id.rcv_audience);
        etNickName = findViewById(R.id.etNickName);
        title = findViewById(R.id.title);
    }

    /**
     * Only affects the title if it is called before the first show, since onCreate runs once.
     */
    public void set_isManager(Boolean isManager) {
        this.isManager = isManager;
    }
}
