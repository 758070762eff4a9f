/*
 * Forwards a ReviewRewardPersonalRequest to Repository.review_reward_personal and returns the
 * Observable<ReviewRewardPersonalResponse> it produces. Scheduling is left to the UseCase
 * superclass, which receives the two executors.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.ReviewRewardPersonalRequest;
import com.weldeto.app.android.rxjava.response.ReviewRewardPersonalResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class ReviewRewardPersonalUseCase extends UseCase {
    private final Repository repository;
    private ReviewRewardPersonalRequest reviewRewardPersonalRequest;
    public ReviewRewardPersonalUseCase(Repository repository, ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Replaces any earlier request, and the field stays null until this is called.
     */
    public void setReviewRewardPersonalRequest(ReviewRewardPersonalRequest sectionStudyRequest){
        this.reviewRewardPersonalRequest = sectionStudyRequest;
    }

    @Override
    protected Observable<ReviewRewardPersonalResponse> buildUseCaseObservable() {
        // Reads the stored request at build time and passes it on unchanged.
        return repository.review_reward_personal(reviewRewardPersonalRequest);
    }
}
