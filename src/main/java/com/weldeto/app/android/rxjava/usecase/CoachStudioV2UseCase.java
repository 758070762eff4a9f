/*
 * Builds an Observable of CoachStudioV2Response from the repository's coach_studio_v2 call, using
 * the CoachStudioV2Request stored beforehand.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.CoachStudioV2Request;
import com.weldeto.app.android.rxjava.response.CoachStudioV2Response;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class CoachStudioV2UseCase extends UseCase {
    private final Repository repository;
    /**
     * Shared state between the setter and the builder, null at construction.
     */
    private CoachStudioV2Request coachStudioV2Request;

    public CoachStudioV2UseCase(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Nothing is sent here; the request waits in the field until the build.
     */
    public void setCoachStudioV2Request(CoachStudioV2Request coachStudioV2Request) {
        this.coachStudioV2Request = coachStudioV2Request;
    }

    @Override
    protected Observable<CoachStudioV2Response> buildUseCaseObservable() {
        // Reads the field at build time and returns the repository's Observable as is.
        return this.repository.coach_studio_v2(coachStudioV2Request);
    }
}
