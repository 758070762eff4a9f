/*
 * Submits a new comment through a use case and tells a CoachV2CommentAddView the result.
 * coach_v2_comment_add stores the request on the use case and runs it, and its Observer forwards
 * the BaseResponse on success. On error the exception is printed and turned into a string by
 * ErrorUtils, and that string picks between a relogin prompt and CoachV2CommentAddFailed. The view
 * has to be set first because every callback calls it directly.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachV2CommentAddRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachV2CommentAddUseCase;
import com.weldeto.app.android.rxjava.view.CoachV2CommentAddView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachV2CommentAddPresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private CoachV2CommentAddView coachV2CommentAddView;
    /**
     * One use case per presenter, built during field initialization from the singletons fetched in
     * the three lines above.
     */
    private final CoachV2CommentAddUseCase coachV2CommentAddUseCase = new CoachV2CommentAddUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * Nothing to do here; dependencies come from getInstance calls in the field initializers.
     */
    public CoachV2CommentAddPresenter() {

    }

    public void setCoachV2CommentAddView(CoachV2CommentAddView coachV2CommentAddView) {
        this.coachV2CommentAddView = coachV2CommentAddView;
    }

    public void coach_v2_comment_add(CoachV2CommentAddRequest coachV2CommentAddRequest) {
        // Stores the request on the shared use case ahead of execute; a second call replaces it.
        coachV2CommentAddUseCase.setCoachV2CommentAddRequest(coachV2CommentAddRequest);
        coachV2CommentAddUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse response) {
                // The response is handed over as is; any checking of its contents is left to the
                // view.
                coachV2CommentAddView.CoachV2CommentAddSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                // The literal-first equals means a null message does not throw and falls to the
                // failure branch.
                if("未登录".equals(error)) {
                    coachV2CommentAddView.relogin();
                }else{
                    coachV2CommentAddView.CoachV2CommentAddFailed(error);
                }
            }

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


    /**
     * Empty, so the view reference is kept after destroy.
     */
    @Override
    public void onDestroy() {

    }

}
