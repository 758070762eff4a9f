/*
 * Adapts the repository's get_sharon_replay_url call to UseCase, forwarding one id string and
 * yielding GetSharonReplayUrlResponse. setSharon_id runs first, and each build asks for the replay
 * of the id stored at that moment.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetSharonReplayUrlResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET sharon/{sharonid}/replay (查询放课回放信息) through the repository.
 * What is set is read when the observable is built.
 */
public class GetSharonReplayUrlUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until set; it is passed to get_sharon_replay_url without any check.
     */
    private String sharon_id;

    public GetSharonReplayUrlUseCase(Repository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * A later call replaces the id for the next build only.
     */
    public void setSharon_id(String sharon_id) {
        this.sharon_id = sharon_id;
    }

    @Override
    protected Observable<GetSharonReplayUrlResponse> buildUseCaseObservable() {
        return repository.get_sharon_replay_url(sharon_id);
    }
}
