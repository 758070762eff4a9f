/*
 * Runs GroundUserListUseCase for a request and reports the result to a GroundUserListView. The
 * caller first registers the view with setGroundListView, then calls ground_user_list, which
 * passes the request to the use case and subscribes an observer. onNext forwards the response with
 * the caller's type, and onError sends the view either to relogin or to a failure message. The
 * repository and the two executors come from getInstance singletons and are fixed when the
 * presenter is built.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GroundUserListRequest;
import com.weldeto.app.android.rxjava.response.GroundListResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GroundUserListUseCase;
import com.weldeto.app.android.rxjava.view.GroundUserListView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroundUserListPresenter implements presenter {

    private GroundUserListView groundListView;
    /**
     * Java runs instance field initializers in textual order, so these three must stay above
     * groundUserListUseCase or it would be built with nulls.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final GroundUserListUseCase groundUserListUseCase = new GroundUserListUseCase(repository, threadExecutor, postExecutionThread);

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public void setGroundListView(GroundUserListView ground_user_list_view){
        this.groundListView = ground_user_list_view;
    }

    /**
     * type is not sent with the request; the observer captures it and hands it back on success, so
     * a call with type 2 ends in GroundUserListSuccess(response, 2).
     */
    public void ground_user_list(GroundUserListRequest groundListRequest, final int type){
        groundUserListUseCase.setGroundListRequest(groundListRequest);
        groundUserListUseCase.execute(new Observer<GroundListResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // The literal is the receiver of equals, so a null error string takes the failure
                // branch instead of throwing.
                if ("未登录".equals(error)) {
                    groundListView.relogin();
                } else {
                    groundListView.GroundUserListFailed(error);
                }
            }

            @Override
            public void onNext(GroundListResponse baseResponse) {
                groundListView.GroundUserListSuccess(baseResponse, type);
            }
        });
    }
}
