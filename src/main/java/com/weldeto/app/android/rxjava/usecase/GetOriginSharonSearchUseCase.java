/*
 * Runs a search by passing a stored GetOriginSharonSearchRequest to
 * repository.get_origin_sharon_search, with results typed as ClassifyContentResponse. Unlike the
 * two course-search use cases, it has no getter for its request. The request must be set before
 * the observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetOriginSharonSearchRequest;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetOriginSharonSearchUseCase extends UseCase {
    private final Repository repository;
    private GetOriginSharonSearchRequest getOriginSharonSearchRequest;
    public GetOriginSharonSearchUseCase(Repository articleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = articleRepository;
    }

    public void setGetOriginSharonSearchRequest(GetOriginSharonSearchRequest getOriginSharonSearchRequest){
        this.getOriginSharonSearchRequest=getOriginSharonSearchRequest;
    }


    /**
     * Uses the request held at this moment, or passes null if the setter never ran.
     */
    @Override
    protected Observable<ClassifyContentResponse> buildUseCaseObservable() {
        return repository.get_origin_sharon_search(getOriginSharonSearchRequest);
    }
}
