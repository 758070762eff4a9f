/*
 * Sends a follow request for a UserFollowView and tells the view which list position the result
 * belongs to. The constructor builds one UserFollowUseCase from singleton repository and executor
 * instances. user_follow stores the request on the use case and executes it. The observer captures
 * the position and returns it with a successful response. Errors are converted by ErrorUtils and
 * sent to relogin or to the failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.UserFollowUseCase;
import com.weldeto.app.android.rxjava.view.UserFollowView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserFollowPresenter implements presenter {
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    /**
     * Shared by every user_follow call, so quick successive taps each replace the stored request
     * on this one object.
     */
    private final UserFollowUseCase userFollowUseCase;
    /**
     * Null until setUserFollowView is called, and the callbacks use it directly, so attach it
     * before results arrive.
     */
    private UserFollowView userFollowView;

    public UserFollowPresenter() {
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        userFollowUseCase = new UserFollowUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setUserFollowView(UserFollowView userFollowView) {
        this.userFollowView = userFollowView;
    }

    /**
     * cellphone is the UserFollowRequest passed straight to the use case; position is final so the
     * anonymous Observer can capture it.
     */
    public void user_follow(UserFollowRequest cellphone, final int position) {
        userFollowUseCase.setUserFollowRequest(cellphone);
        userFollowUseCase.execute(new Observer<UserFollowResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserFollowResponse userFollowResponse) {
                // position is returned as given; for example, a call made with position 3 yields
                // UserFollowSuccess(response, 3).
                userFollowView.UserFollowSuccess(userFollowResponse, position);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The ErrorUtils result becomes the failure message and is also compared against
                // the login marker.
                String errorString = ErrorUtils.timeout_exception(e);
                // A null errorString goes to the failure branch because equals is called on the
                // constant.
                if ("未登录".equals(errorString)) {
                    userFollowView.relogin();
                } else {
                    // No position is passed on failure, so the view cannot tell which row's follow
                    // failed.
                    userFollowView.UserFollowFailed(errorString);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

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
