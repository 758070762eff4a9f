/*
 * Fetches a GroundSquareResponse through GroundSquareBannerUseCase and gives it to a
 * GroundSquareBannerView. No request object is set: ground_square_banner executes the use case
 * built in the constructor straight away. The view must be set with setGroundSquareBannerView
 * before the response or error arrives.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.GroundSquareResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GroundSquareBannerUseCase;
import com.weldeto.app.android.rxjava.view.GroundSquareBannerView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GroundSquareBannerPresenter implements presenter {

    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private GroundSquareBannerView groundSquareBannerView;
    private final GroundSquareBannerUseCase groundSquareBannerUseCase;

    public GroundSquareBannerPresenter() {

        this.repository = DataRepository.getInstance();
        this.threadExecutor = JobExecutor.getInstance();
        this.postExecutionThread = UIThread.getInstance();
        this.groundSquareBannerUseCase = new GroundSquareBannerUseCase(repository, threadExecutor, postExecutionThread);
    }


    public void setGroundSquareBannerView(GroundSquareBannerView groundSquareBannerView) {
        this.groundSquareBannerView = groundSquareBannerView;
    }

    /**
     * No request, position or type is passed in, so the success callback receives only the
     * response.
     */
    public void ground_square_banner() {

        groundSquareBannerUseCase.execute(new Observer<GroundSquareResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GroundSquareResponse groundSquareResponse) {

                groundSquareBannerView.GroundSquareBannerSuccess(groundSquareResponse);
            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // The throwable becomes a message; an exact marker match calls relogin, and every
                // other value, null included, goes to GroundSquareBannerFailed.
                String error = ErrorUtils.timeout_exception(e);
                if ("未登录".equals(error)){
                    groundSquareBannerView.relogin();
                }else{
                    groundSquareBannerView.GroundSquareBannerFailed(error);
                }
            }

            // onSubscribe and onComplete do nothing, so results reach the view only through onNext
            // and onError.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The lifecycle hooks are empty and do not cancel or restart the banner request.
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
