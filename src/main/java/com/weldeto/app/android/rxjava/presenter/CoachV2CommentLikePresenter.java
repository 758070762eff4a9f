/*
 * Sends a like for a comment and reports the result to a CoachV2CommentLikeView along with the id
 * and list position supplied by the caller. The request object travels through the use case. id
 * and pos stay captured in the Observer and come back unchanged with the response. Errors are
 * reduced to a string by ErrorUtils; one exact string leads to relogin, and all others go to
 * CoachV2CommentLikeFailed.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachV2CommentLikeRequest;
import com.weldeto.app.android.rxjava.response.CoachV2CommentLikeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachV2CommentLikeUseCase;
import com.weldeto.app.android.rxjava.view.CoachV2CommentLikeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachV2CommentLikePresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private CoachV2CommentLikeView coachV2CommentLikeView;
    /**
     * Built after, and from, the repository and executor fields; Java runs field initializers in
     * declaration order.
     */
    private final CoachV2CommentLikeUseCase coachV2CommentLikeUseCase = new CoachV2CommentLikeUseCase(repository, threadExecutor, postExecutionThread);

    public CoachV2CommentLikePresenter() {

    }

    /**
     * The view stays null until this is called, and each Observer callback dereferences it.
     */
    public void setCoachV2CommentLikeView(CoachV2CommentLikeView coachV2CommentLikeView) {
        this.coachV2CommentLikeView = coachV2CommentLikeView;
    }

    /**
     * id and pos are not passed to the use case here; only the request object is.
     */
    public void coach_v2_comment_like(CoachV2CommentLikeRequest coachV2CommentLikeRequest,final String id,final int pos) {
        coachV2CommentLikeUseCase.setCoachV2CommentLikeRequest(coachV2CommentLikeRequest);
        coachV2CommentLikeUseCase.execute(new Observer<CoachV2CommentLikeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachV2CommentLikeResponse response) {
                // Each Observer keeps its own captured values, so a call with pos 3 yields
                // CoachV2CommentLikeSuccess(response, id, 3) even when several calls are in
                // flight.
                coachV2CommentLikeView.CoachV2CommentLikeSuccess(response,id,pos);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                if("未登录".equals(error)) {
                    coachV2CommentLikeView.relogin();
                }else{
                    // The failure callback gets only the message, not id or pos.
                    coachV2CommentLikeView.CoachV2CommentLikeFailed(error);
                }
            }

            // Nothing to do on completion; the result has already gone out through onNext.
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
