/*
 * Runs a coach banner-list use case with no input and passes its result to a view.
 * get_look_coach_banner_list starts the use case built with the presenter and subscribes an RxJava
 * Observer. A response goes to GetBannerListSuccess. An error is printed, mapped to a message by
 * ErrorUtils, and sent to relogin or GetBannerListFailed. No progress is shown or hidden.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GetBannerListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetLookCoachBannerListUseCase;
import com.weldeto.app.android.rxjava.view.GetLookCoachBannerListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetLookCoachBannerListPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Created once from the fields above it, which Java sets first in declaration order. All calls
     * on this presenter share it.
     */
    private final GetLookCoachBannerListUseCase getLookCoachBannerListUseCase = new GetLookCoachBannerListUseCase(repository, threadExecutor, postExecutionThread);
    private GetLookCoachBannerListView getLookCoachBannerListView;

    public void setGetLookCoachBannerListView(GetLookCoachBannerListView view) {
        this.getLookCoachBannerListView = view;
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
     * Takes no request, so nothing is configured before execute. The view must already be set
     * through setGetLookCoachBannerListView.
     */
    public void get_look_coach_banner_list() {
        getLookCoachBannerListUseCase.execute(new Observer<GetBannerListResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GetBannerListResponse getBannerListResponse) {
                // Called for each response the use case emits, with no filtering.
                getLookCoachBannerListView.GetBannerListSuccess(getBannerListResponse);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Comparing from the literal means a null message cannot throw. It falls through
                // to GetBannerListFailed along with every other non-matching text.
                if ("未登录".equals(error)) {
                    getLookCoachBannerListView.relogin();
                } else {
                    getLookCoachBannerListView.GetBannerListFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
