/*
 * Sends a SquareJoinModifyRequest to repository.square_modify_join_as_coach and returns its
 * Observable of BaseResponse. The request is stored through the setter and read when the
 * observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareJoinModifyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 修改私教打卡安排
 */
public class SquareJoinModifyCoachUseCase extends UseCase {

    private final Repository repository;
    /**
     * Uses SquareJoinModifyRequest, not the SquareJoinRequest of the join use cases, so a modify
     * call needs its own request object.
     */
    private SquareJoinModifyRequest squareJoinModifyRequest;

    public SquareJoinModifyCoachUseCase(Repository repository,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareJoinModifyRequest(SquareJoinModifyRequest squareJoinModifyRequest) {
        this.squareJoinModifyRequest = squareJoinModifyRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.square_modify_join_as_coach(squareJoinModifyRequest);
    }
}
