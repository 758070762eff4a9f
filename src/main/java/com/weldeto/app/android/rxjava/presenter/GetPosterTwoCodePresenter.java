/*
 * Drives two poster requests for one GetPosterTwoCodeView: get_poster_two_code sends a
 * GetPosterTwoCodeRequest, and get_poster_person runs a separate use case with no input. Both use
 * cases are built once from the same repository and executors, and both deliver a
 * GetPosterTwoCodeResponse. Each method wraps its call in showProgress and hideProgress. Results
 * go to different view callbacks, TwoCode versus My, so the view can tell the two apart. Both
 * methods share the relogin path when the converted error matches a fixed marker. The view has to
 * be set before either method is called.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.GetPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.GetPosterPersonalUseCase;
import com.weldeto.app.android.rxjava.usecase.GetPosterTwoCodeUseCase;
import com.weldeto.app.android.rxjava.view.GetPosterTwoCodeView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetPosterTwoCodePresenter implements presenter {

    private GetPosterTwoCodeView getPosterTwoCodeView ;

    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();

    /**
     * Two use case fields share the repository and executors declared above; field initializers
     * run in order, so those must stay first.
     */
    private final GetPosterTwoCodeUseCase getPosterTwoCodeUseCase = new GetPosterTwoCodeUseCase(repository, threadExecutor, postExecutionThread);
    private final GetPosterPersonalUseCase getPosterPersonalUseCase = new GetPosterPersonalUseCase(repository, threadExecutor, postExecutionThread);

    public void setGetPosterTwoCodeView(GetPosterTwoCodeView getPosterTwoCodeView){
        this.getPosterTwoCodeView = getPosterTwoCodeView;
    }


    /**
     * Stores the request on the two-code use case, then executes it; success goes to
     * GetPosterTwoCodeSuccess and an error to relogin or GetPosterTwoCodeFailed.
     */
    public void get_poster_two_code(GetPosterTwoCodeRequest getPosterTwoCodeRequest) {

        getPosterTwoCodeView.showProgress();
        getPosterTwoCodeUseCase.setGetPosterTwoCodeRequest(getPosterTwoCodeRequest);

        getPosterTwoCodeUseCase.execute(new Observer<GetPosterTwoCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetPosterTwoCodeResponse getPosterTwoCodeResponse) {
                getPosterTwoCodeView.GetPosterTwoCodeSuccess(getPosterTwoCodeResponse);
                getPosterTwoCodeView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                if("\u672a\u767b\u5f55".equals(error)){
                    getPosterTwoCodeView.relogin();
                }else {
                    getPosterTwoCodeView.GetPosterTwoCodeFailed(error);
                }
                getPosterTwoCodeView.hideProgress();
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Takes no input, so the personal use case runs without any setter call; its response goes to
     * GetPosterMySuccess, not GetPosterTwoCodeSuccess, even though the type is the same.
     */
    public void get_poster_person() {

        getPosterTwoCodeView.showProgress();

        getPosterPersonalUseCase.execute(new Observer<GetPosterTwoCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetPosterTwoCodeResponse getPosterTwoCodeResponse) {
                getPosterTwoCodeView.GetPosterMySuccess(getPosterTwoCodeResponse);
                getPosterTwoCodeView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = ErrorUtils.timeout_exception(e);
                // Same fixed-marker check as the two-code path, but a message that does not match
                // goes to GetPosterMyFailed.
                if("\u672a\u767b\u5f55".equals(error)){
                    getPosterTwoCodeView.relogin();
                }else {
                    getPosterTwoCodeView.GetPosterMyFailed(error);
                }
                getPosterTwoCodeView.hideProgress();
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
