/*
 * Wraps the repository's coach_v2_comment_delete call as an Observable of BaseResponse, driven by
 * a request the setter stores first.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachV2CommentDeleteRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachV2CommentDeleteUseCase extends UseCase {
    private final Repository repository;
    private CoachV2CommentDeleteRequest coachV2CommentDeleteRequest;

    /**
     * Both executors pass to the UseCase constructor; this class keeps just the repository.
     */
    public CoachV2CommentDeleteUseCase(Repository repository, ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Must be called before the build, or a null request is forwarded.
     */
    public void setCoachV2CommentDeleteRequest(CoachV2CommentDeleteRequest coachV2CommentDeleteRequest) {
        this.coachV2CommentDeleteRequest = coachV2CommentDeleteRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Reads the field at build time; no request checking happens in this class.
        return this.repository.coach_v2_comment_delete(coachV2CommentDeleteRequest);
    }
}
