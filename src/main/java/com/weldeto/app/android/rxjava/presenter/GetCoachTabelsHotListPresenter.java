/*
 * Requests a coach hot list via GetCoachTabelsHotListUseCase and hands the result to a
 * GetCoachTabelsHotListView. get_coach_hot_list passes the caller's request to the single use case
 * built at construction, then executes it with an observer. The observer's success path returns
 * the response together with the caller's type. Errors are logged and mapped by
 * ErrorUtils.timeout_exception. A message equal to the checked constant triggers relogin, and any
 * other message goes to the failure callback. The view must be set first, because every callback
 * dereferences it.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetCoachTabelsHotListRequest;
import com.weldeto.app.android.rxjava.response.GetCoachTabelsHotListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCoachTabelsHotListUseCase;
import com.weldeto.app.android.rxjava.view.GetCoachTabelsHotListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetCoachTabelsHotListPresenter implements presenter {
    private GetCoachTabelsHotListView getCoachTabelsHotListView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private final GetCoachTabelsHotListUseCase getCoachTabelsHotListUseCase = new GetCoachTabelsHotListUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetCoachTabelsHotListView(GetCoachTabelsHotListView getCoachTabelsHotListView){
        this.getCoachTabelsHotListView = getCoachTabelsHotListView;
    }

    /**
     * type is final so the anonymous observer can capture it. It is never given to the use case;
     * it is echoed unchanged to GetCoachTabelsHotListSuccess, so a caller passing 2 receives 2
     * back with the response.
     */
    public void get_coach_hot_list(GetCoachTabelsHotListRequest getCoachTabelsHotListRequest, final int type){
        // One use case instance serves every call, so each call replaces the previous call's
        // request through this setter before execute runs.
        getCoachTabelsHotListUseCase.setGetCoachTabelsHotListRequest(getCoachTabelsHotListRequest);
        getCoachTabelsHotListUseCase.execute(new Observer<GetCoachTabelsHotListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCoachTabelsHotListResponse getCoachHotListResponse) {
                getCoachTabelsHotListView.GetCoachTabelsHotListSuccess(getCoachHotListResponse, type);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    getCoachTabelsHotListView.relogin();
                } else{
                    getCoachTabelsHotListView.GetCoachTabelsHotListFailed(error);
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
