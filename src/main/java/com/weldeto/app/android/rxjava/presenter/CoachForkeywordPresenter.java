/*
 * Runs a keyword search and hands the matching response to a view, together with a caller-supplied
 * type. coach_for_keyword stores the request on one shared use case and executes it. onNext shows
 * the answer only if its request is still the one stored on the use case. Both onNext and onError
 * end with hideProgress, and errors are mapped by ErrorUtils.timeout_exception into either relogin
 * or the failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachForkeywordRequest;
import com.weldeto.app.android.rxjava.response.CoachForkeywordResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachForkeywordUseCase;
import com.weldeto.app.android.rxjava.view.CoachForkeywordView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachForkeywordPresenter implements presenter {

    /**
     * Must be set through setCoachForkeywordView before any search. The callbacks call it without
     * a null check.
     */
    private CoachForkeywordView coachForkeywordView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final CoachForkeywordUseCase coachForkeywordUseCase = new CoachForkeywordUseCase(repository, threadExecutor, postExecutionThread);

    public void setCoachForkeywordView(CoachForkeywordView coachForkeywordView) {
        this.coachForkeywordView = coachForkeywordView;
    }

    /**
     * type is not sent with the request. It is captured and handed back unchanged to
     * CoachForkeywordSuccess.
     */
    public void coach_for_keyword(CoachForkeywordRequest coachForkeywordRequest, final int type) {
        coachForkeywordUseCase.setCoachForkeywordRequest(coachForkeywordRequest);
        coachForkeywordUseCase.execute(new Observer<CoachForkeywordResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // The staleness check uses ==, so only the same request object counts. With searches A
            // then B, A's answer finds B stored on the use case and is skipped, while B's answer
            // is shown. A new but equal request object still makes earlier answers stale.
            @Override
            public void onNext(CoachForkeywordResponse coachForkeywordResponse) {
                // The answer to a search that a newer one has replaced is dropped.
                if (coachForkeywordRequest == coachForkeywordUseCase.getCoachForkeywordRequest()) {
                    coachForkeywordView.CoachForkeywordSuccess(coachForkeywordResponse, type);
                }
                // Runs whether the answer was shown or skipped, so every answer clears the
                // indicator.
                coachForkeywordView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String msg = ErrorUtils.timeout_exception(e);
                // Only this exact message leads to relogin, and any other message, null included,
                // goes to CoachForkeywordFailed.
                if ("未登录".equals(msg)) {
                    coachForkeywordView.relogin();
                } else {
                    coachForkeywordView.CoachForkeywordFailed(msg);
                }
                // Called after either branch, the same as in onNext.
                coachForkeywordView.hideProgress();
            }

            // Completion adds nothing, since progress is already hidden in onNext and onError.
            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Empty hooks, so the view reference outlives onDestroy.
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
