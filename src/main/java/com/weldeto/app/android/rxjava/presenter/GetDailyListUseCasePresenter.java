/*
 * Runs a daily-list request through a use case and reports the outcome to a view. The caller sets
 * the view, then calls get_daily_list with a request. That request goes to the use case, which is
 * started with an RxJava Observer. A response goes to GetDailyListSuccess. An error is printed,
 * mapped by ErrorUtils, and routed to relogin or GetDailyListFailed. This presenter never shows or
 * hides progress.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetDailyListRequest;
import com.weldeto.app.android.rxjava.response.GetDailyListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetDailyListUseCase;
import com.weldeto.app.android.rxjava.view.GetDailyListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetDailyListUseCasePresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Depends on the fields above it, which Java initializes first. The instance lives as long as
     * the presenter and serves every call.
     */
    private final GetDailyListUseCase getDailyListUseCase = new GetDailyListUseCase(repository, threadExecutor, postExecutionThread);
    private GetDailyListView getDailyListView;

    public void setGetDailyListView(GetDailyListView view) {
        this.getDailyListView = view;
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

    /**
     * The view must be set before this runs, because the callbacks use it without a check.
     */
    public void get_daily_list(GetDailyListRequest getDailyListRequest) {
        // Passed in before execute, since the use case is created with no request.
        getDailyListUseCase.setGetDailyListRequest(getDailyListRequest);
        getDailyListUseCase.execute(new Observer<GetDailyListResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GetDailyListResponse getDailyListResponse) {
                // Called for each value the use case emits. Nothing here marks the end of the
                // request; onComplete is empty.
                getDailyListView.GetDailyListSuccess(getDailyListResponse);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The literal is on the left, so a null message goes to the failure branch instead
                // of throwing.
                if ("未登录".equals(error)) {
                    getDailyListView.relogin();
                } else {
                    getDailyListView.GetDailyListFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
