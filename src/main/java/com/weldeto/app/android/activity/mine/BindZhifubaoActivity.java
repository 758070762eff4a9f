/*
 * Form for binding an account from two text fields, name and zhifubao. On start it fetches the
 * stored values to fill in the form. login_btn's selected state serves as its enabled flag: both
 * watchers set it only while both fields contain text, and a click sends a BindZhifubaoRequest
 * only when it is selected. A successful bind returns result code 3 to the caller and closes the
 * screen. Each failure is only shown as a toast.
 */
package com.weldeto.app.android.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.BindZhifubaoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetUserInfoZhifubaoPresenter;
import com.weldeto.app.android.rxjava.request.BindZhifubaoRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetUserInfoZhifubaoResponse;
import com.weldeto.app.android.rxjava.view.BindZhifubaoView;
import com.weldeto.app.android.rxjava.view.GetUserInfoZhifubaoView;
import com.weldeto.app.android.utils.ToastUtils;

public class BindZhifubaoActivity extends BaseActivity implements BindZhifubaoView, GetUserInfoZhifubaoView {

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.zhifubao)
    TextView zhifubao;

    @BindView(R.id.login_btn)
    RelativeLayout login_btn;

    BindZhifubaoPresenter bindZhifubaoPresenter;

    GetUserInfoZhifubaoPresenter getUserInfoZhifubaoPresenter;

    GetUserInfoZhifubaoResponse getUserInfoZhifubaoResponse;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_bind_zhifubao;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    @Override
    public void initView() {
        // The presenters must exist and have this activity registered as their view before the
        // fetch below is started.
        initPresenter();
        getUserInfoZhifubaoPresenter.get_zhifubao();
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // name is tested by its raw length, but zhifubao is tested after trimming. With
                // name " " and zhifubao "a" the button becomes selected; with name "a" and
                // zhifubao " " it does not.
                if (s.length() > 0 && zhifubao.getText().toString().trim().length() > 0) {
                    login_btn.setSelected(true);
                } else {
                    login_btn.setSelected(false);
                }
            }
        });
        zhifubao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the name watcher: here the edited zhifubao text is tested untrimmed, and
                // name is tested after trimming.
                if (s.length() > 0 && name.getText().toString().trim().length() > 0) {
                    login_btn.setSelected(true);
                } else {
                    login_btn.setSelected(false);
                }
            }
        });
    }

    public void initPresenter() {
        bindZhifubaoPresenter = new BindZhifubaoPresenter();
        bindZhifubaoPresenter.setBindZhifubaoView(this);
        getUserInfoZhifubaoPresenter = new GetUserInfoZhifubaoPresenter();
        getUserInfoZhifubaoPresenter.setGetUserInfoZhifubaoView(this);
    }

    @OnClick(R.id.login_btn)
    public void login_btn() {
        // Clicks on an unselected button are ignored, so the request needs both fields filled, or
        // the prefill below.
        if (login_btn.isSelected()) {
            BindZhifubaoRequest bindZhifubaoRequest = new BindZhifubaoRequest();
            // The zhifubao text goes into the request's cellphone field, and both values are sent
            // untrimmed.
            bindZhifubaoRequest.setCellphone(zhifubao.getText().toString());
            bindZhifubaoRequest.setName(name.getText().toString());
            bindZhifubaoPresenter.bind_zhifubao(bindZhifubaoRequest);
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }


    @Override
    public void BindZhifubaoSuccess(BaseResponse baseResponse) {
        // Result code 3 tells the caller the bind succeeded; finished() then closes this screen.
        setResult(3);
        finished();
    }

    @Override
    public void BindZhifubaoFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void GetUserInfoZhifubaoSuccess(GetUserInfoZhifubaoResponse getUserInfoZhifubaoResponse) {
        // Calling setText fires the watchers above, which set the button state from the new texts.
        name.setText(getUserInfoZhifubaoResponse.getData().getName());
        zhifubao.setText(getUserInfoZhifubaoResponse.getData().getCellphone());
        // Forces the button selected after the prefill even if the returned values are empty,
        // overriding what the watchers just decided.
        login_btn.setSelected(true);
    }

    @Override
    public void GetUserInfoZhifubaoFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
