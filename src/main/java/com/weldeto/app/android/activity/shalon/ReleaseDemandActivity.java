/*
 * Lets the user post a demand made of free text plus one or more chosen labels. initView creates
 * both presenters, requests every label with "0", and builds a horizontal list of the selected
 * labels. GetCoachAllLabelsSuccess fills data with unchecked copies of the labels. add() marks in
 * data whichever labels are in text_data and hands data to the popup, whose callback rebuilds
 * text_data from the checked items. Each chip's delete button clears the flag in data and removes
 * the chip. release_btn sends the text and the selected label ids, and ReleaseDemandSuccess closes
 * the screen.
 */
package com.weldeto.app.android.activity.shalon;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.GetCoachAllLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.ReleaseDemandPresenter;
import com.weldeto.app.android.rxjava.request.ReleaseDemandRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetCoachAllLabelsResponse;
import com.weldeto.app.android.rxjava.response.SharonLabelsResponse;
import com.weldeto.app.android.rxjava.view.GetCoachAllLabelsView;
import com.weldeto.app.android.rxjava.view.ReleaseDemandView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.PopWindowUI;

import java.util.ArrayList;
import java.util.List;

public class ReleaseDemandActivity extends BaseActivity implements GetCoachAllLabelsView, ReleaseDemandView {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.hit)
    TextView hit;
    @BindView(R.id.content)
    EditText content;
    /**
     * Shows the selected labels as chips, each with a name and a delete_btn, in the horizontal
     * list set up in initView.
     */
    private BaseQuickAdapter<SharonLabelsResponse.DataBean, BaseViewHolder> adapter;
    /**
     * Every label from the server; the ischecked flag on each marks it as selected when the popup
     * opens.
     */
    List<SharonLabelsResponse.DataBean> data;
    /**
     * Selected labels in the order the popup returned them; their ids become the request's labels.
     */
    List<SharonLabelsResponse.DataBean> text_data;
    GetCoachAllLabelsPresenter getCoachAllLabelsPresenter;
    ReleaseDemandPresenter releaseDemandPresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_release_demand;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        data = new ArrayList<>();
        text_data = new ArrayList<>();
        initPresenter();
        // The success handler only fills data and never touches the adapter, so the response may
        // arrive before or after the adapter below is built.
        getCoachAllLabelsPresenter.get_coach_all_labels("0");
        adapter = new BaseQuickAdapter<SharonLabelsResponse.DataBean, BaseViewHolder>(R.layout.recyclerview_item_release_demand) {
            @Override
            protected void convert(BaseViewHolder helper, SharonLabelsResponse.DataBean item) {
                helper.setText(R.id.name, item.getName());
                helper.getView(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the flag on every entry in data with this id; the loop does not
                        // stop at the first match.
                        int count = 0;
                        for (SharonLabelsResponse.DataBean dataBean : data) {
                            if (dataBean.getId().equals(item.getId())) {
                                data.get(count).setIschecked(false);
                            }
                            count++;
                        }
                        // The position is counted within text_data and passed to adapter.remove,
                        // so the adapter's list and text_data must hold the same items in the same
                        // order, as add() sets up with setNewData(text_data); the return means at
                        // most one chip is removed per click.
                        int c = 0;
                        for (SharonLabelsResponse.DataBean dataBean : text_data) {
                            if (dataBean.getId().equals(item.getId())) {
                                adapter.remove(c);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            c++;
                        }
                    }
                });
            }
        };
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change while the length is 1000 or more, so typing the 1001st
                // character shows the toast again; the text itself is not cut.
                if (content.getText().toString().length() > 999) {
                    ToastUtils.showToast("需求的内容不能超过1000字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initPresenter() {
        getCoachAllLabelsPresenter = new GetCoachAllLabelsPresenter();
        getCoachAllLabelsPresenter.setGetCoachAllLabelsView(this);
        releaseDemandPresenter = new ReleaseDemandPresenter();
        releaseDemandPresenter.setReleaseDemandView(this);
    }

    @OnClick(R.id.add)
    public void add() {
        // Rebuilds every label's flag from text_data so the popup matches the current selection,
        // including chips deleted since it last closed; e.g. labels A, B, C with text_data [B]
        // leaves only B checked.
        int count = 0;
        for (SharonLabelsResponse.DataBean dataBean : data) {
            boolean hascheck = false;
            for (SharonLabelsResponse.DataBean dataBean1 : text_data) {
                if (dataBean1.getId().equals(dataBean.getId())) {
                    data.get(count).setIschecked(true);
                    hascheck = true;
                }
            }
            if (!hascheck) {
                data.get(count).setIschecked(false);
            }
            count++;
        }
        // If the label request has not returned yet, data is empty and the popup is given an empty
        // list.
        PopWindowUI.getInstance().pop_add_classify(this, parent, data, false, new PopWindowUI.AddClassifyListener() {
            @Override
            public void add_classify_item(List<SharonLabelsResponse.DataBean> items) {
                // The selection is replaced, not merged: only the items the popup reports as
                // checked make up the new text_data.
                text_data.clear();
                for (SharonLabelsResponse.DataBean item : items) {
                    if (item.isIschecked()) {
                        text_data.add(item);
                    }
                }
                // hit is the placeholder shown while no label is selected.
                if (text_data.size() > 0) {
                    hit.setVisibility(View.GONE);
                } else {
                    hit.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(text_data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.release_btn)
    public void release_btn() {
        // The check uses untrimmed text, so whitespace-only content passes.
        if (content.getText().toString().isEmpty()) {
            ToastUtils.showToast("请输入需求内容");
            return;
        }
        if (text_data.size() == 0) {
            ToastUtils.showToast("请选择需求的分类");
            return;
        }
        ReleaseDemandRequest releaseDemandRequest = new ReleaseDemandRequest();
        releaseDemandRequest.setContent(content.getText().toString());
        // The request carries label ids, in text_data order, not label names.
        List<String> list = new ArrayList<>();
        for (SharonLabelsResponse.DataBean item : text_data) {
            list.add(item.getId());
        }
        releaseDemandRequest.setLabels(list);
        releaseDemandPresenter.release_demand(releaseDemandRequest);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetCoachAllLabelsSuccess(GetCoachAllLabelsResponse getCoachAllLabelsResponse, String s) {
        // Clearing first makes a repeated response replace the labels rather than append them;
        // each label is copied, unchecked, into the SharonLabelsResponse.DataBean type that the
        // popup and adapter use.
        data.clear();
        for (GetCoachAllLabelsResponse.DataBean item : getCoachAllLabelsResponse.getData()) {
            SharonLabelsResponse.DataBean dataBean = new SharonLabelsResponse.DataBean();
            dataBean.setIschecked(false);
            dataBean.setId(item.getId());
            dataBean.setName(item.getName());
            data.add(dataBean);
        }
    }

    @Override
    public void GetCoachAllLabelsFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void ReleaseDemandSuccess(BaseResponse baseResponse) {
        // The screen closes only on success; on failure the text and labels stay for another try.
        ToastUtils.showToast("发布成功");
        finished();
    }

    @Override
    public void ReleaseDemandFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
