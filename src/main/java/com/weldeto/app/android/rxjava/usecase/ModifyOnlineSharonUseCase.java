/*
 * Feeds a stored ReleaseOnlineSharonRequest to the repository's modify_sharon_details call and
 * returns its BaseResponse observable. The request is set first and read when
 * buildUseCaseObservable runs.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ReleaseOnlineSharonRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ModifyOnlineSharonUseCase extends UseCase {
    private final Repository repository;
    /**
     * Holds a ReleaseOnlineSharonRequest. It is null until setModifySharonDetailsRequest runs and
     * is replaced by each later call.
     */
    private ReleaseOnlineSharonRequest modifySharonDetailsRequest;
    public ModifyOnlineSharonUseCase(Repository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setModifySharonDetailsRequest(ReleaseOnlineSharonRequest modifySharonDetailsRequest) {
        this.modifySharonDetailsRequest = modifySharonDetailsRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Passes the field as it stands at build time, so a missing setter call sends null.
        return repository.modify_sharon_details(modifySharonDetailsRequest);
    }
}
