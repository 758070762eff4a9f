/*
 * Downloads the document named by the "fileurl" extra and shows it with TbsReaderView, with a back
 * button. initView starts the download; its success callback passes the saved path to displayFile,
 * which takes the file type from the extension and opens the file. With an empty URL, unmounted
 * external storage or a failed download the page stays blank and only a log line is written.
 * onDestroy stops the reader.
 */
package com.weldeto.app.android.activity.mine;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.TbsReaderView;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.utils.FileUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CustomerClientSeeActivity extends BaseActivity implements TbsReaderView.ReaderCallback{


    @BindView(R.id.web_view)
    WebView web_view;

    /**
     * Set by displayFile; stays null if no download succeeds, which onDestroy checks for.
     */
    private TbsReaderView mTbsReaderView;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_custom_see;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {


    }

    @Override
    public void initView() {
        String fileurl = getIntent().getStringExtra("fileurl");
        if (fileurl != null && !fileurl.equals("")) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Saved as the current time in milliseconds plus ".docx" under "HTMLWord", so each
                // visit writes a new file.
                String path = FileUtils.createFile(System.currentTimeMillis() + ".docx", "HTMLWord").getPath();
                RequestParams params = new RequestParams(fileurl);
                params.setSaveFilePath(path);
                params.setAutoRename(true);
                // Only onSuccess acts; the other callbacks just log.
                x.http().get(params, new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        Log.i("tag", "下载成功");
                        displayFile(result.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.i("tag", "下载失败");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        Log.i("tag", "取消下载");
                    }


                    @Override
                    public void onFinished() {
                        Log.i("tag", "结束下载");
                    }

                    @Override
                    public void onWaiting() {
                        Log.i("tag", "等待下载");
                    }

                    @Override
                    public void onStarted() {
                        Log.i("tag", "开始下载");
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        Log.i("tag", "正在下载中......");
                    }
                });
            }
        }
    }

    /**
     * 用TbsReaderView展示已下载的文件
     *
     * @param fileModel 文件路径
     */
    public void displayFile(String fileModel) {
        Log.d("print", "查看文档fileModel---" + fileModel);

        // The reader is added to web_view, which fills the page.
        mTbsReaderView = new TbsReaderView(this, this);
        web_view.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        boolean result = mTbsReaderView.preOpen(getFileType(fileModel + ""), false);
        Log.d("print", "查看文档---" + result);
        if (result) {
            String temp = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "TBSWord/";
            File file = new File(temp);
            if (!file.exists()) file.mkdirs();

            Bundle bundle = new Bundle();
            bundle.putString("filePath", fileModel);
            bundle.putString("tempPath", temp);
            mTbsReaderView.openFile(bundle);
        }
    }

    /**
     * Returns the text after the last dot, for example "docx" for "/x/HTMLWord/123.docx"; empty
     * input or input with no dot gives an empty string.
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }

        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    /**
     * back点击事件
     */
    @OnClick(R.id.back)
    public void back() {
        finished();

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            // The reader is stopped here but not removed from web_view.
            mTbsReaderView.onStop();
        }
    }
}
