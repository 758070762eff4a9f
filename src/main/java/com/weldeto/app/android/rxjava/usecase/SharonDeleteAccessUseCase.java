/*
 * Wraps the repository's call for deleting access records. A DeleteSharonAccessRequest is stored
 * by the setter and passed unchanged to repository.sharon_access_delete when the observable is
 * built, which yields an Observable of BaseResponse.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DeleteSharonAccessRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 删除用户访问记录
 */
public class SharonDeleteAccessUseCase extends UseCase {
    private final Repository repository;
    private DeleteSharonAccessRequest deleteSharonAccessRequest;

    public SharonDeleteAccessUseCase(Repository repository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setDeleteSharonAccessRequest(DeleteSharonAccessRequest deleteSharonAccessRequest){
        this.deleteSharonAccessRequest=deleteSharonAccessRequest;
    }

    /**
     * The request is read at build time rather than captured at construction, so the setter has to
     * run first; otherwise the field is still null.
     */
    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        return repository.sharon_access_delete(deleteSharonAccessRequest);
    }
}
