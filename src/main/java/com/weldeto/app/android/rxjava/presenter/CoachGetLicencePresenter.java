/*
 * Fetches a CoachGetLicenceResponse with no request object and reports it to a view.
 * coach_get_licence executes the use case that was built at construction with an Observer. onNext
 * passes the response to CoachGetLicenceSuccess. onError prints the throwable, maps it with
 * ErrorUtils.timeout_exception, and calls relogin or CoachGetLicenceFailed.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.CoachGetLicenceResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoachGetLicenceUseCase;
import com.weldeto.app.android.rxjava.view.CoachGetLicenceView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoachGetLicencePresenter implements presenter {

    /**
     * Null until setCoachGetLicenceView runs. Each callback assumes it is set.
     */
    private CoachGetLicenceView coachGetLicenceView;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Built after the three fields above it, in declaration order, so it receives initialized
     * values.
     */
    private final CoachGetLicenceUseCase coachGetLicenceUseCase = new CoachGetLicenceUseCase(repository, threadExecutor, postExecutionThread);

    public void setCoachGetLicenceView(CoachGetLicenceView coachGetLicenceView) {
        this.coachGetLicenceView = coachGetLicenceView;
    }

    /**
     * Nothing is stored on the use case before execute, unlike the presenters that take a request.
     */
    public void coach_get_licence() {
        coachGetLicenceUseCase.execute(new Observer<CoachGetLicenceResponse>() {
            // The Disposable is not kept, so the call cannot be cancelled here.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoachGetLicenceResponse coachGetLicenceResponse) {
                coachGetLicenceView.CoachGetLicenceSuccess(coachGetLicenceResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String msg = ErrorUtils.timeout_exception(e);
                // Only an exact match with this literal sends the view to relogin. A null or
                // different message reaches the failure callback.
                if ("未登录".equals(msg)) {
                    coachGetLicenceView.relogin();
                } else {
                    coachGetLicenceView.CoachGetLicenceFailed(msg);
                }
            }

            // Completion is ignored.
            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The lifecycle hooks are empty and do not release the view.
     */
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
