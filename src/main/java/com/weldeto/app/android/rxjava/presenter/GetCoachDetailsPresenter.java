/*
 * Loads coach details through GetCoachDetailsUseCase and shows them in a GetCoachDetailsView, with
 * a progress indicator shown during the request. get_coach_details shows progress, stores the
 * request on the use case and executes it. The anonymous Observer then calls either the success
 * callback with the caller's type or the relogin or failure callback. It hides the progress after
 * whichever one ran.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetCoachDetailsRequest;
import com.weldeto.app.android.rxjava.response.GetCoachDetailsResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetCoachDetailsUseCase;
import com.weldeto.app.android.rxjava.view.GetCoachDetailsView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetCoachDetailsPresenter implements presenter {
    private GetCoachDetailsView getCoachDetailsView;
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    /**
     * One use case per presenter, built from the fields above; Java assigns those first because
     * they are declared earlier.
     */
    private final GetCoachDetailsUseCase getCoachDetailsUseCase = new GetCoachDetailsUseCase(repository, threadExecutor, postExecutionThread);

    public GetCoachDetailsPresenter(){
    }

    public void setGetCoachDetailsView(GetCoachDetailsView getCoachDetailsView){
        this.getCoachDetailsView = getCoachDetailsView;
    }


    public void get_coach_details(GetCoachDetailsRequest getCoachDetailsRequest, final int type) {
        // Progress appears before the request is set and executed; the view must already be
        // attached, or this line throws.
        getCoachDetailsView.showProgress();
        // Stored on the use case so that it is in place when execute is called; the next call
        // overwrites it.
        getCoachDetailsUseCase.setGetCoachDetailsRequest(getCoachDetailsRequest);
        getCoachDetailsUseCase.execute(new Observer<GetCoachDetailsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error=ErrorUtils.timeout_exception(e);
                if("\u672a\u767b\u5f55".equals(error)){
                    getCoachDetailsView.relogin();
                }else{
                    getCoachDetailsView.GetCoachDetailsFailed(error);
                }
                // Placed after the if/else so that the indicator is hidden whether the error led
                // to relogin or to GetCoachDetailsFailed.
                getCoachDetailsView.hideProgress();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetCoachDetailsResponse baseResponse) {
                getCoachDetailsView.GetCoachDetailsSuccess(baseResponse, type);
                // Hidden only after the view has received the response; type is passed back
                // unchanged, so type 1 gives GetCoachDetailsSuccess(response, 1).
                getCoachDetailsView.hideProgress();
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
