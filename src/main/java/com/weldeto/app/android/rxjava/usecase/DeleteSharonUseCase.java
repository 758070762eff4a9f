/*
 * Wraps the repository's delete_sharon_id call. setSharon_id stores a DeleteSharonRequest, and
 * buildUseCaseObservable passes it on, returning the BaseResponse observable from the repository.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DeleteSharonRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class DeleteSharonUseCase extends UseCase {
    private final Repository repository;
    /**
     * Holds the whole DeleteSharonRequest object and stays null until setSharon_id runs; a later
     * call replaces it for the next build.
     */
    private DeleteSharonRequest sharon_id;

    public DeleteSharonUseCase(Repository repository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setSharon_id(DeleteSharonRequest sharon_id) {
        this.sharon_id = sharon_id;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return this.repository.delete_sharon_id(sharon_id);
    }

}
