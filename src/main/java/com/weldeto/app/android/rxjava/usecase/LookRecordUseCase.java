/*
 * Delegates to repository.look_record, turning a LookRecordRequest into an Observable of
 * LookRecordResponse. The request is stored by setLookRecordRequest and read each time
 * buildUseCaseObservable runs.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.LookRecordRequest;
import com.weldeto.app.android.rxjava.response.LookRecordResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//查看个人直播间的个人界面的邀请者
public class LookRecordUseCase extends UseCase {
    private final Repository repository;

    /**
     * A mutable request slot. Calling the setter again before a rebuild changes what the
     * repository receives, and leaving it unset passes null.
     */
    private LookRecordRequest lookRecordRequest;

    /**
     * Hands both executors to the UseCase base class; this class never uses them directly.
     */
    public LookRecordUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setLookRecordRequest(LookRecordRequest lookRecordRequest) {
        this.lookRecordRequest = lookRecordRequest;
    }

    @Override
    protected Observable<LookRecordResponse> buildUseCaseObservable() {
        return repository.look_record(lookRecordRequest);
    }

}
