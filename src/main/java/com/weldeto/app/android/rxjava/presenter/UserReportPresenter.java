/*
 * Sends a UserReportRequest through UserReportUseCase and passes the outcome to a UserReportView.
 * The repository, job executor and post-execution thread singletons are fetched when the presenter
 * is built and handed to a single use case that lives as long as the presenter. setUserReportView
 * must be called before user_report, because every observer callback calls the view directly. No
 * progress indicator is shown or hidden around this request.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.UserReportRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.UserReportUseCase;
import com.weldeto.app.android.rxjava.view.UserReportView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserReportPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();

    private ThreadExecutor threadExecutor = JobExecutor.getInstance();

    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final UserReportUseCase userReportUseCase = new UserReportUseCase(repository, threadExecutor, postExecutionThread);

    private UserReportView userReportView;

    public void setUserReportView(UserReportView userReportView) {
        this.userReportView = userReportView;
    }

    /**
     * Stores the request on the use case and then calls execute. execute takes no request
     * argument, so the setter must come first. On success the response goes to UserReportSuccess.
     */
    public void user_report(UserReportRequest userReportRequest) {
        userReportUseCase.setUserReportRequest(userReportRequest);
        userReportUseCase.execute(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse response) {
                userReportView.UserReportSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // ErrorUtils turns the throwable into a message. If that message equals the fixed
                // string compared below, the view is asked to log in again. Any other message,
                // including null, goes to UserReportFailed, because equals on the constant returns
                // false for null.
                String msg = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(msg)) {
                    userReportView.relogin();
                } else {
                    userReportView.UserReportFailed(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The lifecycle hooks from the presenter interface are empty, and the Disposable passed to
     * onSubscribe is not kept.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

}
