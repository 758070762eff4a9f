/*
 * Sends a like request for a reply and reports the outcome to a view, along with a caller-given id
 * and position. coach_like stores the request on one use case and executes it. The answer arrives
 * as a CoachLikeResponse, the same type CoachLikePresenter receives, and onNext forwards it to
 * CoachReplyLikeSuccess. onError prints the throwable, maps it with ErrorUtils.timeout_exception,
 * and calls relogin or CoachReplyLikeFailed.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachReplyLikeRequest;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachReplyLikeUseCase;
import com.weldeto.app.android.rxjava.view.CoachReplyLikeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachReplyLikePresenter implements presenter {

    /**
     * Null until setCoachReplyLikeView is called. Every callback dereferences it.
     */
    private CoachReplyLikeView coachReplyLikeView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Built from the fields above, which are already set because Java initializes fields in
     * declaration order.
     */
    private final CoachReplyLikeUseCase coachReplyLikeUseCase = new CoachReplyLikeUseCase(repository, threadExecutor, postExecutionThread);

    public void setCoachReplyLikeView(CoachReplyLikeView coachReplyLikeView) {
        this.coachReplyLikeView = coachReplyLikeView;
    }

    /**
     * The request goes onto the use case through setRequestReplyId. id and position are never
     * sent. They are captured and returned to the view so it can match the answer to its item.
     */
    public void coach_like(CoachReplyLikeRequest coach_reply_like_id, final String id, final int position) {
        coachReplyLikeUseCase.setRequestReplyId(coach_reply_like_id);
        coachReplyLikeUseCase.execute(new Observer<CoachLikeResponse>() {
            // The Disposable is dropped, so this presenter cannot cancel the call.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachLikeResponse coachReplyLikeResponse) {
                coachReplyLikeView.CoachReplyLikeSuccess(coachReplyLikeResponse, id, position);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String msg = ErrorUtils.timeout_exception(e);
                // Null-safe check. Only this exact message sends the view to relogin.
                if ("未登录".equals(msg)) {
                    coachReplyLikeView.relogin();
                } else {
                    coachReplyLikeView.CoachReplyLikeFailed(msg);
                }
            }

            // Completion does nothing.
            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The presenter hooks are empty and leave the view reference in place.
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
