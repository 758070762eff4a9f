/*
 * Wraps the repository's coach-labels call as a use case with one setting, level, kept in a
 * mutable field. The constructor passes the executors to UseCase, and level must be set before the
 * observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.response.GetCoachAllLabelsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET coach/allLabels (获取所有教练分类) through the repository.
 * What is set is read when the observable is built.
 */
public class GetCoachAllLabelsUseCase extends UseCase {
    private final Repository repository;
    /**
     * Starts as null, so a build before setLevel passes null to the repository; each later
     * setLevel replaces the value.
     */
    private String level;

    public GetCoachAllLabelsUseCase(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    protected Observable<GetCoachAllLabelsResponse> buildUseCaseObservable() {
        return repository.get_coach_all_labels_list(level);
    }
}
