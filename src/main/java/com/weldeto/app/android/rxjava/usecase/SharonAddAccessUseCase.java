/*
 * Forwards an AddSharonAccessRequest to Repository.sharon_access_add and returns the BaseResponse
 * stream. The executors are passed only to the UseCase superclass.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.AddSharonAccessRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class SharonAddAccessUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setAddSharonAccessRequest is called, and each call replaces the stored request.
     */
    private AddSharonAccessRequest addSharonAccessRequest;
    public SharonAddAccessUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setAddSharonAccessRequest(AddSharonAccessRequest addSharonAccessRequest){
        this.addSharonAccessRequest = addSharonAccessRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the request at build time, so the latest one set before building is sent. The
        // repository observable is returned unchanged.
        return repository.sharon_access_add(addSharonAccessRequest);
    }
}
