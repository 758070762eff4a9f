/*
 * Sends a like request and reports the outcome to a view, with an id and list position passed
 * through untouched. coach_like stores the request on one use case and executes it. onNext
 * forwards the response, id and position to CoachLikeSuccess. onError prints the throwable, maps
 * it through ErrorUtils.timeout_exception, and routes the message to relogin or CoachLikeFailed.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachLikeRequest;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachLikeUseCase;
import com.weldeto.app.android.rxjava.view.CoachLikeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachLikePresenter implements presenter {

    /**
     * Must be set before coach_like. The callbacks use it without a check.
     */
    private CoachLikeView coachLikeView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Depends on the fields above being initialized first, which declaration order guarantees.
     */
    private final CoachLikeUseCase coachLikeUseCase = new CoachLikeUseCase(repository, threadExecutor, postExecutionThread);

    public void setCoachLikeView(CoachLikeView coachLikeView) {
        this.coachLikeView = coachLikeView;
    }

    /**
     * coach_like_id holds the whole request and is stored with setRequestReplyId. id and position
     * are not sent. They are captured and echoed back so the view can tell which item the answer
     * belongs to.
     */
    public void coach_like(CoachLikeRequest coach_like_id, final String id, final int position) {
        coachLikeUseCase.setRequestReplyId(coach_like_id);
        coachLikeUseCase.execute(new Observer<CoachLikeResponse>() {
            // The Disposable is discarded, so the request cannot be cancelled.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachLikeResponse coachLikeResponse) {
                coachLikeView.CoachLikeSuccess(coachLikeResponse, id, position);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String msg = ErrorUtils.timeout_exception(e);
                // Null-safe comparison. Only this exact message triggers relogin.
                if ("未登录".equals(msg)) {
                    coachLikeView.relogin();
                } else {
                    coachLikeView.CoachLikeFailed(msg);
                }
            }

            // Nothing is done on completion.
            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The lifecycle hooks are empty.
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
