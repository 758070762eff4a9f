/*
 * Fetches the main daily list and passes it to a GetMainDailyListView. The caller sets the view
 * first, then calls get_main_daily_list with a request. That request is stored on the use case
 * before execute runs it. The anonymous Observer sends each response to the view's success
 * callback. It turns an error into either a relogin call or a failure message. No progress
 * indicator is shown or hidden here, and the lifecycle hooks do nothing.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetMianDailyListRequest;
import com.weldeto.app.android.rxjava.response.GetMianDailyListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetMainDailyListUseCase;
import com.weldeto.app.android.rxjava.view.GetMainDailyListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetMainDailyListPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Stays null until setGetMainDailyListView is called. Every callback below dereferences it, so
     * the view must be set before the first request.
     */
    private GetMainDailyListView getMainDailyListView;

    /**
     * Java runs field initializers in declaration order, so repository and both executors are
     * already assigned when this constructor reads them. Moving this line above them would pass
     * nulls.
     */
    private final GetMainDailyListUseCase getMainDailyListUseCase = new GetMainDailyListUseCase(repository, threadExecutor, postExecutionThread);

    public GetMainDailyListPresenter() {

    }

    public void setGetMainDailyListView(GetMainDailyListView getMainDailyListView) {
        this.getMainDailyListView = getMainDailyListView;
    }

    /**
     * The request is set on the use case before execute because execute receives only the
     * observer. A later call overwrites the request stored on this one shared use case.
     */
    public void get_main_daily_list(GetMianDailyListRequest getMianDailyListRequest) {

        getMainDailyListUseCase.setGetMianDailyListRequest(getMianDailyListRequest);

        getMainDailyListUseCase.execute(new Observer<GetMianDailyListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetMianDailyListResponse getMianDailyListResponse) {
                getMainDailyListView.GetMainDailyListSuccess(getMianDailyListResponse);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // ErrorUtils.timeout_exception maps the throwable to a message. With the literal
                // on the left of equals, a null message goes to the failure branch instead of
                // throwing.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getMainDailyListView.relogin();
                } else {
                    getMainDailyListView.GetMainDailyListFailed(error);
                }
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
