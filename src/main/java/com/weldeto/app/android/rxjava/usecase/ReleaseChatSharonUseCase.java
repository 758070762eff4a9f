/*
 * Connects a ReleaseChatSharonRequest to Repository.release_chat_sharon, typing the result as
 * Observable<ReleaseChatSharonResponse>. The request is stored by a setter and read only when
 * buildUseCaseObservable runs. The order is: construct, set the request, then let the UseCase
 * superclass build.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ReleaseChatSharonRequest;
import com.weldeto.app.android.rxjava.response.ReleaseChatSharonResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ReleaseChatSharonUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null after construction, and each setter call replaces it.
     */
    private ReleaseChatSharonRequest releaseChatSharonRequest;

    public ReleaseChatSharonUseCase(Repository repository, ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setReleaseChatSharonRequest(ReleaseChatSharonRequest releaseChatSharonRequest) {
        this.releaseChatSharonRequest = releaseChatSharonRequest;
    }

    @Override
    protected Observable<ReleaseChatSharonResponse> buildUseCaseObservable() {
        // No transformation happens here; the repository's observable is the result.
        return repository.release_chat_sharon(releaseChatSharonRequest);
    }
}
