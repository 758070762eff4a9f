/*
 * Sends a delete request through one GroundDetailsDeleteUseCase and reports the result to a
 * GroundDetailsDeleteView. Two ground_details_delete overloads share that single use case: each
 * stores the request on it and then executes. They differ only in whether a type value is passed
 * back with the success callback. The view must be set through setGroundDetailsDeleteView before a
 * response arrives. Failures from either overload go to the same GroundDetailsDeleteFailed method,
 * except for the one marker message that triggers relogin.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GroundCommentDeleteRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GroundDetailsDeleteUseCase;
import com.weldeto.app.android.rxjava.view.GroundDetailsDeleteView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroundDetailsDetelePresenter implements presenter {

    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private GroundDetailsDeleteView groundDetailsDeleteView;
    /**
     * Shared by both overloads, so each call overwrites the request held on this one instance
     * before executing it.
     */
    private final GroundDetailsDeleteUseCase groundDetailsDeleteUseCase;

    public GroundDetailsDetelePresenter() {

        this.repository = DataRepository.getInstance();
        this.threadExecutor = JobExecutor.getInstance();
        this.postExecutionThread = UIThread.getInstance();
        groundDetailsDeleteUseCase = new GroundDetailsDeleteUseCase(repository, threadExecutor, postExecutionThread);
    }


    public void setGroundDetailsDeleteView(GroundDetailsDeleteView groundDetailsDeleteView) {
        this.groundDetailsDeleteView = groundDetailsDeleteView;
    }

    /**
     * Variant without a type value; success calls the single-argument GroundDetailsDeleteSuccess.
     */
    public void ground_details_delete(GroundCommentDeleteRequest groundCommentDeleteRequest) {

        groundDetailsDeleteUseCase.setGroundCommentDeleteRequest(groundCommentDeleteRequest);

        groundDetailsDeleteUseCase.execute(new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                groundDetailsDeleteView.GroundDetailsDeleteSuccess(baseResponse);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // ErrorUtils.timeout_exception turns the throwable into a message; a null message
                // does not equal the marker and is reported as a failure.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    groundDetailsDeleteView.relogin();
                } else {
                    groundDetailsDeleteView.GroundDetailsDeleteFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * type is not put into the request; it only travels to
     * GroundDetailsDeleteSuccess(baseResponse, type). On failure it is not passed, so
     * GroundDetailsDeleteFailed gets the same arguments from both overloads.
     */
    public void ground_details_delete(GroundCommentDeleteRequest groundCommentDeleteRequest, final int type) {

        groundDetailsDeleteUseCase.setGroundCommentDeleteRequest(groundCommentDeleteRequest);

        groundDetailsDeleteUseCase.execute(new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                groundDetailsDeleteView.GroundDetailsDeleteSuccess(baseResponse, type);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    groundDetailsDeleteView.relogin();
                } else {
                    groundDetailsDeleteView.GroundDetailsDeleteFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The lifecycle hooks are empty, so a delete already executed is not cancelled by them.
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
