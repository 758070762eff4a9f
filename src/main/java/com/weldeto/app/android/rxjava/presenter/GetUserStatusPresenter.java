/*
 * Asks for a user's status with a caller-built GetUserStatusRequest and reports the result to a
 * GetUserStatusView. Attach the view with setGetUserStatusView, then call get_user_status. That
 * method stores the request on the use case and runs it. The anonymous Observer sends a response
 * to the success callback. It turns a throwable into a message through ErrorUtils, and that
 * message goes to relogin or to the failure callback. No progress indicator is driven here.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetUserStatusRequest;
import com.weldeto.app.android.rxjava.response.GetUserStatusResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetUserStatusUseCase;
import com.weldeto.app.android.rxjava.view.GetUserStatusView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetUserStatusPresenter implements presenter{

    private GetUserStatusView getUserStatusView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Built after the three fields it takes, relying on top-to-bottom field initialization to get
     * non-null collaborators.
     */
    private final GetUserStatusUseCase getUserStatusUseCase = new GetUserStatusUseCase(repository, threadExecutor, postExecutionThread);
    @Override
    public void onStart() {

    }

    public void setGetUserStatusView(GetUserStatusView getUserStatusView) {
        this.getUserStatusView =getUserStatusView;
    }

    public void get_user_status(GetUserStatusRequest addNoticeRequest){
        // The request reaches the use case only through this setter, not through execute, so it
        // has to be set first; the same use case instance serves every call on this presenter.
        getUserStatusUseCase.setGetUserStatusRequest(addNoticeRequest);
        getUserStatusUseCase.execute(new Observer<GetUserStatusResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetUserStatusResponse getUserStatusResponse) {
                getUserStatusView.GetUserStatusSuccess(getUserStatusResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error= ErrorUtils.timeout_exception(e);
                // A null message from ErrorUtils makes this comparison false, so it is reported
                // through GetUserStatusFailed rather than throwing.
                if("未登录".equals(error)){
                    getUserStatusView.relogin();
                }else {
                    getUserStatusView.GetUserStatusFailed(error);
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
    public void onDestroy() {

    }
}
