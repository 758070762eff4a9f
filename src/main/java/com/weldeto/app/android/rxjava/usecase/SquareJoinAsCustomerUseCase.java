/*
 * Sends a SquareJoinRequest to repository.square_join_as_customer and returns its Observable of
 * BaseResponse. Apart from that repository method, it matches the coach and feedback join use
 * cases.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareJoinRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class SquareJoinAsCustomerUseCase extends UseCase {

    private final Repository repository;
    /**
     * Null until setSquareJoinRequest runs. The stored reference is reused by every later build on
     * this instance until it is replaced.
     */
    private SquareJoinRequest squareJoinRequest;

    public SquareJoinAsCustomerUseCase(Repository repository,
                                    ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareJoinRequest(SquareJoinRequest squareJoinRequest) {
        this.squareJoinRequest = squareJoinRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.square_join_as_customer(squareJoinRequest);
    }
}
