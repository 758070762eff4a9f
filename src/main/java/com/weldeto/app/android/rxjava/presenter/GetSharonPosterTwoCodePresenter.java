/*
 * Requests a sharon poster two-code image and shows it through a GetSharonPosterTwoCodeView with a
 * progress indicator. A caller sets the view, then calls get_sharon_poster_two_code. That method
 * shows progress, stores the request on the presenter's use case and executes it. A response
 * reaches the success callback before progress is hidden. An error is printed, mapped by
 * ErrorUtils.timeout_exception, routed to relogin or the failure callback, and then also hides
 * progress.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetSharonPosterTwoCodeUseCase;
import com.weldeto.app.android.rxjava.view.GetSharonPosterTwoCodeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetSharonPosterTwoCodePresenter implements presenter{

    /**
     * showProgress uses this reference before any request starts, so it must be set first or the
     * fetch throws NullPointerException at once.
     */
    private GetSharonPosterTwoCodeView getSharonPosterTwoCodeView;

    private Repository repository= DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * Declared after repository and both executors so that, by Java's initializer order, it
     * receives them already assigned.
     */
    private final GetSharonPosterTwoCodeUseCase getSharonPosterTwoCodeUseCase = new GetSharonPosterTwoCodeUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetSharonPosterTwoCodeView(GetSharonPosterTwoCodeView getSharonPosterTwoCodeView) {
        this.getSharonPosterTwoCodeView = getSharonPosterTwoCodeView;
    }

    public void get_sharon_poster_two_code(GetSharonPosterTwoCodeRequest getSharonRechargeRequest){
        // Shown first so the indicator is visible for the whole request; both terminal paths below
        // hide it again.
        getSharonPosterTwoCodeView.showProgress();
        // execute has no request parameter, so the request must be stored here first; the single
        // use case holds only the latest one.
        getSharonPosterTwoCodeUseCase.setGetSharonPosterTwoCodeResquest(getSharonRechargeRequest);

        getSharonPosterTwoCodeUseCase.execute(new Observer<GetPosterTwoCodeResponse>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetPosterTwoCodeResponse getPosterTwoCodeResponse) {
                getSharonPosterTwoCodeView.GetSharonPosterTwoCodeSuccess(getPosterTwoCodeResponse);
                // Called after the success callback, so the view updates its content before the
                // indicator disappears.
                getSharonPosterTwoCodeView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Only an exact match with this fixed string triggers relogin; any other message
                // goes to the failure callback.
                if("未登录".equals(error)){
                    getSharonPosterTwoCodeView.relogin();
                }else{
                    getSharonPosterTwoCodeView.GetSharonPosterTwoCodeFailed(error);
                }
                // Outside the if/else, so progress is hidden whether the error led to relogin or
                // to a failure message.
                getSharonPosterTwoCodeView.hideProgress();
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
