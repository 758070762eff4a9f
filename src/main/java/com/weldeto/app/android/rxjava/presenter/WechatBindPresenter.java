/*
 * Drives two related operations, WechatBindUseCase and WechatunBindUseCase, and reports both to
 * the same WechatBindView. Both use cases are built at construction from the same repository, job
 * executor and post-execution thread singletons. Both operations show and hide the same progress
 * indicator and route errors the same way. setWechatBindView must be called before either
 * chat_bind or chat_unbind, because each one calls the view immediately.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.WechatBindRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.WechatBindResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.WechatBindUseCase;
import com.weldeto.app.android.rxjava.usecase.WechatunBindUseCase;
import com.weldeto.app.android.rxjava.view.WechatBindView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WechatBindPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final WechatBindUseCase wechatBindUseCase = new WechatBindUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * This use case takes no request object; chat_unbind executes it as is.
     */
    private final WechatunBindUseCase wechatunBindUseCase = new WechatunBindUseCase(repository, threadExecutor, postExecutionThread);

    private WechatBindView wechatBindView;

    public void setWechatBindView(WechatBindView wechatBindView) {
        this.wechatBindView = wechatBindView;
    }

    /**
     * Shows progress, stores the bind request on its use case, and then executes it. The success
     * path delivers a WechatBindResponse, unlike the BaseResponse that the unbind path delivers.
     */
    public void chat_bind(WechatBindRequest wechatBindRequest) {
        wechatBindView.showProgress();
        wechatBindUseCase.setWechatBindRequest(wechatBindRequest);
        wechatBindUseCase.execute(new Observer<WechatBindResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WechatBindResponse response) {
                // WechatBindSuccess runs first, and the indicator is hidden after it.
                wechatBindView.WechatBindSuccess(response);
                wechatBindView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A mapped message equal to the fixed string below triggers relogin. Any other
                // message, including null, goes to WechatBindFailed, and progress is hidden either
                // way.
                String msg = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(msg)) {
                    wechatBindView.relogin();
                } else {
                    wechatBindView.WechatBindFailed(msg);
                }
                wechatBindView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unbinding needs no request. It shows progress and executes the unbind use case directly, and
     * its results arrive through the WechatunBind callbacks.
     */
    public void chat_unbind() {
        wechatBindView.showProgress();
        wechatunBindUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse response) {
                wechatBindView.WechatunBindSuccess(response);
                wechatBindView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Uses the same error mapping as chat_bind. A match with the fixed string calls
                // relogin, and any other message, null included, goes to WechatunBindFailed before
                // progress is hidden.
                String msg = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(msg)) {
                    wechatBindView.relogin();
                } else {
                    wechatBindView.WechatunBindFailed(msg);
                }
                wechatBindView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Lifecycle hooks are empty, so neither subscription is disposed when the presenter is
     * destroyed.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }
}
