/*
 * Asks for a translation price on behalf of a TranslatePriceView, carrying an Android Dialog along
 * with the call. The constructor creates a single TranslatePriceUseCase from singleton repository
 * and executor instances. translate_price stores the request on the use case and executes it. The
 * observer hands both the response and the captured dialog to the view's success method. Errors
 * pass through ErrorUtils and end in relogin or in the failure method.
 */
package com.weldeto.app.android.rxjava.presenter;

import android.app.Dialog;

import com.weldeto.app.android.rxjava.executor.JobExecutor;
import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.executor.UIThread;
import com.weldeto.app.android.rxjava.request.TranslatePriceRequest;
import com.weldeto.app.android.rxjava.response.TranslatePriceResponse;
import com.weldeto.app.android.rxjava.resposity.DataRepository;
import com.weldeto.app.android.rxjava.resposity.Repository;
import com.weldeto.app.android.rxjava.usecase.TranslatePriceUseCase;
import com.weldeto.app.android.rxjava.view.TranslatePriceView;
import com.weldeto.app.android.utils.ErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TranslatePricePresenter implements presenter {
    private Repository repository;
    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    /**
     * Created once and reused, so each translate_price call overwrites the request left by the
     * previous one.
     */
    private final TranslatePriceUseCase translatePriceUseCase;
    /**
     * Must be set via setTranslatePriceView before results arrive, because the callbacks call it
     * without checking for null.
     */
    private TranslatePriceView translatePriceView;

    public TranslatePricePresenter() {
        repository = DataRepository.getInstance();
        threadExecutor = JobExecutor.getInstance();
        postExecutionThread = UIThread.getInstance();
        translatePriceUseCase = new TranslatePriceUseCase(repository, threadExecutor, postExecutionThread);
    }

    public void setTranslatePriceView(TranslatePriceView translatePriceView) {
        this.translatePriceView = translatePriceView;
    }

    /**
     * dialog is final so the observer can capture it; the presenter never touches it and only
     * passes it on.
     */
    public void translate_price(TranslatePriceRequest translatePriceRequest, final Dialog dialog) {
        // Stored before execute, because the request reaches the use case only through this
        // setter.
        translatePriceUseCase.setTranslatePriceRequest(translatePriceRequest);
        translatePriceUseCase.execute(new Observer<TranslatePriceResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TranslatePriceResponse baseResponse) {
                // The same Dialog given to translate_price comes back here, so the view gets it
                // together with the price.
                translatePriceView.TranslatePriceSuccess(baseResponse, dialog);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The string from ErrorUtils is the failure message and also the value compared
                // against the login marker.
                String errorString = ErrorUtils.timeout_exception(e);
                // Equality is tested from the literal's side, so a null string goes to the failure
                // branch.
                if ("未登录".equals(errorString)) {
                    translatePriceView.relogin();
                } else {
                    // The failure path passes only the message, so the dialog is not handed back
                    // when the call fails.
                    translatePriceView.TranslatePriceFailed(errorString);
                }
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
