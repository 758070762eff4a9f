/*
 * Sends a stored ReleaseChatSharonRequest to the repository's modify_chat_sharon call and returns
 * its ReleaseChatSharonResponse observable. The request is stored first and read only when
 * buildUseCaseObservable runs.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ReleaseChatSharonRequest;
import com.weldeto.app.android.rxjava.response.ReleaseChatSharonResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ModifyChatSharonUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setReleaseChatSharonRequest runs; a later call replaces it for every build after
     * that.
     */
    private ReleaseChatSharonRequest releaseChatSharonRequest;
    public ModifyChatSharonUseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setReleaseChatSharonRequest(ReleaseChatSharonRequest releaseChatSharonRequest) {
        this.releaseChatSharonRequest = releaseChatSharonRequest;
    }

    @Override
    protected Observable<ReleaseChatSharonResponse> buildUseCaseObservable() {
        // Passes the field as it is at this moment, so a build before the setter runs passes null
        // to the repository.
        return repository.modify_chat_sharon(releaseChatSharonRequest);
    }
}
