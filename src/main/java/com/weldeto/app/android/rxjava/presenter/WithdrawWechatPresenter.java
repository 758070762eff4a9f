/*
 * Submits a WithdrawWechatRequest through WithdrawWechatUseCase and forwards the BaseResponse, or
 * a mapped error message, to a WithdrawWechatView. A progress indicator is shown for the duration
 * of the call. The single use case is built at construction from the shared repository and
 * executor singletons. setWithdrawWechatView must be called before withdraw_wechat, because the
 * view is used before execution and in each callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.WithdrawWechatRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.WithdrawWechatUseCase;
import com.weldeto.app.android.rxjava.view.WithdrawWechatView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WithdrawWechatPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final WithdrawWechatUseCase withdrawWechatUseCase = new WithdrawWechatUseCase(repository, threadExecutor, postExecutionThread);

    private WithdrawWechatView withdrawWechatView;

    public void setWithdrawWechatView(WithdrawWechatView withdrawWechatView) {
        this.withdrawWechatView = withdrawWechatView;
    }

    public void withdraw_wechat(WithdrawWechatRequest withdrawWechatRequest) {
        // The order is show progress, store the request on the use case, then execute. execute has
        // no request parameter, so the setter must precede it.
        withdrawWechatView.showProgress();
        withdrawWechatUseCase.setWithdrawWechatRequest(withdrawWechatRequest);
        withdrawWechatUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse response) {
                // The success callback runs first, then the indicator is hidden.
                withdrawWechatView.WithdrawWechatSuccess(response);
                withdrawWechatView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A mapped message matching the fixed string below sends the user to relogin.
                // Every other message, including null, is reported through WithdrawWechatFailed,
                // and hideProgress runs after either branch.
                String msg = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(msg)) {
                    withdrawWechatView.relogin();
                } else {
                    withdrawWechatView.WithdrawWechatFailed(msg);
                }
                withdrawWechatView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Lifecycle hooks are empty, and no subscription is tracked or disposed.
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
