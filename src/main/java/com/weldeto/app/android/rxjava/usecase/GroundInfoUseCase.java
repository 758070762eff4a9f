/*
 * Wraps repository.ground_info so a stored GroundInfoRequest yields an Observable of
 * GroundInfoResponse. The setter must run before buildUseCaseObservable for a non-null request to
 * be sent.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundInfoRequest;
import com.weldeto.app.android.rxjava.response.GroundInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//话题信息查看
public class GroundInfoUseCase extends UseCase {
    private final Repository repository;

    private GroundInfoRequest groundInfoRequest;

    public GroundInfoUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGroundInfoRequest(GroundInfoRequest groundInfoRequest) {
        this.groundInfoRequest = groundInfoRequest;
    }

    /**
     * Returns the repository's Observable directly and adds no scheduling of its own. The
     * executors given to the constructor are left to the UseCase base class.
     */
    @Override
    protected Observable<GroundInfoResponse> buildUseCaseObservable() {
        return repository.ground_info(groundInfoRequest);
    }

}
