/*
 * Adapts repository.get_user_status to the UseCase base class. A caller stores a
 * GetUserStatusRequest through the setter, and when the base class asks for the observable, that
 * stored request is handed to the repository.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetUserStatusRequest;
import com.weldeto.app.android.rxjava.response.GetUserStatusResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET common/user_id (获取用户信息) through the repository.
 * What is set is read when the observable is built.
 */
public class GetUserStatusUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs, and not final, so a later set replaces it for the next build.
     */
    private GetUserStatusRequest getUserStatusRequest;

    public GetUserStatusUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGetUserStatusRequest(GetUserStatusRequest getUserStatusRequest) {
        this.getUserStatusRequest = getUserStatusRequest;
    }

    @Override
    protected Observable<GetUserStatusResponse> buildUseCaseObservable() {
        // Passes whatever reference is stored at this moment, null included, and returns the
        // repository's observable unchanged.
        return repository.get_user_status(getUserStatusRequest);
    }
}
