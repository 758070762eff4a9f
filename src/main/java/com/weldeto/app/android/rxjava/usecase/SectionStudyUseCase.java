/*
 * Forwards a SectionStudyRequest to Repository.section_study and returns its
 * Observable<SectionStudyResponse>. The two executors go only to the UseCase superclass.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SectionStudyRequest;
import com.weldeto.app.android.rxjava.response.SectionStudyResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class SectionStudyUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setSectionStudyRequest runs, and each call replaces the earlier request.
     */
    private SectionStudyRequest sectionStudyRequest;
    public SectionStudyUseCase(Repository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSectionStudyRequest(SectionStudyRequest sectionStudyRequest){
        this.sectionStudyRequest = sectionStudyRequest;
    }

    @Override
    protected Observable<SectionStudyResponse> buildUseCaseObservable() {
        // Uses whatever request is stored when the observable is built and returns the repository
        // result unchanged.
        return repository.section_study(sectionStudyRequest);
    }
}
