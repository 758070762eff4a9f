/*
 * Sends a stored UserFollowRequest through repository.user_follow when execute runs, delivering a
 * UserFollowResponse on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST user/follow (关注) through the repository.
 * What is set is read when the observable is built.
 */
public class UserFollowUseCase extends UseCase {
    private final Repository repository;
    /**
     * Set before each execute that needs different input; the same object is reused by every later
     * run until replaced.
     */
    private UserFollowRequest userFollowRequest;

    public UserFollowUseCase(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setUserFollowRequest(UserFollowRequest userFollowRequest) {
        this.userFollowRequest = userFollowRequest;
    }

    @Override
    protected Observable<UserFollowResponse> buildUseCaseObservable() {
        // Evaluated per execute; null goes through if setUserFollowRequest was never called.
        return repository.user_follow(userFollowRequest);
    }
}
