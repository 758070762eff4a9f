/*
 * Adapts the repository's get_chat_sharon_details method to the UseCase base. The executor and
 * post-execution thread go to the superclass, the GetChatSharonDetailsRequest is stored by its
 * setter, and buildUseCaseObservable forwards it, returning the GetChatSharonDetailsResponse
 * observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetChatSharonDetailsRequest;
import com.weldeto.app.android.rxjava.response.GetChatSharonDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetChatShraonDetailsUseCase extends UseCase {

    private final Repository repository;
    /**
     * Null until the setter runs; the value held when the observable is built is the one used.
     */
    private GetChatSharonDetailsRequest getChatSharonDetailsRequest;

    public GetChatShraonDetailsUseCase(Repository repository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    public void setGetChatSharonDetailsRequest(GetChatSharonDetailsRequest getChatSharonDetailsRequest) {
        this.getChatSharonDetailsRequest = getChatSharonDetailsRequest;
    }

    @Override
    protected Observable<GetChatSharonDetailsResponse> buildUseCaseObservable() {
        return this.repository.get_chat_sharon_details(getChatSharonDetailsRequest);
    }

}
