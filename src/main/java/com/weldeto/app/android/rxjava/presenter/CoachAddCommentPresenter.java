/*
 * Submits a comment through a CoachAddCommentUseCase and moves a CoachAddCommentView through its
 * progress, result and error states. The constructor builds the use case from getInstance
 * instances. setCoachAddCommentView must run before coach_add_comment, which calls showProgress at
 * once. The call then stores the request and starts the use case. Both the success path and the
 * error path end with hideProgress, so the indicator shown at the start is closed either way.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachAddCommentRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachAddCommentUseCase;
import com.weldeto.app.android.rxjava.view.CoachAddCommentView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachAddCommentPresenter implements presenter{
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;

    private final CoachAddCommentUseCase coachAddCommentUseCase;
    private CoachAddCommentView coachAddCommentView;

    public CoachAddCommentPresenter(){
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();

        coachAddCommentUseCase = new CoachAddCommentUseCase(repository,threadExecutor,postExecutionThread);
    }
    public void setCoachAddCommentView(CoachAddCommentView coachAddCommentView) {

        this.coachAddCommentView = coachAddCommentView;
    }

    public void coach_add_comment(CoachAddCommentRequest coachAddCommentRequest){
        // Runs before the request is stored or started. If no view has been set, this line throws
        // NullPointerException before the use case is touched.
        coachAddCommentView.showProgress();
        // The request must be set before execute, since execute receives only the observer.
        coachAddCommentUseCase.setCoachAddCommentRequest(coachAddCommentRequest);
        coachAddCommentUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // A message equal to the literal selects relogin and any other value, including
                // null, selects CoachAddCommentFailed. The two are exclusive, and hideProgress
                // follows either one.
                String s = ErrorUtils.timeout_exception(e);
                if("未登录".equals(s)){
                    coachAddCommentView.relogin();
                }else {
                    coachAddCommentView.CoachAddCommentFailed(s);
                }
                coachAddCommentView.hideProgress();

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // Success is reported before progress is hidden, so the indicator is still showing
                // while the view handles the response.
                coachAddCommentView.CoachAddCommentSuccess(baseResponse);
                coachAddCommentView.hideProgress();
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
