/*
 * Fetches a WithdrawInfoResponse through GetWithdrawInfoUseCase and passes it, or a mapped error
 * message, to a WithdrawInfoView, with a progress indicator shown during the call. The use case
 * takes no request and is built once from the shared repository and executor singletons. The view
 * must be set through setWithdrawInfoView before withdraw_info runs, because it is called
 * immediately and from every callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.WithdrawInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetWithdrawInfoUseCase;
import com.weldeto.app.android.rxjava.view.WithdrawInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WithdrawInfoPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final GetWithdrawInfoUseCase getWithdrawInfoUseCase = new GetWithdrawInfoUseCase(repository, threadExecutor, postExecutionThread);

    private WithdrawInfoView withdrawInfoView;

    public void setWithdrawInfoView(WithdrawInfoView withdrawInfoView) {
        this.withdrawInfoView = withdrawInfoView;
    }

    public void withdraw_info() {
        // Progress is shown and the use case is executed directly, since this query has no request
        // to set.
        withdrawInfoView.showProgress();
        getWithdrawInfoUseCase.execute(new Observer<WithdrawInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WithdrawInfoResponse response) {
                // WithdrawInfoSuccess receives the response before the indicator is hidden.
                withdrawInfoView.WithdrawInfoSuccess(response);
                withdrawInfoView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // ErrorUtils maps the throwable to a message. When it equals the fixed string
                // below, relogin replaces the failure callback. A null or any other message goes
                // to WithdrawInfoFailed, and progress is hidden in both cases.
                String msg = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(msg)) {
                    withdrawInfoView.relogin();
                } else {
                    withdrawInfoView.WithdrawInfoFailed(msg);
                }
                withdrawInfoView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The interface lifecycle hooks are empty, and the onSubscribe Disposable is dropped.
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
