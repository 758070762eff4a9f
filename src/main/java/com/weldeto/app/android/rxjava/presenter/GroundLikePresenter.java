/*
 * Sends like and cancel-like requests for ground items and reports results to a GroundLikeView.
 * The constructor builds one GroundLikeUseCase and one GroundCancelLikeUseCase. The two
 * ground_like overloads share the first and the two ground_cancel_like overloads share the second,
 * each setting the request and then executing. The View, RecyclerView and RelativeLayout arguments
 * are never read here; the observer captures them and hands them back with the success callback.
 * Every failure becomes a message, and one marker message calls relogin instead.
 */
package com.weldeto.app.android.rxjava.presenter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GroundLikeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GroundCancelLikeUseCase;
import com.weldeto.app.android.rxjava.usecase.GroundLikeUseCase;
import com.weldeto.app.android.rxjava.view.GroundLikeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroundLikePresenter implements presenter {

    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private GroundLikeView groundLikeView;
    /**
     * Both like overloads use this one instance, so a later call replaces the stored request
     * before its own execute.
     */
    private final GroundLikeUseCase groundLikeUseCase;
    private final GroundCancelLikeUseCase groundCancelLikeUseCase;

    public GroundLikePresenter() {

        this.repository = DataRepository.getInstance();
        this.threadExecutor = JobExecutor.getInstance();
        this.postExecutionThread = UIThread.getInstance();
        this.groundLikeUseCase = new GroundLikeUseCase(repository, threadExecutor, postExecutionThread);
        this.groundCancelLikeUseCase = new GroundCancelLikeUseCase(repository, threadExecutor, postExecutionThread);
    }


    public void setGroundLikeView(GroundLikeView groundLikeView) {
        this.groundLikeView = groundLikeView;
    }

    /**
     * Short form: success calls the three-argument GroundLikeSuccess with pos and view unchanged.
     */
    public void  ground_like (GroundLikeRequest groundLikeRequest, final int pos , final View view) {

        groundLikeUseCase.setGroundLikeRequest(groundLikeRequest);

        groundLikeUseCase.execute(new Observer<BaseResponse>() {

            // The Disposable is not kept, so nothing here can stop the call once execute has run.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                groundLikeView.GroundLikeSuccess(baseResponse, pos, view);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    groundLikeView.relogin();
                }else{
                    groundLikeView.GroundLikeFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Long form: the RecyclerView and RelativeLayout are forwarded unchanged to the five-argument
     * GroundLikeSuccess; failure uses the same GroundLikeFailed as the short form, without any of
     * these widgets.
     */
    public void  ground_like (GroundLikeRequest groundLikeRequest, final int pos , final View view,
                              final RecyclerView groundLikeAdapter, final RelativeLayout relativeLayout) {

        groundLikeUseCase.setGroundLikeRequest(groundLikeRequest);

        groundLikeUseCase.execute(new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                groundLikeView.GroundLikeSuccess(baseResponse, pos, view, groundLikeAdapter, relativeLayout);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    groundLikeView.relogin();
                }else{
                    groundLikeView.GroundLikeFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void  ground_cancel_like (GroundLikeRequest groundLikeRequest, final int pos , final View view,
                              final RecyclerView groundLikeAdapter, final RelativeLayout relativeLayout) {

        // Cancel uses its own use case but takes the same GroundLikeRequest type as a like.
        groundCancelLikeUseCase.setGroundLikeRequest(groundLikeRequest);

        groundCancelLikeUseCase.execute(new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                groundLikeView.GroundCancelLikeSuccess(baseResponse, pos, view, groundLikeAdapter, relativeLayout);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // A cancel failure goes to GroundCancelLikeFailed, while the marker message still
                // maps to the shared relogin.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    groundLikeView.relogin();
                }else{
                    groundLikeView.GroundCancelLikeFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Short cancel form, mirroring the short like form through
     * GroundCancelLikeSuccess(baseResponse, pos, view).
     */
    public void ground_cancel_like(GroundLikeRequest groundLikeRequest, final int pos , final View view) {

        groundCancelLikeUseCase.setGroundLikeRequest(groundLikeRequest);

        groundCancelLikeUseCase.execute(new Observer<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                groundLikeView.GroundCancelLikeSuccess(baseResponse, pos, view);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)) {
                    groundLikeView.relogin();
                } else {
                    groundLikeView.GroundCancelLikeFailed(error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The lifecycle hooks are empty; pending like or cancel calls are not tied to them.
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
