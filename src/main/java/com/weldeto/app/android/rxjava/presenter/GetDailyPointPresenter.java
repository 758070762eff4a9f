/*
 * Runs a daily-point request and reports its outcome to a view while showing progress.
 * setGetDailyPointView must be called before get_daily_point. That method shows progress, gives
 * the request to the use case built with the presenter, and subscribes an RxJava Observer. A
 * response reaches GetDailyPointSuccess and progress is then hidden. An error is printed and
 * mapped to a message by ErrorUtils. The message goes to relogin or GetDailyPointFailed, and
 * progress is hidden after that as well.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetDailyPointRequest;
import com.weldeto.app.android.rxjava.response.GetDailyPointResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetDailyPointUseCase;
import com.weldeto.app.android.rxjava.view.GetDailyPointView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetDailyPointPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built after the repository and executors it receives, because Java runs field initializers
     * in declaration order. It is reused by every call.
     */
    private final GetDailyPointUseCase getDailyPointUseCase = new GetDailyPointUseCase(repository, threadExecutor, postExecutionThread);
    private GetDailyPointView getDailyPointView;

    public void setGetDailyPointView(GetDailyPointView view) {
        this.getDailyPointView = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public void get_daily_point(GetDailyPointRequest getDailyPointRequest) {
        // Shown before the request is set or started, so the view must already be set or this line
        // throws NullPointerException.
        getDailyPointView.showProgress();
        // Given to the shared use case before execute.
        getDailyPointUseCase.setGetDailyPointRequest(getDailyPointRequest);
        getDailyPointUseCase.execute(new Observer<GetDailyPointResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GetDailyPointResponse getDailyPointResponse) {
                getDailyPointView.GetDailyPointSuccess(getDailyPointResponse);
                // Hidden after the success method returns, so the view handles the response while
                // progress is still visible.
                getDailyPointView.hideProgress();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // An exact match with the literal routes to relogin. Any other message, including
                // null, is reported through GetDailyPointFailed.
                if ("未登录".equals(error)) {
                    getDailyPointView.relogin();
                } else {
                    getDailyPointView.GetDailyPointFailed(error);
                }
                // Placed after the branch so both error outcomes end with progress hidden.
                getDailyPointView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
