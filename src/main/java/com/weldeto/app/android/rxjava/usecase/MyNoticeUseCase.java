/*
 * Serves the repository's my_notice query. A MyNoticeRequest is stored through setMyNoticeRequest
 * and handed over when buildUseCaseObservable builds the MyNoticeResponse observable.
 */
package com.weldeto.app.android.rxjava.usecase;

import com.weldeto.app.android.rxjava.executor.PostExecutionThread;
import com.weldeto.app.android.rxjava.executor.ThreadExecutor;
import com.weldeto.app.android.rxjava.request.MyNoticeRequest;
import com.weldeto.app.android.rxjava.response.MyNoticeResponse;
import com.weldeto.app.android.rxjava.resposity.Repository;

import io.reactivex.Observable;

public class MyNoticeUseCase extends UseCase{

    private final Repository repository;
    /**
     * Null if the setter is skipped, in which case my_notice is called with null.
     */
    private MyNoticeRequest myNoticeRequest;

    public MyNoticeUseCase(Repository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setMyNoticeRequest(MyNoticeRequest myNoticeRequest) {
        this.myNoticeRequest = myNoticeRequest;
    }

    @Override
    protected Observable<MyNoticeResponse> buildUseCaseObservable() {
        // Reads the request at build time, so a setter call made after one build affects only
        // later builds.
        return repository.my_notice(myNoticeRequest);
    }
}
