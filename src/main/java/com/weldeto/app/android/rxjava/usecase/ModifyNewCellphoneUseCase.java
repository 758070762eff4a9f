/*
 * Turns a ModifyNewCellphoneRequest held on the instance into the repository's
 * modify_new_cellphone observable of BaseResponse. Setting the request has to come before building
 * the observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ModifyNewCellphoneRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ModifyNewCellphoneUseCase extends UseCase{
    private final Repository repository;
    /**
     * Overwritten by each setter call, so the latest request is the one used in the next build.
     */
    private ModifyNewCellphoneRequest modifyNewCellphoneRequest;
    public ModifyNewCellphoneUseCase(Repository repository, ThreadExecutor threadExecutor,PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setModifyNewCellphoneRequest(ModifyNewCellphoneRequest modifyNewCellphoneRequest) {
        this.modifyNewCellphoneRequest = modifyNewCellphoneRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the field at call time and hands it to the repository unchanged.
        return repository.modify_new_cellphone(modifyNewCellphoneRequest);
    }
}
