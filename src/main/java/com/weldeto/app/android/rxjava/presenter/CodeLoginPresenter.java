/*
 * Sends a CodeLoginRequest through a use case built from the repository, job executor and
 * UI-thread singletons. get_phone_code shows progress first, and its observer passes the
 * LoginResponse to CodeLoginSuccess. On error the observer prints the stack trace, maps the error
 * to a message and calls either relogin or CodeLoginFailed, hiding progress on both paths.
 * setCodeLoginView has to run before get_phone_code.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CodeLoginRequest;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CodeLoginUseCase;
import com.weldeto.app.android.rxjava.view.CodeLoginView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CodeLoginPresenter implements presenter{
    private CodeLoginView codeLoginView;
    public void setCodeLoginView(CodeLoginView codeLoginView) {
        this.codeLoginView = codeLoginView;
    }
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built after the three fields above because instance initializers run in declaration order.
     */
    private final CodeLoginUseCase codeLoginUseCase = new CodeLoginUseCase(repository,threadExecutor,postExecutionThread);
    public void get_phone_code(CodeLoginRequest codeLoginRequest){
        // Fails with NullPointerException if setCodeLoginView has not been called.
        codeLoginView.showProgress();
        codeLoginUseCase.setCodeLoginRequest(codeLoginRequest);
        codeLoginUseCase.execute(new Observer<LoginResponse>() {
            // The Disposable is not stored, so nothing in this presenter can cancel a request once
            // it has started.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginResponse baseResponse) {

                codeLoginView.CodeLoginSuccess(baseResponse);
                codeLoginView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
               String o = ErrorUtils.timeout_exception(e);
               // The fixed marker string sends the user to relogin instead of CodeLoginFailed; a
               // null message compares false and takes the failure branch.
               if("未登录".equals(o)){
                   codeLoginView.relogin();
               }else {
                   codeLoginView.CodeLoginFailed(o);
               }
               // Runs after either branch, so the spinner is cleared whether the view relogs or
               // shows the failure.
               codeLoginView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
