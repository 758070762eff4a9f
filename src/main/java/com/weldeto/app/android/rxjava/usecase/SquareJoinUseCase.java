/*
 * Adapts repository.square_join to the UseCase base class. A SquareJoinRequest is stored through
 * the setter and read when the base class calls buildUseCaseObservable for the BaseResponse
 * stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareJoinRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST square/join (加入广场) through the repository.
 * What is set is read when the observable is built.
 */
public class SquareJoinUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until set; only a reference is held, so later changes to the object show up in the next
     * build.
     */
    private SquareJoinRequest squareJoinRequest;

    public SquareJoinUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareJoinRequest(SquareJoinRequest squareJoinRequest) {
        this.squareJoinRequest = squareJoinRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Whatever is stored at build time, null included, is passed on, and the observable is
        // returned as is.
        return repository.square_join(squareJoinRequest);
    }
}
