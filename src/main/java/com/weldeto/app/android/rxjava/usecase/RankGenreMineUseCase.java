/*
 * Adapts the argument-free repository.rank_genre_mine call to the UseCase base class, which keeps
 * the executors and pulls the RankGenreMineResponse stream from buildUseCaseObservable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.RankGenreMineResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET square/rank_genre/mine (查询我的分类排行) through the repository.
 */
public class RankGenreMineUseCase extends UseCase {
    private final Repository repository;

    public RankGenreMineUseCase(Repository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<RankGenreMineResponse> buildUseCaseObservable() {
        // No state besides the repository exists here, so each build is the same call, and the
        // observable is returned unchanged.
        return repository.rank_genre_mine();
    }
}
