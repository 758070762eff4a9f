/*
 * Turns a stored ParsingUrlRequest into the repository's parsing_url observable of
 * ParsingUrlResponse. The request has to be set before buildUseCaseObservable runs.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ParsingUrlRequest;
import com.weldeto.app.android.rxjava.response.ParsingUrlResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ParsingUrlUseCase extends UseCase{
    private final Repository repository;
    /**
     * Null until setParsingUrlRequest runs; later calls overwrite it for the next build.
     */
    private ParsingUrlRequest parsingUrlRequest;
    public ParsingUrlUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setParsingUrlRequest(ParsingUrlRequest parsingUrlRequest) {
        this.parsingUrlRequest = parsingUrlRequest;
    }

    @Override
    protected Observable<ParsingUrlResponse> buildUseCaseObservable() {
        // Passes the current field straight to the repository and returns its observable
        // unchanged.
        return repository.parsing_url(parsingUrlRequest);
    }
}
