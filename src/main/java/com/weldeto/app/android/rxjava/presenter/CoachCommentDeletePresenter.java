/*
 * Deletes a comment through a CoachV2CommentDeleteUseCase and reports back to a
 * CoachV2CommentDeleteView, along with the list positions the caller supplied. The constructor
 * builds the use case from getInstance instances. setCoachV2CommentDeleteView must come before
 * coach_v2_comment_delete, because the callbacks read the view field. The delete call stores the
 * request and starts the use case. On success it hands position and child_pos back unchanged; on
 * error it chooses relogin or a failure message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachV2CommentDeleteRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachV2CommentDeleteUseCase;
import com.weldeto.app.android.rxjava.view.CoachV2CommentDeleteView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachCommentDeletePresenter implements presenter{
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    private final CoachV2CommentDeleteUseCase coachV2CommentDeleteUseCase;
    private CoachV2CommentDeleteView coachV2CommentDeleteView;

    public CoachCommentDeletePresenter(){
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        coachV2CommentDeleteUseCase= new CoachV2CommentDeleteUseCase(repository,threadExecutor,postExecutionThread);

    }
    public void setCoachV2CommentDeleteView(CoachV2CommentDeleteView coachV2CommentDeleteView) {

        this.coachV2CommentDeleteView = coachV2CommentDeleteView;
    }

    /**
     * position and child_pos are final so the anonymous observer can capture them. They are not
     * passed to the use case, only echoed back: position 3 and child_pos 1 arrive at the success
     * callback as 3 and 1.
     */
    public void coach_v2_comment_delete(CoachV2CommentDeleteRequest coachV2CommentDeleteRequest, final int position ,final int child_pos){
        // Set before execute because the use case instance is shared across calls and execute gets
        // only the observer.
        coachV2CommentDeleteUseCase.setCoachV2CommentDeleteRequest(coachV2CommentDeleteRequest);
        coachV2CommentDeleteUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // Equality with the literal chooses relogin over CoachV2CommentDeleteFailed. A
                // null message fails equals and takes the failure branch.
                String s = ErrorUtils.timeout_exception(e);
                if("未登录".equals(s)){
                    coachV2CommentDeleteView.relogin();
                }else {
                    coachV2CommentDeleteView.CoachV2CommentDeleteFailed(s);
                }

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // The echoed indexes let the view match this response to the item the caller
                // named.
                coachV2CommentDeleteView.CoachV2CommentDeleteSuccess(baseResponse, position, child_pos);
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
