/*
 * Sends an email for two ids. Both ids are stored on the use case, a progress indicator is shown,
 * and execute reports through an Observer whose onNext and onError each end by hiding progress.
 * The success callback receives the BaseResponse, and failures become a message or a relogin
 * request. The view must be set through setSendEmailView before send_email.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.SendEmailUseCase;
import com.weldeto.app.android.rxjava.view.SendEmailView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SendEmailPresenter implements presenter {

    private SendEmailView sendEmailView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Relies on repository, threadExecutor and postExecutionThread already being assigned, which
     * their earlier declaration ensures.
     */
    private final SendEmailUseCase sendEmailUseCase = new SendEmailUseCase(repository, threadExecutor, postExecutionThread);

    public void setSendEmailView(SendEmailView sendEmailView) {
        this.sendEmailView = sendEmailView;
    }

    public void send_email(String sharon_id, String history_id) {

        sendEmailView.showProgress();

        // Both sharon_id and history_id go through this one setter, in that order, before execute
        // runs.
        sendEmailUseCase.setSharon_id(sharon_id, history_id);

        sendEmailUseCase.execute(new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                sendEmailView.SendEmailSuccess(baseResponse);
                sendEmailView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // A message equal to the fixed marker triggers relogin() instead of
                // SendEmailFailed. hideProgress() then runs in either case, so the progress shown
                // at the start is cleared on error.
                if ("未登录".equals(error)) {
                    sendEmailView.relogin();
                }else {
                    sendEmailView.SendEmailFailed(error);
                }
                sendEmailView.hideProgress();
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
