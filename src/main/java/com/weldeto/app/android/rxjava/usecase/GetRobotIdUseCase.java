/*
 * Adapts the repository's get_robot_id call to UseCase with no input, and each build returns the
 * repository's Observable of GetRobotIdResponse unchanged. The constructor passes the executor
 * pair up and keeps the repository.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetRobotIdResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET message/customer/info (获取机器人id) through the repository.
 */
public class GetRobotIdUseCase extends UseCase {
    /**
     * Final, so the repository cannot be swapped after construction.
     */
    private final Repository repository;

    public GetRobotIdUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetRobotIdResponse> buildUseCaseObservable() {
        return repository.get_robot_id();
    }
}
