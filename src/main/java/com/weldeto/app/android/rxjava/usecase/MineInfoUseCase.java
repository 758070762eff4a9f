/*
 * Exposes the repository's get_mine_info query as a use case. A token is stored with setToken and
 * is read only when buildUseCaseObservable runs, so the setter has to come first.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class MineInfoUseCase extends UseCase{
    private final Repository repository;
    /**
     * Null until setToken is called; each later call replaces it for the next build.
     */
    private String token;
    public MineInfoUseCase(Repository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    protected Observable<MineInfoResponse> buildUseCaseObservable() {
        return repository.get_mine_info(token);
    }
}
