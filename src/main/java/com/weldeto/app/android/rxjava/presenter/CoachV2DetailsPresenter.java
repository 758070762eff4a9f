/*
 * Loads coach details for a screen: coach_v2_details shows progress, hands the request to a use
 * case built from the repository, job executor and UI-thread singletons, and executes it with an
 * anonymous observer. A result goes to CoachV2DetailsSuccess. An error is turned into a message by
 * ErrorUtils.timeout_exception and then goes to either relogin or CoachV2DetailsFailed. Progress
 * is hidden in both cases, and setCoachV2DetailsView must be called before coach_v2_details.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoachV2DetailsRequest;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachV2DetailsUseCase;
import com.weldeto.app.android.rxjava.view.CoachV2DetailsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachV2DetailsPresenter implements presenter{
    private CoachV2DetailsView coachV2DetailsView;
    public void setCoachV2DetailsView(CoachV2DetailsView coachV2DetailsView) {
        this.coachV2DetailsView = coachV2DetailsView;
    }
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Field initializers run top to bottom, so the repository and both executors are already
     * assigned when the use case is built here; moving this line above them would pass nulls.
     */
    private final CoachV2DetailsUseCase coachV2DetailsUseCase = new CoachV2DetailsUseCase(repository,threadExecutor,postExecutionThread);

    public void coach_v2_details(CoachV2DetailsRequest coachV2DetailsRequest){
        // With no view set this throws NullPointerException before any request is made.
        coachV2DetailsView.showProgress();
        coachV2DetailsUseCase.setCoachV2DetailsRequest(coachV2DetailsRequest);
        // The same use case instance serves every call on this presenter, and each call gives it
        // its own request just before execute.
        coachV2DetailsUseCase.execute(new Observer<CoachV2DetailsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachV2DetailsResponse coachV2DetailsResponse) {

                // The view is read from the field when the callback fires, not when
                // coach_v2_details was called, so a view set in between receives the result.
                coachV2DetailsView.CoachV2DetailsSuccess(coachV2DetailsResponse);
                coachV2DetailsView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
               String o = ErrorUtils.timeout_exception(e);
                // When the mapped message equals this fixed marker, the view is asked to log in
                // again and gets no failure text. Any other string goes to CoachV2DetailsFailed,
                // including null, since equals on the literal returns false for null.
                if("未登录".equals(o)){
                    coachV2DetailsView.relogin();
                }else {
                    coachV2DetailsView.CoachV2DetailsFailed(o);
                }
                coachV2DetailsView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
