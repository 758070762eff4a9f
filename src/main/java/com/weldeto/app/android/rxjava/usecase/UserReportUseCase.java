/*
 * Sends a stored UserReportRequest through repository.user_report when execute runs; the observer
 * receives a BaseResponse on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.UserReportRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST user/report (提交举报) through the repository.
 * What is set is read when the observable is built.
 */
public class UserReportUseCase extends UseCase {
    private final Repository repository;
    /**
     * Held by reference: changes made to the request object before execute are what gets sent,
     * since the field is only read at build time.
     */
    private UserReportRequest userReportRequest;

    public UserReportUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setUserReportRequest(UserReportRequest userReportRequest) {
        this.userReportRequest = userReportRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Null if the setter was not called first.
        return repository.user_report(userReportRequest);
    }
}
