/*
 * Packages the repository's demand_comment_reply call as a UseCase. The reply request is stored
 * first, then buildUseCaseObservable hands it to the repository and returns the BaseResponse
 * observable it gets back, adding no mapping or checks of its own.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.DemandCommentReplyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class DemandCommentReplyUseCase extends UseCase {
    private final Repository repository;
    private DemandCommentReplyRequest demandCommentReplyRequest;

    public DemandCommentReplyUseCase(Repository repository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setDemandCommentReplyRequest(DemandCommentReplyRequest demandCommentReplyRequest) {
        this.demandCommentReplyRequest = demandCommentReplyRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // If setDemandCommentReplyRequest was skipped, the field is still null and the repository
        // receives null.
        return this.repository.demand_comment_reply(demandCommentReplyRequest);
    }

}
