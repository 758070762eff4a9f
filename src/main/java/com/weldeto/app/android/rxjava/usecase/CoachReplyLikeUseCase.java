/*
 * Wraps the repository's coach_reply_like call, sending a CoachReplyLikeRequest and returning an
 * Observable of CoachLikeResponse.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachReplyLikeRequest;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachReplyLikeUseCase extends UseCase{

    private final Repository repository;
    /**
     * Null until the setter runs; it is read each time the observable is built.
     */
    private CoachReplyLikeRequest requestReplyId;

    public CoachReplyLikeUseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call this first; a second call swaps the request used by later builds.
     */
    public void setRequestReplyId(CoachReplyLikeRequest requestReplyId) {
        this.requestReplyId = requestReplyId;
    }

    @Override
    protected Observable<CoachLikeResponse> buildUseCaseObservable() {
        // Returns CoachLikeResponse, the same response type that the repository's coach_like call
        // gives in CoachLikeUseCase.
        return this.repository.coach_reply_like(requestReplyId);
    }
}
