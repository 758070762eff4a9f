/*
 * Bottom dialog listing the audience through an adapter supplied by the caller. The nickname field
 * filters that adapter on every text change and on the search key. The isManager flag decides in
 * onCreate whether a plain title or two tabs (audience and link-mic users) are shown. The second
 * tab's count is read from the LiveSessionManager singleton. notifyDate returns a manager's view
 * to the first tab, and set_isManager only changes the field, so it matters for the next onCreate
 * or notifyDate.
 */
package com.weldeto.app.android.activity.live.weight;

import android.app.Activity;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.KeyboardUtils;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.adapter.AudienceInfoAdapter;

public class AudienceListDialog extends Dialog {

    ImageView ivClose;
    RecyclerView rcv_audience;
    AudienceInfoAdapter audienceInfoAdapter;
    EditText etNickName;
    TextView title;
    XTabLayout tabLayout;
    XTabLayout.Tab tabLayout_details;
    public XTabLayout.Tab tabLayout_contents;

    /**
     * Unboxed in onCreate and notifyDate, so it must be non-null.
     */
    Boolean isManager;

    /**
     * Kept because it is cast to Activity for hiding the keyboard, so the dialog must be built
     * with an Activity context.
     */
    private Context context;

    public AudienceListDialog(Context context,AudienceInfoAdapter audienceInfoAdapter,Boolean isManager) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.audienceInfoAdapter = audienceInfoAdapter;
        this.isManager = isManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audience_list);
        initView();
        // Touching outside does not close the dialog, leaving the close icon as the way out.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the text watcher, which reruns the filter with empty
                // text before the dialog is dismissed.
                etNickName.setText("");
                dismiss();
                KeyboardUtils.hideSoftInput((Activity) context);
            }
        });

        etNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only query is ignored, but the search action is still
                    // consumed by returning true.
                    if (!TextUtils.isEmpty(etNickName.getText().toString().trim())) {
                        audienceInfoAdapter.getFilter().filter(etNickName.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });


        rcv_audience.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_audience.setAdapter(audienceInfoAdapter);

        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including deletion to empty, so the list follows the field
                // as the user types.
                audienceInfoAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if(!isManager){
            tabLayout.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title.setText("成员列表");
        }else{
            tabLayout.setVisibility(View.VISIBLE);
            // Both tabs are created up front; the link-mic tab is public so callers can relabel
            // it.
            tabLayout_details = tabLayout.newTab();
            tabLayout_contents = tabLayout.newTab();

            // Clears any existing tabs so onCreate always ends with exactly these two.
            tabLayout.removeAllTabs();
            tabLayout.addTab(tabLayout_details.setText("观众"), true);
            // The adapter calls this back so the link-mic tab label is recomputed after a person
            // is clicked.
            audienceInfoAdapter.setPeople(new AudienceInfoAdapter.PeopleOnclick() {
                @Override
                public void peopleOnclick() {
                    // The label shows the list size minus one, so 3 ids show "(2)". A null or
                    // empty list shows "(0)".
                    if(LiveSessionManager.getInstance().getLinkMicuserId() != null && LiveSessionManager.getInstance().getLinkMicuserId().size() > 0){
                        tabLayout_contents.setText("连麦用户(" + (LiveSessionManager.getInstance().getLinkMicuserId().size() - 1) + ")");
                    }else{
                        tabLayout_contents.setText("连麦用户(0)");
                    }
                }
            });

            if(LiveSessionManager.getInstance().getLinkMicuserId() != null && LiveSessionManager.getInstance().getLinkMicuserId().size() > 0){
                tabLayout.addTab(tabLayout_contents.setText("连麦用户(" + (LiveSessionManager.getInstance().getLinkMicuserId().size() - 1) + ")"), false);
            }else{
                tabLayout.addTab(tabLayout_contents.setText("连麦用户(0)"), false);
            }

            title.setVisibility(View.GONE);
            title.setText("成员列表");
            tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // Position 0 shows the audience list with the search field. Position 1 hides
                    // the keyboard and the search field and shows the link-mic list.
                    switch (position) {
                        case 0:
                            audienceInfoAdapter.showNoLinkList();
                            etNickName.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            KeyboardUtils.hideSoftInput((Activity) context);
                            audienceInfoAdapter.showlinkList();
                            etNickName.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }

                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });
        }

    }

    /**
     * 刷新数据
     */
    public void notifyDate(){
        // Non-managers have no tabs to reset.
        if(!isManager){return;}
        // tabLayout is null until onCreate has run, so an early call does nothing.
        if(tabLayout != null && tabLayout.getTabCount() > 0){
            tabLayout.getTabAt(0).select();
            audienceInfoAdapter.showNoLinkList();
        }

    }

    public void initView() {
        ivClose = (ImageView) findViewById(R.id.ivClose);
        rcv_audience = (RecyclerView) findViewById(R.id.rcv_audience);
        etNickName = (EditText) findViewById(R.id.etNickName);
        title = (TextView) findViewById(R.id.title);
        tabLayout = (XTabLayout) findViewById(R.id.tabLayout);
    }

    /**
     * 重置身份
     */
    public void set_isManager(Boolean isManager) {
        this.isManager = isManager;
    }
}
