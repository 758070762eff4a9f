/*
 * Runs LogoutUseCase while showing progress on a LogoutView. logout shows the indicator before
 * executing the use case. The observer hides it again after reporting either LogoutSuccess with
 * the BaseResponse or, on error, relogin or LogoutFailed. setLogoutView has to be called first
 * because logout calls the view straight away.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.LogoutUseCase;
import com.weldeto.app.android.rxjava.view.LogoutView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LogoutPresenter implements presenter {
    private LogoutView logoutView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final LogoutUseCase logoutUseCase = new LogoutUseCase(repository, threadExecutor, postExecutionThread);

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public void setLogoutView(LogoutView logoutView){
        this.logoutView = logoutView;
    }

    public void logout(){
        // The indicator is shown before execute so it stays visible for the whole request; only
        // onNext and onError hide it.
        logoutView.showProgress();
        logoutUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    logoutView.relogin();
                } else {
                    logoutView.LogoutFailed(error);
                }
                // hideProgress runs after both error branches, so the indicator is dismissed
                // whether the view is sent to relogin or shown the failure.
                logoutView.hideProgress();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The result is reported before the indicator is hidden.
                logoutView.LogoutSuccess(baseResponse);
                logoutView.hideProgress();
            }
        });
    }
}
