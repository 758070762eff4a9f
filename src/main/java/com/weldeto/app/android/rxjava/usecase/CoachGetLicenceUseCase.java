/*
 * Wraps the repository's get_coach_licence call as a use case. The constructor passes the
 * executors to UseCase and stores the repository, and building returns that observable untouched.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.CoachGetLicenceResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET coach/getLicence (获取教练状态) through the repository.
 */
public class CoachGetLicenceUseCase extends UseCase {
    private final Repository repository;

    public CoachGetLicenceUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * No input or cached result is kept; each build issues the same repository call.
     */
    @Override
    protected Observable<CoachGetLicenceResponse> buildUseCaseObservable() {
        return repository.get_coach_licence();
    }
}
