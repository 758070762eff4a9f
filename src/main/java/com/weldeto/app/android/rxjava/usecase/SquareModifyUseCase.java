/*
 * Adapts repository.square_modify to the UseCase base class. The caller sets a
 * SquareModifyRequest, and the base class's later call to buildUseCaseObservable hands it to the
 * repository and yields a BaseResponse stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareModifyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST square/modify (修改广场) through the repository.
 * What is set is read when the observable is built.
 */
public class SquareModifyUseCase extends UseCase {
    private final Repository repository;
    /**
     * Starts as null; the setter stores the caller's object by reference, and the last value set
     * is the one used.
     */
    private SquareModifyRequest squareModifyRequest;

    public SquareModifyUseCase(Repository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareModifyRequest(SquareModifyRequest squareModifyRequest) {
        this.squareModifyRequest = squareModifyRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the field at build time, so the request must be set before then; null is forwarded
        // without a check.
        return repository.square_modify(squareModifyRequest);
    }
}
