/*
 * Shows one contract's details, lets the customer confirm it, and previews the contract file on
 * the page. initView sends the "id" extra to CoustomerAgreesPresenter. CoustomerAgreesSuccess
 * stores the response, picks which action rows to show, then downloads the file with xUtils and
 * passes the saved path to displayFile. Confirming goes through ContractDetailsAgreePresenter, and
 * its success repeats the same details request, so row visibility and the preview are rebuilt. The
 * stored response is shared by the view, copy and QR handlers, which return early until it has
 * been set.
 */
package com.weldeto.app.android.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.TbsReaderView;
import com.weldeto.app.android.R;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CoachContractPresenter;
import com.weldeto.app.android.rxjava.presenter.ContractDetailsAgreePresenter;
import com.weldeto.app.android.rxjava.presenter.CoustomerAgreesPresenter;
import com.weldeto.app.android.rxjava.request.CoachContractRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsAgreeRequst;
import com.weldeto.app.android.rxjava.request.CoustomerAgreesRequest;
import com.weldeto.app.android.rxjava.response.CoachContractResponse;
import com.weldeto.app.android.rxjava.response.ContractDetailsAgreeRespone;
import com.weldeto.app.android.rxjava.response.CoustomerAgreesRespone;
import com.weldeto.app.android.rxjava.view.CoachContractView;
import com.weldeto.app.android.rxjava.view.ContractDetailsAgreeView;
import com.weldeto.app.android.rxjava.view.CoustomerAgreesView;
import com.weldeto.app.android.utils.FileUtils;
import com.weldeto.app.android.utils.ToastUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CustomerAgreesActivity extends BaseActivity implements CoustomerAgreesView, ContractDetailsAgreeView, TbsReaderView.ReaderCallback,CoachContractView {


    /**
     * Key read from the "id" extra; the details request, the confirm request and the reload after
     * confirming all reuse it.
     */
    private String data;

    @BindView(R.id.text_time_view)
    TextView text_time_view;//合同签订时间

    @BindView(R.id.radio_button)
    RadioButton radio_button;
    @BindView(R.id.text_btn_sure)
    TextView text_btn_sure;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linear_sure)
    LinearLayout linear_sure;
    @BindView(R.id.linear_copy)
    LinearLayout linear_copy;
    @BindView(R.id.linear_saomiaoerweima)
    LinearLayout linear_saomiaoerweima;
    @BindView(R.id.linear_sure_view)
    LinearLayout linear_sure_view;
    @BindView(R.id.linear_copy_view)
    LinearLayout linear_copy_view;

    private TbsReaderView mTbsReaderView;

    /**
     * Null until the first details response with code 0 arrives; each later successful reload
     * replaces it.
     */
    private CoustomerAgreesRespone respone;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_customeragrees;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {


    }

    @Override
    public void initView() {
        data = getIntent().getStringExtra("id");
        // With a null or empty key no request is sent, so respone stays null and every handler
        // guarded on it does nothing.
        if (data != null && !data.equals("")) {
            CoustomerAgreesPresenter coustomerAgreesPresenter = new CoustomerAgreesPresenter();
            coustomerAgreesPresenter.setCoustomerAgreesView(this);
            CoustomerAgreesRequest coustomerAgreesRequest = new CoustomerAgreesRequest();
            coustomerAgreesRequest.setKey(data);
            coustomerAgreesPresenter.setinfo_qr(coustomerAgreesRequest);
        }

    }

    /**
     * 是否签订合同checkbox点击事件
     */
    @OnClick(R.id.radio_button)
    public void radio_button() {
        // The checkbox drives text_btn_sure's selected state, which is the only gate
        // text_btn_sure() checks; deselecting leaves the text colour as it was.
        if (radio_button.isSelected()) {
            text_btn_sure.setSelected(false);
        } else {
            text_btn_sure.setSelected(true);
            text_btn_sure.setTextColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * 签订合同点击事件
     */
    @OnClick(R.id.text_btn_sure)
    public void text_btn_sure() {
        if (text_btn_sure.isSelected()) {
            // The current preview is stopped before confirming; the reload after a successful
            // confirm builds a new reader in displayFile.
            if (mTbsReaderView != null) {
                mTbsReaderView.onStop();
            }
            ContractDetailsAgreePresenter contractDetailsAgreePresenter = new ContractDetailsAgreePresenter();
            contractDetailsAgreePresenter.setContractDetailsAgreeView(CustomerAgreesActivity.this);
            ContractDetailsAgreeRequst contractDetailsAgreeRequst = new ContractDetailsAgreeRequst();
            // Sends the same key as the details request, not the contract id from the response.
            contractDetailsAgreeRequst.setKey(data);
            contractDetailsAgreePresenter.setagree(contractDetailsAgreeRequst);

        }
    }

    /**
     * 查看合同点击事件
     */
    @OnClick(R.id.linear_see)
    public void linear_see() {
        if (respone == null) return;
        Intent intent = new Intent(CustomerAgreesActivity.this, CustomerClientSeeActivity.class);
        // Clicks before the details have loaded do nothing.
        intent.putExtra("fileurl", respone.getData().getFileUrl());
        startActivity(intent);
    }

    /**
     * 扫描二维码点击事件
     */
    @OnClick(R.id.linear_saomiaoerweima)
    public void linear_saomiaoerweima() {
        if (respone == null) return;
        CoachContractPresenter coachContractPresenter = new CoachContractPresenter();
        coachContractPresenter.setCoachContractView(this);
        CoachContractRequst coachContractRequst = new CoachContractRequst();
        // Uses the contract id from the loaded details rather than the intent key; the reply is
        // handled in CoachContractSuccess.
        coachContractRequst.setId(respone.getData().getId());
        coachContractPresenter.setcoach(coachContractRequst);
    }

    /**
     * back点击事件
     */
    @OnClick(R.id.back)
    public void back() {
        finished();

    }

    /**
     * 复制链接点击事件
     */
    @OnClick(R.id.linear_copy_view)
    public void setLinear_copy_view() {
        if (respone == null) return;
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText("Label", respone.getData().getFileUrl());
        cm.setPrimaryClip(mClipData);
        ToastUtils.showToast("已复制至剪贴板里");

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * 展示客户签订合同详情（教练/客户）
     */
    @Override
    public void CoustomerAgreesSuccess(CoustomerAgreesRespone respone) {
        // A non-zero code changes nothing: rows keep their state, no message is shown and the
        // previous respone is kept.
        if (respone.getCode() == 0) {
            // Coach or customer is decided by comparing the stored login name with the contract's
            // coach name by string equality; a null stored name would throw here.
            if (SpManager.getInstence().getTextName().equals(respone.getData().getCoach().getName())) {//如果登录的是教练

                // The coach branch does not touch linear_sure or linear_sure_view, so they keep
                // whatever visibility the layout or an earlier response left.
                linear_copy.setVisibility(View.VISIBLE);
                linear_copy_view.setVisibility(View.VISIBLE);
                linear_saomiaoerweima.setVisibility(View.VISIBLE);

            } else {//如果登录的是用户
                // A confirmed contract offers copy and hides confirm; an unconfirmed one offers
                // confirm and hides copy; the QR row stays hidden for customers in both cases.
                if (respone.getData().getHasConfirm()) {//是否签订合同
                    linear_sure.setVisibility(View.GONE);
                    linear_sure_view.setVisibility(View.GONE);
                    linear_copy.setVisibility(View.VISIBLE);
                    linear_copy_view.setVisibility(View.VISIBLE);
                    linear_saomiaoerweima.setVisibility(View.GONE);
                } else {
                    linear_sure.setVisibility(View.VISIBLE);
                    linear_sure_view.setVisibility(View.VISIBLE);
                    linear_copy.setVisibility(View.GONE);
                    linear_copy_view.setVisibility(View.GONE);
                    linear_saomiaoerweima.setVisibility(View.GONE);
                }

            }
            // Stored only after the rows are set, and only for code 0, so the handlers see the
            // latest successful details.
            this.respone = respone;
            if (respone.getData().getFileUrl() != null && !respone.getData().getFileUrl().equals("")) {
                // With an empty URL or unmounted external storage the preview is skipped without
                // any message.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // The name is the current time in milliseconds plus ".docx", for example
                    // 1234567890123.docx, so repeated loads never reuse a file name.
                    String path = FileUtils.createFile(System.currentTimeMillis() + ".docx", "HTMLWord").getPath();
                    RequestParams params = new RequestParams(respone.getData().getFileUrl());
                    params.setSaveFilePath(path);
                    // Auto-rename may change the saved name, so the callback uses the returned
                    // File's path rather than path.
                    params.setAutoRename(true);
                    // Only onSuccess acts; on error or cancel the failure is logged and the user
                    // sees no preview and no message.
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
    }

    /**
     * 用TbsReaderView展示已下载的文件
     *
     * @param fileModel 文件路径
     */
    public void displayFile(String fileModel) {
        Log.d("print", "查看文档fileModel---" + fileModel);

        // Each call stops and removes the previous reader before adding a fresh one to relative,
        // so a reload after confirming shows one reader.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            relative.removeView(mTbsReaderView);
        }
        mTbsReaderView = new TbsReaderView(this, this);
        relative.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The extension taken from the path tells the reader the file type; if preOpen returns
        // false the empty reader stays in relative and nothing is opened.
        boolean result = mTbsReaderView.preOpen(getFileType(fileModel + ""), false);
        Log.d("print", "查看文档---" + result);
        if (result) {
            // Scratch directory for the reader under the external storage root, created on first
            // use and passed as tempPath.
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
     * Returns the text after the last dot. For "/x/HTMLWord/123.docx" it gives "docx", for
     * "a.b.pdf" "pdf", for "name." an empty string, and for empty input or input with no dot an
     * empty string.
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
     * 展示客户签订合同详情失败
     */
    @Override
    public void CoustomerAgreesFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 客户签订合同
     */
    @Override
    public void Success(ContractDetailsAgreeRespone respone) {
        // Only code 0 triggers the reload; any other code shows nothing to the user.
        if (respone.getCode() == 0) {
            CoustomerAgreesPresenter coustomerAgreesPresenter = new CoustomerAgreesPresenter();
            coustomerAgreesPresenter.setCoustomerAgreesView(CustomerAgreesActivity.this);
            CoustomerAgreesRequest coustomerAgreesRequest = new CoustomerAgreesRequest();
            coustomerAgreesRequest.setKey(data);
            coustomerAgreesPresenter.setinfo_qr(coustomerAgreesRequest);
        }

    }

    /**
     * 客户签订合同
     */
    @Override
    public void Failed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader is stopped here but not removed from relative.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    public void CoachContractSuccess(CoachContractResponse response) {
        // Opens the coach contract screen with the response data and closes this one, so back does
        // not return here.
        Intent intent = new Intent(this, CoachContractDataActivity.class);
        intent.putExtra("data", response.getData());
        startActivity(intent);
        finished();
    }

    @Override
    public void CoachContractFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
