/*
 * Wraps the repository's get_attention_list call, which takes both a GetAttentionListRequest and a
 * separate user id string. The single setter stores the two together, and buildUseCaseObservable
 * passes them in that order, returning the GetUserAttentionResponse observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetAttentionListRequest;
import com.weldeto.app.android.rxjava.response.GetUserAttentionResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetAttentionListUseCase extends UseCase {
    private final Repository repository;
    /**
     * Kept apart from the request object and sent as the second argument to get_attention_list.
     */
    private String userid;
    private GetAttentionListRequest getAttentionListRequest;

    public GetAttentionListUseCase(Repository repository,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    /**
     * Sets both values at once, so a later call replaces the request and the user id together.
     */
    public void setGetAttentionListRequest(GetAttentionListRequest getAttentionListRequest,String userid) {
        this.getAttentionListRequest = getAttentionListRequest;
        this.userid = userid;
    }

    @Override
    protected Observable<GetUserAttentionResponse> buildUseCaseObservable() {
        return this.repository.get_attention_list(getAttentionListRequest, userid);
    }

}
