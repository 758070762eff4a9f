/*
 * Sends a GetPosterGroundRequest through GetPosterGroundUseCase and reports a
 * GetPosterTwoCodeResponse to a GetPosterGroundView, wrapping the call in showProgress and
 * hideProgress. The request object is handed to the single use case by a setter before execute. An
 * anonymous Observer then routes the outcome: the response goes to GetPosterGroundSuccess, while
 * an error is converted by ErrorUtils into either a relogin call or a GetPosterGroundFailed
 * message. The view must be set before get_poster_two_code, which calls it immediately.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetPosterGroundRequest;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetPosterGroundUseCase;
import com.weldeto.app.android.rxjava.view.GetPosterGroundView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetPosterGroundPresenter implements presenter {

    private GetPosterGroundView getPosterGroundView ;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    private final GetPosterGroundUseCase getPosterGroundUseCase = new GetPosterGroundUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetPosterGroundView(GetPosterGroundView getPosterGroundView){
        this.getPosterGroundView = getPosterGroundView;
    }


    /**
     * The request is stored on the use case, then execute starts it; progress stays visible until
     * onNext or onError hides it.
     */
    public void get_poster_two_code(GetPosterGroundRequest getPosterTwoCodeRequest) {

        getPosterGroundView.showProgress();
        getPosterGroundUseCase.setGetPosterGroundRequest(getPosterTwoCodeRequest);

        getPosterGroundUseCase.execute(new Observer<GetPosterTwoCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetPosterTwoCodeResponse getPosterTwoCodeResponse) {
                getPosterGroundView.GetPosterGroundSuccess(getPosterTwoCodeResponse);
                getPosterGroundView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // A message equal to this fixed marker triggers relogin instead of
                // GetPosterGroundFailed; in both cases progress is then hidden.
                if("\u672a\u767b\u5f55".equals(error)){
                    getPosterGroundView.relogin();
                }else {
                    getPosterGroundView.GetPosterGroundFailed(error);
                }
                getPosterGroundView.hideProgress();
            }

            // Nothing happens on completion; the view was already updated and progress hidden in
            // onNext.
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
