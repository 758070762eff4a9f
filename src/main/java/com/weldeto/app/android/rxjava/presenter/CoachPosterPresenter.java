/*
 * Requests a CoachPosterResponse while showing a progress indicator, and reports the result to a
 * view. coach_course_poster calls showProgress, stores the request on the shared use case and
 * executes it. onNext passes the response to CoachPosterSuccess. onError maps the throwable with
 * ErrorUtils.timeout_exception into relogin or CoachPosterFailed. Both end with hideProgress.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachPosterRequest;
import com.weldeto.app.android.rxjava.response.CoachPosterResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachPosterUseCase;
import com.weldeto.app.android.rxjava.view.CoachPosterView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachPosterPresenter implements presenter {

    /**
     * Must be set before coach_course_poster, whose first line uses it.
     */
    private CoachPosterView coachPosterView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Receives the three fields above, which are already initialized because they are declared
     * first.
     */
    private final CoachPosterUseCase coachPosterUseCase = new CoachPosterUseCase(repository, threadExecutor, postExecutionThread);

    public void setCoachPosterView(CoachPosterView coachPosterView) {
        this.coachPosterView = coachPosterView;
    }

    public void coach_course_poster(CoachPosterRequest coachPosterRequest) {
        // Runs synchronously before anything else, so a missing view throws here at once rather
        // than later inside a callback.
        coachPosterView.showProgress();
        coachPosterUseCase.setCoachPosterRequest(coachPosterRequest);
        coachPosterUseCase.execute(new Observer<CoachPosterResponse>() {
            // The Disposable is not kept, so the request cannot be cancelled.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachPosterResponse coachPosterResponse) {
                coachPosterView.CoachPosterSuccess(coachPosterResponse);
                // Hidden only after the success callback returns, so the indicator stays up while
                // the view handles the response.
                coachPosterView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String msg = ErrorUtils.timeout_exception(e);
                // Only this exact message leads to relogin, and a null or any other message goes
                // to CoachPosterFailed.
                if ("未登录".equals(msg)) {
                    coachPosterView.relogin();
                } else {
                    coachPosterView.CoachPosterFailed(msg);
                }
                // Called after either branch, so each error also clears the indicator.
                coachPosterView.hideProgress();
            }

            // Completion is ignored, since progress is already hidden in onNext and onError.
            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Empty hooks, so the view reference is kept after onDestroy.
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
