/*
 * Loads offline course labels for an OfflineCourseLabelView. offline_course_label sets the request
 * on a single use case built from the repository, job executor and UI-thread singletons, and
 * executes it. Success calls OfflineCourseLabelSuccess. Failure goes through ErrorUtils and leads
 * to relogin or OfflineCourseLabelFailed. Both outcomes then call hideProgress, even though this
 * class never calls showProgress itself.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.OfflineCourseLabelRequest;
import com.weldeto.app.android.rxjava.response.OfflineCourseLabelResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.OfflineCourseLabelUseCase;
import com.weldeto.app.android.rxjava.view.OfflineCourseLabelView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OfflineCourseLabelPresenter implements presenter {

    /**
     * Null until setOfflineCourseLabelView runs; every callback below depends on it.
     */
    private OfflineCourseLabelView offlineCourseLabelView;

    public void setOfflineCourseLabelView(OfflineCourseLabelView offlineCourseLabelView) {
        this.offlineCourseLabelView = offlineCourseLabelView;
    }

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final OfflineCourseLabelUseCase offlineCourseLabelUseCase = new OfflineCourseLabelUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * The request is attached before execute, and because the use case is kept per presenter, each
     * call replaces the previous request.
     */
    public void offline_course_label(OfflineCourseLabelRequest offlineCourseLabelRequest) {
        offlineCourseLabelUseCase.setOfflineCourseLabelRequest(offlineCourseLabelRequest);
        offlineCourseLabelUseCase.execute(new Observer<OfflineCourseLabelResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OfflineCourseLabelResponse offlineCourseLabelResponse) {
                offlineCourseLabelView.OfflineCourseLabelSuccess(offlineCourseLabelResponse);
                // Called after the success callback, so the view receives its labels before the
                // indicator is cleared.
                offlineCourseLabelView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String timeout_exception = ErrorUtils.timeout_exception(e);
                // The literal-first comparison sends a null mapping to OfflineCourseLabelFailed
                // rather than throwing.
                if ("未登录".equals(timeout_exception)) {
                    offlineCourseLabelView.relogin();
                } else {
                    offlineCourseLabelView.OfflineCourseLabelFailed(timeout_exception);
                }
                // Hides progress after either error branch, matching the success path, so the
                // indicator is always cleared once a result or error arrives.
                offlineCourseLabelView.hideProgress();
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
