/*
 * Sends a CoustomerAgreesRequest through a CoustomerAgreesCase and reports the response or error
 * to a CoustomerAgreesView. setinfo_qr puts the request on the use case before executing it, and
 * the anonymous Observer passes each result to the view. The view set by setCoustomerAgreesView is
 * used in every callback, so it must be attached before a request finishes.
 */
package com.weldeto.app.android.rxjava.presenter;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.CoustomerAgreesRequest;
import com.weldeto.app.android.rxjava.response.CoustomerAgreesRespone;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.CoustomerAgreesCase;
import com.weldeto.app.android.rxjava.view.CoustomerAgreesView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CoustomerAgreesPresenter implements presenter {

    /**
     * These fields feed the use-case initializer below. They must be declared ahead of it because
     * Java runs field initializers in textual order.
     */
    private Repository repository = DataRepository.getInstance();
    private ThreadExecutor threadExecutor = JobExecutor.getInstance();
    private PostExecutionThread postExecutionThread = UIThread.getInstance();
    private CoustomerAgreesCase coustomerAgreesCase = new CoustomerAgreesCase(repository,threadExecutor, postExecutionThread);

    private CoustomerAgreesView coustomerAgreesView;

    public void setCoustomerAgreesView(CoustomerAgreesView coustomerAgreesView) {
        this.coustomerAgreesView = coustomerAgreesView;
    }

    /**
     * The request is stored on the shared use-case instance first, and execute then runs that same
     * instance.
     */
    public void setinfo_qr(CoustomerAgreesRequest coustomerAgreesRequest){
        coustomerAgreesCase.setCoustomerAgreesRequest(coustomerAgreesRequest);
        coustomerAgreesCase.execute(new Observer<CoustomerAgreesRespone>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CoustomerAgreesRespone coustomerAgreesRespone) {
                // Each response emitted by the use case goes straight to the view; this path does
                // not call hideProgress.
                coustomerAgreesView.CoustomerAgreesSuccess(coustomerAgreesRespone);
            }

            @Override
            public void onError(Throwable e) {
                // The message string decides the branch: the marker text leads to relogin, and any
                // other text, including null, goes to CoustomerAgreesFailed.
                String error = ErrorUtils.timeout_exception(e);
                // "not logged in"
                if ("\u672a\u767b\u5f55".equals(error)){
                    coustomerAgreesView.relogin();
                }else {
                    coustomerAgreesView.CoustomerAgreesFailed(error);
                }
                // Runs after either branch, so progress is hidden whether the view was sent to
                // relogin or given the failure text.
                coustomerAgreesView.hideProgress();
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
