/*
 * Presenter that sends a withdrawal request through WithdrawZhifubaoUseCase and reports the result
 * to a WithdrawZhifubaoView. setWithdrawZhifubaoView must be called before withdraw_wechat,
 * because the request path calls the view at once and again in every callback. The constructor
 * builds the use case once from the repository and executor fields. Each call sets its request on
 * the use case before execute, shows progress first, and hides it again in onNext or onError.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.WithdrawZhifubaoRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.WithdrawZhifubaoUseCase;
import com.weldeto.app.android.rxjava.view.WithdrawZhifubaoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WithdrawZhifubaoPresenter implements presenter{
    private WithdrawZhifubaoView withdrawZhifubaoView;
    /**
     * Field initialisers run before the constructor body, so these three are already set when the
     * use case is built from them.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final WithdrawZhifubaoUseCase withdrawZhifubaoUseCase;

    public WithdrawZhifubaoPresenter() {
        withdrawZhifubaoUseCase = new WithdrawZhifubaoUseCase(repository,threadExecutor,postExecutionThread);
    }
    public void setWithdrawZhifubaoView(WithdrawZhifubaoView withdrawZhifubaoView) {
        this.withdrawZhifubaoView = withdrawZhifubaoView;
    }
    public void withdraw_wechat(WithdrawZhifubaoRequest withdrawZhifubaoRequest) {
        // Throws NullPointerException if no view has been set yet.
        withdrawZhifubaoView.showProgress();
        // The request is set before execute, so the use case holds this call's request when it
        // runs.
        withdrawZhifubaoUseCase.setWithdrawZhifubaoRequest(withdrawZhifubaoRequest);
        withdrawZhifubaoUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse aBoolean) {
                withdrawZhifubaoView.WithdrawZhifubaoSuccess(aBoolean);
                withdrawZhifubaoView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String reason = ErrorUtils.timeout_exception(e);
                // An error that maps to exactly this reason string sends the user to log in again;
                // any other reason goes to the failure callback.
                if("未登录".equals(reason)) {
                    withdrawZhifubaoView.relogin();
                } else {
                    withdrawZhifubaoView.WithdrawZhifubaoFailed(reason);
                }
                withdrawZhifubaoView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }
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
