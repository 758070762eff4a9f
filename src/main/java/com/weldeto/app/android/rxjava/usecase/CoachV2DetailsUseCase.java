/*
 * Wraps one coach-details repository call as a UseCase: callers store a CoachV2DetailsRequest
 * through the setter, and buildUseCaseObservable hands it to Repository.coach_details_v2 and
 * returns that Observable. The constructor only forwards the executor and post-execution thread to
 * UseCase and keeps the repository, so the setter must run before the Observable is built.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachV2DetailsRequest;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachV2DetailsUseCase extends UseCase{

    private final Repository repository;

    private CoachV2DetailsRequest coachV2DetailsRequest;

    public CoachV2DetailsUseCase(Repository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    public void setCoachV2DetailsRequest( CoachV2DetailsRequest coachV2DetailsRequest) {
        this.coachV2DetailsRequest = coachV2DetailsRequest;
    }

    @Override
    protected Observable<CoachV2DetailsResponse> buildUseCaseObservable() {

        // The field is read here rather than in the constructor, so the last request set wins; if
        // none was set, null is passed on.
        return repository.coach_details_v2(coachV2DetailsRequest);
    }
}
