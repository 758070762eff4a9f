/*
 * Loads a customer list and returns it to a GetCustomerListView together with a caller-supplied
 * int. The request is stored on the use case and execute runs it. The Observer then calls
 * GetCustomerListSuccess with the response and the same type, or on error calls relogin or
 * GetCustomerListFailed. No progress calls are made here.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.MyCustomerListRequest;
import com.weldeto.app.android.rxjava.response.GetMyCustomerListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetMyCustomerListUseCase;
import com.weldeto.app.android.rxjava.view.GetCustomerListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetMyCustomerListPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();




    /**
     * This field is set only through setGetMyCustomerListView. It must be non-null before
     * get_sharon_coach_list runs, since both callbacks dereference it.
     */
    private GetCustomerListView getSharonCoachListView;

    /**
     * This depends on the three fields above being assigned first, which declaration order
     * guarantees.
     */
    private final GetMyCustomerListUseCase getMyCustomerListUseCase = new GetMyCustomerListUseCase(repository, threadExecutor, postExecutionThread);

    public GetMyCustomerListPresenter() {

    }

    public void setGetMyCustomerListView(GetCustomerListView getMyCustomerListView) {
        this.getSharonCoachListView = getMyCustomerListView;
    }

    /**
     * type is not sent with the request. The Observer captures it and hands it back unchanged, so
     * a call with type 2 ends in GetCustomerListSuccess(response, 2).
     */
    public void get_sharon_coach_list(MyCustomerListRequest myCustomerListRequest, int type) {



        // The request is set before execute because execute receives only the observer. A later
        // call replaces it on the shared use case.
        getMyCustomerListUseCase.setMyCustomerListRequest(myCustomerListRequest);

        getMyCustomerListUseCase.execute(new Observer<GetMyCustomerListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetMyCustomerListResponse baseResponse) {
                getSharonCoachListView.GetCustomerListSuccess(baseResponse, type);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error whose mapped message equals the fixed marker string sends the user to
                // relogin. Any other message, including null, goes to GetCustomerListFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    getSharonCoachListView.relogin();
                } else {
                    getSharonCoachListView.GetCustomerListFailed(error);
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
