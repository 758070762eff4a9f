/*
 * Likes a comment through a CoachCommentLikeUseCase and returns the typed CoachCommentLikeResponse
 * to a CoachCommentLikeView, together with the caller's id and position. The constructor builds
 * the use case from getInstance instances. setCoachCommentLikeView must precede
 * coach_comment_like, because the callbacks read the view field. The like call stores the request
 * and starts the use case, then forwards either the response with both echoed values or a relogin
 * or failure message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachCommentLikeRequest;
import com.weldeto.app.android.rxjava.response.CoachCommentLikeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachCommentLikeUseCase;
import com.weldeto.app.android.rxjava.view.CoachCommentLikeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachCommentLikePresenter implements  presenter{
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    private final CoachCommentLikeUseCase coachCommentLikeUseCase;
    private CoachCommentLikeView coachCommentLikeView;

    public CoachCommentLikePresenter(){
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        coachCommentLikeUseCase= new CoachCommentLikeUseCase(repository,threadExecutor,postExecutionThread);

    }
    public void setCoachCommentLikeView(CoachCommentLikeView coachCommentLikeView) {

        this.coachCommentLikeView = coachCommentLikeView;
    }

    /**
     * id is not declared final but is captured by the observer. Java 8 and later allow this
     * because id is never reassigned. Neither id nor position goes to the use case: a call with id
     * "7" and position 2 gets both back unchanged through CoachCommentLikeSuccess.
     */
    public void coach_comment_like(CoachCommentLikeRequest coachCommentLikeRequest,String id,final int position){
        // The request must be on the use case before execute starts it.
        coachCommentLikeUseCase.setCoachCommentLikeRequest(coachCommentLikeRequest);
        coachCommentLikeUseCase.execute(new Observer<CoachCommentLikeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // The mapped string decides the branch. Only an exact match with the literal
                // triggers relogin, and everything else, including null, is reported through
                // CoachCommentLikeFailed.
                String s = ErrorUtils.timeout_exception(e);
                if("未登录".equals(s)){
                    coachCommentLikeView.relogin();
                }else {
                    coachCommentLikeView.CoachCommentLikeFailed(s);
                }

            }

            @Override
            public void onNext(CoachCommentLikeResponse baseResponse) {

                // Neither branch here or in onError calls hideProgress.
                coachCommentLikeView.CoachCommentLikeSuccess(baseResponse,id,position);
            }
        });
    }
    @Override
    public void onStart() {

    }

    /**
     * onDestroy is empty, so nothing is cleared or detached when the hosting screen is destroyed.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
