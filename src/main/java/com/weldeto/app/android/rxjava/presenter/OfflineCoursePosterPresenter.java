/*
 * Drives the offline course poster screen: the single request method shows the view's progress
 * indicator, stores the request in a use case built from the shared repository and executor
 * singletons, and executes it with an anonymous Observer. A response goes to the view's success
 * callback, and an error is mapped to a message that leads either to relogin or to a failure
 * callback. Progress is hidden after either outcome. setOfflineCoursePosterView must be called
 * before offline_course_poster, because the view is dereferenced at once.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.OfflineCoursePosterRequest;
import com.weldeto.app.android.rxjava.response.OfflineCoursePosterResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.OfflineCoursePosterUseCase;
import com.weldeto.app.android.rxjava.view.OfflineCoursePosterView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OfflineCoursePosterPresenter implements presenter {

    private OfflineCoursePosterView offlineCoursePosterView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    public OfflineCoursePosterPresenter() {
    }

    /**
     * Field initializers run in textual order, so the three fields above are already assigned when
     * this use case is built; using them from an earlier field would be rejected as an illegal
     * forward reference.
     */
    private final OfflineCoursePosterUseCase offlineCoursePosterUseCase = new OfflineCoursePosterUseCase(repository, threadExecutor, postExecutionThread);

    public void setOfflineCoursePosterView(OfflineCoursePosterView offlineCoursePosterView) {
        this.offlineCoursePosterView = offlineCoursePosterView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    public void offline_course_poster(OfflineCoursePosterRequest offlineCoursePosterRequest) {
        // 显示进度条
        offlineCoursePosterView.showProgress();

        // 设置useCase参数
        offlineCoursePosterUseCase.setOfflineCoursePosterRequest(offlineCoursePosterRequest);
        // 执行useCase
        offlineCoursePosterUseCase.execute(new Observer<OfflineCoursePosterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(OfflineCoursePosterResponse response) {
                offlineCoursePosterView.OfflineCoursePosterSuccess(response);
                offlineCoursePosterView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String message = ErrorUtils.timeout_exception(e);
                // Only an exact match with the not-logged-in text routes to relogin; any other
                // message, including null since equals is called on the literal, goes to the
                // failure callback.
                if("未登录".equals(message))
                    offlineCoursePosterView.relogin();
                else
                    offlineCoursePosterView.OfflineCoursePosterFailed(message);
                offlineCoursePosterView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
