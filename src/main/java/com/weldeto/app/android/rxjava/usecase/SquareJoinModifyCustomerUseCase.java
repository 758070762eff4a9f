/*
 * Adapts repository.square_modify_join_as_customer to the UseCase base class. A
 * SquareJoinModifyRequest stored through the setter goes to the repository when the base class
 * builds the BaseResponse stream; the feedback variant takes the same request type but calls a
 * different repository method.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareJoinModifyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST square/modify_customer (修改加入广场信息) through the repository.
 * What is set is read when the observable is built.
 */
public class SquareJoinModifyCustomerUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs, and kept by reference, so edits to the object before the build
     * are what the repository sees.
     */
    private SquareJoinModifyRequest squareJoinModifyRequest;

    public SquareJoinModifyCustomerUseCase(Repository repository, ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareJoinModifyRequest(SquareJoinModifyRequest squareJoinModifyRequest) {
        this.squareJoinModifyRequest = squareJoinModifyRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the field only now, so the setter must run first, or null reaches the repository.
        return repository.square_modify_join_as_customer(squareJoinModifyRequest);
    }
}
