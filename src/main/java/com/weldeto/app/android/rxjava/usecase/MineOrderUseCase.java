/*
 * Builds the repository's mine_order observable from a MineOrderRequest held on the instance.
 * setMineOrderRequest stores the request and buildUseCaseObservable reads it, so the setter must
 * run before the build.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.MineOrderRequest;
import com.weldeto.app.android.rxjava.response.MineOrderResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class MineOrderUseCase extends UseCase{
    private final Repository repository;
    /**
     * Stays null if the setter is never called, and that null is what mine_order then receives.
     */
    private MineOrderRequest mineOrderRequest;
    public MineOrderUseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setMineOrderRequest(MineOrderRequest mineOrderRequest) {
        this.mineOrderRequest = mineOrderRequest;
    }

    @Override
    protected Observable<MineOrderResponse> buildUseCaseObservable() {
        // The MineOrderResponse observable is passed back unchanged.
        return repository.mine_order(mineOrderRequest);
    }
}
