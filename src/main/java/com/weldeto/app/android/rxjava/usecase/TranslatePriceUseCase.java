/*
 * Runs repository.translate_price with a stored TranslatePriceRequest; execute builds and
 * subscribes it, delivering a TranslatePriceResponse on the post-execution thread.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.TranslatePriceRequest;
import com.weldeto.app.android.rxjava.response.TranslatePriceResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * Runs GET translate/calc_price (查询转写价格) through the repository.
 * What is set is read when the observable is built.
 */
public class TranslatePriceUseCase extends UseCase {
    private final Repository repository;
    private TranslatePriceRequest translatePriceRequest;

    public TranslatePriceUseCase(Repository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Replacing the request between runs changes the next call's input; the object is held by
     * reference, so changing it after setting also changes what the next build sends.
     */
    public void setTranslatePriceRequest(TranslatePriceRequest translatePriceRequest) {
        this.translatePriceRequest = translatePriceRequest;
    }

    @Override
    protected Observable<TranslatePriceResponse> buildUseCaseObservable() {
        // Null reaches the repository if nothing was set.
        return repository.translate_price(translatePriceRequest);
    }
}
