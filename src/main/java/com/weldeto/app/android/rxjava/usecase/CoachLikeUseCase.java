/*
 * Builds an Observable of CoachLikeResponse from the repository's coach_like call, using the
 * CoachLikeRequest held in requestReplyId.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachLikeRequest;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachLikeUseCase extends UseCase {

    private final Repository repository;
    /**
     * Holds the CoachLikeRequest sent by the next build and is null until set.
     */
    private CoachLikeRequest requestReplyId;

    public CoachLikeUseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Must be called before the build; a new value replaces the old one.
     */
    public void setRequestReplyId(CoachLikeRequest requestReplyId) {
        this.requestReplyId = requestReplyId;
    }

    @Override
    protected Observable<CoachLikeResponse> buildUseCaseObservable() {
        // Passes the field as is, so the repository call receives null if nothing was set.
        return this.repository.coach_like(requestReplyId);
    }
}
