/*
 * Adapts the repository's get_sharon_status call to UseCase, forwarding one id string and yielding
 * GetSharonStatusResponse. The id is set first with setSharon_id. Each build then looks up the
 * status for the id stored at that moment.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetSharonStatusResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/{sharonid}/status (放课状态) through the repository.
 * What is set is read when the observable is built.
 */
public class GetShaornStatusUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until set; no emptiness or format check is made before it reaches get_sharon_status.
     */
    private String sharon_id;

    public GetShaornStatusUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSharon_id(String sharon_id) {
        this.sharon_id = sharon_id;
    }

    @Override
    protected Observable<GetSharonStatusResponse> buildUseCaseObservable() {
        return repository.get_sharon_status(sharon_id);
    }
}
