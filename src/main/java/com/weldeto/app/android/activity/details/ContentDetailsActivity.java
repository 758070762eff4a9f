/*
 * Shows the string from the launching intent's "text" extra in a justified text view and lets the
 * user copy that same string to the clipboard. The back button closes the screen. initView stores
 * the extra in contents, which copy_btn reuses without reading the intent again.
 */
package com.weldeto.app.android.activity.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.JustifyTextView;

public class ContentDetailsActivity extends BaseActivity {

    @BindView(R.id.content)
    JustifyTextView content;

    /**
     * Starts as an empty string. initView replaces it with the extra, which is null if the intent
     * carries no "text".
     */
    String contents = "";


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_content_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View v) {

    }

    @Override
    public void initView() {
        contents = getIntent().getStringExtra("text");
        content.setText(contents);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @OnClick(R.id.copy_btn)
    public void copy_btn(){
        ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description. The copied text is contents.
        ClipData mClipData = ClipData.newPlainText("Label", contents);
        cm.setPrimaryClip(mClipData);
        // A toast confirms the copy to the user.
        ToastUtils.showToast("已复制");

    }
}
