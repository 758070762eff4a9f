/*
 * Fetches a list of offline courses and passes it to a GetOfflineListView. get_offline_list stores
 * the request on a single use case built from the repository, job executor and UI-thread
 * singletons, then executes it. The response returns with the caller's type value, and errors
 * become a string through ErrorUtils. That string triggers relogin when it equals the marker and
 * is otherwise passed to GetOfflineListFailed. No progress indicator is touched.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetOfflineCourseListRequest;
import com.weldeto.app.android.rxjava.response.OfflineCourseListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetOfflineCourseListUseCase;
import com.weldeto.app.android.rxjava.view.GetOfflineListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OfflineCourseListPresenter implements presenter {

    /**
     * Set through setGetOfflineListView before get_offline_list; callbacks dereference it without
     * a null check.
     */
    private GetOfflineListView getOfflineListView;

    public void setGetOfflineListView(GetOfflineListView getOfflineListView) {
        this.getOfflineListView = getOfflineListView;
    }

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final GetOfflineCourseListUseCase getOfflineCourseListUseCase = new GetOfflineCourseListUseCase(repository, threadExecutor, postExecutionThread);

    /**
     * type plays no part in the request; it is returned as GetOfflineListSuccess(response, type),
     * e.g. type 0 comes back as 0, so the view can tell calls apart. The failure callback does not
     * receive it.
     */
    public void get_offline_list(GetOfflineCourseListRequest getOfflineCourseListRequest, final int type) {
        getOfflineCourseListUseCase.setGetOfflineCourseListRequest(getOfflineCourseListRequest);
        getOfflineCourseListUseCase.execute(new Observer<OfflineCourseListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OfflineCourseListResponse baseResponse) {
                getOfflineListView.GetOfflineListSuccess(baseResponse, type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String timeout_exception = ErrorUtils.timeout_exception(e);
                // A null string is not equal to the marker, so GetOfflineListFailed receives null.
                if ("未登录".equals(timeout_exception)) {
                    getOfflineListView.relogin();
                } else {
                    getOfflineListView.GetOfflineListFailed(timeout_exception);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The lifecycle hooks do no work, and onDestroy does not touch the use case or the view field.
     */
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
