/*
 * Forwards a stored SquareDeleteRequest to repository.square_delete. It returns the Observable of
 * BaseResponse without mapping, leaving any handling of the response to the caller.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareDeleteRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 删除打卡计划
 */
public class SquareDeleteUseCase extends UseCase {

    private final Repository repository;
    private SquareDeleteRequest squareDeleteRequest;

    public SquareDeleteUseCase(Repository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareDeleteRequest(SquareDeleteRequest squareDeleteRequest) {
        this.squareDeleteRequest = squareDeleteRequest;
    }

    /**
     * Reads squareDeleteRequest at call time, so setSquareDeleteRequest has to come first; before
     * that the repository is given null.
     */
    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.square_delete(squareDeleteRequest);
    }
}
