/*
 * Retrieves an Observable of GroundListResponse by passing the GroundListRequest set through the
 * setter to repository.ground_list. The repository and both executors arrive through the
 * constructor.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundListRequest;
import com.weldeto.app.android.rxjava.response.GroundListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//推荐的话题列表
public class GroundListUseCase extends UseCase {
    private final Repository repository;

    /**
     * Read only in buildUseCaseObservable; if it is left unset, the repository receives null.
     */
    private GroundListRequest groundListRequest;

    public GroundListUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGroundListRequest(GroundListRequest groundListRequest) {
        this.groundListRequest = groundListRequest;
    }

    /**
     * Returns the same response type as GroundUserListUseCase, which calls ground_user_list with a
     * different request type.
     */
    @Override
    protected Observable<GroundListResponse> buildUseCaseObservable() {
        return repository.ground_list(groundListRequest);
    }
}
