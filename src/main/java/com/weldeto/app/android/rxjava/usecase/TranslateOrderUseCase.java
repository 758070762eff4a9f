/*
 * Sends a stored TranslateOrderRequest through the repository when UseCase.execute runs it; the
 * observer gets a BaseResponse on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.TranslateOrderRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs POST translate/order (转写下单) through the repository.
 * What is set is read when the observable is built.
 */
public class TranslateOrderUseCase extends UseCase {
    private final Repository repository;
    /**
     * Must be set before execute; the field is not cleared after a run, so a second execute
     * resends the same request.
     */
    private TranslateOrderRequest translateOrderRequest;

    public TranslateOrderUseCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setTranslateOrderRequest(TranslateOrderRequest translateOrderRequest) {
        this.translateOrderRequest = translateOrderRequest;
    }

    @Override
    protected Observable<BaseResponse> buildUseCaseObservable() {
        // Passes the field as it stands at build time, null if the setter was never called.
        return repository.translate_order(translateOrderRequest);
    }
}
