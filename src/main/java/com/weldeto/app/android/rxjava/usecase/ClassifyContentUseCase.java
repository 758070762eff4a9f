/*
 * Passes the ClassifyContentRequest stored through the setter to Repository.classify_content when
 * UseCase builds the stream, and returns the Observable of ClassifyContentResponse as is.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ClassifyContentRequest;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ClassifyContentUseCase extends UseCase {
    private final Repository repository;
    /**
     * Holds a single request; calling the setter again replaces it, so one instance can serve
     * another query if a new request is set before the next run.
     */
    private ClassifyContentRequest classifyContentRequest;

    public ClassifyContentUseCase(Repository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setClassifyContentRequest(
            ClassifyContentRequest classifyContentRequest) {
        this.classifyContentRequest = classifyContentRequest;
    }

    @Override
    protected Observable<ClassifyContentResponse> buildUseCaseObservable() {
        return repository.classify_content(classifyContentRequest);
    }

}
