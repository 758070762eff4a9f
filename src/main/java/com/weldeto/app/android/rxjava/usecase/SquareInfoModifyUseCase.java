/*
 * Forwards a stored SquareInfoModifyRequest to repository.square_info_modify. Unlike the delete
 * use case, it returns a typed SquareInfoModifyResponse rather than a BaseResponse.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SquareInfoModifyRequest;
import com.weldeto.app.android.rxjava.response.SquareInfoModifyResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 修改打卡活动信息
 */
public class SquareInfoModifyUseCase extends UseCase {

    private final Repository repository;
    /**
     * Set only through setSquareInfoModifyRequest and read only in buildUseCaseObservable. It is
     * therefore null until set, and each build sends the latest value.
     */
    private SquareInfoModifyRequest squareInfoModifyRequest;

    public SquareInfoModifyUseCase(Repository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSquareInfoModifyRequest(SquareInfoModifyRequest squareInfoModifyRequest) {
        this.squareInfoModifyRequest = squareInfoModifyRequest;
    }

    @Override
    protected Observable<SquareInfoModifyResponse> buildUseCaseObservable() {
        return repository.square_info_modify(squareInfoModifyRequest);
    }
}
