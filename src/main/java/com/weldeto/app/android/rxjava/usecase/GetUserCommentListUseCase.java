/*
 * Adapts the repository's user_comment call to UseCase, forwarding a GetUserCommentListRequest and
 * yielding GetUserCommentListResponse. The request is set first, and each build sends the one
 * stored at that moment. The instance can therefore fetch several lists in turn.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetUserCommentListRequest;
import com.weldeto.app.android.rxjava.response.GetUserCommentListResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET user/comment (获取用户评价) through the repository.
 * What is set is read when the observable is built.
 */
public class GetUserCommentListUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until the setter runs; a build before then passes null to user_comment.
     */
    private GetUserCommentListRequest getUserCommentListRequest;

    public GetUserCommentListUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setGetUserCommentListRequest(GetUserCommentListRequest getUserCommentListRequest) {
        this.getUserCommentListRequest = getUserCommentListRequest;
    }

    @Override
    protected Observable<GetUserCommentListResponse> buildUseCaseObservable() {
        // The repository's Observable is returned unchanged; no paging state is kept here between
        // builds.
        return repository.user_comment(getUserCommentListRequest);
    }
}
