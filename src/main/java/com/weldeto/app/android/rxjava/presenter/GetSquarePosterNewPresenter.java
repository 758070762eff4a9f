/*
 * Requests a square poster and shows a progress indicator on a GetSquarePosterNewView while the
 * request runs. get_sharon_poster_new shows progress, puts the request on the use case and runs
 * it. The Observer hides progress after reporting a success or an error. A relogin marker in the
 * error calls the view's relogin method instead of the failure method. The view must be set
 * through its setter before the request method is called.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetSquarePosterCustomizationUseCase;
import com.weldeto.app.android.rxjava.view.GetSquarePosterNewView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class GetSquarePosterNewPresenter implements presenter {

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Used as soon as get_sharon_poster_new starts, since showProgress runs before execute;
     * calling it before the setter fails at once.
     */
    private GetSquarePosterNewView getSquarePosterNewView;

    /**
     * One instance for the presenter's lifetime; each call replaces the request set by the
     * previous one.
     */
    private final GetSquarePosterCustomizationUseCase getSquarePosterCustomizationUseCase;

    public GetSquarePosterNewPresenter() {
        this.getSquarePosterCustomizationUseCase = new GetSquarePosterCustomizationUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setGetSquarePosterNewView(GetSquarePosterNewView getSquarePosterNewView) {
        this.getSquarePosterNewView = getSquarePosterNewView;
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

    /**
     * 获取广场海报，结果回调 GetSquarePosterNewSuccess
     */
    public void get_sharon_poster_new(GetSharonPosterTwoCodeRequest request){
        // Progress is shown before execute so the indicator is visible even if the result comes
        // back immediately.
        getSquarePosterNewView.showProgress();
        // The request is set before execute; reversing the two would run with the previous
        // request.
        getSquarePosterCustomizationUseCase.setGetSharonPosterTwoCodeResquest(request);
        getSquarePosterCustomizationUseCase.execute(new Observer<GetPosterCustomizationResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // An exact 未登录 (not logged in) match routes to relogin; any other mapped message,
                // including null, becomes a failure.
                if ("未登录".equals(error)) {
                    getSquarePosterNewView.relogin();
                } else {
                    getSquarePosterNewView.GetSquarePosterNewFailed(error);
                }
                // hideProgress sits after the if/else, so the indicator is cleared on both the
                // relogin branch and the failure branch.
                getSquarePosterNewView.hideProgress();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull GetPosterCustomizationResponse getPosterTwoCodeResponse) {
                // Success is reported before progress is hidden, so the view gets the poster data
                // while the indicator is still showing.
                getSquarePosterNewView.GetSquarePosterNewSuccess(getPosterTwoCodeResponse);
                getSquarePosterNewView.hideProgress();
            }
        });
    }
}
