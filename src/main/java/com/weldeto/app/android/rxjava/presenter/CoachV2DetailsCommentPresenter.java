/*
 * Loads detail comments for a request and passes them to a CoachDetailsCommentPageView, tagged
 * with the caller's type. The public entry point is coach_details_comment_page, even though the
 * class and use case carry the V2 name and the view interface does not. It stores the request on
 * the single use case and runs execute with an anonymous Observer. That Observer maps the outcome
 * to a success, relogin or failure call on the view.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachV2DetailsCommentRequest;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsCommentResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachV2DetailsCommentUseCase;
import com.weldeto.app.android.rxjava.view.CoachDetailsCommentPageView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachV2DetailsCommentPresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private CoachDetailsCommentPageView coachDetailsCommentPageView;
    /**
     * Created once per presenter from the fields above, which Java initializes first because they
     * are declared earlier.
     */
    private final CoachV2DetailsCommentUseCase coachV2DetailsCommentUseCase = new CoachV2DetailsCommentUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * Nothing is wired here; the view arrives later through the setter.
     */
    public CoachV2DetailsCommentPresenter() {

    }

    /**
     * Must be called before coach_details_comment_page.
     */
    public void setCoachDetailsCommentPageView(CoachDetailsCommentPageView coachDetailsCommentPageView) {
        this.coachDetailsCommentPageView = coachDetailsCommentPageView;
    }

    public void coach_details_comment_page(CoachV2DetailsCommentRequest coachV2DetailsCommentRequest, final int type) {
        // Set on the shared use case before execute; calling again replaces the stored request.
        coachV2DetailsCommentUseCase.setCoachV2DetailsCommentRequest(coachV2DetailsCommentRequest);
        coachV2DetailsCommentUseCase.execute(new Observer<CoachV2DetailsCommentResponse>() {
            // The Disposable is discarded, leaving the presenter no handle on the request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachV2DetailsCommentResponse response) {
                // type is captured by the Observer and returned as given, so a call with type 2
                // reaches CoachDetailsCommentPageSuccess(response, 2).
                coachDetailsCommentPageView.CoachDetailsCommentPageSuccess(response,type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                // With the literal first, a null message avoids a NullPointerException and is
                // passed to CoachDetailsCommentPageFailed.
                if("未登录".equals(error)) {
                    coachDetailsCommentPageView.relogin();
                }else{
                    coachDetailsCommentPageView.CoachDetailsCommentPageFailed(error);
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
     * Empty, so the view set earlier is still referenced after destroy.
     */
    @Override
    public void onDestroy() {

    }

}
