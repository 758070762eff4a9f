/*
 * Turns the repository's delete_question call into a UseCase. The request stored by
 * setDeletQuestionRequest is handed over when buildUseCaseObservable runs, which returns the
 * repository's BaseResponse observable unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DeletQuestionRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class DeleteQuestionUseCase extends UseCase {
    private final Repository repository;
    private DeletQuestionRequest deletQuestionRequest;

    public DeleteQuestionUseCase(Repository repository,
                                 ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setDeletQuestionRequest(DeletQuestionRequest deletQuestionRequest) {
        this.deletQuestionRequest = deletQuestionRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Uses whatever request was set last; if the setter was never called, null goes to the
        // repository.
        return this.repository.delete_question(deletQuestionRequest);
    }

}
