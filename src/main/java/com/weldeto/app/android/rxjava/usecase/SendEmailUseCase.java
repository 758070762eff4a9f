/*
 * Takes two strings, sharon_id and historyId, and passes them together to Repository.send_email,
 * returning a BaseResponse stream.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class SendEmailUseCase extends UseCase {
    private final Repository repository;
    private String sharon_id;
    private String historyId;
    public SendEmailUseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Sets both values in one call, so the pair sent always comes from the same call. Both stay
     * null until this runs.
     */
    public void setSharon_id(String sharon_id,String historyId){
        this.sharon_id = sharon_id;
        this.historyId = historyId;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // The arguments keep this order: sharon_id first, then historyId.
        return repository.send_email(sharon_id,historyId);
    }
}
