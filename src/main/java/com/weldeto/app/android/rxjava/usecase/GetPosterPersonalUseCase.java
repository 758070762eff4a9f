/*
 * Adapts the repository's my_poster call to UseCase, and each build yields an Observable of
 * GetPosterTwoCodeResponse. Unlike the other poster use cases, it holds no request and passes
 * nothing. The executor pair goes to the UseCase constructor.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST poster/personal (获取个人海报) through the repository.
 */
public class GetPosterPersonalUseCase extends UseCase {
    private final Repository repository;

    public GetPosterPersonalUseCase(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<GetPosterTwoCodeResponse> buildUseCaseObservable() {
        // No arguments are sent, so every build issues the same call.
        return repository.my_poster();
    }
}
