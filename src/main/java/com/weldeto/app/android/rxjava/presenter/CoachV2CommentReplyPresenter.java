/*
 * Posts a reply to a comment through a use case and returns the CoachV2CommentReplyResponse to a
 * CoachV2CommentReplyView. Callers set the view first and then call coach_v2_comment_reply with
 * the request, which is stored on the presenter's one use-case instance before execute starts it.
 * The anonymous Observer sends success to CoachV2CommentReplySuccess. On error it prints the
 * trace, asks ErrorUtils for a message, and calls relogin for one exact value or
 * CoachV2CommentReplyFailed otherwise.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachV2CommentReplyRequest;
import com.weldeto.app.android.rxjava.response.CoachV2CommentReplyResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachV2CommentReplyUseCase;
import com.weldeto.app.android.rxjava.view.CoachV2CommentReplyView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachV2CommentReplyPresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private CoachV2CommentReplyView coachV2CommentReplyView;
    /**
     * Must stay below the three fields it uses, since field initializers run in source order.
     */
    private final CoachV2CommentReplyUseCase coachV2CommentReplyUseCase = new CoachV2CommentReplyUseCase(repository, threadExecutor, postExecutionThread);

    public CoachV2CommentReplyPresenter() {

    }

    /**
     * Replacing the view later redirects results of requests still running, because the Observer
     * reads this field when it fires.
     */
    public void setCoachV2CommentReplyView(CoachV2CommentReplyView coachV2CommentReplyView) {
        this.coachV2CommentReplyView = coachV2CommentReplyView;
    }

    /**
     * No caller values are captured, so the view receives only the response or the message.
     */
    public void coach_v2_comment_reply(CoachV2CommentReplyRequest coachV2CommentReplyRequest) {
        // A second call overwrites this request on the shared use case before its own execute.
        coachV2CommentReplyUseCase.setCoachV2CommentReplyRequest(coachV2CommentReplyRequest);
        coachV2CommentReplyUseCase.execute(new Observer<CoachV2CommentReplyResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachV2CommentReplyResponse response) {
                coachV2CommentReplyView.CoachV2CommentReplySuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The helper's string both selects the branch below and becomes the failure
                // message.
                String error= ErrorUtils.timeout_exception(e);
                if("未登录".equals(error)) {
                    coachV2CommentReplyView.relogin();
                }else{
                    coachV2CommentReplyView.CoachV2CommentReplyFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The lifecycle hooks are no-ops; the presenter does not react to start, resume or destroy.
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
