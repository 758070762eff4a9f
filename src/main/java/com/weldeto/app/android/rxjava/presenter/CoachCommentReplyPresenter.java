/*
 * Posts a comment reply through a CoachCommentReplyUseCase and moves a CoachCommentReplyView
 * through progress, result and error. The constructor builds the use case from getInstance
 * instances. setCoachCommentReplyView must run before sharon_comment_reply, because that method
 * calls showProgress first. The method then stores the request and starts the use case. Both
 * outcomes end with hideProgress: success after reporting the response, and error after relogin or
 * the failure message.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.CoachCommentReplyView;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachCommentReplyUseCase;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachCommentReplyPresenter implements presenter{
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    private final CoachCommentReplyUseCase coachCommentReplyUseCase;
    private CoachCommentReplyView coachCommentReplyView;

    public CoachCommentReplyPresenter(){
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        coachCommentReplyUseCase= new CoachCommentReplyUseCase(repository,threadExecutor,postExecutionThread);

    }
    public void setCoachCommentReplyView(CoachCommentReplyView coachCommentReplyView) {

        this.coachCommentReplyView = coachCommentReplyView;
    }

    public void sharon_comment_reply(CoachCommentReplyRequest coachCommentReplyRequest){
        // The indicator is shown before any use-case work. If no view has been set, this throws
        // NullPointerException before the request is stored.
        coachCommentReplyView.showProgress();
        // Stored before execute, since the reused use case instance carries the request and
        // execute takes only the observer.
        coachCommentReplyUseCase.setCoachCommentReplyRequest(coachCommentReplyRequest);
        coachCommentReplyUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // An exact match with the literal means relogin. Any other message, or null,
                // becomes CoachCommentReplyFailed before progress is hidden.
                String s = ErrorUtils.timeout_exception(e);
                if("未登录".equals(s)){
                    coachCommentReplyView.relogin();
                }else {
                    coachCommentReplyView.CoachCommentReplyFailed(s);
                }
                coachCommentReplyView.hideProgress();

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // The view gets the response while the indicator is still showing; hideProgress
                // follows on the next line.
                coachCommentReplyView.CoachCommentReplySuccess(baseResponse);
                coachCommentReplyView.hideProgress();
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
