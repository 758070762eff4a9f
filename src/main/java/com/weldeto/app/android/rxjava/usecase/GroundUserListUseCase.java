/*
 * Produces an Observable of GroundListResponse from repository.ground_user_list, using a
 * GroundUserListRequest stored by the setter. It shares its response type with GroundListUseCase,
 * so both results reach callers as the same type.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GroundUserListRequest;
import com.weldeto.app.android.rxjava.response.GroundListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//个人所创建话题列表
public class GroundUserListUseCase extends UseCase {
    private final Repository repository;

    /**
     * Holds a GroundUserListRequest set through setGroundListRequest. Until then it is null, and
     * null is what the repository would receive.
     */
    private GroundUserListRequest groundListRequest;

    public GroundUserListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGroundListRequest(GroundUserListRequest groundListRequest) {
        this.groundListRequest = groundListRequest;
    }

    @Override
    protected Observable<GroundListResponse> buildUseCaseObservable() {
        return repository.ground_user_list(groundListRequest);
    }

}
