/*
 * Submits an email change through a ModifyEmailUseCase and reports the result to a
 * ModifyEmailView. setModifyEmailView must be called before modify_emails, because the callbacks
 * call the view. The request is stored on the use case and execute is given an anonymous observer.
 * On success the observer sends the view the response plus the email read from the same request.
 * On error it converts the throwable into a relogin or a failure message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ModifyEmailRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ModifyEmailUseCase;
import com.weldeto.app.android.rxjava.view.ModifyEmailView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ModifyEmailPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private ModifyEmailView modifyEmailView;

    public void setModifyEmailView(ModifyEmailView modifyEmailView) {
        this.modifyEmailView = modifyEmailView;
    }

    /**
     * Built from the three fields above, which are initialised first because they come earlier in
     * the source.
     */
    private final ModifyEmailUseCase modifyEmailUseCase = new ModifyEmailUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * The request is final because the observer uses it later. getEmail is called when the
     * response arrives, not when modify_emails runs, so any change to the request object in
     * between is what the view receives.
     */
    public void modify_emails(final ModifyEmailRequest modifyEmailRequest) {
        modifyEmailUseCase.setModifyEmailRequest(modifyEmailRequest);
        modifyEmailUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                modifyEmailView.ModifyEmailSuccess(baseResponse,modifyEmailRequest.getEmail());

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Exact string match; null or other text goes to ModifyEmailFailed, which does not
                // receive the email.
                if("未登录".equals(error)){
                    modifyEmailView.relogin();
                }else {
                    modifyEmailView.ModifyEmailFailed(error);
                }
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
