/*
 * Runs VerifyCellphoneUseCase with a VerifyCellphoneRequest and passes either the BaseResponse or
 * an error message to a VerifyCellphoneView. A progress indicator stays up while the call is in
 * flight. The singleton repository and executors are captured at construction and shared by the
 * one use case instance. setVerifyCellphoneView must run before verify_cellphone, since the view
 * is used at once and again inside the observer.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.VerifyCellphoneRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.VerifyCellphoneUseCase;
import com.weldeto.app.android.rxjava.view.VerifyCellphoneView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VerifyCellphonePresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final VerifyCellphoneUseCase verifyCellphoneUseCase = new VerifyCellphoneUseCase(repository, threadExecutor, postExecutionThread);

    private VerifyCellphoneView verifyCellphoneView;

    public void setVerifyCellphoneView(VerifyCellphoneView verifyCellphoneView) {
        this.verifyCellphoneView = verifyCellphoneView;
    }

    public void verify_cellphone(VerifyCellphoneRequest verifyCellphoneRequest) {
        // Progress is shown before the request is set and executed. onNext and onError each hide
        // it after delivering their result.
        verifyCellphoneView.showProgress();
        // The request is kept on the use case rather than passed to execute, so it has to be set
        // on every call before execute.
        verifyCellphoneUseCase.setVerifyCellphoneRequest(verifyCellphoneRequest);
        verifyCellphoneUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse response) {
                // The success callback runs before hideProgress, so the view handles the response
                // while the indicator is still visible.
                verifyCellphoneView.VerifyCellphoneSuccess(response);
                verifyCellphoneView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A mapped message equal to the fixed string below sends the user to re-login.
                // Every other message, null included, is shown through VerifyCellphoneFailed. In
                // both cases the indicator is hidden afterwards.
                String msg = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(msg)) {
                    verifyCellphoneView.relogin();
                } else {
                    verifyCellphoneView.VerifyCellphoneFailed(msg);
                }
                verifyCellphoneView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The lifecycle hooks are empty, and no subscription is tracked or disposed here.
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
