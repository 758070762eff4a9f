/*
 * Wraps the repository's coach_studio_v2_page call as an Observable of CoachStudioV2PageResponse,
 * built from the request set through the setter.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachStudioV2PageRequest;
import com.weldeto.app.android.rxjava.response.CoachStudioV2PageResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachStudioV2PageUseCase extends UseCase {
    private final Repository repository;
    private CoachStudioV2PageRequest coachStudioV2PageRequest;

    /**
     * The executors go up to the UseCase constructor; only the repository is kept here.
     */
    public CoachStudioV2PageUseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call this before each build that needs a different request; the last value set wins.
     */
    public void setCoachStudioV2PageRequest(CoachStudioV2PageRequest coachStudioV2PageRequest) {
        this.coachStudioV2PageRequest = coachStudioV2PageRequest;
    }

    @Override
    protected Observable<CoachStudioV2PageResponse> buildUseCaseObservable() {
        // A null field is forwarded unchanged if the setter was never called.
        return this.repository.coach_studio_v2_page(coachStudioV2PageRequest);
    }
}
