/*
 * Submits a cellphone verification request and reports the BaseResponse, or an error message, to a
 * PwdVerifyCellphoneView. pwd_verify_cellphone shows progress, stores the request on
 * PwdVerifyCellphoneUseCase and then executes it with an observer. Both success and failure end by
 * hiding progress. Errors go through ErrorUtils.timeout_exception, and the resulting text decides
 * between asking the view to relogin and reporting a failure. The view must be set through
 * setPwdVerifyCellphoneView before the request method runs.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.PwdVerifyCellponeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.PwdVerifyCellphoneUseCase;
import com.weldeto.app.android.rxjava.view.PwdVerifyCellphoneView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PwdVerifyCellphonePresenter implements presenter{



    /**
     * Used by the synchronous showProgress call and by every callback. It stays null until the
     * setter is used.
     */
    private PwdVerifyCellphoneView pwdVerifyCellphoneView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final PwdVerifyCellphoneUseCase pwdVerifyCellphoneUseCase =
            new PwdVerifyCellphoneUseCase(repository, threadExecutor, postExecutionThread);

    public void setPwdVerifyCellphoneView(PwdVerifyCellphoneView pwdVerifyCellphoneView) {
        this.pwdVerifyCellphoneView = pwdVerifyCellphoneView;
    }

    public void pwd_verify_cellphone(PwdVerifyCellponeRequest pwdVerifyCellponeRequest){
        pwdVerifyCellphoneView.showProgress();
        // The request is held by the use case rather than passed to execute, so it must be set
        // first. Repeated calls overwrite it.
        pwdVerifyCellphoneUseCase.setPwdVerifyCellponeRequest(pwdVerifyCellponeRequest);
        pwdVerifyCellphoneUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                pwdVerifyCellphoneView.PwdVerifyCellphoneSuccess(baseResponse);
                pwdVerifyCellphoneView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The literal is the receiver, so a null message falls through to the failure
                // callback instead of throwing.
                if("未登录".equals(error)){
                    pwdVerifyCellphoneView.relogin();
                }else {
                    pwdVerifyCellphoneView.PwdVerifyCellphoneFailed(error);
                }
                // Hides progress on both error branches, matching the hide done after a successful
                // response.
                pwdVerifyCellphoneView.hideProgress();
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
