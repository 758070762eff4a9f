/*
 * Sends like and dislike requests for a ground comment and reports each outcome to a
 * GroundCommentLikeView. The constructor builds one like use case and one dislike use case from
 * the repository, job executor and UI thread obtained through getInstance. Each public call stores
 * its request on the matching use case and then executes it with an anonymous Observer. The view
 * must be attached with setGroundCommentLikeView before any response arrives, because every
 * callback calls it directly. Errors are reduced to a message by ErrorUtils.timeout_exception, and
 * one fixed marker message becomes a relogin call instead of a failure report.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GroundCommentLikeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GroundCommentDislikeUseCase;
import com.weldeto.app.android.rxjava.usecase.GroundCommentLikeUseCase;
import com.weldeto.app.android.rxjava.view.GroundCommentLikeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroundCommentLikePresenter implements presenter {

    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private GroundCommentLikeView groundCommentLikeView;
    /**
     * Created once in the constructor and reused by every ground_comment_like call, so each call
     * replaces the request held by this same instance.
     */
    private final GroundCommentLikeUseCase groundCommentLikeUseCase;
    private final GroundCommentDislikeUseCase groundCommentDislikeUseCase;

    public GroundCommentLikePresenter() {

        this.repository = DataRepository.getInstance();
        this.threadExecutor = JobExecutor.getInstance();
        this.postExecutionThread = UIThread.getInstance();
        this.groundCommentLikeUseCase = new GroundCommentLikeUseCase(repository, threadExecutor, postExecutionThread);
        this.groundCommentDislikeUseCase = new GroundCommentDislikeUseCase(repository, threadExecutor, postExecutionThread);
    }


    public void setGroundCommentLikeView(GroundCommentLikeView groundCommentLikeView) {
        this.groundCommentLikeView = groundCommentLikeView;
    }

    /**
     * pos is only carried back to GroundCommentLikeSuccess so the view can match the response to
     * an item; it is final because the anonymous observer captures it.
     */
    public void ground_comment_like(GroundCommentLikeRequest groundCommentLikeRequest, final int pos) {

        // The request must be set before execute, because execute receives only the observer.
        groundCommentLikeUseCase.setGroundCommentLikeRequest(groundCommentLikeRequest);

        groundCommentLikeUseCase.execute(new Observer<BaseResponse>() {

            // The Disposable is not stored, so this presenter keeps no handle to cancel the call,
            // and onDestroy has nothing to release.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                groundCommentLikeView.GroundCommentLikeSuccess(baseResponse, pos);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // The comparison puts the constant first, so a null message falls through to
                // GroundCommentLikeFailed(null) rather than throwing.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    groundCommentLikeView.relogin();
                } else {
                    groundCommentLikeView.GroundCommentLikeFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void ground_comment_dislike(GroundCommentLikeRequest groundCommentLikeRequest, final int pos) {

        groundCommentDislikeUseCase.setGroundCommentLikeRequest(groundCommentLikeRequest);

        // Same flow as the like call, but success and failure go to the dislike methods of the
        // view; relogin is shared by both paths.
        groundCommentDislikeUseCase.execute(new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                groundCommentLikeView.GroundCommentDislikeSuccess(baseResponse, pos);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    groundCommentLikeView.relogin();
                } else {
                    groundCommentLikeView.GroundCommentDislikeFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The lifecycle hooks from presenter are empty; no request starts or stops with them.
     */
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
