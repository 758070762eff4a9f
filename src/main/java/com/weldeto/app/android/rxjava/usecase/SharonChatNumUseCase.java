/*
 * Wraps the repository's chat-number query, which takes two plain strings instead of a request
 * object. The setter fills both fields, and buildUseCaseObservable forwards them and returns the
 * Observable of SharonChatNumResponse.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.SharonChatNumResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 获取历史聊天会员数量
 */
public class SharonChatNumUseCase extends UseCase {
    private final Repository repository;
    private String sharon_id;
    private String user_id;

    public SharonChatNumUseCase(Repository repository,
                                ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Despite its name, this setter also stores user_id. The repository receives sharon_id first
     * and user_id second, so swapping the arguments here swaps them in the query.
     */
    public void setSharon_id(String sharon_id,String user_id) {
        this.sharon_id = sharon_id;
        this.user_id = user_id;
    }

    @Override
    protected Observable<SharonChatNumResponse> buildUseCaseObservable() {
        return repository.sharon_chat_num(sharon_id,user_id);
    }
}
