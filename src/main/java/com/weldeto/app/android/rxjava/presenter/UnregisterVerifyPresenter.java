/*
 * Submits the unregister verification for an UnregisterVerifyView, using a LogoutRequest as its
 * payload and wrapping the call in a progress indicator. The constructor creates one
 * UnregisterVerifyUseCase from singleton repository and executor instances. unregister_verify
 * shows progress, stores the request on the use case and executes it. The observer reports to the
 * view and then hides progress. Errors go through ErrorUtils and end in relogin or in the failure
 * callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.LogoutRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.UnregisterVerifyUseCase;
import com.weldeto.app.android.rxjava.view.UnregisterVerifyView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UnregisterVerifyPresenter implements presenter {
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    /**
     * One instance per presenter, so each unregister_verify call replaces the LogoutRequest stored
     * by the previous call.
     */
    private final UnregisterVerifyUseCase unregisterVerifyUseCase;
    /**
     * Must be set through setUnregisterVerifyView before unregister_verify, which calls
     * showProgress on it straight away.
     */
    private UnregisterVerifyView unregisterVerifyView;


    public UnregisterVerifyPresenter() {
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        unregisterVerifyUseCase = new UnregisterVerifyUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setUnregisterVerifyView(UnregisterVerifyView unregisterVerifyView) {
        this.unregisterVerifyView = unregisterVerifyView;
    }

    public void unregister_verify(LogoutRequest logoutRequest) {
        // Progress is shown before the request is even stored, so the indicator covers the whole
        // call.
        unregisterVerifyView.showProgress();
        // The payload type is LogoutRequest, and it must be stored on the use case before execute
        // runs.
        unregisterVerifyUseCase.setLogoutRequest(logoutRequest);
        unregisterVerifyUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The view receives the plain BaseResponse, and progress is cleared only after it
                // has been handled.
                unregisterVerifyView.UnregisterVerifySuccess(baseResponse);
                unregisterVerifyView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The ErrorUtils string is both the failure text and the marker checked for a lost
                // login.
                String errorString = ErrorUtils.timeout_exception(e);
                // The literal is the receiver of equals, so a null errorString takes the else
                // branch.
                if ("未登录".equals(errorString)) {
                    unregisterVerifyView.relogin();
                } else {
                    unregisterVerifyView.UnregisterVerifyFailed(errorString);
                }
                // Placed after both branches, so progress disappears on relogin as well as on an
                // ordinary failure.
                unregisterVerifyView.hideProgress();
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
