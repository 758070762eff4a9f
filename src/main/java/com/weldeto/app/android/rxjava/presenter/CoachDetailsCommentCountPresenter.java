/*
 * Fetches a CoachDetailsCommentCountResponse and passes it, or an error message, to a view. The
 * caller sets the view first and then calls coach_details_comment_count. That method stores the
 * request on a use case built once per presenter and runs it with an anonymous Observer. onNext
 * forwards the response to the view. onError prints the throwable, converts it to a message
 * through ErrorUtils.timeout_exception, and chooses between relogin and the failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachDetailsCommentCountRequest;
import com.weldeto.app.android.rxjava.response.CoachDetailsCommentCountResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachDetailsCommentCountUseCase;
import com.weldeto.app.android.rxjava.view.CoachDetailsCommentCountView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachDetailsCommentCountPresenter implements presenter {

    /**
     * Stays null until setCoachDetailsCommentCountView runs. Every callback dereferences it, so an
     * answer that arrives before then throws a NullPointerException.
     */
    private CoachDetailsCommentCountView coachDetailsCommentCountView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Java initializes fields in declaration order, so the repository and both executors are
     * already set when this line runs. Moving it above them would pass nulls.
     */
    private final CoachDetailsCommentCountUseCase coachDetailsCommentCountUseCase = new CoachDetailsCommentCountUseCase(repository, threadExecutor, postExecutionThread);

    public void setCoachDetailsCommentCountView(CoachDetailsCommentCountView coachDetailsCommentCountView) {
        this.coachDetailsCommentCountView = coachDetailsCommentCountView;
    }

    public void coach_details_comment_count(CoachDetailsCommentCountRequest coachDetailsCommentCountRequest) {
        // The request is stored before execute because execute takes only the observer. A later
        // call overwrites it on this shared use case.
        coachDetailsCommentCountUseCase.setCoachDetailsCommentCountRequest(coachDetailsCommentCountRequest);
        coachDetailsCommentCountUseCase.execute(new Observer<CoachDetailsCommentCountResponse>() {
            // The Disposable is not kept, so this presenter has no handle to cancel the
            // subscription.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachDetailsCommentCountResponse coachDetailsCommentCountResponse) {
                coachDetailsCommentCountView.CoachDetailsCommentCountSuccess(coachDetailsCommentCountResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String msg = ErrorUtils.timeout_exception(e);
                // Calling equals on the literal also covers a null msg. Only an exact match sends
                // the view to relogin, and any other message goes to the failure callback.
                if ("未登录".equals(msg)) {
                    coachDetailsCommentCountView.relogin();
                } else {
                    coachDetailsCommentCountView.CoachDetailsCommentCountFailed(msg);
                }
            }

            // Nothing happens on completion, so the view hears only through onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The presenter hooks are empty, so the view reference stays set after onDestroy.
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
