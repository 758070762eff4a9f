/*
 * Runs a password login and reports the LoginResponse, or a converted error message, to a
 * PwdLoginView. pwd_login shows progress, stores the request on PwdLoginUseCase and executes it
 * with an observer. The view must be attached with setPwdLoginView before pwd_login, because
 * showProgress is called on it at once. The request lives on the presenter's single use case, so a
 * second call replaces the one stored by the first.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.PwdLoginRequest;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.PwdLoginUseCase;
import com.weldeto.app.android.rxjava.view.PwdLoginView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PwdLoginPresenter implements presenter {

    private PwdLoginView pwdLoginView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final PwdLoginUseCase pwdLoginUseCase =
            new PwdLoginUseCase(repository, threadExecutor, postExecutionThread);

    public void setPwdLoginView(PwdLoginView pwdLoginView) {
        this.pwdLoginView = pwdLoginView;
    }

    //拿到用户请求信息传递给协调者，协调者调用仓库进行处理
    public void pwd_login(PwdLoginRequest pwdLoginRequest){
        // This call uses the view synchronously, so a missing view throws a NullPointerException
        // here before any request is made.
        pwdLoginView.showProgress();
        // Stored before execute is called, so the use case already holds this request when
        // execution starts.
        pwdLoginUseCase.setPwdLoginRequest(pwdLoginRequest);
        pwdLoginUseCase.execute(new Observer<LoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                // Success is delivered before the indicator is hidden, so the view handles the
                // response while progress is still showing.
                pwdLoginView.PwdLoginSuccess(loginResponse);
                pwdLoginView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Equals on the literal means a null message does not throw and falls through to
                // PwdLoginFailed.
                if("未登录".equals(error)){
                    pwdLoginView.relogin();
                }else {
                    pwdLoginView.PwdLoginFailed(error);
                }
                // Runs after either branch, so both relogin and an ordinary failure leave the
                // progress indicator hidden.
                pwdLoginView.hideProgress();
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
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
