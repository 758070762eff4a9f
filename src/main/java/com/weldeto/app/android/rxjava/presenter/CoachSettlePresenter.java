/*
 * Submits a CoachSettleRequest while showing a progress indicator, and reports the BaseResponse or
 * an error message to a view. coach_settle calls showProgress, stores the request on the one use
 * case and executes it. onNext passes the response to CoachSettleSuccess. onError maps the
 * throwable with ErrorUtils.timeout_exception into relogin or CoachSettleFailed. Both callbacks
 * finish with hideProgress.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachSettleRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachSettleUseCase;
import com.weldeto.app.android.rxjava.view.CoachSettleView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachSettlePresenter implements presenter {

    /**
     * Dereferenced first by coach_settle and then by every callback.
     */
    private CoachSettleView coachSettleView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Its arguments come from the fields declared above it, which are initialized first.
     */
    private final CoachSettleUseCase coachSettleUseCase = new CoachSettleUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * Must be called before coach_settle.
     */
    public void setCoachSettleView(CoachSettleView coachSettleView) {
        this.coachSettleView = coachSettleView;
    }

    public void coach_settle(CoachSettleRequest coach_settle) {
        // Runs synchronously before anything else, so a missing view fails here immediately.
        coachSettleView.showProgress();
        // The request must be stored before execute, which takes only the observer. A repeated
        // call replaces it.
        coachSettleUseCase.setCoachSettleRequest(coach_settle);
        coachSettleUseCase.execute(new Observer<BaseResponse>() {
            // The Disposable is not kept, so the call cannot be cancelled here.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                coachSettleView.CoachSettleSuccess(baseResponse);
                // Called after the view has handled the response.
                coachSettleView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String msg = ErrorUtils.timeout_exception(e);
                // Only this exact message sends the view to relogin, and any other message, null
                // included, reaches CoachSettleFailed.
                if ("未登录".equals(msg)) {
                    coachSettleView.relogin();
                } else {
                    coachSettleView.CoachSettleFailed(msg);
                }
                // Runs after either branch, so every error also hides the indicator.
                coachSettleView.hideProgress();
            }

            // Completion is ignored.
            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The lifecycle hooks do nothing, so the view stays referenced after onDestroy.
     */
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
