/*
 * Loads one offline course's details and drives a progress indicator on an
 * OfflineCourseDetailsView. offline_course_details shows progress first, then hands the course id
 * and request to a use case built from the repository, job executor and UI-thread singletons. It
 * then executes the use case. The success and error paths both end by hiding progress. The
 * caller's type value is echoed back on success only.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.OfflineCourseDetailsRequest;
import com.weldeto.app.android.rxjava.response.OfflineCourseDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.OfflineCourseDetailsUseCase;
import com.weldeto.app.android.rxjava.view.OfflineCourseDetailsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OfflineCourseDetailsPresenter implements presenter {

    /**
     * Must be set before offline_course_details is called, because that method touches the view at
     * once through showProgress.
     */
    private OfflineCourseDetailsView offlineCourseDetailsView;

    public void setOfflineCourseDetailsView(OfflineCourseDetailsView offlineCourseDetailsView) {
        this.offlineCourseDetailsView = offlineCourseDetailsView;
    }

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final OfflineCourseDetailsUseCase offlineCourseDetailsUseCase = new OfflineCourseDetailsUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * course_id travels alongside the request into the use case rather than inside it; type is
     * only returned, e.g. type 1 gives OfflineCourseDetailsSuccess(response, 1).
     */
    public void offline_course_details(String course_id, OfflineCourseDetailsRequest offlineCourseDetailsRequest, final int type) {
        // Shown before the request is set, so a null view throws here, before any work starts.
        offlineCourseDetailsView.showProgress();
        offlineCourseDetailsUseCase.setOfflineCourseDetailsRequest(course_id, offlineCourseDetailsRequest);
        offlineCourseDetailsUseCase.execute(new Observer<OfflineCourseDetailsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OfflineCourseDetailsResponse baseResponse) {
                offlineCourseDetailsView.OfflineCourseDetailsSuccess(baseResponse, type);
                // Hidden after the success callback, so the view can fill its content while the
                // indicator is still up.
                offlineCourseDetailsView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String timeout_exception = ErrorUtils.timeout_exception(e);
                // Only an exact match with the marker string goes to relogin; anything else,
                // including null, becomes OfflineCourseDetailsFailed.
                if ("未登录".equals(timeout_exception)) {
                    offlineCourseDetailsView.relogin();
                } else {
                    offlineCourseDetailsView.OfflineCourseDetailsFailed(timeout_exception);
                }
                // Runs on both branches, so one showProgress is matched by one hideProgress
                // whichever way the call fails.
                offlineCourseDetailsView.hideProgress();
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
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }
}
