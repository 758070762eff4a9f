/*
 * Passes a RankGenreRequest to Repository.rank_genre and returns its
 * Observable<RankGenreResponse>. Thread handling is left to the UseCase superclass, which receives
 * both executors through the constructor.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.RankGenreRequest;
import com.weldeto.app.android.rxjava.response.RankGenreResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class RankGenreUseCase extends UseCase {
    private final Repository repository;
    /**
     * Set through setRankGenreRequest, and stays null if that is never called.
     */
    private RankGenreRequest rankGenreRequest;
    public RankGenreUseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setRankGenreRequest(RankGenreRequest rankGenreRequest){
        this.rankGenreRequest = rankGenreRequest;
    }

    @Override
    protected Observable<RankGenreResponse> buildUseCaseObservable() {
        // Returns the repository observable as it is, built from whatever request is stored now.
        return repository.rank_genre(rankGenreRequest);
    }
}
