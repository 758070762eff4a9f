/*
 * Wraps the repository's offline_course_poster call. An OfflineCoursePosterRequest is stored
 * through its setter and handed over when buildUseCaseObservable builds the
 * OfflineCoursePosterResponse observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.OfflineCoursePosterRequest;
import com.weldeto.app.android.rxjava.response.OfflineCoursePosterResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class OfflineCoursePosterUseCase extends UseCase {
    private final Repository repository;
    /**
     * If the setter is never called, this stays null and offline_course_poster receives null.
     */
    private OfflineCoursePosterRequest offlineCoursePosterRequest;
    public OfflineCoursePosterUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setOfflineCoursePosterRequest(OfflineCoursePosterRequest offlineCoursePosterRequest) {
        this.offlineCoursePosterRequest = offlineCoursePosterRequest;
    }

    @Override
    protected Observable<OfflineCoursePosterResponse> buildUseCaseObservable() {
        // No mapping here; the observable goes back exactly as the repository returns it.
        return repository.offline_course_poster(offlineCoursePosterRequest);
    }
}
