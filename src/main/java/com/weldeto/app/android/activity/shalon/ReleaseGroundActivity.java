/*
 * Lets the user post to the ground with text and up to nine images, which are uploaded to Qiniu
 * before posting. initView asks for an upload token using the user's token, sets up a three-column
 * image grid, and makes a footer cell open the picker once that token has arrived. Picked images
 * return through onActivityResult to setPic, which uploads each one and appends its URL to list.
 * change() keeps the release button and footer in step with the text and list. release_btn sends
 * the trimmed text and the URLs, and success posts an event and closes the screen.
 */
package com.weldeto.app.android.activity.shalon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.weldeto.android.newliveroom.util.ChoosePicUtils;
import com.weldeto.app.android.utils.QiNiuYunUtils;
import com.weldeto.android.newliveroom.util.ToastUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.ReleaseImgAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.entity.event.GroundResultEvent;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetQiniuTokenPresenter;
import com.weldeto.app.android.rxjava.presenter.ReleaseGroundPresenter;
import com.weldeto.app.android.rxjava.request.ReleaseGroundRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetQiniuTokenResponse;
import com.weldeto.app.android.rxjava.view.GetQiniuTokenView;
import com.weldeto.app.android.rxjava.view.ReleaseGroundView;
import com.weldeto.app.android.utils.CameraUtils;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReleaseGroundActivity extends BaseActivity implements GetQiniuTokenView, ReleaseGroundView {

    @BindView(R.id.img_rv)
    RecyclerView img_rv;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.release_btn)
    TextView release_btn;

    /**
     * Uploaded image URLs, not local paths; this is what the request sends as resources, and
     * setPic caps it at nine.
     */
    List<String> list;
    ReleaseImgAdapter releaseImgAdapter;
    /**
     * Add-image cell placed after the images; hidden once nine are present.
     */
    View footer;

    GetQiniuTokenPresenter getQiniuTokenPresenter;
    ReleaseGroundPresenter releaseGroundPresenter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_release_ground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();
        list = new ArrayList<>();
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the button and footer after every edit.
                change();
            }
        });
        String token = SpManager.getInstence().getUserInfo().getToken();
        // The upload token is fetched up front because the footer click does nothing until
        // qiniu_token is filled.
        getQiniuTokenPresenter.get_qiniu_token(token);
        initPresenter();
        //creates a GridLayoutManager with number of columns which you want to show in grid and set it to RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        img_rv.setLayoutManager(gridLayoutManager);
        footer = LayoutInflater.from(this).inflate(R.layout.recyclerview_item_footview_release_ground_img, img_rv, false);
        footer.measure(0, 0);
        // Removes by adapter position and pushes the list back to the adapter; any removal leaves
        // fewer than nine images, so the footer is shown again.
        releaseImgAdapter = new ReleaseImgAdapter(list, this, new ReleaseImgAdapter.deleteImgClick() {
            @Override
            public void deleteImgClick(int position) {
                list.remove(position);
                releaseImgAdapter.replaceData(list);
                releaseImgAdapter.notifyDataSetChanged();
                footer.setVisibility(View.VISIBLE);
            }
        });
        releaseImgAdapter.setFooterView(footer);
        img_rv.setAdapter(releaseImgAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 819) {
                    return 2;
                }
                return 1;
            }
        });
        img_rv.setNestedScrollingEnabled(false);
        footer.setOnClickListener(v -> {
            if (CameraUtils.permission(ReleaseGroundActivity.this)) {
                // With no token yet the click is ignored silently.
                if (qiniu_token.isEmpty()) {

                } else {
                    ChoosePicUtils.picMorePng(ReleaseGroundActivity.this, CHOOSE_PHOTO);
                }
            } else {
                ToastUtils.showToast("需要打开相机权限，请到【设置】【应用】打开");
            }
        });
    }

    @OnClick(R.id.release_btn)
    public void release_btn() {
        // Posting is blocked only when the trimmed text is blank and there are no images; either
        // one alone is enough.
        if (content.getText().toString().trim().isEmpty()) {
            if (list.size() == 0) {
                com.blankj.utilcode.util.ToastUtils.showShort("请输入发布内容");
                return;
            }
        }
        ReleaseGroundRequest releaseGroundRequest = new ReleaseGroundRequest();
        releaseGroundRequest.setContent(content.getText().toString().trim());
        releaseGroundRequest.setResources(list);
        releaseGroundPresenter.relase_ground(releaseGroundRequest);
    }

    private void initPresenter() {
        getQiniuTokenPresenter = new GetQiniuTokenPresenter();
        getQiniuTokenPresenter.setGetQiniuTokenView(this);
        releaseGroundPresenter = new ReleaseGroundPresenter();
        releaseGroundPresenter.setReleaseGroundView(this);
    }


    /**
     * Request code linking the picker launch in the footer click to onActivityResult.
     */
    private final int CHOOSE_PHOTO = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with this request code and a non-null intent reaches setPic.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PHOTO:
                    if (data == null) {
                        return;
                    }
                    setPic(data, CHOOSE_PHOTO);
            }
        }
    }

    public void change() {
        // Dark and enabled when there is at least one image or non-blank text, grey and disabled
        // otherwise.
        if (list.size() > 0 || !content.getText().toString().trim().isEmpty()) {
            release_btn.setTextColor(Color.parseColor("#ff181616"));
            release_btn.setEnabled(true);
        } else {
            release_btn.setTextColor(Color.parseColor("#A8A8A8"));
            release_btn.setEnabled(false);
        }

        // The footer hides at exactly nine images, matching the cap in setPic.
        if (list.size() == 9) {
            footer.setVisibility(View.GONE);
        } else {
            footer.setVisibility(View.VISIBLE);
        }
    }

    private void setPic(Intent data, int type) {
        List<LocalMedia> result;

        switch (type) {
            case CHOOSE_PHOTO:
                result = PictureSelector.obtainSelectorList(data);
                if (result == null)
                    break;
                // Each picked image is uploaded separately, using the compressed path when there
                // is one.
                if (result != null && result.size() > 0) {
                    for (LocalMedia localmedia : result) {
                        String photoPath;
                        if (localmedia.isCompressed()) {
                            photoPath = localmedia.getCompressPath();
                        } else {
                            photoPath = localmedia.getRealPath();
                        }

                        QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
                        qiNiuYunUtils.upload(photoPath, qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                            @Override
                            public void success(String url) {
                                // The cap is checked on each upload that succeeds, not when images
                                // are picked, so surplus images are still uploaded but their URLs
                                // are dropped; e.g. with 7 in list and 4 picked, the first two
                                // successes bring it to 9 and the next two each show the toast.
                                if (list.size() < 9) {
                                    list.add(url);
                                    releaseImgAdapter.setUrl(list);
                                    change();
                                } else {
                                    com.blankj.utilcode.util.ToastUtils.showShort("最多上传9张图片");
                                }
                            }

                            @Override
                            public void failed(String msg) {
                                // A failed upload only shows a toast; list and the grid are
                                // unchanged.
                                ToastUtil.showToast(ReleaseGroundActivity.this, "上传图片失败");
                            }
                        });
                    }
                }
                break;
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Empty until GetQiniuTokenSuccess sets it; the footer click and every upload depend on it.
     */
    String qiniu_token = "";

    @Override
    public void GetQiniuTokenSuccess(GetQiniuTokenResponse getQiniuTokenResponse) {
        qiniu_token = getQiniuTokenResponse.getData();
    }

    @Override
    public void GetQiniuTokenFailed(String msg) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    @Override
    public void ReleaseGroundSuccess(BaseResponse baseResponse) {
        com.blankj.utilcode.util.ToastUtils.showShort("发布成功");
        // Informs other screens through the event bus before this one closes.
        GroundResultEvent groundResultEvent = new GroundResultEvent(5);
        EventBusUtils.sendEvent(new BaseEvent<>(65293, groundResultEvent));
        finished();
    }

    @Override
    public void ReleaseGroundFailed(String msg) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }
}
