/*
 * Builds the repository's offline_course_label observable of OfflineCourseLabelResponse from an
 * OfflineCourseLabelRequest stored on the instance. The setter must run before the build.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.OfflineCourseLabelRequest;
import com.weldeto.app.android.rxjava.response.OfflineCourseLabelResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class OfflineCourseLabelUseCase extends UseCase{
    private final Repository repository;
    /**
     * Null until set. Each setter call replaces it, so one instance can serve several requests in
     * turn.
     */
    private OfflineCourseLabelRequest offlineCourseLabelRequest;
    public OfflineCourseLabelUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setOfflineCourseLabelRequest(OfflineCourseLabelRequest offlineCourseLabelRequest) {
        this.offlineCourseLabelRequest = offlineCourseLabelRequest;
    }

    @Override
    protected Observable<OfflineCourseLabelResponse> buildUseCaseObservable() {
        // The request is read at build time and passed on unchanged, and the result is returned
        // unchanged.
        return repository.offline_course_label(offlineCourseLabelRequest);
    }
}
