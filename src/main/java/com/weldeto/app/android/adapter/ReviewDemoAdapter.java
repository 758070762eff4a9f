/*
 * Renders a mixed list of DemoBean messages, choosing a row layout by item type: 1 for emoji text,
 * 2 for an image, 3 for a video thumbnail and 4 for a Word document. Each type puts the same
 * long-press handler on its parent view, which forwards the item and view to
 * AdapterListener.longClick. Image and video taps open PhotoViewAppActivity. A document tap shows
 * a cached local copy through showWord, or first downloads the file with xUtils and caches its
 * path in SpManager by file URL.
 */
package com.weldeto.app.android.adapter;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.weldeto.android.newliveroom.bean.live_message.DemoBean;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.PhotoViewAppActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.utils.FileUtils;
import com.weldeto.app.android.widget.DstOutView;

import java.io.File;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ReviewDemoAdapter extends BaseMultiItemQuickAdapter<DemoBean, BaseViewHolder> {

    AdapterListener adapterListener;
    String tag = "LiveDemoAdapter";

    public ReviewDemoAdapter(List<DemoBean> data, AdapterListener adapterListener) {
        super(data);
        // These keys must match what DemoBean.getType returns, because BaseMultiItemQuickAdapter
        // picks the layout by item type; the switch in convert uses the same four keys.
        addItemType(1, R.layout.rv_item_review_demo_text);
        addItemType(2, R.layout.rv_item_review_demo_image);
        addItemType(3, R.layout.rv_item_review_demo_video);
        addItemType(4, R.layout.rv_item_review_demo_word);
        this.adapterListener = adapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DemoBean item) {

        // A new listener is made per bind and captures this item, so a recycled view reports the
        // message it currently shows. Returning false reports the long press as not consumed.
        View.OnLongClickListener clickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                adapterListener.longClick(item, v);
                return false;
            }
        };

        switch (item.getType()) {
            case 1:
                TextView text = helper.getView(R.id.text);
                FaceManager.handlerEmojiText(text, item.getText());
                helper.getView(R.id.parent).setOnLongClickListener(clickListener);
                break;
            case 2:
                ImageView imageView = helper.getView(R.id.img);

                helper.getView(R.id.parent).setOnLongClickListener(clickListener);

                Glide.with(mContext).load(item.getImageUrl()).into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The viewer receives the image URL with image_type "1"; the video case
                        // passes the video URL with "2", so one activity serves both.
                        Intent intent = new Intent(mContext, PhotoViewAppActivity.class);
                        intent.putExtra("url", item.getImageUrl());
                        intent.putExtra("image_type", "1");

                        mContext.startActivity(intent);
                    }
                });

                break;
            case 3:

                ImageView video_img = helper.getView(R.id.video_img);

                helper.getView(R.id.parent).setOnLongClickListener(clickListener);

                // The thumbnail comes from the image URL, while a tap opens the video URL.
                Glide.with(mContext).load(item.getImageUrl()).into(video_img);

                video_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, PhotoViewAppActivity.class);
                        intent.putExtra("url", item.getVideoUrl());
                        intent.putExtra("image_type", "2");

                        mContext.startActivity(intent);
                    }
                });

                break;
            case 4:
                TextView name = helper.getView(R.id.name);
                ConstraintLayout word_layout = helper.getView(R.id.word_layout);
                DstOutView dst_out = helper.getView(R.id.dst_out);
                ImageView failed_icon = helper.getView(R.id.failed_icon);

                helper.getView(R.id.parent).setOnLongClickListener(clickListener);

                name.setText(item.getFileName());

                word_layout.setOnClickListener(v -> {

                    // A stored local path for this file URL means an earlier download finished, so
                    // the file is shown without downloading again.
                    if (SpManager.getInstence().getWordUrl(item.getFileUrl()) != null && !SpManager.getInstence().getWordUrl(item.getFileUrl()).isEmpty()) {

                        adapterListener.showWord(SpManager.getInstence().getWordUrl(item.getFileUrl()), item.getFileName());
                        
                    } else {
                        
                        // Downloads are saved to external storage, so the tap does nothing while
                        // it is not mounted.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            //如果不是正在下载，则点击下载

                            if (word_layout.isSelected()) {
                                //正在下载
                                return;
                            }

                            // word_layout's selected state is the in-progress flag. It is set here
                            // and cleared in onError and onFinished, so repeated taps during a
                            // download return early.
                            word_layout.setSelected(true);
                            // The file is named with the current time in milliseconds plus .doc in
                            // the word directory, e.g. 123456.doc; with auto rename on, a name
                            // clash gets a different name.
                            String path = FileUtils.createFile(System.currentTimeMillis() + ".doc", "word").getPath();
                            RequestParams requestParams = new RequestParams(item.getFileUrl());
                            requestParams.setSaveFilePath(path);
                            requestParams.setAutoRename(true);  //文件名冲突时自动重命名
                            x.http().get(requestParams, new Callback.ProgressCallback<File>() {
                                @Override
                                public void onSuccess(File result) {
                                    Log.i(tag, "下载成功");

                                    //缓存下载后的本地文件路径
                                    SpManager.getInstence().setWordUrl(item.getFileUrl(), result.getAbsolutePath());

                                    adapterListener.showWord(result.getAbsolutePath(), item.getFileName());

                                    failed_icon.setVisibility(View.GONE);

                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    Log.i(tag, "下载失败");

                                    failed_icon.setVisibility(View.VISIBLE);

                                    // Clearing the flag lets the user tap again to retry.
                                    word_layout.setSelected(false);

                                }

                                @Override
                                public void onCancelled(CancelledException cex) {
                                    Log.i(tag, "取消下载");

                                }

                                @Override
                                public void onFinished() {
                                    Log.i(tag, "结束下载");

                                    // Resetting here covers every way the request ends, so the
                                    // flag and the progress overlay never stay on.
                                    word_layout.setSelected(false);

                                    dst_out.setVisibility(View.GONE);

                                }

                                @Override
                                public void onWaiting() {
                                    Log.i(tag, "等待下载");

                                }

                                @Override
                                public void onStarted() {
                                    Log.i(tag, "开始下载");

                                    dst_out.setVisibility(View.VISIBLE);

                                }

                                @Override
                                public void onLoading(long total, long current, boolean isDownloading) {
                                    Log.i(tag, "正在下载中......");

                                    // Progress is a whole percentage: 25000 of 100000 bytes gives
                                    // 100 * 25000 / 100000 = 25. Multiplying before dividing keeps
                                    // the long result from truncating to 0.
                                    dst_out.setProgress((int) (100 * current / total));

                                }
                            });
                        }
                    }

                });
                break;
        }

    }


    /**
     * Implemented by the hosting screen; showWord receives a local file path and the display name.
     */
    public interface AdapterListener {
        void longClick(DemoBean item, View view);

        void showWord(String path, String fileName);
    }
}
