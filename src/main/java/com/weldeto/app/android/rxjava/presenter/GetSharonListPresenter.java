/*
 * Fetches a sharon list for a GetSharonListRequest and passes the outcome to a GetSharonListView.
 * A caller sets the view, then calls get_sharon_list, which stores the request on the presenter's
 * single use case and executes it. Each emitted response goes to the success callback. Errors are
 * printed, mapped to a message, and routed to relogin or the failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetSharonListRequest;
import com.weldeto.app.android.rxjava.response.GetSharonListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetSharonListUseCase;
import com.weldeto.app.android.rxjava.view.GetSharonListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetSharonListPresenter implements presenter{

    /**
     * Read inside every observer callback, so it must be set before get_sharon_list runs or the
     * first result throws NullPointerException.
     */
    private GetSharonListView getSharonListView;

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built after the three fields above because initializers run top to bottom; the use case
     * receives the already-assigned repository and executors.
     */
    private final GetSharonListUseCase getSharonListUseCase = new GetSharonListUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetSharonListView(GetSharonListView getSharonListView) {
        this.getSharonListView = getSharonListView;
    }

    public void get_sharon_list(GetSharonListRequest getSharonListRequest){

        // The request lives on the use case, not in the observer, so it must be set before
        // execute; a second call replaces it.
        getSharonListUseCase.setGetSharonListRequest(getSharonListRequest);

        getSharonListUseCase.execute(new Observer<GetSharonListResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetSharonListResponse getSharonListResponse) {
                getSharonListView.GetSharonListSuccess(getSharonListResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // An exact match with this fixed string sends the user to relogin; every other
                // mapped message, including null, reaches GetSharonListFailed.
                if("未登录".equals(error)){
                    getSharonListView.relogin();
                }else{
                    getSharonListView.GetSharonListFailed(error);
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
