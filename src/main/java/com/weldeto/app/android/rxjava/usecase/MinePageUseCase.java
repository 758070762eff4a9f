/*
 * Serves the repository's mine_page query as a use case. A MinePageRequest is stored through its
 * setter and handed to the repository when buildUseCaseObservable is invoked.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.MinePageRequest;
import com.weldeto.app.android.rxjava.response.MinePageResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class MinePageUseCase extends UseCase{

    private final Repository repository;
    /**
     * Read at build time, not at set time, so changing it before a build changes the request that
     * build sends.
     */
    private MinePageRequest minePageRequest;

    public MinePageUseCase(Repository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setMinePageRequest(MinePageRequest minePageRequest) {
        this.minePageRequest = minePageRequest;
    }

    @Override
    protected Observable<MinePageResponse> buildUseCaseObservable() {
        // The observable comes straight from the repository, with no mapping here.
        return repository.mine_page(minePageRequest);
    }
}
