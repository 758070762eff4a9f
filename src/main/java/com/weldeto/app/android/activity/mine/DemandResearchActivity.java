/*
 * Opens a needs page in a WebView, built from the first non-empty extra among "dr", "id" and
 * "shronid". The stored user token is added to the query, and editMode is true for "dr" and "id"
 * and false for "shronid". Leaving after opening by "id" returns result code 4 to the caller.
 */
package com.weldeto.app.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;

public class DemandResearchActivity extends BaseActivity {


    @BindView(R.id.web_demandresarch)
    WebView web_demandresarch;

    /**
     * Kept as a field because back() checks it to decide the result code.
     */
    private String id ;
    private String shronid;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_demandresarch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // The dialog is dismissed at the end of this method, right after loadUrl is called, not
        // when the page finishes loading.
        setDialog("请稍后...");
        String dr = getIntent().getStringExtra("dr");

        id = getIntent().getStringExtra("id");
        shronid = getIntent().getStringExtra("shronid");

        if (dr != null && !dr.equals("")) {
            // "dr" is sent as key, while "id" and "shronid" are both sent as id; the settings
            // below are applied after loadUrl is called.
            web_demandresarch.loadUrl("https://app.example/web/#/needs/info?key=" + dr + "&token="+ SpManager.getInstence().getUserInfo().getToken()+"&editMode=true");
            Log.e("dr",dr);
            WebSettings webSettings = web_demandresarch.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setJavaScriptEnabled(true);
        }else if (id != null && !id.equals("")){
            web_demandresarch.loadUrl("https://app.example/web/#/needs/info?id=" + id+ "&token="+ SpManager.getInstence().getUserInfo().getToken()+"&editMode=true");
            Log.e("id",id);
            WebSettings webSettings = web_demandresarch.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setJavaScriptEnabled(true);
        }else if (shronid != null && !shronid.equals("")){
            web_demandresarch.loadUrl("https://app.example/web/#/needs/info?id=" + shronid+ "&token="+ SpManager.getInstence().getUserInfo().getToken()+"&editMode=false");
            Log.e("shronid",shronid);
            WebSettings webSettings = web_demandresarch.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setJavaScriptEnabled(true);
        }

        dismiss();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
    /**
     * back点击事件
     */
    @OnClick(R.id.back)
    public void back() {
        // Result 4 is set only when the page was opened by "id"; with "dr" or "shronid" no result
        // is set, so the caller gets the default cancelled result.
        if (id != null && !id.equals("")) {
            Intent intent = new Intent();
            setResult(4, intent);
        }
        finished();

    }


}
