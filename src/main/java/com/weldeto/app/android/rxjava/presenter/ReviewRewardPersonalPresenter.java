/*
 * Sends a personal reward review request and reports the result to a ReviewRewardPersonalView.
 * review_reward_per sets the request on one use case, built once from the repository and executor
 * singletons, then executes it with an observer. A response goes to ReviewRewardPersonalSuccess.
 * An error is printed and mapped to a message by ErrorUtils, which leads either to relogin on the
 * literal match or to ReviewRewardPersonalFailed. No progress calls are made, and
 * setReviewRewardPersonalView must run first, or the callbacks throw NullPointerException.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.ReviewRewardPersonalRequest;
import com.weldeto.app.android.rxjava.response.ReviewRewardPersonalResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.ReviewRewardPersonalUseCase;
import com.weldeto.app.android.rxjava.view.ReviewRewardPersonalView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReviewRewardPersonalPresenter implements presenter {
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private ReviewRewardPersonalView reviewRewardPersonalView;
    /**
     * Relies on the three fields above already being assigned, which textual initialization order
     * guarantees only while this stays below them.
     */
    private final ReviewRewardPersonalUseCase reviewRewardPersonalUseCase = new ReviewRewardPersonalUseCase(repository,threadExecutor,postExecutionThread);

    public void setReviewRewardPersonalView(ReviewRewardPersonalView reviewRewardPersonalView) {
        this.reviewRewardPersonalView = reviewRewardPersonalView;
    }

    /**
     * Each call sets its request on the single shared use case instance before executing it.
     */
    public void review_reward_per(ReviewRewardPersonalRequest reviewRewardPersonalRequest){
        reviewRewardPersonalUseCase.setReviewRewardPersonalRequest(reviewRewardPersonalRequest);
        reviewRewardPersonalUseCase.execute(new Observer<ReviewRewardPersonalResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ReviewRewardPersonalResponse reviewRewardPersonalResponse) {
                reviewRewardPersonalView.ReviewRewardPersonalSuccess(reviewRewardPersonalResponse);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Calling equals on the literal lets a null message reach the failure callback
                // instead of throwing.
                if("未登录".equals(error)){
                    reviewRewardPersonalView.relogin();
                }else {
                    reviewRewardPersonalView.ReviewRewardPersonalFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The lifecycle hooks from the presenter interface have empty bodies, so no state is set up or
     * released here.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }
}
