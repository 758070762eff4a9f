/*
 * Wraps repository.live_word so a LiveWordRequest set after construction yields an Observable of
 * LiveWordResponse. The constructor only wires up the repository and the two executors.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.LiveWordRequest;
import com.weldeto.app.android.rxjava.response.LiveWordResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 直播间打开的关键字搜索新建群聊
 */

public class LiveWordUseCase extends UseCase {
    private final Repository repository;

    /**
     * Read in buildUseCaseObservable and handed over unchanged. If setLiveWordRequest was never
     * called, null is what gets sent.
     */
    private LiveWordRequest liveWordRequest;

    public LiveWordUseCase(Repository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setLiveWordRequest(LiveWordRequest liveWordRequest) {
        this.liveWordRequest = liveWordRequest;
    }

    @Override
    protected Observable<LiveWordResponse> buildUseCaseObservable() {
        return repository.live_word(liveWordRequest);
    }

}
