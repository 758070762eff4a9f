/*
 * Loads ground comments through one GroundCommentUseCase and hands the result or error to a
 * GroundCommentView. The use case is built once in the constructor from the repository, executor
 * and post-execution thread obtained via getInstance. ground_comment sets the request on it and
 * then executes with an observer. setGroundCommentView must run first, because the observer calls
 * the view without a null check.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GroundCommentRequest;
import com.weldeto.app.android.rxjava.response.GroundCommentResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GroundCommentUseCase;
import com.weldeto.app.android.rxjava.view.GroundCommentView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroundCommentPresenter implements presenter {

    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private GroundCommentView groundCommentView;
    private final GroundCommentUseCase groundCommentUseCase;

    public GroundCommentPresenter() {

        this.repository = DataRepository.getInstance();
        this.threadExecutor = JobExecutor.getInstance();
        this.postExecutionThread = UIThread.getInstance();
        this.groundCommentUseCase = new GroundCommentUseCase(repository, threadExecutor, postExecutionThread);
    }


    public void setGroundCommentView(GroundCommentView groundCommentView) {
        this.groundCommentView = groundCommentView;
    }

    /**
     * type is not sent with the request; it is passed back untouched to GroundCommentSuccess, and
     * the presenter never reads it.
     */
    public void ground_comment(GroundCommentRequest groundCommentRequest, final int type) {

        // Set before execute, since the single use case instance serves every call and execute
        // takes only the observer.
        groundCommentUseCase.setGroundCommentRequest(groundCommentRequest);

        groundCommentUseCase.execute(new Observer<GroundCommentResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GroundCommentResponse groundCommentResponse) {

                groundCommentView.GroundCommentSuccess(groundCommentResponse, type);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // The throwable becomes a message via ErrorUtils.timeout_exception; only an exact
                // match with the marker text calls relogin, and anything else, null included, goes
                // to GroundCommentFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    groundCommentView.relogin();
                } else {
                    groundCommentView.GroundCommentFailed(error);
                }
            }

            // Completion is ignored, so the view hears only from onNext or onError.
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
