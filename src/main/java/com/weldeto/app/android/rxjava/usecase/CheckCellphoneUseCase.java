/*
 * Checks a cellphone number through Repository.check_cellphone; unlike the use cases built on
 * request objects, its input is a plain String that must be set beforehand.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.CheckCellphoneResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CheckCellphoneUseCase extends UseCase {
    private final Repository repository;
    private String cellphone;

    public CheckCellphoneUseCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    @Override
    protected Observable<CheckCellphoneResponse> buildUseCaseObservable() {
        // No format or emptiness check is done here, so an empty or null number is passed on
        // exactly as given.
        return repository.check_cellphone(cellphone);
    }

}
