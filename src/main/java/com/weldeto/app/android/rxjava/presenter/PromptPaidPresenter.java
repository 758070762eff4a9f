/*
 * Fetches the prompt-paid data with no input and passes it to the view set by setPromptPaidView.
 * prompt_paid executes a use case built from the shared repository and executor singletons. The
 * response goes to PromptPaidSuccess, and an error is mapped to a message that either triggers
 * relogin or is passed to PromptPaidFailed.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.PromptPaidResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.PromptPaidUseCase;
import com.weldeto.app.android.rxjava.view.PromptPaidView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PromptPaidPresenter implements presenter {

    private PromptPaidView promptPaidView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    public PromptPaidPresenter() {
    }

    /**
     * Built from the three fields above, which are assigned first because field initializers run
     * in textual order.
     */
    private final PromptPaidUseCase promptPaidUseCase = new PromptPaidUseCase(repository, threadExecutor, postExecutionThread);

    public void setPromptPaidView(PromptPaidView promptPaidView) {
        this.promptPaidView = promptPaidView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    public void prompt_paid() {
        // No request object is needed, so execute is called without a setter step; the view must
        // already be set by the time the callbacks run.
        promptPaidUseCase.execute(new Observer<PromptPaidResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PromptPaidResponse response) {
                promptPaidView.PromptPaidSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String message = ErrorUtils.timeout_exception(e);
                // A null or non-matching message takes the failure branch because equals is called
                // on the literal.
                if("未登录".equals(message))
                    promptPaidView.relogin();
                else
                    promptPaidView.PromptPaidFailed(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
