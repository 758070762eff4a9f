/*
 * Fetches translation info for a TranslateInfoView while showing a progress indicator.
 * TranslateInfoUseCase is created once from singleton repository and executor instances.
 * translateInfo takes no request and simply executes the use case. The progress indicator is shown
 * before the work starts and hidden after the view has handled either a response or an error.
 * Errors go through ErrorUtils and end in relogin or in the failure callback.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.response.TranslateInfoResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.TranslateInfoUseCase;
import com.weldeto.app.android.rxjava.view.TranslateInfoView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TranslateInfoPresenter implements presenter {
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    /**
     * One use case for the lifetime of the presenter; it takes no request, so repeated calls run
     * the same fetch.
     */
    private final TranslateInfoUseCase translateInfoUseCase;
    /**
     * Must be attached via setTranslateInfoView before translateInfo, since showProgress is called
     * on it immediately.
     */
    private TranslateInfoView translateInfoView;

    public TranslateInfoPresenter() {
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        translateInfoUseCase = new TranslateInfoUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setTranslateInfoView(TranslateInfoView translateInfoView) {
        this.translateInfoView = translateInfoView;
    }

    public void translateInfo() {
        // Progress is shown before execute, so it is already visible by the time any callback
        // could hide it.
        translateInfoView.showProgress();
        translateInfoUseCase.execute(new Observer<TranslateInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TranslateInfoResponse baseResponse) {
                // The view handles the data first, and only then is progress hidden.
                translateInfoView.TranslateInfoSuccess(baseResponse);
                translateInfoView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The ErrorUtils string is the message for the failure callback and also the value
                // tested for a lost login.
                String errorString = ErrorUtils.timeout_exception(e);
                // A null errorString takes the else branch because equals is called on the
                // literal.
                if ("未登录".equals(errorString)) {
                    translateInfoView.relogin();
                } else {
                    translateInfoView.TranslateInfoFailed(errorString);
                }
                // Runs after either branch, so progress is cleared on a relogin as well as on an
                // ordinary failure.
                translateInfoView.hideProgress();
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
