/*
 * Fetches an Observable of LiveDemoHistoryResponse from repository.live_demo_history. Unlike the
 * other use cases here, it needs two inputs: an id string and a LiveDemoHistoryRequest. One setter
 * stores both together, so they are always replaced as a pair.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.LiveDemoHistoryRequest;
import com.weldeto.app.android.rxjava.response.LiveDemoHistoryResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

//显示直播视频列表
public class LiveDemoHistoryUseCase extends UseCase {
    private final Repository repository;

    private LiveDemoHistoryRequest liveDemoHistoryRequest;
    /**
     * Passed to the repository as a separate argument alongside the request; it is null until the
     * setter runs.
     */
    private String id;

    public LiveDemoHistoryUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setLiveDemoHistoryRequest(String id, LiveDemoHistoryRequest liveDemoHistoryRequest) {
        this.id = id;
        this.liveDemoHistoryRequest = liveDemoHistoryRequest;
    }

    @Override
    protected Observable<LiveDemoHistoryResponse> buildUseCaseObservable() {
        return repository.live_demo_history(id, liveDemoHistoryRequest);
    }

}
