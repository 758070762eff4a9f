/*
 * Wraps the repository's chat-history query. The setter stores a request together with a sharon_id
 * string, and buildUseCaseObservable passes both, in that order, to the repository. It returns the
 * repository's Observable of SharonChatHistoryResponse untouched.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SharonChatHistoryRequest;
import com.weldeto.app.android.rxjava.response.SharonChatHistoryResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 历史会话列表
 */
public class SharonChatHistoryUseCase extends UseCase {
    private final Repository repository;
    private SharonChatHistoryRequest sharonChatHistoryRequest;
    private String sharon_id;

    public SharonChatHistoryUseCase(Repository repository,
                                    ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Both values are replaced on every call, so passing null for either one clears the earlier
     * value rather than keeping it.
     */
    public void setSharonChatHistoryRequest(SharonChatHistoryRequest sharonChatHistoryRequest, String sharon_id){
        this.sharonChatHistoryRequest=sharonChatHistoryRequest;
        this.sharon_id = sharon_id;
    }

    @Override
    protected Observable<SharonChatHistoryResponse> buildUseCaseObservable() {
        return repository.sharon_chat_history(sharonChatHistoryRequest, sharon_id);
    }
}
