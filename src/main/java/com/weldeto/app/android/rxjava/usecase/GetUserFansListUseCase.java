/*
 * Adapts the repository's get_user_fans_list call to UseCase, which takes a GetUserFansListRequest
 * plus a separate user id string. One setter stores both, so they are always replaced together.
 * Each build passes them in that order.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetUserFansListRequest;
import com.weldeto.app.android.rxjava.response.GetUserFansListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET user/fans (获取我的粉丝) through the repository.
 * What is set is read when the observable is built.
 */
public class GetUserFansListUseCase extends UseCase {
    private final Repository repository;
    private GetUserFansListRequest getUserFansListRequest;
    /**
     * Kept apart from the request and sent as get_user_fans_list's second argument; null until
     * set.
     */
    private String userId;

    public GetUserFansListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Passing null for either value carries that null into the next build.
     */
    public void setGetUserFansListRequest(GetUserFansListRequest getUserFansListRequest, String userId) {
        this.getUserFansListRequest = getUserFansListRequest;
        this.userId = userId;
    }

    @Override
    protected Observable<GetUserFansListResponse> buildUseCaseObservable() {
        return repository.get_user_fans_list(getUserFansListRequest, userId);
    }
}
