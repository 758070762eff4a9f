/*
 * Requests the verification code used in the unregister flow for an UnregisterVerifyCodeView, with
 * a progress indicator around the call. The constructor builds one UnregisterVerifyCodeUseCase
 * from singleton repository and executor instances. get_unRegister_verify_code takes no request:
 * it shows progress and executes the use case. The observer reports success or failure to the view
 * and then hides progress. An error whose ErrorUtils string matches the login marker triggers
 * relogin instead.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.UnregisterVerifyCodeUseCase;
import com.weldeto.app.android.rxjava.view.UnregisterVerifyCodeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UnRegisterVerifyCodePresenter implements presenter {
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    /**
     * Reused for every call and given no request, so each call repeats the same operation.
     */
    private final UnregisterVerifyCodeUseCase unregisterVerifyCodeUseCase;
    /**
     * Must be attached before get_unRegister_verify_code runs, since showProgress is called on it
     * right away.
     */
    private UnregisterVerifyCodeView unregisterVerifyCodeView;

    public UnRegisterVerifyCodePresenter() {
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        unregisterVerifyCodeUseCase = new UnregisterVerifyCodeUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setUnregisterVerifyCodeView(UnregisterVerifyCodeView unregisterVerifyCodeView) {
        this.unregisterVerifyCodeView = unregisterVerifyCodeView;
    }

    public void get_unRegister_verify_code() {
        // Shown before execute, so the indicator is already up when onNext or onError hides it.
        unregisterVerifyCodeView.showProgress();
        unregisterVerifyCodeUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The success callback is named for a cellphone check, but it is the one that
                // receives this code response.
                unregisterVerifyCodeView.UnregisterVerifyCellphoneSuccess(baseResponse);
                // Hidden only after the view has handled the response.
                unregisterVerifyCodeView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // One ErrorUtils string serves both as the displayed message and as the value
                // tested for a lost login.
                String errorString = ErrorUtils.timeout_exception(e);
                // Calling equals on the constant keeps a null errorString from throwing.
                if ("未登录".equals(errorString)) {
                    unregisterVerifyCodeView.relogin();
                } else {
                    unregisterVerifyCodeView.UnregisterVerifyCellphoneFailed(errorString);
                }
                // Outside the if, so progress is hidden whether the view was sent to relogin or
                // shown the failure.
                unregisterVerifyCodeView.hideProgress();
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
