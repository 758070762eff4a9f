/*
 * Executes WithdrawCodeUseCase and reports the BaseResponse or a mapped error to a
 * WithdrawCodeView. A caller-supplied Dialog is threaded through to the view callbacks. The use
 * case is built once from the shared repository and executor singletons and takes no request.
 * setWithdrawCodeView must be called before withdraw_code, because the view is used straight away.
 */
package com.weldeto.app.android.rxjava.presenter;

import android.app.Dialog;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.WithdrawCodeUseCase;
import com.weldeto.app.android.rxjava.view.WithdrawCodeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WithdrawCodePresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final WithdrawCodeUseCase withdrawCodeUseCase = new WithdrawCodeUseCase(repository, threadExecutor, postExecutionThread);

    private WithdrawCodeView withdrawCodeView;

    public void setWithdrawCodeView(WithdrawCodeView withdrawCodeView) {
        this.withdrawCodeView = withdrawCodeView;
    }

    /**
     * The dialog is not touched here. It is captured by the observer and passed unchanged to
     * WithdrawCodeSuccess or WithdrawCodeFailed. Progress is shown through the view separately
     * from this dialog.
     */
    public void withdraw_code(Dialog progressDialog) {
        withdrawCodeView.showProgress();
        withdrawCodeUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse response) {
                // The dialog accompanies the response, and hideProgress follows the success
                // callback.
                withdrawCodeView.WithdrawCodeSuccess(response, progressDialog);
                withdrawCodeView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A mapped message equal to the fixed string below calls relogin, which is not
                // given the dialog. Other messages, null included, go to WithdrawCodeFailed
                // together with the dialog. Progress is hidden on both branches.
                String msg = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(msg)) {
                    withdrawCodeView.relogin();
                } else {
                    withdrawCodeView.WithdrawCodeFailed(msg, progressDialog);
                }
                withdrawCodeView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Lifecycle hooks are empty, and no subscription is disposed.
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
