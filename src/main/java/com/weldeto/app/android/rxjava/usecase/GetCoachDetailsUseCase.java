/*
 * Wraps the repository's get_coach_details call as a UseCase whose GetCoachDetailsRequest is set
 * before building. buildUseCaseObservable passes that request along and returns the
 * GetCoachDetailsResponse observable without transforming it.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.GetCoachDetailsRequest;
import com.weldeto.app.android.rxjava.response.GetCoachDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class GetCoachDetailsUseCase extends UseCase {
    private final Repository repository;
    private GetCoachDetailsRequest getCoachDetailsRequest;

    public GetCoachDetailsUseCase(Repository repository,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stores the reference only, so no call is made until buildUseCaseObservable runs; calling it
     * again replaces the request for the next build.
     */
    public void setGetCoachDetailsRequest(GetCoachDetailsRequest getCoachDetailsRequest) {
        this.getCoachDetailsRequest = getCoachDetailsRequest;
    }

    @Override
    protected Observable<GetCoachDetailsResponse> buildUseCaseObservable() {
        return this.repository.get_coach_details(getCoachDetailsRequest);
    }

}
