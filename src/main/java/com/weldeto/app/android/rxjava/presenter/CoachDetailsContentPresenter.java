/*
 * Loads a CoachDetailsContentResponse and delivers it, or an error message, to a view set
 * beforehand. coach_details_content puts the request on a single use case that the presenter
 * builds at construction. It then executes the use case with an Observer whose onNext forwards the
 * result. onError prints the throwable, maps it with ErrorUtils.timeout_exception, and sends the
 * view to relogin or to the failure callback depending on that message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachDetailsContentRequest;
import com.weldeto.app.android.rxjava.response.CoachDetailsContentResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachDetailsContentUseCase;
import com.weldeto.app.android.rxjava.view.CoachDetailsContentView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachDetailsContentPresenter implements presenter {

    /**
     * Null until setCoachDetailsContentView is called. Each callback uses it without a check.
     */
    private CoachDetailsContentView coachDetailsContentView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Relies on the three fields above already being initialized, which holds because they are
     * declared first.
     */
    private final CoachDetailsContentUseCase coachDetailsContentUseCase = new CoachDetailsContentUseCase(repository, threadExecutor, postExecutionThread);

    public void setCoachDetailsContentView(CoachDetailsContentView coachDetailsContentView) {
        this.coachDetailsContentView = coachDetailsContentView;
    }

    public void coach_details_content(CoachDetailsContentRequest coachDetailsContentRequest) {
        // The use case carries the request, since execute receives only the observer. Each call
        // replaces the previous one.
        coachDetailsContentUseCase.setCoachDetailsContentRequest(coachDetailsContentRequest);
        coachDetailsContentUseCase.execute(new Observer<CoachDetailsContentResponse>() {
            // The Disposable is dropped, so the request cannot be cancelled from here.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachDetailsContentResponse coachDetailsContentResponse) {
                coachDetailsContentView.CoachDetailsContentSuccess(coachDetailsContentResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String msg = ErrorUtils.timeout_exception(e);
                // Null-tolerant comparison. Only this exact message triggers relogin, and
                // everything else, including null, reaches CoachDetailsContentFailed.
                if ("未登录".equals(msg)) {
                    coachDetailsContentView.relogin();
                } else {
                    coachDetailsContentView.CoachDetailsContentFailed(msg);
                }
            }

            // Completion is ignored. Results and failures are handled only in onNext and onError.
            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The lifecycle hooks do nothing, so the view is never cleared by this presenter.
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
