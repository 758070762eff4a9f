/*
 * Passes the BuyRecordRequest held here to Repository.buy_decord when the stream is built, and
 * returns the Observable of BuyRecordResponse unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.BuyRecordRequest;
import com.weldeto.app.android.rxjava.response.BuyRecordResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class BuyRecordUseCase extends UseCase {
    private final Repository repository;
    private BuyRecordRequest buyRecordRequest;

    /**
     * Passes both executors up to UseCase and keeps the repository in a final field, so each
     * instance works with one repository for its whole life.
     */
    public BuyRecordUseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setBuyRecordRequest(BuyRecordRequest buyRecordRequest) {
        this.buyRecordRequest = buyRecordRequest;
    }

    @Override
    protected Observable<BuyRecordResponse> buildUseCaseObservable() {
        return repository.buy_decord(buyRecordRequest);
    }

}
