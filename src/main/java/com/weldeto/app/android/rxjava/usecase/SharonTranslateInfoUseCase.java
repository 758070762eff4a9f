/*
 * Wraps the repository's translation-info query. A SharonTranslateInfoRequest is kept in a field
 * until buildUseCaseObservable runs. It is then handed to repository.sharon_translate, whose
 * Observable of SharonTranslateInfoResponse is returned unchanged.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.SharonTranslateInfoRequest;
import com.weldeto.app.android.rxjava.response.SharonTranslateInfoResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

/**
 * 翻译信息
 */
public class SharonTranslateInfoUseCase extends UseCase {
    private final Repository repository;
    /**
     * Null until setSharonTranslateInfoRequest is called. The setter only stores the reference, so
     * changes made to that request object before building are also sent.
     */
    private SharonTranslateInfoRequest sharonTranslateInfoRequest;

    public SharonTranslateInfoUseCase(Repository repository,
                                      ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setSharonTranslateInfoRequest(SharonTranslateInfoRequest sharonTranslateInfoRequest){
        this.sharonTranslateInfoRequest=sharonTranslateInfoRequest;
    }

    @Override
    protected Observable<SharonTranslateInfoResponse> buildUseCaseObservable() {
        return repository.sharon_translate(sharonTranslateInfoRequest);
    }
}
