/*
 * Requests a customized sharon poster and shows it through a GetSharonPosterNewView with a
 * progress indicator. A caller sets the view, then calls get_sharon_poster_new. That method shows
 * progress, stores the request on the presenter's use case and executes it. A response goes to the
 * success callback and then hides progress. An error is printed, mapped to a message, routed to
 * relogin or the failure callback, and then also hides progress.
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
import com.weldeto.app.android.rxjava.usecase.GetSharonPosterCustomizationUseCase;
import com.weldeto.app.android.rxjava.view.GetSharonPosterNewView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetSharonPosterNewPresenter implements presenter{

    /**
     * Used synchronously by showProgress at the start of each fetch, so calling
     * get_sharon_poster_new before the setter throws NullPointerException immediately.
     */
    private GetSharonPosterNewView getSharonPosterNewView;

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Runs the customization use case, which takes a GetSharonPosterTwoCodeRequest but emits a
     * GetPosterCustomizationResponse; the three fields above are initialized first by declaration
     * order.
     */
    private final GetSharonPosterCustomizationUseCase getSharonPosterCustomizationUseCase = new GetSharonPosterCustomizationUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetSharonPosterNewView(GetSharonPosterNewView getSharonPosterNewView) {
        this.getSharonPosterNewView = getSharonPosterNewView;
    }

    public void get_sharon_poster_new(GetSharonPosterTwoCodeRequest getSharonRechargeRequest){
        // Progress is shown before the request is stored and executed, so the indicator is already
        // visible if the call fails fast.
        getSharonPosterNewView.showProgress();
        // The setter name is spelled Resquest on the use case; execute reads no argument, so this
        // must precede it.
        getSharonPosterCustomizationUseCase.setGetSharonPosterTwoCodeResquest(getSharonRechargeRequest);

        getSharonPosterCustomizationUseCase.execute(new Observer<GetPosterCustomizationResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetPosterCustomizationResponse getPosterTwoCodeResponse) {
                getSharonPosterNewView.GetSharonPosterNewSuccess(getPosterTwoCodeResponse);
                // Hidden after the success callback, so the view has the poster data before the
                // indicator goes away.
                getSharonPosterNewView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if("未登录".equals(error)){
                    getSharonPosterNewView.relogin();
                }else{
                    getSharonPosterNewView.GetSharonPosterNewFailed(error);
                }
                // Placed after the if/else so progress is hidden on both the relogin and the
                // failure branch.
                getSharonPosterNewView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }


}
