/*
 * Shows a live room's shared items in four layouts chosen by DemoBean type: text with emoji,
 * image, video thumbnail and word document. Long presses on any row go to
 * AdapterListener.longClick, and taps on an image or video thumbnail open PhotoViewAppActivity. A
 * document row downloads its file once with xUtils and stores the local path in SpManager, keyed
 * by the file URL, then asks the host to display it through showWord. Later taps reuse the stored
 * path. While a download runs, the row's selected flag blocks repeat taps and a DstOutView shows
 * progress.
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

public class LiveDemoAdapter extends BaseMultiItemQuickAdapter<DemoBean, BaseViewHolder> {
    /**
     * Host callbacks, invoked without null checks, so the constructor must receive a non-null
     * listener.
     */
    AdapterListener adapterListener;
    /**
     * Log tag used by the download callbacks.
     */
    String tag = "LiveDemoAdapter";

    public LiveDemoAdapter(List<DemoBean> data, AdapterListener adapterListener) {
        super(data);
        // item types: 1 text, 2 image, 3 video, 4 word document
        addItemType(1, R.layout.rv_item_live_demo_text);
        addItemType(2, R.layout.rv_item_live_demo_image);
        addItemType(3, R.layout.rv_item_live_demo_video);
        addItemType(4, R.layout.rv_item_live_demo_word);
        this.adapterListener = adapterListener;
    }


    /**
     * One long-press listener is built per bind so that it captures the item this row currently
     * shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, DemoBean item) {
        View.OnLongClickListener clickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                adapterListener.longClick(item, v);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        };
        // Types other than 1 to 4 match no case, so such an item gets no binding here.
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
                        Intent intent = new Intent(mContext, PhotoViewAppActivity.class);
                        // An image_type of 1 goes with the image URL, while the video branch sends
                        // 2 with the video URL, so PhotoViewAppActivity can tell which kind of URL
                        // it received.
                        intent.putExtra("url", item.getImageUrl());
                        intent.putExtra("image_type", "1");
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 3:
                ImageView video_img = helper.getView(R.id.video_img);
                helper.getView(R.id.parent).setOnLongClickListener(clickListener);
                // The thumbnail shows getImageUrl, but a tap passes getVideoUrl to the viewer.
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
                ConstraintLayout word_layout = helper.getView(R.id.word_layout);
                DstOutView dst_out = helper.getView(R.id.dst_out);
                ImageView failed_icon = helper.getView(R.id.failed_icon);
                TextView name = helper.getView(R.id.name);
                word_layout.setOnLongClickListener(clickListener);
                name.setText(item.getFileName());
                // A row bound to another document starts clean; rebinding the same document (the
                // host refreshes the whole list on each new message) keeps its download state.
                if (word_layout.getTag(R.id.word_layout) != item) {
                    // The tag is stored under the layout's own id as its key, so it does not
                    // collide with the view's plain tag.
                    word_layout.setTag(R.id.word_layout, item);
                    failed_icon.setVisibility(View.GONE);
                    dst_out.setVisibility(View.GONE);
                    word_layout.setSelected(false);
                }
                // A stored path for this URL, where null or empty means none, decides between
                // downloading and showing the saved file. Without mounted external storage a
                // download tap does nothing.
                word_layout.setOnClickListener(v -> {
                    if (SpManager.getInstence().getWordUrl(item.getFileUrl()) == null || SpManager.getInstence().getWordUrl(item.getFileUrl()).isEmpty()) {
                        //文档不存在 下载
                        if (Environment.getExternalStorageState().equals("mounted")) {
                            if (word_layout.isSelected()) {
                                //不允许重复点击 避免重复下载
                                return;
                            }
                            //下载中 不允许重复点击 避免重复下载
                            word_layout.setSelected(true);
                            // Each download gets a new file in the word folder of FileUtils, named
                            // after the current millisecond with a .doc suffix.
                            String path = FileUtils.createFile(System.currentTimeMillis() + ".doc", "word").getPath();
                            RequestParams requestParams = new RequestParams(item.getFileUrl());
                            requestParams.setSaveFilePath(path);
                            requestParams.setAutoRename(true);
                            x.http().get(requestParams, new Callback.ProgressCallback<File>() {
                                @Override
                                public void onSuccess(File result) {// 下载成功
                                    Log.i(tag, "下载成功");
                                    // Saving the path under the file URL means the next tap on any
                                    // row with the same URL skips the download and calls showWord
                                    // directly.
                                    SpManager.getInstence().setWordUrl(item.getFileUrl(), result.getAbsolutePath());
                                    adapterListener.showWord(result.getAbsolutePath(), item.getFileName());
                                    failed_icon.setVisibility(View.GONE);

                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    //下载失败，必须显示失败图标
                                    Log.i(tag, "下载失败");
                                    // The failure icon stays shown until a later download
                                    // succeeds or the row is bound to another document.
                                    failed_icon.setVisibility(View.VISIBLE);
                                    word_layout.setSelected(false);
                                }

                                @Override
                                public void onCancelled(Callback.CancelledException cex) {
                                    Log.i(tag, "取消下载");
                                }

                                @Override
                                public void onFinished() {
                                    //下载结束，有可能失败，也有可能成功，但都不允许选中状态
                                    Log.i(tag, "结束下载");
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
                                    // The progress view appears only once the transfer starts;
                                    // onFinished hides it whatever the outcome.
                                    dst_out.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onLoading(long total, long current, boolean isDownloading) {
                                    Log.i(tag, "正在下载中......");
                                    // Progress is a whole percentage, for example 512 of 2048
                                    // bytes gives 512*100/2048 = 25. Multiplying before dividing
                                    // in long arithmetic keeps small fractions from truncating to
                                    // 0.
                                    dst_out.setProgress((int) (current * 100 / total));
                                }
                            });
                        }
                    } else {
                        // A saved path opens the document at once through showWord, together with
                        // the item's file name as the title.
                        adapterListener.showWord(SpManager.getInstence().getWordUrl(item.getFileUrl()), item.getFileName());
                    }
                });
                break;

        }

    }

    /**
     * Implemented by the host: showWord receives a local file path and the title to display, and
     * longClick receives the pressed item and its view.
     */
    public interface AdapterListener {
        void showWord(String path, String title);

        void longClick(DemoBean demoBean, View view);
    }
}
